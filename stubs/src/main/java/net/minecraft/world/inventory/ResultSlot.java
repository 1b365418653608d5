// Stand-in for Minecraft's crafting result slot: nothing may be placed in it; taking the result
// uses up one of each grid stack and puts back the recipe's remainders.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    /**
     * Unlike Minecraft's result slot, taking the result here never calls onCraftedBy on the stack
     * or fires Forge's crafting event, since checkTakeAchievements only reaches Slot's empty hook.
     */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        NonNullList<ItemStack> rest = player.level().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, craftSlots, player.level())
                .map(r -> r.getRemainingItems(craftSlots))
                .orElseGet(() -> NonNullList.withSize(craftSlots.getContainerSize(), ItemStack.EMPTY));
        for (int i = 0; i < rest.size(); i++) {
            ItemStack inGrid = craftSlots.getItem(i);
            ItemStack remainder = rest.get(i);
            if (!inGrid.isEmpty()) {
                craftSlots.removeItem(i, 1);
                inGrid = craftSlots.getItem(i);
            }
            if (remainder.isEmpty()) continue;
            if (inGrid.isEmpty()) craftSlots.setItem(i, remainder);
            else if (ItemStack.isSameItemSameTags(inGrid, remainder)) {
                remainder.grow(inGrid.getCount());
                craftSlots.setItem(i, remainder);
            } else if (!player.getInventory().add(remainder)) player.drop(remainder, false);
        }
    }
}
