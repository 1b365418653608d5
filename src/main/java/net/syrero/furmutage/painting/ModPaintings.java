/*
 * Declares the mod's painting variants and registers them with the game through one deferred
 * register under the "furmutage" namespace. Each constant is built by the private size-and-name
 * helper, which only queues a supplier on REGISTRY. Those entries become real once the event-bus
 * overload hands REGISTRY to the mod bus during startup. createPresetStack turns a variant holder
 * into a ready-made painting stack that places that variant.
 */
package net.syrero.furmutage.painting;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModPaintings {

    /**
     * Must stay above the variant constants. Static fields initialize in source order, so if this
     * were moved below them, the helper would call register on a null field and class loading
     * would fail.
     */
    public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "furmutage");

    private ModPaintings() { 
    }
    
    /**
     * Sizes are in pixels, 16 per block, so 32 by 16 is a painting two blocks wide and one tall,
     * and 64 by 64 is four by four. The string is the registry path that textures and data refer
     * to, not the field name; LOST_TOWN and BROKEN_TV, for example, register as town_of_the_lost
     * and broken_monitor.
     */
    public static final RegistryObject<PaintingVariant> MOONS_EYE_VIEW          = register(32, 16, "moons_eye_view");
    public static final RegistryObject<PaintingVariant> THE_BIG_CITY            = register(32, 16, "the_big_city");
    public static final RegistryObject<PaintingVariant> CITY_OF_THE_OLD_DAYS    = register(64, 32, "city_of_the_old_days");
    public static final RegistryObject<PaintingVariant> DARK_LATEX_ORANGE       = register(32, 32, "dark_latex_orange");
    public static final RegistryObject<PaintingVariant> DANGER_TOWERS           = register(32, 32, "danger_towers");
    public static final RegistryObject<PaintingVariant> TAKE_YOUR_SHOTS         = register(32, 32, "take_your_shots");
    public static final RegistryObject<PaintingVariant> LOST_TOWN               = register(32, 32, "town_of_the_lost");
    public static final RegistryObject<PaintingVariant> THE_ENDTIMES            = register(64, 64, "the_endtimes");
    
    public static final RegistryObject<PaintingVariant> DNA_AND_STUFF           = register(32, 16,"dna_and_stuff");
    
    public static final RegistryObject<PaintingVariant> SHIPPY_SHAPES           = register(32, 16, "shippy_shapes");
    public static final RegistryObject<PaintingVariant> SOLAR_SYSTEM            = register(32, 16, "solar_system");
    public static final RegistryObject<PaintingVariant> GRAPH_AND_STATS         = register(32, 16, "graph_and_statistics");
    public static final RegistryObject<PaintingVariant> BEAST_AND_GOONS         = register(32, 16, "beast_and_his_goons");
    public static final RegistryObject<PaintingVariant> BEAST_SELFY             = register(32, 16, "beast_selfy");
    public static final RegistryObject<PaintingVariant> BROKEN_TV               = register(32, 16, "broken_monitor");
    public static final RegistryObject<PaintingVariant> OASIS                   = register(32, 16, "oasis");
    public static final RegistryObject<PaintingVariant> PINE_FOREST             = register(32, 16, "pine_forest");
    public static final RegistryObject<PaintingVariant> RELAXING_SCENERY        = register(32, 16, "relaxing_scenery");
    public static final RegistryObject<PaintingVariant> MARS_RESIDENT           = register(32, 16, "they_reside_on_mars");
    public static final RegistryObject<PaintingVariant> MOON_RESIDENT           = register(32, 16, "they_reside_on_the_moon");
    public static final RegistryObject<PaintingVariant> DEEP_SPACE              = register(16, 16, "deep_space");
    public static final RegistryObject<PaintingVariant> ALIVE_BUILD             = register(16, 16, "the_building_is_alive");
    public static final RegistryObject<PaintingVariant> WHITE_PILLARS           = register(16, 16, "white_latex_pillars");
    public static final RegistryObject<PaintingVariant> EARTH_AND_MOON          = register(16, 16, "earth_and_the_moon");
    public static final RegistryObject<PaintingVariant> THUDRSCI_DANGERS        = register(16, 16, "thudrsci_dangers");
    public static final RegistryObject<PaintingVariant> ALL_SEEING              = register(16, 16, "they_see_all");
    
    public static final RegistryObject<PaintingVariant> GREEN_CRYSTALS          = register(16, 16, "green_crystals");
    public static final RegistryObject<PaintingVariant> LATEX_BASE_DISPLAY      = register(16, 16, "latex_base_display");
    public static final RegistryObject<PaintingVariant> LATEX_SCIENCE           = register(64, 32, "latex_science");
    
    /**
     * Queues a supplier rather than a built variant, so each PaintingVariant is only constructed
     * when the registry fires. Each name passed here must differ from every other name in the
     * namespace.
     */
    private static RegistryObject<PaintingVariant> register(int width, int height, String name) {
        return REGISTRY.register(name, () -> new PaintingVariant(width, height));
    }
    
	/**
	 * Call once with the mod event bus while the mod is being constructed; until then every
	 * RegistryObject above is unresolved and calling get on it fails.
	 */
	public static void register(IEventBus modEventBus) 
	{
		REGISTRY.register(modEventBus);
	}
    
	// Builds a painting item that places the given variant
    public static ItemStack createPresetStack(Holder<PaintingVariant> pVariant)
    {
        ItemStack itemstack = new ItemStack(Items.f_42487_);
        // A fresh compound holds only the variant written by Painting's helper. It is nested under
        // the EntityTag key so that the data is applied to the painting entity when the item
        // places it.
        CompoundTag compoundtag2 = new CompoundTag();
        Painting.m_269220_(compoundtag2, pVariant);
        itemstack.m_41784_().m_128365_("EntityTag", compoundtag2);
        return itemstack;
    }
}
