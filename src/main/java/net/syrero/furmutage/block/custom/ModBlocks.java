/*
 * Declares the mod's blocks in one DeferredRegister, mostly through registerBlock, which also
 * queues a BlockItem of the same name in ModItems.ITEMS. Properties are copied from a vanilla
 * block, and some entries add randomTicks(), noOcclusion() or noLootTable() on top. Every
 * constructor sits in a supplier that runs only when the registry event fires. That deferral is
 * why entries can reach each other through RegistryObject.get() inside lambdas. None of it takes
 * effect until register is called with the event bus.
 */
package net.syrero.furmutage.block.custom;

import java.util.function.Supplier;

import net.syrero.furmutage.fluid.ModFluids;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.worldgen.tree.TaintedDarkTreeGrower;
import net.syrero.furmutage.worldgen.tree.TaintedWhiteTreeGrower;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod. Ids are the lower-case constant names; util/TaintedBlocks spells the
 * tainted ones as strings, so a renamed entry must be renamed there too. Each block gets its
 * BlockItem in ModItems.ITEMS, except the fluid, the portal and the pie (its item is in ModItems).
 */
public class ModBlocks {
    /**
     * Every id below lands in the "furmutage" namespace, so any lookup of these blocks by id must
     * use that namespace.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "furmutage");

    // Wasteland portal
    public static final RegistryObject<Block> ANCIENT_CITY_BLOCK = registerBlock("ancient_city_block",
            () -> new AncientCityBlock(BlockBehaviour.Properties.copy(Blocks.DEEPSLATE_BRICKS)));
    /**
     * It is registered straight on BLOCKS, so no BlockItem is made for it here. noLootTable means
     * breaking it drops nothing.
     */
    public static final RegistryObject<Block> WASTELAND_PORTAL = BLOCKS.register("wasteland_portal",
            () -> new WastelandPortalBlock(BlockBehaviour.Properties.copy(Blocks.END_PORTAL).noLootTable()));

    // Tainted white wood
    public static final RegistryObject<Block> TAINTED_WHITE_LOG = registerBlock("tainted_white_log",
            () -> new TaintedWhiteLogBlock(BlockBehaviour.Properties.copy(Blocks.f_49999_).randomTicks()));
    /**
     * The white set uses TaintedWhiteTransportShellBlocks classes where the dark set below uses
     * plain vanilla classes, so changes to one set do not carry over to the other.
     */
    public static final RegistryObject<Block> STRIPPED_TAINTED_WHITE_LOG = registerBlock("stripped_tainted_white_log",
            () -> new TaintedWhiteTransportShellBlocks.Wood(BlockBehaviour.Properties.copy(Blocks.f_50010_)));
    public static final RegistryObject<Block> TAINTED_WHITE_WOOD = registerBlock("tainted_white_wood",
            () -> new TaintedWhiteTransportShellBlocks.Wood(BlockBehaviour.Properties.copy(Blocks.f_50011_)));
    public static final RegistryObject<Block> STRIPPED_TAINTED_WHITE_WOOD = registerBlock("stripped_tainted_white_wood",
            () -> new TaintedWhiteTransportShellBlocks.Wood(BlockBehaviour.Properties.copy(Blocks.f_50044_)));
    /**
     * Copied planks properties do not random-tick, so randomTicks() is added. Without it the game
     * never gives this block random ticks.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_PLANKS = registerBlock("tainted_white_planks",
            () -> new TaintedWhitePlanksBlock(BlockBehaviour.Properties.copy(Blocks.f_50705_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_WHITE_SLAB = registerBlock("tainted_white_slab",
            () -> new TaintedWhiteTransportShellBlocks.Slab(BlockBehaviour.Properties.copy(Blocks.f_50398_)));
    /**
     * The base-state supplier defers TAINTED_WHITE_PLANKS.get() until the stairs need it. Calling
     * get() while the fields are being built would fail, because the planks are not registered
     * yet.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_STAIRS = registerBlock("tainted_white_stairs",
            () -> new TaintedWhiteTransportShellBlocks.Stairs(() -> TAINTED_WHITE_PLANKS.get().m_49966_(),
                    BlockBehaviour.Properties.copy(Blocks.f_50086_)));
    public static final RegistryObject<Block> TAINTED_WHITE_FENCE = registerBlock("tainted_white_fence",
            () -> new TaintedWhiteFenceBlock(BlockBehaviour.Properties.copy(Blocks.f_50132_)));
    /**
     * WoodType.OAK and BlockSetType.OAK give these blocks oak's open, close and press sounds.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_FENCE_GATE = registerBlock("tainted_white_fence_gate",
            () -> new TaintedWhiteTransportShellBlocks.FenceGate(BlockBehaviour.Properties.copy(Blocks.f_50192_), WoodType.OAK));
    public static final RegistryObject<Block> TAINTED_WHITE_DOOR = registerBlock("tainted_white_door",
            () -> new TaintedWhiteTransportShellBlocks.Door(BlockBehaviour.Properties.copy(Blocks.f_50154_), BlockSetType.OAK));
    public static final RegistryObject<Block> TAINTED_WHITE_TRAPDOOR = registerBlock("tainted_white_trapdoor",
            () -> new TaintedWhiteTransportShellBlocks.TrapDoor(BlockBehaviour.Properties.copy(Blocks.f_50216_), BlockSetType.OAK));
    /**
     * Following the vanilla ButtonBlock signature, 30 is the number of ticks the button stays
     * pressed, and true lets arrows press it.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_BUTTON = registerBlock("tainted_white_button",
            () -> new TaintedWhiteTransportShellBlocks.WoodButton(BlockBehaviour.Properties.copy(Blocks.f_50251_), BlockSetType.OAK, 30, true));
    /**
     * EVERYTHING sensitivity lets any entity press the plate, not only living ones.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_PRESSURE_PLATE = registerBlock("tainted_white_pressure_plate",
            () -> new TaintedWhiteTransportShellBlocks.WoodPressurePlate(PressurePlateBlock.Sensitivity.EVERYTHING,
                    BlockBehaviour.Properties.copy(Blocks.f_50167_), BlockSetType.OAK));
    public static final RegistryObject<Block> TAINTED_WHITE_LEAF = registerBlock("tainted_white_leaf",
            () -> new TaintedWhiteLeavesBlock(BlockBehaviour.Properties.copy(Blocks.f_50050_)));
    /**
     * Each sapling instance gets its own TaintedWhiteTreeGrower, which picks what grows from it.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_SAPLING = registerBlock("tainted_white_sapling",
            () -> new SaplingBlock(new TaintedWhiteTreeGrower(), BlockBehaviour.Properties.copy(Blocks.f_50746_)));

    // Tainted white ground and plants
    public static final RegistryObject<Block> TAINTED_WHITE_GRASS = registerBlock("tainted_white_grass",
            () -> new TaintedWhiteTransportShellBlocks.Grass(BlockBehaviour.Properties.copy(Blocks.f_50440_)));
    public static final RegistryObject<Block> TAINTED_WHITE_DIRT = registerBlock("tainted_white_dirt",
            () -> new TaintedWhiteDirtBlock(BlockBehaviour.Properties.copy(Blocks.f_50493_).randomTicks()));
    /**
     * The int is the colour SandBlock uses for its falling dust.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_SAND = registerBlock("tainted_white_sand",
            () -> new TaintedWhiteTransportShellBlocks.Sand(0xE6E6E6, BlockBehaviour.Properties.copy(Blocks.f_49992_)));
    /**
     * randomTicks() is added here as well, because the copied vine properties are not relied on
     * for random ticks.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_VINE = registerBlock("tainted_white_vine",
            () -> new TaintedWhiteVineBlock(BlockBehaviour.Properties.copy(Blocks.f_50191_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_WHITE_GRASS_FOLIAGE = registerBlock("tainted_white_grass_foliage",
            () -> new TaintedWhiteGrassFoliageBlock(BlockBehaviour.Properties.copy(Blocks.f_50034_)));
    public static final RegistryObject<Block> TAINTED_WHITE_TALL_GRASS = registerBlock("tainted_white_tall_grass",
            () -> new TaintedWhiteTransportShellBlocks.TallGrass(BlockBehaviour.Properties.copy(Blocks.f_50359_)));
    public static final RegistryObject<Block> TAINTED_WHITE_SPOTTED_MUSHROOM = registerBlock("tainted_white_spotted_mushroom",
            () -> new TaintedWhiteSpottedMushroomBlock(BlockBehaviour.Properties.copy(Blocks.f_50073_)));
    public static final RegistryObject<Block> TAINTED_WHITE_DRIP_MUSHROOM = registerBlock("tainted_white_drip_mushroom",
            () -> new TaintedWhiteDripMushroomBlock(BlockBehaviour.Properties.copy(Blocks.f_50072_)));
    public static final RegistryObject<Block> TAINTED_WHITE_ROSELIGHT_FLOWER = registerBlock("tainted_white_roselight_flower",
            () -> new TaintedWhiteRoselightFlowerBlock(BlockBehaviour.Properties.copy(Blocks.f_50111_)));
    public static final RegistryObject<Block> TAINTED_WHITE_CRYSTAL_BLUE_FLOWER = registerBlock("tainted_white_crystal_blue_flower",
            () -> new TaintedWhiteCrystalBlueFlowerBlock(BlockBehaviour.Properties.copy(Blocks.f_50112_)));
    /**
     * The head and body reeds refer to each other. The body is declared below this line, so it is
     * reached by qualified name inside a supplier. A simple-name forward reference in a static
     * initializer would not compile, and the supplier also delays get() until the head needs it.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_REED = registerBlock("tainted_white_reed",
            () -> new TaintedWhiteReedBlock(BlockBehaviour.Properties.copy(Blocks.f_50130_), () -> ModBlocks.TAINTED_WHITE_REED_PLANT.get()));
    /**
     * The cast is needed because the field is typed as Block while the body block's constructor
     * takes a GrowingPlantHeadBlock supplier.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_REED_PLANT = registerBlock("tainted_white_reed_plant",
            () -> new TaintedWhiteReedPlantBlock(BlockBehaviour.Properties.copy(Blocks.f_50130_),
                    () -> (GrowingPlantHeadBlock) ModBlocks.TAINTED_WHITE_REED.get()));

    // Tainted white sculk
    public static final RegistryObject<Block> TAINTED_WHITE_CATALYST = registerBlock("tainted_white_catalyst",
            () -> new TaintedWhiteCatalystBlock(BlockBehaviour.Properties.copy(Blocks.f_220857_)));
    /**
     * randomTicks() is what lets TaintedWhiteSculkBlock's m_213898_ spread code run on this block.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_SCULK = registerBlock("tainted_white_sculk",
            () -> new TaintedWhiteSculkBlock(BlockBehaviour.Properties.copy(Blocks.f_220855_).randomTicks()));
    /**
     * randomTicks() does the same for the vein's m_213898_ spread code.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_SCULK_VEIN = registerBlock("tainted_white_sculk_vein",
            () -> new TaintedWhiteSculkVeinBlock(BlockBehaviour.Properties.copy(Blocks.f_220856_).randomTicks()));
    /**
     * No randomTicks() is added, since this block's class only adds the transport rule.
     */
    public static final RegistryObject<Block> TAINTED_WHITE_SCULK_SENSOR = registerBlock("tainted_white_sculk_sensor",
            () -> new TaintedWhiteSculkSensorBlock(BlockBehaviour.Properties.copy(Blocks.f_152500_)));

    // Tainted dark wood
    public static final RegistryObject<Block> TAINTED_DARK_LOG = registerBlock("tainted_dark_log",
            () -> new TaintedDarkLogBlock(BlockBehaviour.Properties.copy(Blocks.f_49999_).randomTicks()));
    /**
     * Plain RotatedPillarBlock gives axis-based placement and nothing more, unlike the white set's
     * wrapper classes.
     */
    public static final RegistryObject<Block> STRIPPED_TAINTED_DARK_LOG = registerBlock("stripped_tainted_dark_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.copy(Blocks.f_50010_)));
    public static final RegistryObject<Block> TAINTED_DARK_WOOD = registerBlock("tainted_dark_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.copy(Blocks.f_50011_)));
    public static final RegistryObject<Block> STRIPPED_TAINTED_DARK_WOOD = registerBlock("stripped_tainted_dark_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.copy(Blocks.f_50044_)));
    public static final RegistryObject<Block> TAINTED_DARK_PLANKS = registerBlock("tainted_dark_planks",
            () -> new TaintedDarkPlanksBlock(BlockBehaviour.Properties.copy(Blocks.f_50705_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_DARK_SLAB = registerBlock("tainted_dark_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.copy(Blocks.f_50398_)));
    /**
     * Deferred base state, for the same reason as the white stairs: the planks are not registered
     * when this field is built.
     */
    public static final RegistryObject<Block> TAINTED_DARK_STAIRS = registerBlock("tainted_dark_stairs",
            () -> new StairBlock(() -> TAINTED_DARK_PLANKS.get().m_49966_(), BlockBehaviour.Properties.copy(Blocks.f_50086_)));
    public static final RegistryObject<Block> TAINTED_DARK_FENCE = registerBlock("tainted_dark_fence",
            () -> new TaintedDarkFenceBlock(BlockBehaviour.Properties.copy(Blocks.f_50132_)));
    public static final RegistryObject<Block> TAINTED_DARK_FENCE_GATE = registerBlock("tainted_dark_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.copy(Blocks.f_50192_), WoodType.OAK));
    public static final RegistryObject<Block> TAINTED_DARK_DOOR = registerBlock("tainted_dark_door",
            () -> new DoorBlock(BlockBehaviour.Properties.copy(Blocks.f_50154_), BlockSetType.OAK));
    public static final RegistryObject<Block> TAINTED_DARK_TRAPDOOR = registerBlock("tainted_dark_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.copy(Blocks.f_50216_), BlockSetType.OAK));
    public static final RegistryObject<Block> TAINTED_DARK_BUTTON = registerBlock("tainted_dark_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.copy(Blocks.f_50251_), BlockSetType.OAK, 30, true));
    public static final RegistryObject<Block> TAINTED_DARK_PRESSURE_PLATE = registerBlock("tainted_dark_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,
                    BlockBehaviour.Properties.copy(Blocks.f_50167_), BlockSetType.OAK));
    public static final RegistryObject<Block> TAINTED_DARK_LEAF = registerBlock("tainted_dark_leaf",
            () -> new LeavesBlock(BlockBehaviour.Properties.copy(Blocks.f_50050_)));
    /**
     * The dark set uses its own sapling class, while the white sapling above is a vanilla
     * SaplingBlock.
     */
    public static final RegistryObject<Block> TAINTED_DARK_SAPLING = registerBlock("tainted_dark_sapling",
            () -> new TaintedDarkSaplingBlock(new TaintedDarkTreeGrower(), BlockBehaviour.Properties.copy(Blocks.f_50746_)));

    // Tainted dark ground and plants
    public static final RegistryObject<Block> TAINTED_DARK_GRASS = registerBlock("tainted_dark_grass",
            () -> new Block(BlockBehaviour.Properties.copy(Blocks.f_50440_)));
    /**
     * A plain Block with no randomTicks(), so unlike the white dirt it never gets random ticks.
     */
    public static final RegistryObject<Block> TAINTED_DARK_DIRT = registerBlock("tainted_dark_dirt",
            () -> new Block(BlockBehaviour.Properties.copy(Blocks.f_50493_)));
    /**
     * The int is the colour SandBlock uses for its falling dust.
     */
    public static final RegistryObject<Block> TAINTED_DARK_SAND = registerBlock("tainted_dark_sand",
            () -> new SandBlock(0x1F1F1F, BlockBehaviour.Properties.copy(Blocks.f_49992_)));
    public static final RegistryObject<Block> TAINTED_DARK_VINE = registerBlock("tainted_dark_vine",
            () -> new TaintedDarkVineBlock(BlockBehaviour.Properties.copy(Blocks.f_50191_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_DARK_GRASS_FOLIAGE = registerBlock("tainted_dark_grass_foliage",
            // Anonymous subclass: BushBlock's constructor is protected.
            () -> new BushBlock(BlockBehaviour.Properties.copy(Blocks.f_50034_)) {});
    public static final RegistryObject<Block> TAINTED_DARK_TALL_GRASS = registerBlock("tainted_dark_tall_grass",
            () -> new TaintedDarkTallGrassBlock(BlockBehaviour.Properties.copy(Blocks.f_50359_)));
    public static final RegistryObject<Block> TAINTED_DARK_ROSELIGHT_FLOWER = registerBlock("tainted_dark_roselight_flower",
            () -> new TaintedDarkRoselightFlowerBlock(BlockBehaviour.Properties.copy(Blocks.f_50111_)));
    public static final RegistryObject<Block> TAINTED_DARK_CRYSTAL_BLUE_FLOWER = registerBlock("tainted_dark_crystal_blue_flower",
            () -> new TaintedDarkCrystalBlueFlowerBlock(BlockBehaviour.Properties.copy(Blocks.f_50112_)));
    /**
     * DARK_LYNCHING_VINE_PLANT below adds randomTicks() on top of its copied properties, while
     * this head block keeps only what it copies.
     */
    public static final RegistryObject<Block> DARK_LYNCHING_VINE = registerBlock("dark_lynching_vine",
            () -> new DarkLynchingVineBlock(BlockBehaviour.Properties.copy(Blocks.WEEPING_VINES)));
    public static final RegistryObject<Block> DARK_LYNCHING_VINE_PLANT = registerBlock("dark_lynching_vine_plant",
            () -> new DarkLynchingVinePlantBlock(BlockBehaviour.Properties.copy(Blocks.WEEPING_VINES_PLANT).randomTicks()));

    // Tainted dark sculk
    public static final RegistryObject<Block> TAINTED_DARK_CATALYST = registerBlock("tainted_dark_catalyst",
            () -> new TaintedDarkCatalystBlock(BlockBehaviour.Properties.copy(Blocks.f_220857_)));
    /**
     * randomTicks() here gives the dark sculk the same random-tick driver as the white sculk.
     */
    public static final RegistryObject<Block> TAINTED_DARK_SCULK = registerBlock("tainted_dark_sculk",
            () -> new TaintedDarkSculkBlock(BlockBehaviour.Properties.copy(Blocks.f_220855_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_DARK_SCULK_VEIN = registerBlock("tainted_dark_sculk_vein",
            () -> new TaintedDarkSculkVeinBlock(BlockBehaviour.Properties.copy(Blocks.f_220856_).randomTicks()));
    public static final RegistryObject<Block> TAINTED_DARK_SCULK_SENSOR = registerBlock("tainted_dark_sculk_sensor",
            () -> new TaintedDarkSculkSensorBlock(BlockBehaviour.Properties.copy(Blocks.f_152500_)));

    // Machines and containers
    public static final RegistryObject<Block> THECOMPANY_CRAFTING_BLOCK = registerBlock("thecompany_crafting_block",
            () -> new TheCompanyCraftingBlock(BlockBehaviour.Properties.copy(Blocks.CRAFTING_TABLE)));
    public static final RegistryObject<Block> THECOMPANY_SMELTERY_OVEN = registerBlock("thecompany_smeltery_oven",
            () -> new TheCompanySmelteryOvenBlock(BlockBehaviour.Properties.copy(Blocks.FURNACE)));
    /**
     * noOcclusion() stops the bin from hiding the faces of neighbouring blocks, which a model that
     * does not fill the cube needs to avoid gaps.
     */
    public static final RegistryObject<Block> PLASTIC_BIN = registerBlock("plastic_bin",
            () -> new PlasticBinBlock(BlockBehaviour.Properties.copy(Blocks.BARREL).noOcclusion()));

    // Plastic waste
    public static final RegistryObject<Block> PLASTIC_WASTE_SAND = registerBlock("plastic_waste_sand",
            () -> new PlasticWasteSandBlock(BlockBehaviour.Properties.copy(Blocks.f_49992_)));
    /**
     * Its properties are copied from the vanilla gravel block, not from sand like
     * PLASTIC_WASTE_SAND above.
     */
    public static final RegistryObject<Block> PLASTIC_WASTE_GRAVEL = registerBlock("plastic_waste_gravel",
            () -> new PlasticWasteGravelBlock(BlockBehaviour.Properties.copy(Blocks.f_49994_)));

    // Crystal shards and latex ores
    public static final RegistryObject<Block> ROSELIGHT_CRYSTAL_SHARD = registerBlock("roselight_crystal_shard",
            () -> new RoselightCrystalShardBlock(BlockBehaviour.Properties.copy(Blocks.AMETHYST_CLUSTER)));
    public static final RegistryObject<Block> THUNDERIUM_CRYSTAL_SHARD = registerBlock("thunderium_crystal_shard",
            () -> new ThunderiumCrystalShardBlock(BlockBehaviour.Properties.copy(Blocks.AMETHYST_CLUSTER)));
    /**
     * Properties start from defaults rather than a copy. strength(1.0F, 4.0F) sets the break time
     * and the explosion resistance, m_60918_ sets SoundType.SLIME_BLOCK, and a UniformInt built
     * from 0 and 2 is passed to the block.
     */
    public static final RegistryObject<Block> ROSELIGHT_DARK_LATEX = registerBlock("roselight_dark_latex",
            () -> new RoselightDarkLatexBlock(BlockBehaviour.Properties.of().strength(1.0F, 4.0F).m_60918_(SoundType.SLIME_BLOCK),
                    UniformInt.m_146622_(0, 2)));
    /**
     * Same settings as ROSELIGHT_DARK_LATEX above, with its own block class.
     */
    public static final RegistryObject<Block> THUNDERIUM_WHITE_LATEX = registerBlock("thunderium_white_latex",
            () -> new ThunderiumWhiteLatexBlock(BlockBehaviour.Properties.of().strength(1.0F, 4.0F).m_60918_(SoundType.SLIME_BLOCK),
                    UniformInt.m_146622_(0, 2)));

    // Food and fluid
    public static final RegistryObject<Block> PHAGE_BLUEBERRY_PIE = BLOCKS.register("phage_blueberry_pie",
            // Anonymous subclass: CakeBlock's constructor is protected.
            () -> new CakeBlock(BlockBehaviour.Properties.copy(Blocks.CAKE)) {});
    /**
     * LiquidBlock is given the fluid's RegistryObject, so the fluid is looked up later rather than
     * while this field is built. It has noLootTable() and, being registered on BLOCKS directly, no
     * item.
     */
    public static final RegistryObject<Block> ORANGE_CHOCOLATE = BLOCKS.register("orange_chocolate",
            () -> new LiquidBlock(ModFluids.ORANGE_CHOCOLATE_SOURCE, BlockBehaviour.Properties.copy(Blocks.f_49990_).noLootTable()));

    /**
     * Returns the block's RegistryObject so callers keep the typed handle. The item shares the
     * block's name, so both get the same id.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs only when the item supplier is called during item registration, which
        // comes after blocks are registered. Called any earlier, it would fail.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // Calling this first loads the class, so every static entry above is queued before BLOCKS
        // is attached to the bus. It must run before the registry events fire.
        BLOCKS.register(eventBus);
    }
}
