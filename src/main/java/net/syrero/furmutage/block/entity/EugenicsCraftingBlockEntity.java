/*
 * Stores a ten-slot item inventory for a crafting station and opens its menu. The inventory is
 * written to and read from NBT through ContainerHelper. The menu is given level access at the
 * block's position, not this container. The tick hook does nothing.
 */
package net.syrero.furmutage.block.entity;

import net.syrero.furmutage.menu.EugenicsCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EugenicsCraftingBlockEntity extends BaseContainerBlockEntity {
    /**
     * Ten slots, to match the size returned by m_6643_.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(10, ItemStack.f_41583_);

    public EugenicsCraftingBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.EUGENICS_CRAFTING_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is rebuilt at full size before loading, so slots missing from the tag become
        // empty and do not keep their old contents.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(pTag, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        ContainerHelper.m_18973_(pTag, this.items);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.furmutage.eugenics_crafting");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        // The menu receives only the level and position, not this block entity's item list.
        return new EugenicsCraftingMenu(pContainerId, pInventory, ContainerLevelAccess.m_39289_(
                this.f_58857_, this.f_58858_));
    }

    @Override
    public int m_6643_() {
        return 10;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int pSlot) {
        // Out-of-range indices give the empty stack and do not throw.
        return pSlot >= 0 && pSlot < this.items.size() ? this.items.get(pSlot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int pSlot, int pAmount) {
        return ContainerHelper.m_18969_(this.items, pSlot, pAmount);
    }

    @Override
    public ItemStack m_8016_(int pSlot) {
        return ContainerHelper.m_18966_(this.items, pSlot);
    }

    @Override
    public void m_6836_(int pSlot, ItemStack pStack) {
        // Out-of-range writes are silently ignored.
        if (pSlot >= 0 && pSlot < this.items.size()) {
            this.items.set(pSlot, pStack);
        }
    }

    @Override
    public boolean m_6542_(Player pPlayer) {
        // Access fails if the block entity has no level or has been replaced at its position.
        // Otherwise the player must be within a squared distance of 64, which is 8 blocks, from
        // the block centre.
        if(this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        } else {
            return pPlayer.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_
                    .m_123343_() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public void m_6211_() {
        this.items.clear();
    }

    /**
     * Has no per-tick behaviour.
     */
    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, EugenicsCraftingBlockEntity
            pEugenicsCraftingBlockEntity) {
    }
}
