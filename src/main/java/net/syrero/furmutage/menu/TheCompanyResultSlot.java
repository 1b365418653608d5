/*
 * Result slot for the mod's crafting menu: on taking, it uses up the grid and puts back leftover
 * items. Leftovers come from TheCompanyCraftingMenu.resolveCraftRemainingItems, not from the
 * vanilla crafting lookup.
 */
package net.syrero.furmutage.menu;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public class TheCompanyResultSlot extends ResultSlot
{
    /**
     * Kept separately so the leftover pass can read and change the grid directly.
     */
    private final CraftingContainer craftingContainer;

    public TheCompanyResultSlot(Player player, CraftingContainer craftSlots, Container resultContainer, int slotIndex, int x, int y)
    {
        super(player, craftSlots, resultContainer, slotIndex, x, y);
        this.craftingContainer = craftSlots;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack)
    {
        this.m_5845_(stack);
        // The crafting player is set only around the leftover lookup and cleared right after, so
        // it doesn't stay set for later calls.
        ForgeHooks.setCraftingPlayer(player);
        NonNullList<ItemStack> remaining = TheCompanyCraftingMenu.resolveCraftRemainingItems(player.m_9236_(), this.craftingContainer);
        ForgeHooks.setCraftingPlayer(null);

        for(int i = 0; i < remaining.size(); ++i)
        {
            ItemStack inGrid = this.craftingContainer.m_8020_(i);
            ItemStack remainder = remaining.get(i);

            // Each non-empty slot loses one item. A slot holding 3 keeps 2, and a slot holding 1
            // becomes empty, so the leftover can take its place.
            if(!inGrid.m_41619_())
            {
                this.craftingContainer.m_7407_(i, 1);
                inGrid = this.craftingContainer.m_8020_(i);
            }

            if(!remainder.m_41619_())
            {
                if(inGrid.m_41619_())
                    this.craftingContainer.m_6836_(i, remainder);
                else if(ItemStack.m_150942_(inGrid, remainder))
                {
                    remainder.m_41769_(inGrid.m_41613_());
                    this.craftingContainer.m_6836_(i, remainder);
                } else if(!player.m_150109_().m_36054_(remainder))
                    player.m_36176_(remainder, false);
            }
        }
    }
}
