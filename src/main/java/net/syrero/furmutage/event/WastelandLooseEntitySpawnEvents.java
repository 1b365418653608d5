/*
 * Spawns three cave creature types near players in the wasteland dimension and lets natural spawns
 * of those types through only in the y band 2 to 32. On each server player tick, onPlayerTick
 * filters by dimension, player flags, game rules and a 30-tick cadence. Then trySpawnNearPlayer
 * samples random columns, scans each one downward for a floor with headroom, rolls a weighted type
 * and spawns it. isUndergroundWastelandCave is the shared test: the manual scan, the placement
 * predicates and both spawn-event listeners all call it, so changing it changes every path at
 * once.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WastelandLooseEntitySpawnEvents {
    /**
     * Inclusive band shared by isWithinSpawnYBand and the column scan: y 2 and y 32 pass, while y
     * 1 and y 33 do not.
     */
    public static final int SPAWN_MIN_Y = 2;
    public static final int SPAWN_MAX_Y = 32;

    /**
     * One cycle runs every 30 ticks of f_19797_, with up to 24 positions per cycle, and each
     * position is sought in up to 40 sampled columns. A cycle that finds nothing can therefore
     * scan as many as 960 columns.
     */
    private static final int PLAYER_TICK_INTERVAL = 30;
    private static final int ATTEMPTS_PER_CYCLE = 24;
    private static final int HORIZONTAL_RANGE = 64;
    private static final int REQUIRED_HEADROOM = 3;
    /**
     * Squared distances are measured to block centres, so 16.0 means at least 4 blocks and 96*96
     * means at most 96 blocks. A column offset by 64 on both axes already contributes about 8192
     * horizontally, so it fails only when the floor is roughly 32 or more blocks above or below
     * the player.
     */
    private static final double MIN_PLAYER_DISTANCE_SQ = 16.0;
    private static final double MAX_PLAYER_DISTANCE_SQ = 96.0 * 96.0;

    /**
     * The weights sum to 24. For a roll of 0 to 23, rolls 0-9 give the hand, 10-17 the limb and
     * 18-23 the bomber, which is about 42, 33 and 25 percent.
     */
    private static final int WEIGHT_LOOSE_BEHEMOTH_HAND = 10;
    private static final int WEIGHT_LOOSE_SQUID_DOG_LIMB = 8;
    private static final int WEIGHT_LATEX_MUTANT_BOMBER = 6;
    private static final int TOTAL_SPAWN_WEIGHT =
            WEIGHT_LOOSE_BEHEMOTH_HAND + WEIGHT_LOOSE_SQUID_DOG_LIMB + WEIGHT_LATEX_MUTANT_BOMBER;

    private WastelandLooseEntitySpawnEvents() {
    }

    /**
     * These are the same three types pickRandomSpawnType can return. Both event listeners use this
     * check to ignore every other entity type.
     */
    public static boolean isWastelandCaveSpawnEntity(EntityType<?> type) {
        return type == ModEntities.LOOSE_BEHEMOTH_HAND.get()
                || type == ModEntities.LOOSE_SQUID_DOG_LIMB.get()
                || type == ModEntities.LATEX_MUTANT_BOMBER.get();
    }

    /**
     * The cheapest checks run first: dimension key, then the y band, then m_46805_. Only after
     * those do pos and the head position pos.m_6630_(3) both have to fail m_45527_. Example: pos
     * at y 20 is tested together with y 23, while y 40 returns false before any block query.
     */
    public static boolean isUndergroundWastelandCave(ServerLevelAccessor level, BlockPos pos) {
        if (!level.m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return false;
        }
        if (!isWithinSpawnYBand(pos.m_123342_())) {
            return false;
        }
        if (!level.m_46805_(pos)) {
            return false;
        }
        BlockPos head = pos.m_6630_(REQUIRED_HEADROOM);
        return !level.m_45527_(head) && !level.m_45527_(pos);
    }

    public static boolean isWithinSpawnYBand(int y) {
        return y >= SPAWN_MIN_Y && y <= SPAWN_MAX_Y;
    }

    /**
     * Every spawn type other than NATURAL passes unchecked. Natural spawns attempted against a
     * WorldGenLevel that is not a ServerLevel are always refused. The vanilla Monster rule runs only after the cave
     * placement passes.
     */
    public static <T extends Monster> boolean checkWastelandCaveSpawnRules(
            EntityType<T> entityType,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random
    ) {
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        if (level instanceof WorldGenLevel && !(level instanceof ServerLevel)) {
            return false;
        }
        if (!looseSpawnPlacement(entityType, level, reason, pos, random)) {
            return false;
        }
        return Monster.m_219013_(entityType, level, reason, pos, random);
    }

    /**
     * Same gate as checkWastelandCaveSpawnRules without the Monster rule, typed for any Mob, so
     * non-Monster types can use it as their placement predicate.
     */
    public static <T extends Mob> boolean looseSpawnPlacement(
            EntityType<T> entityType,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random
    ) {
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        if (level instanceof WorldGenLevel && !(level instanceof ServerLevel)) {
            return false;
        }
        return isUndergroundWastelandCave(level, pos);
    }

    /**
     * Checked both in onPlayerTick and again just before each manual spawn.
     */
    private static boolean canRunNaturalSpawn(ServerLevel level) {
        return level.m_46469_().m_46207_(GameRules.f_46134_)
                && level.m_46791_() != Difficulty.PEACEFUL;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side.isClient()) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (!player.m_9236_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }
        if (player.m_5833_() || player.m_7500_()) {
            return;
        }
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!canRunNaturalSpawn(serverLevel)) {
            return;
        }
        if (player.f_19797_ % PLAYER_TICK_INTERVAL != 0) {
            return;
        }

        // A RuntimeException from any step is logged with the player's name and swallowed, so it
        // does not propagate out of the tick event; the next cycle simply tries again.
        try {
            trySpawnNearPlayer(serverLevel, player);
        } catch (RuntimeException e) {
            furmutage.LOGGER.error("[WastelandLooseSpawn] Spawn tick failed for {}", player.m_36316_().getName(), e);
        }
    }

    /**
     * Returns after the first successful spawn, so each cycle adds at most one mob. The type is
     * rolled only after a position passes the distance check.
     */
    private static void trySpawnNearPlayer(ServerLevel level, ServerPlayer player) {
        RandomSource random = level.f_46441_;
        BlockPos playerPos = player.m_20183_();

        for (int attempt = 0; attempt < ATTEMPTS_PER_CYCLE; attempt++) {
            BlockPos spawnPos = pickRandomCaveFloor(level, playerPos, random);
            if (spawnPos == null || !isWithinSpawnDistance(player, spawnPos)) {
                continue;
            }

            EntityType<? extends Mob> entityType = pickRandomSpawnType(random);
            if (trySpawnCaveEntity(level, entityType, spawnPos)) {
                return;
            }
        }
    }

    private static boolean isWithinSpawnDistance(ServerPlayer player, BlockPos pos) {
        double distSq = player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        return distSq >= MIN_PLAYER_DISTANCE_SQ && distSq <= MAX_PLAYER_DISTANCE_SQ;
    }

    private static BlockPos pickRandomCaveFloor(ServerLevel level, BlockPos origin, RandomSource random) {
        for (int tries = 0; tries < 40; tries++) {
            // When the draw lies in 0 to 128, subtracting 64 gives an offset from -64 to 64 around
            // the player on each axis.
            int x = origin.m_123341_() + random.m_188503_(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;
            int z = origin.m_123343_() + random.m_188503_(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;

            BlockPos columnBase = new BlockPos(x, origin.m_123342_(), z);
            if (!level.m_46805_(columnBase)) {
                continue;
            }

            int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // Scanning starts one below the heightmap value and never above y 32. Example: a
            // surface at 20 scans y 19 down to 2, and a surface at 50 scans 32 down to 2. A
            // surface at 2 gives a top of 1, below the bottom, so that column is skipped.
            int scanTop = Math.min(SPAWN_MAX_Y, surfaceY - 1);
            int scanBottom = SPAWN_MIN_Y;
            if (scanTop < scanBottom) {
                continue;
            }

            BlockPos floor = scanColumnForCaveFloor(level, x, z, scanTop, scanBottom);
            if (floor != null) {
                return floor;
            }
        }
        return null;
    }

    /**
     * Returns the highest y that passes both tests. A position failing m_46805_ abandons the whole
     * column with null instead of skipping just that y.
     */
    private static BlockPos scanColumnForCaveFloor(ServerLevel level, int x, int z, int startY, int minY) {
        for (int y = startY; y >= minY; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_46805_(pos)) {
                return null;
            }
            if (isValidCaveFloor(level, pos) && isUndergroundWastelandCave(level, pos)) {
                return pos;
            }
        }
        return null;
    }

    /**
     * The position and the three positions from m_6630_(1) to m_6630_(3) must all pass m_60795_.
     * The block from m_7495_ must pass m_60783_ for its UP face.
     */
    private static boolean isValidCaveFloor(ServerLevel level, BlockPos pos) {
        if (!level.m_46805_(pos)) {
            return false;
        }
        if (!level.m_8055_(pos).m_60795_()) {
            return false;
        }
        for (int i = 1; i <= REQUIRED_HEADROOM; i++) {
            if (!level.m_8055_(pos.m_6630_(i)).m_60795_()) {
                return false;
            }
        }
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    private static EntityType<? extends Mob> pickRandomSpawnType(RandomSource random) {
        int roll = random.m_188503_(TOTAL_SPAWN_WEIGHT);
        if (roll < WEIGHT_LOOSE_BEHEMOTH_HAND) {
            return ModEntities.LOOSE_BEHEMOTH_HAND.get();
        }
        if (roll < WEIGHT_LOOSE_BEHEMOTH_HAND + WEIGHT_LOOSE_SQUID_DOG_LIMB) {
            return ModEntities.LOOSE_SQUID_DOG_LIMB.get();
        }
        return ModEntities.LATEX_MUTANT_BOMBER.get();
    }

    private static boolean trySpawnCaveEntity(ServerLevel level, EntityType<? extends Mob> entityType, BlockPos pos) {
        // Each failed step returns false, so trySpawnNearPlayer moves on to its next attempt.
        if (!canRunNaturalSpawn(level)) {
            return false;
        }
        if (!level.m_46805_(pos)) {
            return false;
        }

        Mob mob = entityType.m_20615_(level);
        if (mob == null) {
            return false;
        }

        RandomSource random = level.f_46441_;
        // Places the mob at the block centre in x and z and on the floor block's y, with yaw equal
        // to m_188501_ times 360 and pitch zero.
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                random.m_188501_() * 360.0F, 0.0F);

        if (!level.m_45786_(mob)) {
            return false;
        }

        // Finalizes as a NATURAL spawn with no group data, then drops the mob if m_213877_ reports
        // true. The result of m_7967_ becomes the return value.
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, (SpawnGroupData)null, null);
        if (mob.m_213877_()) {
            return false;
        }
        return level.m_7967_(mob);
    }

    /**
     * Only ever sets the cancel flag to false, so a spawn outside the cave test keeps whatever
     * other listeners decided. Listeners at NORMAL or lower priority run afterwards and can still
     * cancel it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }
        if (!event.getLevel().m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }
        if (!isWastelandCaveSpawnEntity(event.getEntity().m_6095_())) {
            return;
        }
        if (isUndergroundWastelandCave(event.getLevel(), event.getEntity().m_20183_())) {
            event.setSpawnCancelled(false);
        }
    }

    /**
     * Tests the event's entity type and position. It writes ALLOW only when the cave test passes
     * and otherwise leaves the result untouched.
     */
    @SubscribeEvent
    public static void onSpawnPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        if (event.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }
        if (!event.getLevel().m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }
        if (!isWastelandCaveSpawnEntity(event.getEntityType())) {
            return;
        }
        if (isUndergroundWastelandCave(event.getLevel(), event.getPos())) {
            event.setResult(Event.Result.ALLOW);
        }
    }
}
