/*
 * Declares the mod's items as RegistryObject fields on one DeferredRegister, grouped as materials,
 * latex, grenades, tools, Thunderium weapons, food, bottles, boats, a spawn egg and armor. Each
 * field holds only a supplier. Forge calls that supplier during the item registry event, after
 * register has attached ITEMS to the mod bus, so the constructors and any get() inside them run
 * then, not when the class loads. Other code reaches an item through its field's get(), which
 * works only after that event has run.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.fluid.ModFluids;
import net.syrero.furmutage.item.custom.CanOpenerItem;
import net.syrero.furmutage.item.custom.DarkLatexClumpItem;
import net.syrero.furmutage.item.custom.DarkTaintedSeedsItem;
import net.syrero.furmutage.item.custom.EdiblePieBlockItem;
import net.syrero.furmutage.item.custom.RoselightChainMiningShovel;
import net.syrero.furmutage.item.custom.RoselightShears;
import net.syrero.furmutage.item.custom.TaintedBoatItem;
import net.syrero.furmutage.item.custom.WhiteLatexClumpItem;
import net.syrero.furmutage.item.custom.WhiteTaintedSeedsItem;
import net.syrero.furmutage.item.custom.armor.EugcEmergencyArmorItem;
import net.syrero.furmutage.item.custom.armor.RoselightGlassArmorItem;
import net.syrero.furmutage.item.custom.armor.ThunderiumArmorItem;
import net.syrero.furmutage.item.custom.armor.ThunderiumGlassArmorItem;
import net.syrero.furmutage.item.custom.diamond.ThunderiumBattleAxe;
import net.syrero.furmutage.item.custom.diamond.ThunderiumBattleMace;
import net.syrero.furmutage.item.custom.diamond.ThunderiumSaber;
import net.syrero.furmutage.item.custom.diamond.ThunderiumThornBat;
import net.syrero.furmutage.item.custom.iron.ThunderiumHammer;
import net.syrero.furmutage.item.custom.iron.ThunderiumInfusedMachete;
import net.syrero.furmutage.item.custom.iron.ThunderiumLongTazer;
import net.syrero.furmutage.item.custom.iron.ThunderiumSpikeBat;
import net.syrero.furmutage.item.custom.post_netherite.ThunderiumDoomSaber;
import net.syrero.furmutage.item.custom.post_netherite.ThunderiumScythe;
import net.syrero.furmutage.item.custom.post_netherite.ThunderiumWarHammer;
import net.syrero.furmutage.item.custom.stone.THUNDERIUMTAZERITEM;
import net.syrero.furmutage.item.custom.stone.ThunderiumBarbBat;
import net.ltxprogrammer.changed.item.AbdomenArmor;
import net.ltxprogrammer.changed.item.QuadrupedalArmor;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item of the mod. Block items are added to ITEMS by ModBlocks.
 */
public class ModItems {
    /**
     * The namespace is a literal equal to furmutage.MOD_ID, so each name below becomes an id such
     * as furmutage:roselight. Names must be valid resource-location paths and unique within this
     * register; DeferredRegister rejects a second entry under the same name.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "furmutage");

    // Materials
    public static final RegistryObject<Item> ROSELIGHT = ITEMS.register("roselight",
            () -> new Item(new Item.Properties()));
    /**
     * Plain items take default Properties, which give a stack size of 64 and no durability, and
     * have only the base Item's behaviour.
     */
    public static final RegistryObject<Item> ROSELIGHT_INGOT = ITEMS.register("roselight_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_INGOT = ITEMS.register("thunderium_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_RAW_NUGGET = ITEMS.register("thunderium_raw_nugget",
            () -> new Item(new Item.Properties()));
    /**
     * Each glass kind has a shard and a gem as plain items. The glass armor further down uses the
     * ROSELIGHT_GLASS and THUNDERIUM_GLASS materials from EUGCModArmorMaterials.
     */
    public static final RegistryObject<Item> ROSELIGHT_GLASS_SHARD = ITEMS.register("roselight_glass_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_SHARD = ITEMS.register("thunderium_glass_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_GEM = ITEMS.register("roselight_glass_gem",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_GEM = ITEMS.register("thunderium_glass_gem",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PLASTIC_WASTE = ITEMS.register("plastic_waste",
            () -> new Item(new Item.Properties()));
    /**
     * durability(64) gives the brush 64 uses before it breaks and also caps its stack at 1,
     * because a damageable item cannot stack.
     */
    public static final RegistryObject<Item> PLASTIC_BRUSH = ITEMS.register("plastic_brush",
            () -> new Item(new Item.Properties().durability(64)));
    public static final RegistryObject<Item> EUGC_ARMOR_PAD = ITEMS.register("eugc_armor_pad",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> THUDRSCI_ARMOR_PAD = ITEMS.register("thudrsci_armor_pad",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_CAN = ITEMS.register("empty_can",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EUGC_DRONE_BULLET = ITEMS.register("eugc_drone_bullet",
            () -> new Item(new Item.Properties()));

    // Latex
    public static final RegistryObject<Item> WHITE_LATEX_CLUMP = ITEMS.register("white_latex_clump",
            () -> new WhiteLatexClumpItem(new Item.Properties()));
    public static final RegistryObject<Item> DARK_LATEX_CLUMP = ITEMS.register("dark_latex_clump",
            () -> new DarkLatexClumpItem(new Item.Properties()));
    public static final RegistryObject<Item> WHITE_LATEX_GUNK_SPIT = ITEMS.register("white_latex_gunk_spit",
            () -> new WhiteLatexGunkSpitItem(new Item.Properties()));
    public static final RegistryObject<Item> LARGE_WHITE_LATEX_GUNK_SPIT = ITEMS.register("large_white_latex_gunk_spit",
            () -> new LargeWhiteLatexGunkSpitItem(new Item.Properties()));
    /**
     * Unlike the two white spits above, this one is a plain Item, so it does only what the base
     * Item does.
     */
    public static final RegistryObject<Item> DARK_LATEX_GUNK_SPIT = ITEMS.register("dark_latex_gunk_spit",
            () -> new Item(new Item.Properties()));

    // Grenades
    public static final RegistryObject<Item> EUGC_PIPE_BOMB = ITEMS.register("eugc_pipe_bomb",
            () -> new EUGCPipeBombItem(new Item.Properties()));
    public static final RegistryObject<Item> EUGC_SHOCK_GRENADE = ITEMS.register("eugc_shock_grenade",
            () -> new EUGCShockGrenadeItem(new Item.Properties()));
    // No EUGC explosive grenade item class exists; the explosive grenade item throws the projectile
    // that names this item.
    public static final RegistryObject<Item> EUGC_EXPLOSIVE_GRENADE = ITEMS.register("eugc_explosive_grenade",
            () -> new THUDRSCIExplosiveGrenadeItem(new Item.Properties()));
    /**
     * The THUDRSCI pipe bomb and shock grenade use classes separate from the EUGC ones above; both
     * brands take default Properties.
     */
    public static final RegistryObject<Item> THUDRSCI_PIPE_BOMB = ITEMS.register("thudrsci_pipe_bomb",
            () -> new THUDRSCIPipeBombItem(new Item.Properties()));
    public static final RegistryObject<Item> THUDRSCI_SHOCK_GRENADE = ITEMS.register("thudrsci_shock_grenade",
            () -> new THUDRSCIShockGrenadeItem(new Item.Properties()));
    /**
     * This is the same class the EUGC explosive grenade is built with above, so the two items are
     * constructed alike and differ only in registry name.
     */
    public static final RegistryObject<Item> THUDRSCI_EXPLOSIVE_GRENADE = ITEMS.register("thudrsci_explosive_grenade",
            () -> new THUDRSCIExplosiveGrenadeItem(new Item.Properties()));
    /**
     * LatexTaintGrenadeItem is handed the projectile's RegistryObject rather than its value, so
     * building the item does not need the entity type to be resolved. The two gunk grenades differ
     * only in name and projectile.
     */
    public static final RegistryObject<Item> ROSELIGHT_DARK_LATEX_GUNK_GRENADE = ITEMS.register("roselight_dark_latex_gunk_grenade",
            () -> new LatexTaintGrenadeItem(new Item.Properties(), ModEntities.ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE));
    public static final RegistryObject<Item> THUNDERIUM_WHITE_LATEX_GUNK_GRENADE = ITEMS.register("thunderium_white_latex_gunk_grenade",
            () -> new LatexTaintGrenadeItem(new Item.Properties(), ModEntities.THUNDERIUM_WHITE_LATEX_GUNK_GRENADE_PROJECTILE));
    /**
     * The three SUD tiers share one class and differ only in which tier's projectile
     * RegistryObject they get. Adding a fourth tier therefore needs a new projectile in
     * ModEntities as well as an entry here.
     */
    public static final RegistryObject<Item> ROSELIGHT_SUD_GRENADE_TIER_1 = ITEMS.register("roselight_sud_grenade_tier_1",
            () -> new RoselightSudGrenadeItem(new Item.Properties(), ModEntities.ROSELIGHT_SUD_GRENADE_TIER_1_PROJECTILE));
    public static final RegistryObject<Item> ROSELIGHT_SUD_GRENADE_TIER_2 = ITEMS.register("roselight_sud_grenade_tier_2",
            () -> new RoselightSudGrenadeItem(new Item.Properties(), ModEntities.ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE));
    public static final RegistryObject<Item> ROSELIGHT_SUD_GRENADE_TIER_3 = ITEMS.register("roselight_sud_grenade_tier_3",
            () -> new RoselightSudGrenadeItem(new Item.Properties(), ModEntities.ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE));

    // Tools
    public static final RegistryObject<Item> CAN_OPENER = ITEMS.register("can_opener",
            () -> new CanOpenerItem(new Item.Properties()));
    public static final RegistryObject<Item> LOCATOR_COMPASS = ITEMS.register("locator_compass",
            () -> new LocatorCompassItem(new Item.Properties()));
    /**
     * These are registered by constructor reference, so RoselightChainMiningShovel and
     * RoselightShears take no arguments and must build their own Properties inside.
     */
    public static final RegistryObject<Item> ROSELIGHT_CHAIN_MINING_SHOVEL = ITEMS.register("roselight_chain_mining_shovel",
            RoselightChainMiningShovel::new);
    public static final RegistryObject<Item> ROSELIGHT_SHEARS = ITEMS.register("roselight_shears",
            RoselightShears::new);
    public static final RegistryObject<Item> WHITE_TAINTED_SEEDS = ITEMS.register("white_tainted_seeds",
            () -> new WhiteTaintedSeedsItem(new Item.Properties()));
    public static final RegistryObject<Item> DARK_TAINTED_SEEDS = ITEMS.register("dark_tainted_seeds",
            () -> new DarkTaintedSeedsItem(new Item.Properties()));

    // Thunderium weapons
    public static final RegistryObject<Item> THUNDERIUM_TAZER = ITEMS.register("thunderium_tazer",
            THUNDERIUMTAZERITEM::new);
    /**
     * Each weapon is created by constructor reference, so each class fixes its own Properties and
     * stats. The list follows the import packages: stone first (the tazer above and this bat),
     * then iron, diamond and post_netherite.
     */
    public static final RegistryObject<Item> THUNDERIUM_BARB_BAT = ITEMS.register("thunderium_barb_bat",
            ThunderiumBarbBat::new);
    /**
     * The iron-package weapons start here.
     */
    public static final RegistryObject<Item> THUNDERIUM_HAMMER = ITEMS.register("thunderium_hammer",
            ThunderiumHammer::new);
    public static final RegistryObject<Item> THUNDERIUM_INFUSED_MACHETE = ITEMS.register("thunderium_infused_machete",
            ThunderiumInfusedMachete::new);
    public static final RegistryObject<Item> THUNDERIUM_LONG_TAZER = ITEMS.register("thunderium_long_tazer",
            ThunderiumLongTazer::new);
    public static final RegistryObject<Item> THUNDERIUM_SPIKE_BAT = ITEMS.register("thunderium_spike_bat",
            ThunderiumSpikeBat::new);
    /**
     * The diamond-package weapons start here.
     */
    public static final RegistryObject<Item> THUNDERIUM_BATTLE_AXE = ITEMS.register("thunderium_battle_axe",
            ThunderiumBattleAxe::new);
    public static final RegistryObject<Item> THUNDERIUM_BATTLE_MACE = ITEMS.register("thunderium_battle_mace",
            ThunderiumBattleMace::new);
    public static final RegistryObject<Item> THUNDERIUM_SABER = ITEMS.register("thunderium_saber",
            ThunderiumSaber::new);
    public static final RegistryObject<Item> THUNDERIUM_THORN_BAT = ITEMS.register("thunderium_thorn_bat",
            ThunderiumThornBat::new);
    /**
     * The post_netherite-package weapons, the last group.
     */
    public static final RegistryObject<Item> THUNDERIUM_DOOM_SABER = ITEMS.register("thunderium_doom_saber",
            ThunderiumDoomSaber::new);
    public static final RegistryObject<Item> THUNDERIUM_SCYTHE = ITEMS.register("thunderium_scythe",
            ThunderiumScythe::new);
    public static final RegistryObject<Item> THUNDERIUM_WAR_HAMMER = ITEMS.register("thunderium_war_hammer",
            ThunderiumWarHammer::new);

    // Food and drink
    public static final RegistryObject<Item> PHAGE_BLUEBERRY = ITEMS.register("phage_blueberry",
            () -> new Item(new Item.Properties().m_41489_(Foods.SWEET_BERRIES)));
    /**
     * Food values go in the FoodProperties passed to m_41489_. Nutrition 4 with saturationMod 0.3
     * restores 4 hunger points and 4 × 0.3 × 2 = 2.4 saturation, and alwaysEat lets the item be
     * eaten on a full hunger bar.
     */
    public static final RegistryObject<Item> TAINTED_RED_ROSE_APPLE = ITEMS.register("tainted_red_rose_apple",
            () -> new TaintedRedRoseAppleItem(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(4).saturationMod(0.3F).alwaysEat().build())));
    /**
     * ModBlocks.PHAGE_BLUEBERRY_PIE.get() runs inside the supplier, which works only because Forge
     * fires the block registry event before the item one. Called at class load, it would throw,
     * since the block would not be present yet. The item reuses vanilla pumpkin pie food values.
     */
    public static final RegistryObject<Item> PHAGE_BLUEBERRY_PIE = ITEMS.register("phage_blueberry_pie",
            () -> new EdiblePieBlockItem(ModBlocks.PHAGE_BLUEBERRY_PIE.get(), new Item.Properties().m_41489_(Foods.PUMPKIN_PIE)));
    /**
     * Same food values as the rose apple: 4 nutrition and 2.4 saturation.
     */
    public static final RegistryObject<Item> BOTTLED_ORANGE_JUICE = ITEMS.register("bottled_orange_juice",
            () -> new BottledOrangeJuiceItem(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(4).saturationMod(0.3F).alwaysEat().build())));
    /**
     * A larger serving: 6 nutrition and 6 × 0.6 × 2 = 7.2 saturation.
     */
    public static final RegistryObject<Item> ORANGE_SMOOTHY = ITEMS.register("orange_smoothy",
            () -> new OrangeSmoothy(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(6).saturationMod(0.6F).alwaysEat().build())));
    /**
     * 4 nutrition and 4 × 0.4 × 2 = 3.2 saturation. The constructor also takes a
     * PlayerTransfurOnDrink value and the effect as its RegistryObject rather than its value.
     */
    public static final RegistryObject<Item> THUNDERIUM_FIZZ_POP = ITEMS.register("thunderium_fizz_pop",
            () -> new ThunderiumFizzPopItem(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(4).saturationMod(0.4F).alwaysEat().build()),
                    ThunderiumFizzPopItem.PlayerTransfurOnDrink.PURE_WHITE_LATEX_WOLF, ModEffects.THUNDERIUM_BLESSING));
    /**
     * Built by the same class as the Thunderium fizz pop, with the same food values; only the
     * PlayerTransfurOnDrink value and the blessing effect differ.
     */
    public static final RegistryObject<Item> ROSELIGHT_FIZZ_POP = ITEMS.register("roselight_fizz_pop",
            () -> new ThunderiumFizzPopItem(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(4).saturationMod(0.4F).alwaysEat().build()),
                    ThunderiumFizzPopItem.PlayerTransfurOnDrink.DARK_LATEX_WOLF_RANDOM_SEX, ModEffects.ROSELIGHT_BLESSING));
    /**
     * A Forge BucketItem given the source fluid's supplier, so the fluid is not resolved when the
     * item is built. craftRemainder leaves an empty bucket in the grid after crafting, and
     * stacksTo(1) keeps filled buckets single.
     */
    public static final RegistryObject<Item> ORANGE_CHOCOLATE_BUCKET = ITEMS.register("orange_chocolate_bucket",
            () -> new BucketItem(ModFluids.ORANGE_CHOCOLATE_SOURCE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    // Branded water bottles
    public static final RegistryObject<Item> EUGC_BRANDED_WATER_BOTTLE = ITEMS.register("eugc_branded_water_bottle",
            () -> new EugcBrandedWaterBottleItem(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .nutrition(0).saturationMod(0.0F).alwaysEat().build())));
    /**
     * The filled EUGC bottle above gives 0 nutrition and 0 saturation, so drinking it feeds
     * nothing, and alwaysEat is what lets it be drunk at any hunger level. The empty and untreated
     * bottles carry no food.
     */
    public static final RegistryObject<Item> EMPTY_EUGC_BRANDED_WATER_BOTTLE = ITEMS.register("empty_eugc_branded_water_bottle",
            () -> new EmptyEugcBrandedWaterBottleItem(new Item.Properties()));
    /**
     * The untreated bottles are plain items with no behaviour of their own.
     */
    public static final RegistryObject<Item> UNTREATED_EUGC_BRANDED_WATER_BOTTLE = ITEMS.register("untreated_eugc_branded_water_bottle",
            () -> new Item(new Item.Properties()));
    /**
     * The THUDRSCI empty and untreated bottles match the EUGC pair, with a class of their own only
     * for the empty one.
     */
    public static final RegistryObject<Item> EMPTY_THUDRSCI_BRANDED_WATER_BOTTLE = ITEMS.register("empty_thudrsci_branded_water_bottle",
            () -> new EmptyTHUDRSCIBrandedWaterBottleItem(new Item.Properties()));
    public static final RegistryObject<Item> UNTREATED_THUDRSCI_BRANDED_WATER_BOTTLE = ITEMS.register("untreated_thudrsci_branded_water_bottle",
            () -> new Item(new Item.Properties()));

    // Boats
    public static final RegistryObject<Item> TAINTED_WHITE_BOAT = ITEMS.register("tainted_white_boat",
            () -> new TaintedBoatItem(() -> ModEntities.TAINTED_WHITE_BOAT.get(), new Item.Properties().stacksTo(1)));
    /**
     * Each boat item gets a supplier of its entity type instead of the type itself, so the entity
     * type is not needed when the item is built. stacksTo(1) keeps one boat per stack.
     */
    public static final RegistryObject<Item> TAINTED_WHITE_CHEST_BOAT = ITEMS.register("tainted_white_chest_boat",
            () -> new TaintedBoatItem(() -> ModEntities.TAINTED_WHITE_CHEST_BOAT.get(), new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> TAINTED_DARK_BOAT = ITEMS.register("tainted_dark_boat",
            () -> new TaintedBoatItem(() -> ModEntities.TAINTED_DARK_BOAT.get(), new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> TAINTED_DARK_CHEST_BOAT = ITEMS.register("tainted_dark_chest_boat",
            () -> new TaintedBoatItem(() -> ModEntities.TAINTED_DARK_CHEST_BOAT.get(), new Item.Properties().stacksTo(1)));

    /**
     * The spawn egg uses its own class with default Properties; no entity type or colours are
     * passed to it here.
     */
    public static final RegistryObject<Item> ROGUE_EXOSKELETON_SPAWN_EGG = ITEMS.register("rogue_exoskeleton_spawn_egg",
            () -> new RogueExoskeletonSpawnEggItem(new Item.Properties()));

    // Armor
    public static final RegistryObject<Item> EUGC_EMERGENCY_HELMET = ITEMS.register("eugc_emergency_helmet",
            () -> new EugcEmergencyArmorItem(EUGCModArmorMaterials.EUGC_EMERGENCY_ARMOR, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The four emergency pieces share EUGC_EMERGENCY_ARMOR and differ only in ArmorItem.Type,
     * which picks the slot each piece fits.
     */
    public static final RegistryObject<Item> EUGC_EMERGENCY_CHESTPLATE = ITEMS.register("eugc_emergency_chestplate",
            () -> new EugcEmergencyArmorItem(EUGCModArmorMaterials.EUGC_EMERGENCY_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> EUGC_EMERGENCY_LEGGINGS = ITEMS.register("eugc_emergency_leggings",
            () -> new EugcEmergencyArmorItem(EUGCModArmorMaterials.EUGC_EMERGENCY_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> EUGC_EMERGENCY_BOOTS = ITEMS.register("eugc_emergency_boots",
            () -> new EugcEmergencyArmorItem(EUGCModArmorMaterials.EUGC_EMERGENCY_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * Roselight glass has the standard four pieces plus Changed's abdomen and quadrupedal
     * variants, all on the ROSELIGHT_GLASS material.
     */
    public static final RegistryObject<Item> ROSELIGHT_GLASS_HELMET = ITEMS.register("roselight_glass_helmet",
            () -> new RoselightGlassArmorItem(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_CHESTPLATE = ITEMS.register("roselight_glass_chestplate",
            () -> new RoselightGlassArmorItem(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_LEGGINGS = ITEMS.register("roselight_glass_leggings",
            () -> new RoselightGlassArmorItem(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_BOOTS = ITEMS.register("roselight_glass_boots",
            () -> new RoselightGlassArmorItem(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * Changed's AbdomenArmor and QuadrupedalArmor are called without Item.Properties, so they
     * build their own. The upper abdomen piece takes the LEGGINGS type and the lower one takes
     * BOOTS.
     */
    public static final RegistryObject<Item> ROSELIGHT_GLASS_UPPER_ABDOMEN_ARMOR = ITEMS.register("roselight_glass_upper_abdomen_armor",
            () -> new AbdomenArmor(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_LOWER_ABDOMEN_ARMOR = ITEMS.register("roselight_glass_lower_abdomen_armor",
            () -> new AbdomenArmor(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.BOOTS));
    /**
     * Quadrupedal pieces exist only for the leggings and boots types; no helmet or chestplate
     * variant is registered.
     */
    public static final RegistryObject<Item> ROSELIGHT_GLASS_QUADRUPEDAL_LEGGINGS = ITEMS.register("roselight_glass_quadrupedal_leggings",
            () -> new QuadrupedalArmor(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> ROSELIGHT_GLASS_QUADRUPEDAL_BOOTS = ITEMS.register("roselight_glass_quadrupedal_boots",
            () -> new QuadrupedalArmor(EUGCModArmorMaterials.ROSELIGHT_GLASS, ArmorItem.Type.BOOTS));

    /**
     * This set mirrors the roselight glass set one for one on THUNDERIUM_GLASS, including the
     * abdomen and quadrupedal pieces, so a piece added to one set needs its match in the other.
     */
    public static final RegistryObject<Item> THUNDERIUM_GLASS_HELMET = ITEMS.register("thunderium_glass_helmet",
            () -> new ThunderiumGlassArmorItem(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_CHESTPLATE = ITEMS.register("thunderium_glass_chestplate",
            () -> new ThunderiumGlassArmorItem(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_LEGGINGS = ITEMS.register("thunderium_glass_leggings",
            () -> new ThunderiumGlassArmorItem(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_BOOTS = ITEMS.register("thunderium_glass_boots",
            () -> new ThunderiumGlassArmorItem(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_UPPER_ABDOMEN_ARMOR = ITEMS.register("thunderium_glass_upper_abdomen_armor",
            () -> new AbdomenArmor(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_LOWER_ABDOMEN_ARMOR = ITEMS.register("thunderium_glass_lower_abdomen_armor",
            () -> new AbdomenArmor(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.BOOTS));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_QUADRUPEDAL_LEGGINGS = ITEMS.register("thunderium_glass_quadrupedal_leggings",
            () -> new QuadrupedalArmor(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> THUNDERIUM_GLASS_QUADRUPEDAL_BOOTS = ITEMS.register("thunderium_glass_quadrupedal_boots",
            () -> new QuadrupedalArmor(EUGCModArmorMaterials.THUNDERIUM_GLASS, ArmorItem.Type.BOOTS));

    /**
     * The ingot set uses THUNDERIUM_INGOT and has only the four standard pieces, with no abdomen
     * or quadrupedal variants.
     */
    public static final RegistryObject<Item> THUNDERIUM_HELMET = ITEMS.register("thunderium_helmet",
            () -> new ThunderiumArmorItem(EUGCModArmorMaterials.THUNDERIUM_INGOT, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_CHESTPLATE = ITEMS.register("thunderium_chestplate",
            () -> new ThunderiumArmorItem(EUGCModArmorMaterials.THUNDERIUM_INGOT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_LEGGINGS = ITEMS.register("thunderium_leggings",
            () -> new ThunderiumArmorItem(EUGCModArmorMaterials.THUNDERIUM_INGOT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> THUNDERIUM_BOOTS = ITEMS.register("thunderium_boots",
            () -> new ThunderiumArmorItem(EUGCModArmorMaterials.THUNDERIUM_INGOT, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * Must be given the mod event bus during construction, or the RegistryObjects never resolve.
     */
    public static void register(IEventBus eventBus) {
        // This only attaches the listener for ITEMS to the bus. The suppliers above run later,
        // during the item registry event, and not inside this call.
        ITEMS.register(eventBus);
    }
}
