// Stand-in for Minecraft's ClientRecipeBook: the client's recipe book, which sorts recipes into
// tabs (getCategory, the mixins' target) and keeps the tabs of each book type.
package net.minecraft.client;

import java.util.List;

import net.minecraft.stats.RecipeBook;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;

public class ClientRecipeBook extends RecipeBook {
    /** The tab a recipe belongs in; UNKNOWN unless something says otherwise. */
    public static RecipeBookCategories getCategory(Recipe<?> recipe) {
        return RecipeBookCategories.UNKNOWN;
    }

    public List<RecipeBookCategories> getCategories(RecipeBookType type) {
        return RecipeBookCategories.getCategories(type);
    }
}
