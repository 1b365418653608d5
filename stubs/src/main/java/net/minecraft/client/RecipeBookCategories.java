// Stand-in for Minecraft's RecipeBookCategories: a recipe book tab (name and icon stacks); mods
// add tabs through create (Forge's enum extension).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Here a final class, where the game has an enum: there is no ordinal or switch over tabs, and
 * values() gives a copied list, not an array.
 */
public final class RecipeBookCategories {
    private static final List<RecipeBookCategories> VALUES = new ArrayList<>();
    private static final java.util.Map<net.minecraft.world.inventory.RecipeBookType, List<RecipeBookCategories>> BY_TYPE = new java.util.LinkedHashMap<>();
    private static final java.util.Map<RecipeBookCategories, List<RecipeBookCategories>> AGGREGATES = new java.util.LinkedHashMap<>();
    public static final RecipeBookCategories CRAFTING_SEARCH = new RecipeBookCategories("CRAFTING_SEARCH");
    public static final RecipeBookCategories CRAFTING_BUILDING_BLOCKS = new RecipeBookCategories("CRAFTING_BUILDING_BLOCKS");
    public static final RecipeBookCategories CRAFTING_REDSTONE = new RecipeBookCategories("CRAFTING_REDSTONE");
    public static final RecipeBookCategories CRAFTING_EQUIPMENT = new RecipeBookCategories("CRAFTING_EQUIPMENT");
    public static final RecipeBookCategories CRAFTING_MISC = new RecipeBookCategories("CRAFTING_MISC");
    public static final RecipeBookCategories FURNACE_SEARCH = new RecipeBookCategories("FURNACE_SEARCH");
    public static final RecipeBookCategories FURNACE_FOOD = new RecipeBookCategories("FURNACE_FOOD");
    public static final RecipeBookCategories FURNACE_BLOCKS = new RecipeBookCategories("FURNACE_BLOCKS");
    public static final RecipeBookCategories FURNACE_MISC = new RecipeBookCategories("FURNACE_MISC");
    public static final RecipeBookCategories BLAST_FURNACE_SEARCH = new RecipeBookCategories("BLAST_FURNACE_SEARCH");
    public static final RecipeBookCategories BLAST_FURNACE_BLOCKS = new RecipeBookCategories("BLAST_FURNACE_BLOCKS");
    public static final RecipeBookCategories BLAST_FURNACE_MISC = new RecipeBookCategories("BLAST_FURNACE_MISC");
    /**
     * Only the crafting, furnace and blast furnace tabs exist in this stub, without the game's
     * smoker, stonecutter, smithing and campfire tabs, and every tab here has an empty icon list
     * where the game's built-in tabs show item stacks.
     */
    public static final RecipeBookCategories UNKNOWN = new RecipeBookCategories("UNKNOWN");

    static {
        // The game's own books: their tabs, search first, and what each search tab gathers.
        BY_TYPE.put(net.minecraft.world.inventory.RecipeBookType.CRAFTING, List.of(CRAFTING_SEARCH, CRAFTING_EQUIPMENT, CRAFTING_BUILDING_BLOCKS, CRAFTING_MISC, CRAFTING_REDSTONE));
        BY_TYPE.put(net.minecraft.world.inventory.RecipeBookType.FURNACE, List.of(FURNACE_SEARCH, FURNACE_FOOD, FURNACE_BLOCKS, FURNACE_MISC));
        BY_TYPE.put(net.minecraft.world.inventory.RecipeBookType.BLAST_FURNACE, List.of(BLAST_FURNACE_SEARCH, BLAST_FURNACE_BLOCKS, BLAST_FURNACE_MISC));
        AGGREGATES.put(CRAFTING_SEARCH, List.of(CRAFTING_EQUIPMENT, CRAFTING_BUILDING_BLOCKS, CRAFTING_MISC, CRAFTING_REDSTONE));
        AGGREGATES.put(FURNACE_SEARCH, List.of(FURNACE_FOOD, FURNACE_BLOCKS, FURNACE_MISC));
        AGGREGATES.put(BLAST_FURNACE_SEARCH, List.of(BLAST_FURNACE_BLOCKS, BLAST_FURNACE_MISC));
    }
    private final String name;
    private final List<ItemStack> icons;

    private RecipeBookCategories(String name, ItemStack... icons) {
        this.name = name;
        this.icons = List.of(icons);
        VALUES.add(this);
    }

    public static RecipeBookCategories create(String name, ItemStack... icons) {
        return new RecipeBookCategories(name, icons);
    }

    public String name() {
        return name;
    }

    public List<ItemStack> getIconItems() {
        return icons;
    }

    /** The tabs of a book type (Forge's RecipeBookManager), as registered at client start. */
    public static List<RecipeBookCategories> getCategories(net.minecraft.world.inventory.RecipeBookType type) {
        return BY_TYPE.getOrDefault(type, List.of());
    }

    public static java.util.Map<net.minecraft.world.inventory.RecipeBookType, List<RecipeBookCategories>> byType() {
        return BY_TYPE;
    }

    public static java.util.Map<RecipeBookCategories, List<RecipeBookCategories>> aggregates() {
        return AGGREGATES;
    }

    public static List<RecipeBookCategories> values() {
        return List.copyOf(VALUES);
    }

    @Override
    public String toString() {
        return name;
    }
}
