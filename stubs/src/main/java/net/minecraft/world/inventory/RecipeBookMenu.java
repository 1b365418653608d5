// Stand-in for Minecraft's menu with a recipe book: the grid geometry and result slot the book
// places recipes into. The SRG-named members are what the mod implements.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Unlike the game's recipe book menu, this stub has no handlePlacement, so no server-side recipe
 * placement fills the grid through it.
 */
public abstract class RecipeBookMenu<C extends Container> extends AbstractContainerMenu {
    public RecipeBookMenu(MenuType<?> type, int containerId) {
        super(type, containerId);
    }

    public abstract void m_5816_(StackedContents contents);

    public void fillCraftSlotsStackedContents(StackedContents contents) {
        m_5816_(contents);
    }

    public abstract void m_6650_();

    public void clearCraftingContent() {
        m_6650_();
    }

    public abstract boolean m_6032_(Recipe<? super C> recipe);

    public boolean recipeMatches(Recipe<? super C> recipe) {
        return m_6032_(recipe);
    }

    public abstract int m_6636_();

    public int getResultSlotIndex() {
        return m_6636_();
    }

    public abstract int m_6635_();

    public int getGridWidth() {
        return m_6635_();
    }

    public abstract int m_6656_();

    public int getGridHeight() {
        return m_6656_();
    }

    public abstract int m_6653_();

    public int getSize() {
        return m_6653_();
    }

    public abstract RecipeBookType m_5867_();

    public RecipeBookType getRecipeBookType() {
        return m_5867_();
    }

    public abstract boolean m_142157_(int index);

    public boolean shouldMoveToInventory(int index) {
        return m_142157_(index);
    }
}
