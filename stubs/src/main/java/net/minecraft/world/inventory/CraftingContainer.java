// Stand-in for Minecraft's crafting grid container: a container with a width and a height.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends Container {
    int getWidth();

    default int m_39347_() {
        return getWidth();
    }

    int getHeight();

    default int m_39346_() {
        return getHeight();
    }

    List<ItemStack> getItems();

    /** Counts the grid's stacks for the recipe book. */
    default void fillStackedContents(StackedContents contents) {
        for (ItemStack s : getItems()) contents.accountStack(s);
    }

    default void m_5809_(StackedContents contents) {
        fillStackedContents(contents);
    }
}
