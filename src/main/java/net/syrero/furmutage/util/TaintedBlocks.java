/*
 * Classifies block states into white and dark tainted groups by registry id in the furmutage
 * namespace, and checks whether a living entity's hitbox touches a block of a group. Every test
 * resolves the block's key through the Forge block registry and looks it up in fixed id sets.
 * Derived tests combine sets: climbable means in the base set but not in the foliage set, and
 * overlap means white but not decor. The touch checks grow the entity's bounding box slightly and
 * test each block position inside it with a given predicate.
 */
package net.syrero.furmutage.util;

import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The sets are built once at class load. Set.of makes them unmodifiable and rejects duplicates, so
 * listing an id twice in one set fails at load.
 */
public final class TaintedBlocks {
    /**
     * Every id here lives in the furmutage namespace, with the block's registry name as the path.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("furmutage", path);
    }

    /**
     * Base white set. isTaintedWhite tests membership here, and the white climbable and overlap
     * checks both start from it.
     */
    private static final Set<ResourceLocation> TAINTED_WHITE_IDS = Set.of(
            id("tainted_white_log"),
            id("stripped_tainted_white_log"),
            id("tainted_white_wood"),
            id("stripped_tainted_white_wood"),
            id("tainted_white_planks"),
            id("tainted_white_slab"),
            id("tainted_white_stairs"),
            id("tainted_white_fence"),
            id("tainted_white_fence_gate"),
            id("tainted_white_door"),
            id("tainted_white_trapdoor"),
            id("tainted_white_button"),
            id("tainted_white_pressure_plate"),
            id("tainted_white_leaf"),
            id("tainted_white_sapling"),
            id("tainted_white_grass"),
            id("tainted_white_dirt"),
            id("tainted_white_sand"),
            id("tainted_white_vine"),
            id("tainted_white_grass_foliage"),
            id("tainted_white_tall_grass"),
            id("tainted_white_spotted_mushroom"),
            id("tainted_white_drip_mushroom"),
            id("tainted_white_roselight_flower"),
            id("tainted_white_crystal_blue_flower"),
            id("tainted_white_reed"),
            id("tainted_white_reed_plant"),
            id("tainted_white_catalyst"),
            id("tainted_white_sculk"),
            id("tainted_white_sculk_vein"),
            id("tainted_white_sculk_sensor")
    );

    /**
     * Декор белой зоны (листва, растения, ступени, двери и т.п.).
     * Для них {@link #taintedWhiteCountsForLatexTransportOverlap} возвращает false.
     */
    private static final Set<ResourceLocation> TAINTED_WHITE_DECOR_IDS = Set.of(
            id("tainted_white_leaf"),
            id("tainted_white_sapling"),
            id("tainted_white_slab"),
            id("tainted_white_stairs"),
            id("tainted_white_fence"),
            id("tainted_white_fence_gate"),
            id("tainted_white_door"),
            id("tainted_white_trapdoor"),
            id("tainted_white_button"),
            id("tainted_white_pressure_plate"),
            id("tainted_white_vine"),
            id("tainted_white_grass_foliage"),
            id("tainted_white_tall_grass"),
            id("tainted_white_spotted_mushroom"),
            id("tainted_white_drip_mushroom"),
            id("tainted_white_roselight_flower"),
            id("tainted_white_crystal_blue_flower"),
            id("tainted_white_reed"),
            id("tainted_white_reed_plant"),
            id("tainted_white_sculk_vein"),
            id("tainted_white_sculk_sensor")
    );

    /**
     * Декор белой зоны исключается из латекс-плавания.
     */
    public static boolean taintedWhiteExcludedFromLatexSwim(BlockState state) {
        // Returns exactly the decor test, so editing the decor set changes swimming and collision
        // behaviour together.
        return taintedWhiteDecorBlocksKeepPhaseCollision(state);
    }

    /**
     * Декор белой зоны, который сохраняет коллизию.
     */
    public static boolean taintedWhiteDecorBlocksKeepPhaseCollision(BlockState state) {
        // Membership only; properties are ignored, so every state of a listed block matches.
        return hasId(state, TAINTED_WHITE_DECOR_IDS);
    }

    /**
     * Проверка для Latex Overlap.
     * Возвращает true для всех белых блоков, кроме декора.
     */
    public static boolean taintedWhiteCountsForLatexTransportOverlap(BlockState state) {
        // A non-white block returns false before the decor lookup. For example, tainted_white_dirt
        // is white and not decor, so it gives true, while tainted_white_leaf is decor, so it gives
        // false.
        if (!isTaintedWhite(state)) return false;
        return !taintedWhiteDecorBlocksKeepPhaseCollision(state);
    }

    /**
     * Dark counterpart of the base set. There is no dark decor set, so only the dark foliage set
     * is subtracted from it.
     */
    private static final Set<ResourceLocation> TAINTED_DARK_IDS = Set.of(
            id("tainted_dark_log"),
            id("stripped_tainted_dark_log"),
            id("tainted_dark_wood"),
            id("stripped_tainted_dark_wood"),
            id("tainted_dark_planks"),
            id("tainted_dark_slab"),
            id("tainted_dark_stairs"),
            id("tainted_dark_fence"),
            id("tainted_dark_fence_gate"),
            id("tainted_dark_door"),
            id("tainted_dark_trapdoor"),
            id("tainted_dark_button"),
            id("tainted_dark_pressure_plate"),
            id("tainted_dark_leaf"),
            id("tainted_dark_grass"),
            id("tainted_dark_dirt"),
            id("tainted_dark_sand"),
            id("tainted_dark_tall_grass"),
            id("tainted_dark_grass_foliage"),
            id("tainted_dark_roselight_flower"),
            id("tainted_dark_crystal_blue_flower"),
            id("tainted_dark_sapling"),
            id("tainted_dark_vine"),
            id("tainted_dark_catalyst"),
            id("tainted_dark_sculk"),
            id("tainted_dark_sculk_vein"),
            id("tainted_dark_sculk_sensor")
    );

    // --- Foliage (Not Climbable) ---

    private static final Set<ResourceLocation> TAINTED_WHITE_FOLIAGE_IDS = Set.of(
            id("tainted_white_grass_foliage"),
            id("tainted_white_tall_grass"),
            id("tainted_white_spotted_mushroom"),
            id("tainted_white_drip_mushroom"),
            id("tainted_white_roselight_flower"),
            id("tainted_white_crystal_blue_flower")
    );

    /**
     * Smaller than the white foliage set. Dark base blocks not listed here, such as the dark vine
     * and sapling, count as climbable.
     */
    private static final Set<ResourceLocation> TAINTED_DARK_FOLIAGE_IDS = Set.of(
            id("tainted_dark_grass_foliage"),
            id("tainted_dark_tall_grass"),
            id("tainted_dark_roselight_flower"),
            id("tainted_dark_crystal_blue_flower")
    );

    private TaintedBlocks() {
    }

    @Nullable
    private static ResourceLocation blockId(BlockState state) {
        // The registry may return no key, which hasId treats as no match.
        return ForgeRegistries.BLOCKS.getKey(state.m_60734_());
    }

    private static boolean hasId(BlockState state, Set<ResourceLocation> ids) {
        ResourceLocation key = blockId(state);
        // A missing key gives false for every set rather than an exception.
        return key != null && ids.contains(key);
    }

    public static boolean isTaintedWhite(BlockState state) {
        return hasId(state, TAINTED_WHITE_IDS);
    }

    public static boolean isTaintedDark(BlockState state) {
        return hasId(state, TAINTED_DARK_IDS);
    }

    public static boolean isTaintedDarkClimbable(BlockState state) {
        // Example: tainted_dark_vine is in the base set but not in the dark foliage set, so it
        // counts as climbable; tainted_dark_tall_grass does not.
        return isTaintedDark(state) && !isTaintedDarkFoliageNotClimbable(state);
    }

    public static boolean isTaintedWhiteClimbable(BlockState state) {
        // Same rule for white: tainted_white_reed is climbable, while tainted_white_grass_foliage
        // is not.
        return isTaintedWhite(state) && !isTaintedWhiteFoliageNotClimbable(state);
    }

    public static boolean isTaintedWhiteFoliageNotClimbable(BlockState state) {
        return hasId(state, TAINTED_WHITE_FOLIAGE_IDS);
    }

    public static boolean isTaintedDarkFoliageNotClimbable(BlockState state) {
        return hasId(state, TAINTED_DARK_FOLIAGE_IDS);
    }

    public static boolean isTouchingTaintedDarkClimbable(LivingEntity entity) {
        return isTouchingClimbable(entity, TaintedBlocks::isTaintedDarkClimbable);
    }

    public static boolean isTouchingTaintedWhiteClimbable(LivingEntity entity) {
        return isTouchingClimbable(entity, TaintedBlocks::isTaintedWhiteClimbable);
    }

    /**
     * Проверяет, касается ли сущность (хитбоксом) любого белого блока.
     */
    public static boolean isTouchingTaintedWhite(LivingEntity entity) {
        // Reuses the scan helper with the plain white test, so foliage and decor blocks count as
        // touching here.
        return isTouchingClimbable(entity, TaintedBlocks::isTaintedWhite);
    }

    /**
     * Аналог {@link #isTouchingTaintedWhite(LivingEntity)} для тёмной зоны.
     */
    public static boolean isTouchingTaintedDark(LivingEntity entity) {
        return isTouchingClimbable(entity, TaintedBlocks::isTaintedDark);
    }

    /**
     * Despite its name, the helper only scans; the predicate decides which blocks count. It reads
     * states from the entity's own level and stops at the first match.
     */
    private static boolean isTouchingClimbable(LivingEntity entity, Predicate<BlockState> climbable) {
        // Growing the box by 0.05 on each side lets a block flush against the hitbox count.
        // Example: a box spanning x 0.3 to 1.0 becomes 0.25 to 1.05, which reaches the block at x
        // 1 as well as the one at x 0.
        AABB testHitbox = entity.m_20191_().m_82400_(0.05);
        // The scan covers block coordinates from the floor of the box's minimum to the floor of
        // its maximum on each axis, inclusive.
        return BlockPos.m_121921_(testHitbox)
                .anyMatch(pos -> climbable.test(entity.m_9236_().m_8055_(pos)));
    }
}
