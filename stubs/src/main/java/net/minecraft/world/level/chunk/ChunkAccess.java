// Stand-in for Minecraft's chunk: a 16-wide column of a level, read and written at world
// positions (written without block updates, as generation does), with its heightmaps.
package net.minecraft.world.level.chunk;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class ChunkAccess implements BlockGetter {
    protected final Level level;
    protected final ChunkPos pos;
    private final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);

    public ChunkAccess(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public ChunkPos m_7697_() {
        return getPos();
    }

    @Override
    public BlockState getBlockState(BlockPos p) {
        return level.getBlockState(p);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos p) {
        return level.getBlockEntity(p);
    }

    @Override
    public FluidState getFluidState(BlockPos p) {
        return getBlockState(p).getFluidState();
    }

    /** Writes a state without updates; returns the old one. */
    public BlockState setBlockState(BlockPos p, BlockState state, boolean isMoving) {
        // The old state is returned even when it equals the new one, where Minecraft's LevelChunk
        // returns null; isMoving is ignored.
        BlockState old = getBlockState(p);
        level.setBlockRaw(p.immutable(), state);
        for (Heightmap h : heightmaps.values()) h.update(p.getX() & 15, p.getY(), p.getZ() & 15, state);
        return old;
    }

    public BlockState m_6978_(BlockPos p, BlockState state, boolean isMoving) {
        return setBlockState(p, state, isMoving);
    }

    public Heightmap getOrCreateHeightmapUnprimed(Heightmap.Types type) {
        return heightmaps.computeIfAbsent(type, t -> new Heightmap(t, getMinBuildHeight()));
    }

    public Heightmap m_6005_(Heightmap.Types type) {
        return getOrCreateHeightmapUnprimed(type);
    }

    /** The first free y above the column's highest block of this kind (local or world x/z). */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // This gives the first free y; Minecraft's chunks return getFirstAvailable minus one,
        // which is the y of the top block itself.
        Heightmap h = heightmaps.get(type);
        if (h != null) return h.getFirstAvailable(x & 15, z & 15);
        return level.getHeight(type, pos.getMinBlockX() + (x & 15), pos.getMinBlockZ() + (z & 15));
    }

    public int m_5885_(Heightmap.Types type, int x, int z) {
        return getHeight(type, x, z);
    }

    @Override
    public int getMinBuildHeight() {
        return level.getMinBuildHeight();
    }

    @Override
    public int getHeight() {
        return level.getHeight();
    }

    public Level getLevel() {
        return level;
    }
}
