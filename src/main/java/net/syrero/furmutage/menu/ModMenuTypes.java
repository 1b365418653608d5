package net.syrero.furmutage.menu;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The factories build the client copy of each menu; the client fills its containers from the
 * server's slot and data packets, so empty ones of the right size are enough.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "furmutage");

    public static final RegistryObject<MenuType<TheCompanyCraftingMenu>> THECOMPANY_CRAFTING_MENU =
            MENUS.register("thecompany_crafting_menu",
                    () -> new MenuType<>(TheCompanyCraftingMenu::new, FeatureFlags.DEFAULT_FLAGS));

    // Three slots (input, fuel, result) and four data values, as a furnace.
    public static final RegistryObject<MenuType<TheCompanySmelteryMenu>> THECOMPANY_SMELTERY_MENU =
            MENUS.register("thecompany_smeltery_menu",
                    () -> new MenuType<>((containerId, inventory) -> new TheCompanySmelteryMenu(containerId, inventory,
                            new SimpleContainer(3), new SimpleContainerData(4)), FeatureFlags.DEFAULT_FLAGS));

    // Both chest menus hold three rows of nine.
    public static final RegistryObject<MenuType<PlasticBinMenu>> PLASTIC_BIN_MENU =
            MENUS.register("plastic_bin_menu",
                    () -> new MenuType<>((containerId, inventory) -> new PlasticBinMenu(containerId, inventory,
                            new SimpleContainer(27)), FeatureFlags.DEFAULT_FLAGS));

    public static final RegistryObject<MenuType<SmallPlasticTubsMenu>> SMALL_PLASTIC_TUBS_MENU =
            MENUS.register("small_plastic_tubs_menu",
                    () -> new MenuType<>((containerId, inventory) -> new SmallPlasticTubsMenu(containerId, inventory,
                            new SimpleContainer(27)), FeatureFlags.DEFAULT_FLAGS));

    /**
     * Must be given the mod event bus during construction, or the RegistryObjects never resolve.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
