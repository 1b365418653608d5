// Stand-in for Minecraft's block entity: its type, position, level and saved data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected final BlockPos f_58858_;
    protected Level level;
    private BlockState blockState;
    protected boolean f_58859_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.f_58858_ = worldPosition;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockPos m_58899_() {
        return getBlockPos();
    }

    public Level getLevel() {
        return level;
    }

    public Level m_58904_() {
        return getLevel();
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean hasLevel() {
        return level != null;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public BlockState m_58900_() {
        return getBlockState();
    }

    public void setBlockState(BlockState state) {
        blockState = state;
    }

    public void load(CompoundTag tag) {
        m_142466_(tag);
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void saveAdditional(CompoundTag tag) {
        m_183515_(tag);
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }

    public CompoundTag m_187482_() {
        return saveWithoutMetadata();
    }

    /** Marks the block entity's data as changed (the host keeps everything in memory). */
    public void setChanged() {
    }

    /**
     * The stub's setChanged has an empty body, so this records nothing; in Minecraft it marks the
     * chunk holding the block entity as unsaved and updates neighbouring comparator output.
     */
    public void m_6596_() {
        setChanged();
    }

    public boolean isRemoved() {
        return f_58859_;
    }

    public void setRemoved() {
        f_58859_ = true;
    }

    public void clearRemoved() {
        f_58859_ = false;
    }
}
