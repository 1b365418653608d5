/*
 * Converts four matched vanilla sculk-family blocks into white or dark tainted counterparts
 * (sculk, catalyst, vein and sensor), either at one position or as a random burst around a source
 * block. maybeSpreadFrom rolls once through TaintedSpreadRates and, on success, passes each of the
 * 26 surrounding positions to tryConvertAt. tryConvertAt asks convertVanillaSculk for a
 * replacement state and places it. Property values shared by both blocks carry over, and the
 * catalyst case also carries its block entity data across the replacement.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SculkCatalystBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class TaintedSculkInfection {
    public enum Variant {
        WHITE,
        DARK
    }

    /**
     * TaintedSpreadRates scales this by its 1.3 multiplier, giving a 0.13 chance per
     * maybeSpreadFrom call.
     */
    private static final float SPREAD_BASE_CHANCE = 0.10F;

    private TaintedSculkInfection() {
    }

    public static void maybeSpreadFrom(ServerLevel level, BlockPos sourcePos, RandomSource random, Variant variant) {
        // A single roll gates the whole burst: on success every neighbour is attempted, and on
        // failure none are.
        if (!TaintedSpreadRates.rollBlockSpread(random, SPREAD_BASE_CHANCE)) {
            return;
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // Skips the source itself, leaving the 26 cells of the surrounding 3x3x3 cube.
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    tryConvertAt(level, sourcePos.m_7918_(dx, dy, dz), variant);
                }
            }
        }
    }

    public static boolean tryConvertAt(ServerLevel level, BlockPos pos, Variant variant) {
        // 3 = block update and client notification
        return tryConvertAt(level, pos, variant, 3);
    }

    /**
     * Returns false and leaves the world unchanged when the block has no tainted counterpart;
     * setBlockFlags is passed straight to the placement call.
     */
    public static boolean tryConvertAt(ServerLevel level, BlockPos pos, Variant variant, int setBlockFlags) {
        BlockState state = level.m_8055_(pos);
        BlockState converted = convertVanillaSculk(state, variant);
        if (converted == null) {
            return false;
        }
        // The catalyst branch uses a placement path that moves the block entity data to the new
        // block; every other match is a plain placement.
        if (state.m_60713_(Blocks.f_220857_)) {
            replacePreservingCatalystEntity(level, pos, converted, setBlockFlags);
        } else {
            level.m_7731_(pos, converted, setBlockFlags);
        }
        return true;
    }

    /**
     * Returns null for anything outside the four handled blocks, and tryConvertAt treats null as
     * "not convertible". Each match picks the white block for WHITE and the dark block for any
     * other variant.
     */
    public static BlockState convertVanillaSculk(BlockState state, Variant variant) {
        if (state.m_60713_(Blocks.f_220855_)) {
            Block to = variant == Variant.WHITE
                    ? ModBlocks.TAINTED_WHITE_SCULK.get()
                    : ModBlocks.TAINTED_DARK_SCULK.get();
            return copySharedProperties(state, to.m_49966_());
        }
        if (state.m_60713_(Blocks.f_220857_)) {
            Block to = variant == Variant.WHITE
                    ? ModBlocks.TAINTED_WHITE_CATALYST.get()
                    : ModBlocks.TAINTED_DARK_CATALYST.get();
            return copySharedProperties(state, to.m_49966_());
        }
        if (state.m_60713_(Blocks.f_220856_)) {
            Block to = variant == Variant.WHITE
                    ? ModBlocks.TAINTED_WHITE_SCULK_VEIN.get()
                    : ModBlocks.TAINTED_DARK_SCULK_VEIN.get();
            return copySharedProperties(state, to.m_49966_());
        }
        if (state.m_60713_(Blocks.f_152500_)) {
            Block to = variant == Variant.WHITE
                    ? ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get()
                    : ModBlocks.TAINTED_DARK_SCULK_SENSOR.get();
            return copySharedProperties(state, to.m_49966_());
        }
        return null;
    }

    private static void replacePreservingCatalystEntity(ServerLevel level, BlockPos pos, BlockState newState, int setBlockFlags) {
        BlockEntity oldEntity = level.m_7702_(pos);
        // Data is read before the placement, because afterwards the position may hold a different
        // block entity. Only a catalyst block entity is saved.
        CompoundTag savedData = oldEntity instanceof SculkCatalystBlockEntity ? oldEntity.m_187482_() : null;

        level.m_7731_(pos, newState, setBlockFlags);

        if (savedData != null) {
            BlockEntity newEntity = level.m_7702_(pos);
            // The saved tag is loaded back only when the new block also carries a catalyst block
            // entity.
            if (newEntity instanceof SculkCatalystBlockEntity) {
                newEntity.m_142466_(savedData);
                newEntity.m_6596_();
            }
        }
    }

    private static BlockState copySharedProperties(BlockState from, BlockState template) {
        BlockState result = template;
        // Only properties the target also declares are copied. Properties found only on the target
        // keep their default, and properties found only on the source are dropped.
        for (Property<?> property : from.m_61147_()) {
            if (result.m_61138_(property)) {
                result = copyPropertyValue(from, result, property);
            }
        }
        return result;
    }

    /**
     * Unchecked casts bind the wildcard property to a single type parameter, so its value can be
     * read from one state and set on the other.
     */
    private static <T extends Comparable<T>> BlockState copyPropertyValue(BlockState from, BlockState to, Property<?> property) {
        return to.m_61124_((Property<T>) property, from.m_61143_((Property<T>) property));
    }
}
