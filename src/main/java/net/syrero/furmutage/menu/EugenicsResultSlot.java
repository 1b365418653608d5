/*
 * Result slot for a crafting grid. When m_142406_ runs, it gets one leftover stack per grid index
 * from EugenicsCraftingMenu.resolveCraftRemainingItems and calls m_7407_(i, 1) on each non-empty
 * grid slot. It then places each non-empty leftover in the grid, merges it with the grid stack, or
 * gives it to the player.
 */
package net.syrero.furmutage.menu;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public class EugenicsResultSlot extends ResultSlot {
    private final CraftingContainer craftingContainer;

    public EugenicsResultSlot(Player player, CraftingContainer craftSlots, Container resultContainer, int slotIndex, int x, int y) {
        super(player, craftSlots, resultContainer, slotIndex, x, y);
        this.craftingContainer = craftSlots;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        this.m_5845_(stack);
        // The Forge crafting player is set only around the leftover lookup and cleared right
        // after, so later recipe lookups do not see this player.
        ForgeHooks.setCraftingPlayer(player);
        NonNullList<ItemStack> remaining = EugenicsCraftingMenu.resolveCraftRemainingItems(player.m_9236_(), craftingContainer);
        ForgeHooks.setCraftingPlayer(null);

        // The loop is bounded by remaining.size(), so grid indices past the returned list are left
        // untouched.
        for (int i = 0; i < remaining.size(); i++) {
            var inGrid = craftingContainer.m_8020_(i);
            var remainder = remaining.get(i);
            if (!inGrid.m_41619_()) {
                craftingContainer.m_7407_(i, 1);
                // The slot is read again so that the leftover checks below see the stack as it is
                // after m_7407_(i, 1).
                inGrid = craftingContainer.m_8020_(i);
            }
            if (!remainder.m_41619_()) {
                if (inGrid.m_41619_()) {
                    craftingContainer.m_6836_(i, remainder);
                } else if (ItemStack.m_150942_(inGrid, remainder)) {
                    remainder.m_41769_(inGrid.m_41613_());
                    craftingContainer.m_6836_(i, remainder);
                } else if (!player.m_150109_().m_36054_(remainder)) {
                    player.m_36176_(remainder, false);
                }
            }
        }
    }
}
