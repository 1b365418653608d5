/*
 * Turns blocks around a point into white or dark tainted blocks. Contact from an entity resolves
 * to the entity's block position. Contact at a position is rate-limited per position through a
 * shared map of game times. Both then run the same sphere routine used for a latex-team kill. That
 * routine picks a random radius of 3 to 5, walks down through air and fluid to find a centre, and
 * passes every block in the sphere to tryConvertBlock. Each block first goes through
 * TaintedSculkInfection.tryConvertAt, and only if that declines does the local table swap known
 * vanilla blocks, or tainted dirt under enough light, for the variant's counterparts.
 */
package net.syrero.furmutage.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Распространение заражения при контакте с тёмными/белыми блоками через {@link TaintedSculkInfection}
 * и замену vanilla-блоков. Убийство латекс-командой — {@link #spreadFromLatexTeamKill}.
 */
public final class TaintedBlockSpreadHelper {
    /**
     * The radius is drawn fresh on each call, from MIN to MAX inclusive, and is squared in the
     * sphere test, so raising MAX grows the number of checked positions roughly with its cube.
     */
    private static final int DEATH_SPREAD_RADIUS_MIN = 3;
    private static final int DEATH_SPREAD_RADIUS_MAX = 5;

    /** Время последнего распространения по позиции (глобально), чтобы не спамить каждый тик. */
    private static final Map<Long, Long> RECENT_SPREAD_AT_POS = Collections.synchronizedMap(new HashMap<>());
    /**
     * Measured in game ticks. The map key holds only the packed block coordinates, not the level,
     * and older entries are pruned only when a contact is accepted.
     */
    private static final int SPREAD_DEBOUNCE_TICKS = 2;

    /**
     * Only static helpers; the class is never instantiated.
     */
    private TaintedBlockSpreadHelper() {
    }

    /**
     * Контакт с заражённым блоком: распространение вокруг позиции,
     * не чаще раза в {@link #SPREAD_DEBOUNCE_TICKS} тиков для одной позиции.
     */
    public static void spreadFromTaintedBlockContact(ServerLevel level, BlockPos origin, TaintedSculkInfection.Variant variant) {
        // Null input ends the call quietly, before any map access or level read.
        if (level == null || origin == null || variant == null) {
            return;
        }
        long gt = level.m_46467_();
        Long last = RECENT_SPREAD_AT_POS.get(origin.m_121878_());
        // Example: a contact at tick 100 records 100; a contact at tick 101 gives a difference of
        // 1, which is below 2, so it returns; a contact at tick 102 gives 2 and goes on.
        if (last != null && (gt - last) < SPREAD_DEBOUNCE_TICKS) {
            return;
        }
        // Traversing a view such as values() of a synchronized map must hold the map's own lock,
        // which is why the pruning and the insert run inside this block.
        synchronized (RECENT_SPREAD_AT_POS) {
            // Continuing the example, at tick 102 the entry 100 is dropped, since 102 - 100 >= 2,
            // before 102 is stored.
            RECENT_SPREAD_AT_POS.values().removeIf(t -> gt - t >= SPREAD_DEBOUNCE_TICKS);
            RECENT_SPREAD_AT_POS.put(origin.m_121878_(), gt);
        }
        // Contact spreads with the same random-radius sphere as a kill, centred from this
        // position.
        spreadFromLatexTeamKill(level, origin, variant);
    }

    /** Контакт от сущности: распространение от её позиции. */
    public static void spreadFromEntityContact(ServerLevel level, LivingEntity entity, TaintedSculkInfection.Variant variant) {
        // A null entity returns here; a null level or variant is caught by the called method.
        if (entity == null) return;
        spreadFromTaintedBlockContact(level, entity.m_20183_(), variant);
    }

    /**
     * Убийство латекс-командой: заражение блоков в сфере радиусом 3–5
     * вокруг опоры под позицией смерти.
     */
    public static void spreadFromLatexTeamKill(ServerLevel level, BlockPos deathPos, TaintedSculkInfection.Variant variant) {
        // nextInt(3) yields 0 to 2, so the radius is 3, 4 or 5. The level and position must be
        // non-null, because this public method does no null checks of its own.
        int radius = DEATH_SPREAD_RADIUS_MIN + level.m_213780_().m_188503_(DEATH_SPREAD_RADIUS_MAX - DEATH_SPREAD_RADIUS_MIN + 1);
        // The sphere is centred on the first block at or below deathPos that is neither air nor
        // holding fluid, so a death in mid-air still infects the ground beneath.
        BlockPos origin = findGround(level, deathPos);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int distSq = dx * dx + dy * dy + dz * dz;
                    // Integer Euclidean test that trims the cube's corners: with radius 3, offset
                    // (2,2,1) has distSq 9 and is tried, while (2,2,2) has 12 and is skipped.
                    if (distSq <= radius * radius) {
                        BlockPos pos = origin.m_7918_(dx, dy, dz);
                        // The result is ignored. Every position in the sphere is tried once per
                        // call, air included, and tryConvertBlock rejects air itself.
                        tryConvertBlock(level, pos, variant);
                    }
                }
            }
        }
    }

    /**
     * Walks straight down while the current block is air or holds any fluid and is above the
     * level's minimum height. Example: a death at y 70 over water whose surface is at 65 and whose
     * bed is at 64 ends at 64. If nothing stops the walk, the minimum-height position is returned.
     */
    private static BlockPos findGround(ServerLevel level, BlockPos deathPos) {
        BlockPos pos = deathPos;
        int minY = level.m_141937_();
        while (pos.m_123342_() > minY && isPassableForSpreadOrigin(level.m_8055_(pos))) {
            pos = pos.m_7495_();
        }
        return pos;
    }

    private static boolean isPassableForSpreadOrigin(BlockState state) {
        // A block holding a fluid counts as passable even when it is not air, so the walk also
        // sinks through such blocks.
        return state.m_60795_() || !state.m_60819_().m_76178_();
    }

    /**
     * @return true, если блок был заражён или заменён
     */
    public static boolean tryConvertBlock(ServerLevel level, BlockPos pos, TaintedSculkInfection.Variant variant) {
        BlockState state = level.m_8055_(pos);
        // Air is never converted, and it returns false before the infection call is made.
        if (state.m_60795_()) {
            return false;
        }
        // Сначала основное заражение через TaintedSculkInfection
        if (TaintedSculkInfection.tryConvertAt(level, pos, variant)) {
            // A successful infection wins, and the vanilla table below is not consulted for this
            // block.
            return true;
        }
        // Иначе заменяем vanilla-блоки на заражённые аналоги
        BlockState vanillaishResult = (variant == TaintedSculkInfection.Variant.WHITE)
                ? convertToWhite(state, level, pos)
                : convertToDark(state, level, pos);
        // WHITE goes through convertToWhite and every other variant through convertToDark. A null
        // result or an unchanged state means no match, so the level is left untouched and false is
        // returned.
        if (vanillaishResult != null && vanillaishResult != state) {
            // Flag 3 both updates neighbours and sends the change to clients.
            level.m_7731_(pos, vanillaishResult, 3);
            return true;
        }
        return false;
    }

    /**
     * Checks run top to bottom and the first match wins. The white table accepts more block types
     * in its grass and dirt groups than convertToDark does.
     */
    private static BlockState convertToWhite(BlockState state, ServerLevel level, BlockPos pos) {
        if (state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50599_) || ImmersiveWeatheringTaintedCompat.isIwGrassLike(state)) {
            return ModBlocks.TAINTED_WHITE_GRASS.get().m_49966_();
        }
        if (state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_) || state.m_60713_(Blocks.f_152549_)
                || state.m_60713_(Blocks.f_220864_) || state.m_60713_(Blocks.f_152481_)
                || ImmersiveWeatheringTaintedCompat.isIwSoilLike(state)) {
            return ModBlocks.TAINTED_WHITE_DIRT.get().m_49966_();
        }
        if (state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_)) {
            return ModBlocks.TAINTED_WHITE_SAND.get().m_49966_();
        }
        if (isVanillaLog(state)) {
            return ModBlocks.TAINTED_WHITE_LOG.get().m_49966_();
        }
        if (isVanillaPlanks(state)) {
            return ModBlocks.TAINTED_WHITE_PLANKS.get().m_49966_();
        }
        if (isVanillaLeaves(state)) {
            return ModBlocks.TAINTED_WHITE_LEAF.get().m_49966_();
        }
        BlockState wood = convertVanillaWoodShape(state, true);
        if (wood != null) {
            return wood;
        }
        if (state.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get())) {
            BlockPos up = pos.m_7494_();
            // Already-tainted white dirt turns into white grass only when the block above is air
            // and has a light level of at least 9; otherwise null leaves it as dirt.
            if (level.m_8055_(up).m_60795_() && level.m_46803_(up) >= 9) {
                return ModBlocks.TAINTED_WHITE_GRASS.get().m_49966_();
            }
        }
        return null;
    }

    /**
     * Mirrors convertToWhite with the dark block family and shorter grass and dirt lists. The same
     * first-match order applies, as does the air-and-light rule for turning tainted dark dirt into
     * grass.
     */
    private static BlockState convertToDark(BlockState state, ServerLevel level, BlockPos pos) {
        if (state.m_60713_(Blocks.f_50440_) || ImmersiveWeatheringTaintedCompat.isIwGrassLike(state)) {
            return ModBlocks.TAINTED_DARK_GRASS.get().m_49966_();
        }
        if (state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_)
                || ImmersiveWeatheringTaintedCompat.isIwSoilLike(state)) {
            return ModBlocks.TAINTED_DARK_DIRT.get().m_49966_();
        }
        if (state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_)) {
            return ModBlocks.TAINTED_DARK_SAND.get().m_49966_();
        }
        if (isVanillaLog(state)) {
            return ModBlocks.TAINTED_DARK_LOG.get().m_49966_();
        }
        if (isVanillaPlanks(state)) {
            return ModBlocks.TAINTED_DARK_PLANKS.get().m_49966_();
        }
        if (isVanillaLeaves(state)) {
            return ModBlocks.TAINTED_DARK_LEAF.get().m_49966_();
        }
        BlockState wood = convertVanillaWoodShape(state, false);
        if (wood != null) {
            return wood;
        }
        if (state.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get())) {
            BlockPos up = pos.m_7494_();
            if (level.m_8055_(up).m_60795_() && level.m_46803_(up) >= 9) {
                return ModBlocks.TAINTED_DARK_GRASS.get().m_49966_();
            }
        }
        return null;
    }

    /**
     * True when the state belongs to any of the listed blocks. Both tables send every such block
     * to the variant log's default state, so none of the source's properties survive.
     */
    private static boolean isVanillaLog(BlockState state) {
        return state.m_60713_(Blocks.f_49999_) || state.m_60713_(Blocks.f_50001_) || state.m_60713_(Blocks.f_50000_)
                || state.m_60713_(Blocks.f_50002_) || state.m_60713_(Blocks.f_50003_) || state.m_60713_(Blocks.f_50004_)
                || state.m_60713_(Blocks.f_220832_) || state.m_60713_(Blocks.f_271170_)
                || state.m_60713_(Blocks.f_50695_) || state.m_60713_(Blocks.f_50686_)
                || state.m_60713_(Blocks.f_50010_) || state.m_60713_(Blocks.f_50006_)
                || state.m_60713_(Blocks.f_50005_) || state.m_60713_(Blocks.f_50007_)
                || state.m_60713_(Blocks.f_50008_) || state.m_60713_(Blocks.f_50009_)
                || state.m_60713_(Blocks.f_220835_) || state.m_60713_(Blocks.f_271326_)
                || state.m_60713_(Blocks.f_50696_) || state.m_60713_(Blocks.f_50687_);
    }

    /**
     * Same membership test for the plank blocks listed, each mapped to the variant's planks
     * default state.
     */
    private static boolean isVanillaPlanks(BlockState state) {
        return state.m_60713_(Blocks.f_50705_) || state.m_60713_(Blocks.f_50742_) || state.m_60713_(Blocks.f_50741_)
                || state.m_60713_(Blocks.f_50743_) || state.m_60713_(Blocks.f_50744_) || state.m_60713_(Blocks.f_50745_)
                || state.m_60713_(Blocks.f_220865_) || state.m_60713_(Blocks.f_271304_)
                || state.m_60713_(Blocks.f_50655_) || state.m_60713_(Blocks.f_50656_);
    }

    /**
     * Membership test for the leaf blocks listed; the conversion keeps none of the source's
     * properties.
     */
    private static boolean isVanillaLeaves(BlockState state) {
        return state.m_60713_(Blocks.f_50050_) || state.m_60713_(Blocks.f_50052_) || state.m_60713_(Blocks.f_50051_)
                || state.m_60713_(Blocks.f_50053_) || state.m_60713_(Blocks.f_50054_) || state.m_60713_(Blocks.f_50055_)
                || state.m_60713_(Blocks.f_220838_) || state.m_60713_(Blocks.f_271115_)
                || state.m_60713_(Blocks.f_152470_) || state.m_60713_(Blocks.f_152471_)
                || state.m_60713_(Blocks.f_50451_) || state.m_60713_(Blocks.f_50692_);
    }

    /**
     * Returns the variant's stairs or slab for the listed stair and slab blocks, or null for
     * anything else. Only the properties copied below carry over, each only when the source state
     * has it; every other property keeps the tainted block's default.
     */
    private static BlockState convertVanillaWoodShape(BlockState state, boolean white) {
        if (state.m_60713_(Blocks.f_50086_) || state.m_60713_(Blocks.f_50269_) || state.m_60713_(Blocks.f_50270_)
                || state.m_60713_(Blocks.f_50271_) || state.m_60713_(Blocks.f_50372_) || state.m_60713_(Blocks.f_50373_)
                || state.m_60713_(Blocks.f_220848_) || state.m_60713_(Blocks.f_271206_)
                || state.m_60713_(Blocks.f_50667_) || state.m_60713_(Blocks.f_50668_)) {
            BlockState result = (white ? ModBlocks.TAINTED_WHITE_STAIRS : ModBlocks.TAINTED_DARK_STAIRS).get().m_49966_();
            // The properties are copied one at a time behind a presence check, so a source lacking
            // one still converts instead of throwing from getValue.
            if (state.m_61138_(BlockStateProperties.f_61374_)) {
                result = result.m_61124_(BlockStateProperties.f_61374_, state.m_61143_(BlockStateProperties.f_61374_));
            }
            if (state.m_61138_(BlockStateProperties.f_61402_)) {
                result = result.m_61124_(BlockStateProperties.f_61402_, state.m_61143_(BlockStateProperties.f_61402_));
            }
            if (state.m_61138_(BlockStateProperties.f_61398_)) {
                result = result.m_61124_(BlockStateProperties.f_61398_, state.m_61143_(BlockStateProperties.f_61398_));
            }
            return result;
        }
        if (state.m_60713_(Blocks.f_50398_) || state.m_60713_(Blocks.f_50399_) || state.m_60713_(Blocks.f_50400_)
                || state.m_60713_(Blocks.f_50401_) || state.m_60713_(Blocks.f_50402_) || state.m_60713_(Blocks.f_50403_)
                || state.m_60713_(Blocks.f_220851_) || state.m_60713_(Blocks.f_271301_)
                || state.m_60713_(Blocks.f_50657_) || state.m_60713_(Blocks.f_50658_)) {
            BlockState result = (white ? ModBlocks.TAINTED_WHITE_SLAB : ModBlocks.TAINTED_DARK_SLAB).get().m_49966_();
            // Slabs carry over just this one property when present.
            if (state.m_61138_(BlockStateProperties.f_61397_)) {
                result = result.m_61124_(BlockStateProperties.f_61397_, state.m_61143_(BlockStateProperties.f_61397_));
            }
            return result;
        }
        return null;
    }
}
