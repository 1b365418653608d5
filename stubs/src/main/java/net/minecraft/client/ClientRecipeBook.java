// Stand-in for Minecraft's ClientRecipeBook: the client's recipe book, which sorts every recipe
// into a tab (getCategory, the mixins' target), keeps one collection per recipe under its tab and
// under each search tab that gathers that tab, and keeps the tabs of each book type.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.core.RegistryAccess;
import net.minecraft.stats.RecipeBook;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public class ClientRecipeBook extends RecipeBook {
    private final Map<RecipeBookCategories, List<RecipeCollection>> collections = new LinkedHashMap<>();

    /**
     * The tab a recipe belongs in: crafting recipes by their crafting category, furnace and blast
     * furnace recipes by their cooking category, anything else UNKNOWN (shown in no tab).
     */
    public static RecipeBookCategories getCategory(Recipe<?> recipe) {
        RecipeType<?> type = recipe.getType();
        if (type == RecipeType.CRAFTING && recipe instanceof CraftingRecipe crafting) {
            return switch (crafting.category()) {
                case BUILDING -> RecipeBookCategories.CRAFTING_BUILDING_BLOCKS;
                case REDSTONE -> RecipeBookCategories.CRAFTING_REDSTONE;
                case EQUIPMENT -> RecipeBookCategories.CRAFTING_EQUIPMENT;
                case MISC -> RecipeBookCategories.CRAFTING_MISC;
            };
        }
        if (type == RecipeType.SMELTING && recipe instanceof AbstractCookingRecipe cooking) {
            return switch (cooking.category()) {
                case FOOD -> RecipeBookCategories.FURNACE_FOOD;
                case BLOCKS -> RecipeBookCategories.FURNACE_BLOCKS;
                case MISC -> RecipeBookCategories.FURNACE_MISC;
            };
        }
        if (type == RecipeType.BLASTING && recipe instanceof AbstractCookingRecipe cooking) {
            return cooking.category() == net.minecraft.world.item.crafting.CookingBookCategory.BLOCKS
                    ? RecipeBookCategories.BLAST_FURNACE_BLOCKS : RecipeBookCategories.BLAST_FURNACE_MISC;
        }
        return RecipeBookCategories.UNKNOWN;
    }

    /** Sorts the recipes into their tabs: one collection per recipe, the search tabs gather theirs. */
    public void setupCollections(Iterable<Recipe<?>> recipes, RegistryAccess access) {
        collections.clear();
        for (Recipe<?> recipe : recipes) {
            RecipeBookCategories category = getCategory(recipe);
            if (category == RecipeBookCategories.UNKNOWN) continue;
            collections.computeIfAbsent(category, c -> new ArrayList<>()).add(new RecipeCollection(access, List.of(recipe)));
        }
        RecipeBookCategories.aggregates().forEach((search, parts) -> {
            List<RecipeCollection> all = new ArrayList<>();
            for (RecipeBookCategories part : parts) all.addAll(collections.getOrDefault(part, List.of()));
            collections.put(search, all);
        });
    }

    /** The collections under a tab (none when the tab holds no recipe). */
    public List<RecipeCollection> getCollection(RecipeBookCategories category) {
        return collections.getOrDefault(category, List.of());
    }

    public List<RecipeBookCategories> getCategories(RecipeBookType type) {
        return RecipeBookCategories.getCategories(type);
    }
}
