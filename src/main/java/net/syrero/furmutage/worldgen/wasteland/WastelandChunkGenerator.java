/*
 * Builds wasteland terrain from position-keyed random values. Each column's surface height comes
 * from continental flow plus two lattices of random anchors, averaged with its four neighbours.
 * Filling writes stone below, a biome-chosen subsurface band and a top block that turns to stone
 * on steep columns, updating two heightmaps as it goes. Height queries and the chunkless base
 * column repeat the same height, roughness and column-random path so they agree with filled
 * chunks. Decoration then scatters biome-specific rubble over the surface with a per-chunk seeded
 * random.
 */
package net.syrero.furmutage.worldgen.wasteland;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.jetbrains.annotations.NotNull;

public class WastelandChunkGenerator extends ChunkGenerator {
    /**
     * Only the biome source is serialized; every terrain parameter is a constant below.
     */
    public static final Codec<WastelandChunkGenerator> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter(generator -> generator.f_62137_)
            ).apply(instance, instance.stable(WastelandChunkGenerator::new))
    );

    private static final int MIN_Y = -64;
    private static final int HEIGHT = 384;
    private static final int SURFACE_BASE_Y = -56;
    /**
     * With MIN_Y at -64 the lowest surface still has 8 filled blocks, y -64 to -57; the ceiling
     * used in columnHeight is -64 + 384 - 16 = 304.
     */
    private static final int SURFACE_CLAMP_MIN = -56;

    private static final ResourceLocation HEIGHT_ANCHORS = new ResourceLocation("furmutage", "wasteland_height_anchors");
    private static final ResourceLocation HEIGHT_DETAIL = new ResourceLocation("furmutage", "wasteland_height_detail");

    /**
     * Anchor spacing in blocks for the hill and detail lattices; the spreads scale each anchor's
     * random value, and detail is further scaled by DETAIL_STRENGTH.
     */
    private static final int HEIGHT_CELL = 44;
    private static final int HEIGHT_DETAIL_CELL = 18;
    private static final float DETAIL_STRENGTH = 0.65f;
    private static final float HILL_SPREAD = 9.0f;
    private static final float DETAIL_SPREAD = 4.0f;
    /**
     * Mountain lift is 11·f² + 4·f for continental flow f, so f = 0.5 adds 4.75 blocks and f = 1
     * adds 15.
     */
    private static final float MOUNTAIN_LIFT_CURVE = 11.0f;
    private static final float MOUNTAIN_LIFT_LINEAR = 4.0f;

    public WastelandChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected @NotNull Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * No carving runs; the terrain keeps its filled shape.
     */
    @Override
    public void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {

    }

    @Override
    public void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
        // The fixed 0L seed is replaced on the next line by one built from level.m_7328_() and the
        // chunk's coordinates, so each chunk's rubble repeats for the same inputs.
        WorldgenRandom rand = new WorldgenRandom(new XoroshiroRandomSource(0L));
        rand.m_64690_(level.m_7328_(), chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_);
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();
        int x0 = chunk.m_7697_().m_45604_();
        int z0 = chunk.m_7697_().m_45605_();
        // Scatter biome-specific rubble over roughly 12% of the surface columns.
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                if (rand.m_188501_() > 0.12f) {
                    continue;
                }
                int wx = x0 + lx;
                int wz = z0 + lz;
                // The heightmap gives the first free y, so minus 1 is the top block the fill loop
                // wrote.
                int y = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, lx, lz) - 1;
                if (y <= MIN_Y) {
                    continue;
                }
                mut.m_122178_(wx, y, wz);
                BlockState state = chunk.m_8055_(mut);
                // Only states passing m_280296_() are replaced, and Blocks.f_50752_ is left alone.
                if (!state.m_280296_() || state.m_60713_(Blocks.f_50752_)) {
                    continue;
                }
                Holder<Biome> biome = level.m_204166_(mut);
                // A second draw picks the rubble; t = 0.5 in ash fields falls in the 0.35 to 0.65
                // band.
                float t = rand.m_188501_();
                BlockState patch = pickRubble(biome, t);
                chunk.m_6978_(mut, patch, false);
            }
        }
    }

    /**
     * Three bands of t per biome: ash fields split at 0.35 and 0.65, ruined plains at 0.40 and
     * 0.70, every other biome at 0.45 and 0.80.
     */
    private static BlockState pickRubble(Holder<Biome> biome, float t) {
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.ASH_FIELDS)) {
            if (t < 0.35f) {
                return Blocks.f_50730_.m_49966_();
            }
            if (t < 0.65f) {
                return Blocks.f_49994_.m_49966_();
            }
            return Blocks.f_50137_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.RUINED_PLAINS)) {
            if (t < 0.40f) {
                return Blocks.f_50079_.m_49966_();
            }
            if (t < 0.70f) {
                return Blocks.f_50652_.m_49966_();
            }
            return Blocks.f_152549_.m_49966_();
        }
        if (t < 0.45f) {
            return Blocks.f_50652_.m_49966_();
        }
        if (t < 0.80f) {
            return Blocks.f_49994_.m_49966_();
        }
        return Blocks.f_50334_.m_49966_();
    }

    /**
     * Adds nothing to the region.
     */
    @Override
    public void m_6929_(WorldGenRegion level) {

    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        // Both heightmaps are updated per placed block so the chunk's surface lookups, including
        // the one in decoration, match the terrain as written.
        Heightmap oceanFloor = chunk.m_6005_(Heightmap.Types.OCEAN_FLOOR_WG);
        Heightmap surface = chunk.m_6005_(Heightmap.Types.WORLD_SURFACE_WG);
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();
        int x0 = chunk.m_7697_().m_45604_();
        int z0 = chunk.m_7697_().m_45605_();

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = x0 + lx;
                int wz = z0 + lz;
                int h = columnHeight(random, wx, wz);
                // The biome is sampled once per column at quart y 16, and the whole column's
                // layering uses it.
                Holder<Biome> biome = this.f_62137_.m_203407_(
                        net.minecraft.core.QuartPos.m_175400_(wx), 16,
                        net.minecraft.core.QuartPos.m_175400_(wz),
                        random.m_224579_());

                int rough = roughness(random, wx, wz, h);
                // Drawn bottom to top in the same order as in the base column builder, so both
                // produce the same layers.
                RandomSource colRand = columnRandom(random, wx, wz);

                for (int y = MIN_Y; y < h; y++) {
                    BlockState fill;
                    // The stone bound is redrawn for every y, so the change from stone to
                    // subsurface is jagged rather than a fixed depth; with non-negative draws y =
                    // h - 2 is always subsurface and y = h - 1 always takes topSurface.
                    if (y < h - 6 - colRand.m_188503_(4)) {
                        fill = baseStone(biome, y, h);
                    } else if (y < h - 1) {
                        fill = underSurface(biome, colRand);
                    } else {
                        fill = topSurface(biome, rough, colRand);
                    }
                    mut.m_122178_(wx, y, wz);
                    chunk.m_6978_(mut, fill, false);
                    oceanFloor.m_64249_(lx, y, lz, fill);
                    surface.m_64249_(lx, y, lz, fill);
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Largest absolute height step to the four direct neighbours: h = 70 with neighbours 68, 73,
     * 70 and 61 gives 9. Each call recomputes four columnHeight values, 20 raw samples.
     */
    private static int roughness(RandomState random, int x, int z, int height) {
        int hN = columnHeight(random, x, z - 1);
        int hS = columnHeight(random, x, z + 1);
        int hE = columnHeight(random, x + 1, z);
        int hW = columnHeight(random, x - 1, z);
        return Math.max(
                Math.max(Math.abs(height - hN), Math.abs(height - hS)),
                Math.max(Math.abs(height - hE), Math.abs(height - hW)));
    }

    /**
     * Keyed by world x and z, so a column gets the same layers whatever order chunks generate in,
     * and the base column reads the same layers as the generated chunk.
     */
    private static RandomSource columnRandom(RandomState random, int x, int z) {
        return random.m_224565_(new ResourceLocation("furmutage", "surface_stripes")).m_213715_(x, 0, z);
    }

    /**
     * With surfaceY = 40 the ash band covers depths 5 to 21 below the top block, that is y 18 to
     * 34.
     */
    private static BlockState baseStone(Holder<Biome> biome, int y, int surfaceY) {
        int depthBelowSurfaceTop = surfaceY - 1 - y;
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.ASH_FIELDS) && depthBelowSurfaceTop >= 5 && depthBelowSurfaceTop < 22) {
            return Blocks.f_50137_.m_49966_();
        }
        if (y < 0) {
            return Blocks.f_152550_.m_49966_();
        }
        return Blocks.f_50069_.m_49966_();
    }

    private static BlockState underSurface(Holder<Biome> biome, RandomSource rand) {
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.DEAD_FOREST) && rand.m_188501_() < 0.20f) {
            return Blocks.f_152549_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.ASH_FIELDS)) {
            return rand.m_188501_() < 0.5f ? Blocks.f_49994_.m_49966_() : Blocks.f_152496_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.CRACKED_WASTELAND)) {
            return rand.m_188501_() < 0.55f ? Blocks.f_50546_.m_49966_() : Blocks.f_50493_.m_49966_();
        }
        return Blocks.f_50493_.m_49966_();
    }

    private static BlockState topSurface(Holder<Biome> biome, int roughness, RandomSource rand) {
        // Steepness wins over biome: roughness above 9 always caps with stone, 6 to 9 does so on a
        // draw below 0.18, 5 or less never does. The draw happens only above 5, so roughness must
        // match in both callers to keep colRand in step.
        boolean stoneCap = roughness > 9 || (roughness > 5 && rand.m_188501_() < 0.18f);
        if (stoneCap) {
            return Blocks.f_50069_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.ASH_FIELDS)) {
            return Blocks.f_49994_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.DEAD_FOREST)) {
            return rand.m_188501_() < 0.25f ? Blocks.f_50599_.m_49966_() : Blocks.f_50546_.m_49966_();
        }
        if (biome.m_203565_(net.syrero.furmutage.worldgen.ModBiomes.RUINED_PLAINS)) {
            float roll = rand.m_188501_();
            if (roll < 0.35f) {
                return Blocks.f_50440_.m_49966_();
            }
            if (roll < 0.60f) {
                return Blocks.f_50546_.m_49966_();
            }
            return Blocks.f_50493_.m_49966_();
        }
        return Blocks.f_50546_.m_49966_();
    }

    private static int columnHeight(RandomState random, int x, int z) {
        // Averages the raw height of the column and its four neighbours at weight 0.2 each,
        // softening single-column spikes before rounding.
        float h = 0.2f * (
                rawColumnHeightFloat(random, x, z)
                        + rawColumnHeightFloat(random, x - 1, z)
                        + rawColumnHeightFloat(random, x + 1, z)
                        + rawColumnHeightFloat(random, x, z - 1)
                        + rawColumnHeightFloat(random, x, z + 1));
        // Adding 0.5 before Mth.m_14143_ rounds to nearest, so -49.6 becomes -50; the result is
        // held between -56 and 304.
        return Mth.m_14045_(Mth.m_14143_(h + 0.5f), SURFACE_CLAMP_MIN, MIN_Y + HEIGHT - 16);
    }

    private static float rawColumnHeightFloat(RandomState random, int x, int z) {
        float flow = WastelandTerrainNoise.continentalFlow01(x, z);
        float mountain = flow * flow * MOUNTAIN_LIFT_CURVE + flow * MOUNTAIN_LIFT_LINEAR;
        float h = SURFACE_BASE_Y + mountain;
        h += bilinearAnchorHeight(random, HEIGHT_ANCHORS, x, z, HEIGHT_CELL, 0.0f, HILL_SPREAD);
        // The detail lattice is shifted by 691 and 947 blocks and uses its own salt, so its
        // corners are offset from the hill lattice's.
        h += bilinearAnchorHeight(random, HEIGHT_DETAIL, x + 691, z + 947, HEIGHT_DETAIL_CELL, 0.0f, DETAIL_SPREAD) * DETAIL_STRENGTH;
        return h;
    }

    private static float bilinearAnchorHeight(RandomState random, ResourceLocation salt, int x, int z,
            int cell, float baseMean, float anchorSpread) {
        // ax and az are the corner of the cell holding x and z, and tx and tz are the eased
        // fraction across it: 11 blocks into a 44-block cell is t = 0.25, eased to about 0.104.
        int ax = Mth.m_14042_(x, cell) * cell;
        int az = Mth.m_14042_(z, cell) * cell;
        float tx = smootherstepGrid((float) (x - ax) / cell);
        float tz = smootherstepGrid((float) (z - az) / cell);

        // Neighbouring cells share corner anchors, and each anchor depends only on the salt and
        // its position, so the height stays continuous across cell borders and is independent of
        // generation order.
        float h00 = sampleAnchor(random, salt, ax, az, baseMean, anchorSpread);
        float h10 = sampleAnchor(random, salt, ax + cell, az, baseMean, anchorSpread);
        float h01 = sampleAnchor(random, salt, ax, az + cell, baseMean, anchorSpread);
        float h11 = sampleAnchor(random, salt, ax + cell, az + cell, baseMean, anchorSpread);

        return Mth.m_14179_(tz, Mth.m_14179_(tx, h00, h10), Mth.m_14179_(tx, h01, h11));
    }

    private static float sampleAnchor(RandomState random, ResourceLocation salt, int ax, int az, float baseMean, float spread) {
        if (spread <= 0.0f) {
            return 0.0f;
        }
        RandomSource rand = random.m_224565_(salt).m_213715_(ax, 0, az);
        return baseMean + rand.m_188501_() * spread;
    }

    private static float smootherstepGrid(float t) {
        float x = Mth.m_14036_(t, 0.0f, 1.0f);
        // Quintic 6x^5 - 15x^4 + 10x^3: slope and curvature are zero at 0 and 1, so cells meet
        // without creases.
        return x * x * x * (x * (x * 6.0f - 15.0f) + 10.0f);
    }

    /**
     * Reports -56, the base surface height before lift and anchors.
     */
    @Override
    public int m_6337_() {
        return SURFACE_BASE_Y;
    }

    @Override
    public int m_142062_() {
        return MIN_Y;
    }

    @Override
    public int m_6331_() {
        return HEIGHT;
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        // Every heightmap type gets the same value, the first y above the filled column, since
        // filling writes only y below the column height.
        return columnHeight(random, x, z);
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor heightAccessor, RandomState random) {
        int height = columnHeight(random, x, z);
        int min = heightAccessor.m_141937_();
        int totalHeight = heightAccessor.m_141928_();
        BlockState[] states = new BlockState[totalHeight];
        Holder<Biome> biome = this.f_62137_.m_203407_(
                net.minecraft.core.QuartPos.m_175400_(x), 16,
                net.minecraft.core.QuartPos.m_175400_(z), random.m_224579_());
        int rough = roughness(random, x, z, height);
        RandomSource colRand = columnRandom(random, x, z);
        // Same layer rules and colRand draw order as the fill loop. Positions from the column
        // height up get Blocks.f_50016_ and make no draws, so when the accessor's minimum equals
        // MIN_Y the column matches a filled chunk.
        for (int i = 0; i < totalHeight; i++) {
            int y = min + i;
            if (y >= height) {
                states[i] = Blocks.f_50016_.m_49966_();
            } else if (y < height - 6 - colRand.m_188503_(4)) {
                states[i] = baseStone(biome, y, height);
            } else if (y < height - 1) {
                states[i] = underSurface(biome, colRand);
            } else {
                states[i] = topSurface(biome, rough, colRand);
            }
        }
        return new NoiseColumn(min, states);
    }

    @Override
    public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
        info.add("[Furmutage] Wasteland chunk generator");
    }
}
