// Stand-in for Minecraft's one-slot crafting result container, remembering the recipe used.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer extends SimpleContainer {
    private Recipe<?> recipeUsed;

    public ResultContainer() {
        super(1);
    }

    public void setRecipeUsed(Recipe<?> recipe) {
        recipeUsed = recipe;
    }

    public void m_6029_(Recipe<?> recipe) {
        setRecipeUsed(recipe);
    }

    public Recipe<?> getRecipeUsed() {
        return recipeUsed;
    }
}
