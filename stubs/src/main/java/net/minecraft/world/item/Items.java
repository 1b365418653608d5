// Stand-in for Minecraft's vanilla items that the mod and the host name, under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new AirItem(Blocks.AIR, new Item.Properties()));
    public static final Item f_41852_ = AIR;
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item DIRT = registerBlock(Blocks.DIRT);
    public static final Item GRASS_BLOCK = registerBlock(Blocks.GRASS_BLOCK);
    public static final Item BEDROCK = registerBlock(Blocks.BEDROCK);
    public static final Item NETHERRACK = registerBlock(Blocks.NETHERRACK);
    public static final Item END_STONE = registerBlock(Blocks.END_STONE);
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    /**
     * A plain Item here, where Minecraft uses HangingEntityItem, so it places no painting.
     */
    public static final Item PAINTING = register("painting", new Item(new Item.Properties()));
    public static final Item f_42487_ = PAINTING;
    /**
     * A plain Item, unlike Minecraft's BucketItem, so it picks up no fluid.
     */
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    /**
     * A plain Item, unlike Minecraft's ShearsItem, so nothing of shearing is present.
     */
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));
    public static final Item f_42574_ = SHEARS;
    /**
     * A plain Item, unlike Minecraft's BucketItem, so it places no water.
     */
    public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item IRON_NUGGET = register("iron_nugget", new Item(new Item.Properties()));

    // The 16 wool colours, in DyeColor order (the latex sheep drop them by colour).
    public static final Item WHITE_WOOL = registerBlock(Blocks.WHITE_WOOL);
    public static final Item f_41870_ = WHITE_WOOL;
    public static final Item ORANGE_WOOL = registerBlock(Blocks.ORANGE_WOOL);
    public static final Item f_41871_ = ORANGE_WOOL;
    public static final Item MAGENTA_WOOL = registerBlock(Blocks.MAGENTA_WOOL);
    public static final Item f_41872_ = MAGENTA_WOOL;
    public static final Item LIGHT_BLUE_WOOL = registerBlock(Blocks.LIGHT_BLUE_WOOL);
    public static final Item f_41873_ = LIGHT_BLUE_WOOL;
    public static final Item YELLOW_WOOL = registerBlock(Blocks.YELLOW_WOOL);
    public static final Item f_41874_ = YELLOW_WOOL;
    public static final Item LIME_WOOL = registerBlock(Blocks.LIME_WOOL);
    public static final Item f_41875_ = LIME_WOOL;
    public static final Item PINK_WOOL = registerBlock(Blocks.PINK_WOOL);
    public static final Item f_41876_ = PINK_WOOL;
    public static final Item GRAY_WOOL = registerBlock(Blocks.GRAY_WOOL);
    public static final Item f_41877_ = GRAY_WOOL;
    public static final Item LIGHT_GRAY_WOOL = registerBlock(Blocks.LIGHT_GRAY_WOOL);
    public static final Item f_41878_ = LIGHT_GRAY_WOOL;
    public static final Item CYAN_WOOL = registerBlock(Blocks.CYAN_WOOL);
    public static final Item f_41932_ = CYAN_WOOL;
    public static final Item PURPLE_WOOL = registerBlock(Blocks.PURPLE_WOOL);
    public static final Item f_41933_ = PURPLE_WOOL;
    public static final Item BLUE_WOOL = registerBlock(Blocks.BLUE_WOOL);
    public static final Item f_41934_ = BLUE_WOOL;
    public static final Item BROWN_WOOL = registerBlock(Blocks.BROWN_WOOL);
    public static final Item f_41935_ = BROWN_WOOL;
    public static final Item GREEN_WOOL = registerBlock(Blocks.GREEN_WOOL);
    public static final Item f_41936_ = GREEN_WOOL;
    public static final Item RED_WOOL = registerBlock(Blocks.RED_WOOL);
    public static final Item f_41937_ = RED_WOOL;
    public static final Item BLACK_WOOL = registerBlock(Blocks.BLACK_WOOL);
    public static final Item f_41938_ = BLACK_WOOL;
    /**
     * A plain Item, unlike Minecraft's FlintAndSteelItem, so it lights no fire.
     */
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().durability(64)));
    public static final Item f_42409_ = FLINT_AND_STEEL; // lights the wasteland portal
    /**
     * A plain Item, unlike Minecraft's BrushItem.
     */
    public static final Item BRUSH = register("brush", new Item(new Item.Properties().durability(64)));
    public static final Item f_271356_ = BRUSH; // brushes the plastic waste sand/gravel
    /**
     * A plain Item, where Minecraft's redstone places redstone wire.
     */
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42451_ = REDSTONE; // icon of the redstone recipe book tab
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties())); // strips tainted logs
    public static final Item f_42386_ = IRON_AXE; // first icon of the equipment recipe book tab
    /**
     * A plain Item, unlike Minecraft's SwordItem, so it has no tier or attack damage.
     */
    public static final Item GOLDEN_SWORD = register("golden_sword", new Item(new Item.Properties().durability(32)));
    public static final Item f_42430_ = GOLDEN_SWORD; // second icon of the equipment recipe book tab
    /**
     * A plain Item, unlike Minecraft's BucketItem, so it places no lava.
     */
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item f_42448_ = LAVA_BUCKET; // first icon of the misc recipe book tab
    public static final Item APPLE = register("apple", new Item(new Item.Properties().food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(4).saturationMod(0.3F).build())));
    public static final Item f_42410_ = APPLE; // second icon of the misc recipe book tab

    private static Item registerBlock(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }
}
