// Stand-in for Minecraft's crafting recipe: a recipe over a crafting grid, of type crafting, with a
// recipe book category.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    @Override
    default RecipeType<?> m_6671_() {
        return RecipeType.CRAFTING;
    }

    CraftingBookCategory m_245232_();

    default CraftingBookCategory category() {
        return m_245232_();
    }
}
