/*
 * Gives the plastic bin 27 slots of storage that can be filled from a loot table, opened through
 * PlasticBinMenu. An opener counter tracks the players viewing it, playing one sound when it opens
 * and another when it closes. While a loot table is set, saving and loading skip the item list and
 * leave the contents to the loot-table logic.
 */
package net.syrero.furmutage.block.entity;

import net.syrero.furmutage.menu.PlasticBinMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PlasticBinBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * 27 slots, to match the size returned by m_6643_.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    /**
     * Volume is 0.5 for both sounds, with pitch between 0.9 and 1.0.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pState) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_11749_, SoundSource.BLOCKS, 0.5F, pLevel.f_46441_.m_188501_() *
                    0.1F + 0.9F);
        }

        protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pState) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_11747_, SoundSource.BLOCKS, 0.5F, pLevel.f_46441_.m_188501_() *
                    0.1F + 0.9F);
        }

        // Changes in the opener count trigger nothing extra.
        protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pState, int pEventId, int pEventParam) {}

        // A player counts as an opener only while their open menu is a PlasticBinMenu whose
        // container is this exact block entity.
        protected boolean m_142718_(Player pPlayer) {
            if (pPlayer.f_36096_ instanceof PlasticBinMenu menu)
                return menu.m_39261_() == PlasticBinBlockEntity.this;

            return false;
        }
    };

    public PlasticBinBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.PLASTIC_BIN_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.furmutage.plastic_bin");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        return new PlasticBinMenu(pContainerId, pInventory, this);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
        // Swaps in the given list itself, so later changes go to that same list.
        this.items = pItems;
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is reset first, so a tag holding a loot table leaves the bin empty until the
        // loot is generated.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(pTag))
            ContainerHelper.m_18980_(pTag, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // Items are written only when the loot-table save check returns false, so the two kinds of
        // data are not stored together.
        if (!this.m_59634_(pTag))
            ContainerHelper.m_18973_(pTag, this.items);
    }

    @Override
    public void m_5856_(Player pPlayer) {
        // Open and close pass through the same guard, so each counter increment is matched by a
        // decrement.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }
}
