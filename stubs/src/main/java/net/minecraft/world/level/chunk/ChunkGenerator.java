// Stand-in for Minecraft's chunk generator: fills a chunk (fillFromNoise), builds its surface,
// carves, and decorates it with the placed features its biomes name (applyBiomeDecoration).
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public abstract class ChunkGenerator {
    /** Reads a generator by its "type", through the codec registered for that type. */
    public static final Codec<ChunkGenerator> CODEC = Codec.STRING.<Codec<? extends ChunkGenerator>>comapFlatMap(s -> {
        Codec<? extends ChunkGenerator> c = BuiltInRegistries.CHUNK_GENERATOR.getOptional(new ResourceLocation(s)).orElse(null);
        return c != null ? DataResult.success(c) : DataResult.error(() -> "Unknown chunk generator type: " + s);
    }, c -> BuiltInRegistries.CHUNK_GENERATOR.getKey(c).toString()).dispatchStable(ChunkGenerator::codec, c -> c);

    protected final BiomeSource biomeSource;
    protected final BiomeSource f_62137_;

    public ChunkGenerator(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
        this.f_62137_ = biomeSource;
    }

    public BiomeSource getBiomeSource() {
        return biomeSource;
    }

    protected Codec<? extends ChunkGenerator> codec() {
        return m_6909_();
    }

    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
        m_213679_(level, seed, random, biomeManager, structureManager, chunk, step);
    }

    public abstract void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step);

    public void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
        m_214194_(level, structureManager, random, chunk);
    }

    public abstract void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk);

    public void spawnOriginalMobs(WorldGenRegion level) {
        m_6929_(level);
    }

    public abstract void m_6929_(WorldGenRegion level);

    public CompletableFuture<ChunkAccess> fillFromNoise(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        return m_213974_(executor, blender, random, structureManager, chunk);
    }

    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk);

    /**
     * The nearest start recorded in the level (ServerLevel.addStructureStart) of one of the given
     * structures whose chunk is within searchRadius chunks of the origin's chunk, with the holder of
     * its structure; null when there is none. The stand-in keeps no explored starts to skip.
     */
    public com.mojang.datafixers.util.Pair<net.minecraft.core.BlockPos, net.minecraft.core.Holder<net.minecraft.world.level.levelgen.structure.Structure>> findNearestMapStructure(
            net.minecraft.server.level.ServerLevel level, net.minecraft.core.HolderSet<net.minecraft.world.level.levelgen.structure.Structure> structures,
            net.minecraft.core.BlockPos origin, int searchRadius, boolean skipKnown) {
        com.mojang.datafixers.util.Pair<net.minecraft.core.BlockPos, net.minecraft.core.Holder<net.minecraft.world.level.levelgen.structure.Structure>> nearest = null;
        long best = Long.MAX_VALUE;
        // Only starts already recorded in the level are found; Minecraft works out candidate
        // chunks from each structure's placement, so it also finds structures that are not
        // generated yet.
        for (net.minecraft.server.level.ServerLevel.StructureStart start : level.structureStarts()) {
            BlockPos pos = start.pos();
            if (Math.max(Math.abs((pos.getX() >> 4) - (origin.getX() >> 4)), Math.abs((pos.getZ() >> 4) - (origin.getZ() >> 4))) > searchRadius) continue;
            Holder<net.minecraft.world.level.levelgen.structure.Structure> holder = structures.stream().filter(h -> h.value() == start.structure()).findFirst().orElse(null);
            long dx = pos.getX() - origin.getX(), dz = pos.getZ() - origin.getZ();
            if (holder != null && dx * dx + dz * dz < best) {
                best = dx * dx + dz * dz;
                nearest = com.mojang.datafixers.util.Pair.of(pos, holder);
            }
        }
        return nearest;
    }

    public com.mojang.datafixers.util.Pair<net.minecraft.core.BlockPos, net.minecraft.core.Holder<net.minecraft.world.level.levelgen.structure.Structure>> m_223037_(
            net.minecraft.server.level.ServerLevel level, net.minecraft.core.HolderSet<net.minecraft.world.level.levelgen.structure.Structure> structures,
            net.minecraft.core.BlockPos origin, int searchRadius, boolean skipKnown) {
        return findNearestMapStructure(level, structures, origin, searchRadius, skipKnown);
    }

    public int getSeaLevel() {
        return m_6337_();
    }

    public abstract int m_6337_();

    public int getMinY() {
        return m_142062_();
    }

    public abstract int m_142062_();

    public int getGenDepth() {
        return m_6331_();
    }

    public abstract int m_6331_();

    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return m_214096_(x, z, type, level, random);
    }

    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);

    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState random) {
        return m_214184_(x, z, level, random);
    }

    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random);

    public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
        m_213600_(info, random, pos);
    }

    public abstract void m_213600_(List<String> info, RandomState random, BlockPos pos);

    /**
     * Places the placed features of the biome at the chunk's middle, step by step, each seeded from
     * the level seed, the chunk and its index. Features missing from the registries are skipped.
     */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        BlockPos origin = new BlockPos(chunk.getPos().getMinBlockX(), level.getMinBuildHeight(), chunk.getPos().getMinBlockZ());
        // Only one biome is decorated, sampled at the chunk's middle at y 64 with the empty
        // climate sampler; Minecraft uses every biome around the chunk and also places structure
        // pieces at each step.
        Holder<Biome> biome = biomeSource.getNoiseBiome(QuartPos.fromBlock(origin.getX() + 8), QuartPos.fromBlock(64), QuartPos.fromBlock(origin.getZ() + 8), RandomState.create(level.getSeed()).sampler());
        Registry<PlacedFeature> placed = level.registryAccess().registry(Registries.PLACED_FEATURE).orElse(null);
        if (placed == null) return;
        List<List<ResourceLocation>> steps = biome.value().features();
        for (int step = 0; step < steps.size(); step++) {
            for (int i = 0; i < steps.get(step).size(); i++) {
                PlacedFeature feature = placed.get(ResourceKey.create(Registries.PLACED_FEATURE, steps.get(step).get(i)));
                if (feature == null) continue;
                WorldgenRandom random = new WorldgenRandom(new XoroshiroRandomSource(0L));
                // Minecraft seeds each feature with setDecorationSeed and then setFeatureSeed, by
                // the feature's index among all features of its step; here the step and the
                // per-biome index are added to the level seed, so step 2, index 3 gives seed +
                // 20003.
                random.setLargeFeatureSeed(level.getSeed() + step * 10000L + i, chunk.getPos().x, chunk.getPos().z);
                feature.placeWithBiomeCheck(level, this, random, origin);
            }
        }
    }

}
