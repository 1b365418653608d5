/*
 * Tainted white dirt that, on each m_213898_ call, may turn itself into tainted white grass,
 * rewrite its 26 neighbours into tainted counterparts, and turn up to two nearby Blocks.f_49990_
 * blocks into Changed's latex fluid. The three steps run in that order, each behind its own
 * independent random check, so one call may do none, some or all of them. The fluid block is found
 * by reflection on every attempt, and a missing ChangedBlocks class is caught and ignored.
 * Transport permission comes from TaintedWhiteLatexTransport.
 */
package net.syrero.furmutage.block.custom;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.util.ImmersiveWeatheringTaintedCompat;
import net.syrero.furmutage.util.TaintedSpreadRates;
import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedWhiteDirtBlock extends Block implements WhiteLatexTransportInterface {
    public TaintedWhiteDirtBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    /**
     * Later steps still run after the first one rewrites pos, and they read the level rather than
     * the state argument.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);

        // Grass only forms when the block above passes m_60795_ and m_46803_ at that position is
        // at least 9; a value of 8 stops it, 9 or more lets the roll happen.
        if (aboveState.m_60795_() && level.m_46803_(abovePos) >= 9) {
            // Of the calls meeting the condition above, only those where m_188503_(5) draws 0
            // convert, roughly one in five.
            if (random.m_188503_(5) == 0) {
                level.m_7731_(pos, ModBlocks.TAINTED_WHITE_GRASS.get().m_49966_(), 3);
            }
        }

        // The spread odds live in TaintedSpreadRates; 0.1875f is the value this block hands to it.
        if (TaintedSpreadRates.rollBlockSpread(random, 0.1875f)) {
            spreadToNearbyBlocks(level, pos, random);
        }

        // Water conversion is tried when m_188503_(8) draws 0; isWhite is true, so the
        // WHITE_LATEX_FLUID field is used.
        if (random.m_188503_(8) == 0) {
            convertNearbyWaterToLatexFluid(level, pos, random, true);
        }
    }

    /**
     * Visits the 26 positions of the 3x3x3 cube around pos and rewrites every one that matches a
     * branch, so several neighbours can change in one call; blocks matching no branch are left
     * alone.
     */
    private void spreadToNearbyBlocks(ServerLevel level, BlockPos pos, RandomSource random) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    // Skipping the centre keeps the dirt block itself from being rewritten here.
                    if (x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = level.m_8055_(checkPos);

                    // Branches are tested in order and the first match wins; the
                    // ImmersiveWeatheringTaintedCompat checks let that mod's soil and grass join
                    // the dirt and grass branches.
                    if (checkState.m_60713_(Blocks.f_50493_) ||
                            checkState.m_60713_(Blocks.f_50546_) ||
                            checkState.m_60713_(Blocks.f_152549_) ||
                            checkState.m_60713_(Blocks.f_220864_) ||
                            checkState.m_60713_(Blocks.f_152481_) ||
                            ImmersiveWeatheringTaintedCompat.isIwSoilLike(checkState)) {
                        // Tainted white dirt is written in its default state, so no property of
                        // the replaced block carries over.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_DIRT.get().m_49966_(), 3);
                    }
                    else if (checkState.m_60713_(Blocks.f_50440_) ||
                            checkState.m_60713_(Blocks.f_50599_) ||
                            ImmersiveWeatheringTaintedCompat.isIwGrassLike(checkState)) {
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_GRASS.get().m_49966_(), 3);
                    }
                    else if (checkState.m_60713_(Blocks.f_49992_) ||
                            checkState.m_60713_(Blocks.f_49993_)) {
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_SAND.get().m_49966_(), 3);
                    }
                    else if (checkState.m_60713_(Blocks.f_49999_) ||
                            checkState.m_60713_(Blocks.f_50001_) ||
                            checkState.m_60713_(Blocks.f_50000_) ||
                            checkState.m_60713_(Blocks.f_50002_) ||
                            checkState.m_60713_(Blocks.f_50003_) ||
                            checkState.m_60713_(Blocks.f_50004_) ||
                            checkState.m_60713_(Blocks.f_220832_) ||
                            checkState.m_60713_(Blocks.f_271170_) ||
                            checkState.m_60713_(Blocks.f_50695_) ||
                            checkState.m_60713_(Blocks.f_50686_) ||
                            checkState.m_60713_(Blocks.f_50010_) ||
                            checkState.m_60713_(Blocks.f_50006_) ||
                            checkState.m_60713_(Blocks.f_50005_) ||
                            checkState.m_60713_(Blocks.f_50007_) ||
                            checkState.m_60713_(Blocks.f_50008_) ||
                            checkState.m_60713_(Blocks.f_50009_) ||
                            checkState.m_60713_(Blocks.f_220835_) ||
                            checkState.m_60713_(Blocks.f_271326_) ||
                            checkState.m_60713_(Blocks.f_50696_) ||
                            checkState.m_60713_(Blocks.f_50687_)) {
                        // Every block in the condition above becomes a tainted white log that keeps
                        // the source block's axis, if it has one.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_LOG.get().m_152465_(checkState), 3);
                    }
                    else if (checkState.m_60713_(Blocks.f_50705_) ||
                            checkState.m_60713_(Blocks.f_50742_) ||
                            checkState.m_60713_(Blocks.f_50741_) ||
                            checkState.m_60713_(Blocks.f_50743_) ||
                            checkState.m_60713_(Blocks.f_50744_) ||
                            checkState.m_60713_(Blocks.f_50745_) ||
                            checkState.m_60713_(Blocks.f_220865_) ||
                            checkState.m_60713_(Blocks.f_271304_) ||
                            checkState.m_60713_(Blocks.f_50655_) ||
                            checkState.m_60713_(Blocks.f_50656_)) {
                        // Planks and leaves likewise take their default state, dropping any
                        // property of the block they replace.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_PLANKS.get().m_49966_(), 3);
                    }
                    else if (checkState.m_60713_(Blocks.f_50050_) ||
                            checkState.m_60713_(Blocks.f_50052_) ||
                            checkState.m_60713_(Blocks.f_50051_) ||
                            checkState.m_60713_(Blocks.f_50053_) ||
                            checkState.m_60713_(Blocks.f_50054_) ||
                            checkState.m_60713_(Blocks.f_50055_) ||
                            checkState.m_60713_(Blocks.f_220838_) ||
                            checkState.m_60713_(Blocks.f_271115_) ||
                            checkState.m_60713_(Blocks.f_152470_) ||
                            checkState.m_60713_(Blocks.f_152471_) ||
                            checkState.m_60713_(Blocks.f_50451_) ||
                            checkState.m_60713_(Blocks.f_50692_)) {
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_LEAF.get().m_49966_(), 3);
                    }

                }
            }
        }
    }

    /**
     * Looks up the latex fluid block by reflection, collects matching positions inside a sphere of
     * radius 3, and converts at most two of them picked at random. isWhite picks WHITE_LATEX_FLUID
     * when true and DARK_LATEX_FLUID otherwise.
     */
    private void convertNearbyWaterToLatexFluid(ServerLevel level, BlockPos pos, RandomSource random, boolean isWhite) {
        try {
            // Loading by name sends an absent class to the silent ClassNotFoundException branch
            // below instead of failing.
            Class<?> changedBlocksClass = Class.forName("net.ltxprogrammer.changed.init.ChangedBlocks");

            String fluidBlockName = isWhite ? "WHITE_LATEX_FLUID" : "DARK_LATEX_FLUID";
            // getField only finds public fields, and the static field is read with a null
            // receiver.
            Field fluidField = changedBlocksClass.getField(fluidBlockName);
            Object fluidRegistryObject = fluidField.get(null);

            // A field that is still null ends the call with no conversion and no exception.
            if (fluidRegistryObject == null) {
                return;
            }

            // The field's value is unwrapped by invoking its public no-argument get method; a
            // result that is not a Block throws ClassCastException, which the generic catch logs.
            Method getMethod = fluidRegistryObject.getClass().getMethod("get");
            Block latexFluidBlock = (Block) getMethod.invoke(fluidRegistryObject);

            if (latexFluidBlock == null) {
                return;
            }

            // The scan covers a 7x7x7 cube of 343 offsets, pos itself included, and keeps only
            // those inside the sphere tested below.
            int radius = 3;
            List<BlockPos> waterPositions = new ArrayList<>();

            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos checkPos = pos.m_7918_(x, y, z);

                        // Euclidean distance from pos: (2,2,1) gives sqrt(9) = 3 and is kept,
                        // (2,2,2) gives about 3.46 and is skipped, (3,0,0) is kept.
                        double distance = Math.sqrt(x * x + y * y + z * z);
                        if (distance <= radius) {
                            BlockState checkState = level.m_8055_(checkPos);
                            if (checkState.m_60713_(Blocks.f_49990_)) {
                                waterPositions.add(checkPos);
                            }
                        }
                    }
                }
            }

            if (!waterPositions.isEmpty()) {
                // A java.util.Random seeded from m_188505_ of the level's random source makes the
                // order depend on that source; the first entries after shuffling are the ones
                // converted.
                Collections.shuffle(waterPositions, new Random(random.m_188505_()));

                // Caps conversions at two per call: five matches convert two, a single match
                // converts one.
                int toConvert = Math.min(2, waterPositions.size());

                for (int i = 0; i < toConvert; i++) {
                    BlockPos waterPos = waterPositions.get(i);
                    level.m_7731_(waterPos, latexFluidBlock.m_49966_(), 3);
                }
            }

        } catch (ClassNotFoundException e) {
            // Changed is not installed; nothing to convert
        } catch (Exception e) {
            // Any other failure, such as a missing field, a missing get method or a bad cast, is
            // logged as a warning with its message and ends the call; positions already rewritten
            // stay rewritten.
            furmutage.LOGGER.warn("Failed to convert water to latex fluid: {}", e.getMessage());
        }
    }
}
