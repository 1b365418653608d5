// Stand-in for Minecraft's flat chunk generator: the given block states laid from the bottom of the
// level up in every column, under one plain biome with no features; no surface, carvers or mobs.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

public class FlatLevelSource extends ChunkGenerator {
    private final int minY;
    private final int height;
    private final BlockState[] layers;

    public FlatLevelSource(int minY, int height, BlockState... layers) {
        super(new FixedBiomeSource(Holder.direct(new Biome(0.8F, List.of()))));
        this.minY = minY;
        this.height = height;
        this.layers = layers.clone();
    }

    /** None: the host makes its flat levels in code, none is read from data. */
    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return null;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        for (int i = 0; i < layers.length; i++) {
            int y = chunk.getMinBuildHeight() + i;
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) chunk.setBlockState(new BlockPos(chunk.getPos().getMinBlockX() + x, y, chunk.getPos().getMinBlockZ() + z), layers[i], false);
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
    }

    @Override
    public void m_6929_(WorldGenRegion level) {
    }

    /** The top of the layers. */
    @Override
    public int m_6337_() {
        // Minecraft's flat generator returns a fixed sea level of -63; this one puts it at the top
        // of the layers.
        return minY + layers.length;
    }

    @Override
    public int m_142062_() {
        return minY;
    }

    @Override
    public int m_6331_() {
        return height;
    }

    /** The first free height above the layers. */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        // The heightmap type and x/z are ignored, so air layers count; Minecraft's flat generator
        // returns one above the highest layer that the type's isOpaque test accepts.
        return level.getMinBuildHeight() + layers.length;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) {
        return new NoiseColumn(level.getMinBuildHeight(), layers.clone());
    }

    @Override
    public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
    }
}
