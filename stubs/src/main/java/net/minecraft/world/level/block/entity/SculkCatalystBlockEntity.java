// Stand-in for Minecraft's sculk catalyst block entity: holds the catalyst's sculk spreader, updates
// its cursors every server tick and keeps them in its saved data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSpreader;
import net.minecraft.world.level.block.state.BlockState;

public class SculkCatalystBlockEntity extends BlockEntity {
    private final SculkSpreader sculkSpreader = SculkSpreader.createLevelSpreader();

    public SculkCatalystBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.SCULK_CATALYST, pos, state);
    }

    public SculkSpreader getSculkSpreader() {
        return sculkSpreader;
    }

    /** Adds charge at a position (a death near the catalyst gives its experience as charge). */
    public void bloom(BlockPos pos, int charge) {
        sculkSpreader.addCursors(pos, charge);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SculkCatalystBlockEntity be) {
        be.sculkSpreader.updateCursors(level, pos, level.getRandom(), true);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        sculkSpreader.load(tag);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        sculkSpreader.save(tag);
    }
}
