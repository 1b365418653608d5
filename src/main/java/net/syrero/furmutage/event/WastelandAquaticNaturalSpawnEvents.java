/*
 * Spawns groups of aquatic mobs and schools of tropical fish around players in the WASTELAND
 * dimension on a fixed schedule, and recolours tropical fish that join that dimension. Every
 * TICK_INTERVAL ticks, each player who passes the m_5833_/m_7500_ check gets up to
 * SHARK_ATTEMPTS_PER_PLAYER tries at a group drawn from the weighted pool of
 * ChangedOceanWastelandSpawnEvents. The same player then gets up to FISH_ATTEMPTS_PER_PLAYER tries
 * at a fish school. Each try picks a random water position in the y range -64 to 0 and keeps it
 * only between 4 and 80 blocks from the player. Later group members are placed in water near the
 * first one.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.WastelandTropicalFishHelper;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WastelandAquaticNaturalSpawnEvents {
    private static final int TICK_INTERVAL = 20;
    private static final int SHARK_ATTEMPTS_PER_PLAYER = 4;
    private static final int FISH_ATTEMPTS_PER_PLAYER = 8;
    private static final int HORIZONTAL_RANGE = 64;
    /**
     * These are compared as squares, so 16.0 is 4 blocks and 6400.0 is 80 blocks from the player
     * to the block's centre.
     */
    private static final double MIN_PLAYER_DISTANCE_SQ = 16.0D;
    private static final double MAX_PLAYER_DISTANCE_SQ = 6400.0D;

    private WastelandAquaticNaturalSpawnEvents() {
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        if (!event.level.m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }

        if (!(event.level instanceof ServerLevel serverLevel)) {
            return;
        }

        // With TICK_INTERVAL 20, spawning runs only at game times 0, 20, 40 and so on.
        if (serverLevel.m_46467_() % TICK_INTERVAL != 0L) {
            return;
        }

        // initSpawnPool is called on every scheduled run before the check, and while hasSpawnPool
        // is false neither groups nor fish are spawned for anyone.
        ChangedOceanWastelandSpawnEvents.initSpawnPool();
        if (!ChangedOceanWastelandSpawnEvents.hasSpawnPool()) {
            return;
        }

        for (ServerPlayer player : serverLevel.m_6907_()) {
            if (player.m_5833_() || player.m_7500_()) {
                continue;
            }

            trySpawnNearPlayer(serverLevel, player);
        }
    }

    private static void trySpawnNearPlayer(ServerLevel level, ServerPlayer player) {
        RandomSource random = level.f_46441_;
        BlockPos playerPos = player.m_20183_();

        // Stops at the first try that adds at least one mob, so each player gets at most one group
        // per run. A try with a null or out-of-range position uses up its attempt without
        // spawning.
        for (int attempt = 0; attempt < SHARK_ATTEMPTS_PER_PLAYER; attempt++) {
            BlockPos waterPos = pickRandomWaterPos(level, playerPos, random);
            if (waterPos == null || !isWithinSpawnDistance(player, waterPos)) {
                continue;
            }

            if (spawnFeralSharkGroup(level, waterPos, random)) {
                break;
            }
        }

        // Fish use their own tries, whether or not a group spawned above.
        for (int attempt = 0; attempt < FISH_ATTEMPTS_PER_PLAYER; attempt++) {
            BlockPos waterPos = pickRandomWaterPos(level, playerPos, random);
            if (waterPos == null || !isWithinSpawnDistance(player, waterPos)) {
                continue;
            }

            if (spawnTropicalFishSchool(level, waterPos, random)) {
                break;
            }
        }
    }

    private static boolean isWithinSpawnDistance(ServerPlayer player, BlockPos pos) {
        double distSq = player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        return distSq >= MIN_PLAYER_DISTANCE_SQ && distSq <= MAX_PLAYER_DISTANCE_SQ;
    }

    // Searches the deep band between y=-64 and y=0 for a water block around the origin.
    private static BlockPos pickRandomWaterPos(ServerLevel level, BlockPos origin, RandomSource random) {
        // The window is the player's y plus or minus 64, clipped to -64 to 0. For a player at
        // y=100 this gives yMin 36 and yMax 0, so the reset below falls back to the full band.
        int yMin = Math.max(-64, origin.m_123342_() - HORIZONTAL_RANGE);
        int yMax = Math.min(0, origin.m_123342_() + HORIZONTAL_RANGE);
        if (yMin > yMax) {
            yMin = -64;
            yMax = 0;
        }

        // Tries up to 32 random samples, each x and z within HORIZONTAL_RANGE of the origin. It
        // returns null when no sample holds a fluid in the f_13131_ tag.
        for (int tries = 0; tries < 32; tries++) {
            int x = origin.m_123341_() + random.m_188503_(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;
            int z = origin.m_123343_() + random.m_188503_(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;
            int y = yMin + random.m_188503_(yMax - yMin + 1);
            BlockPos pos = new BlockPos(x, y, z);
            if (level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * Returns true once at least one mob was added. The type and the group size come from one
     * weighted pick. Each member is placed at the centre of its block at floor height with a
     * random yaw, then passes m_5545_ and m_6914_, goes through m_6518_ and is added.
     */
    private static boolean spawnFeralSharkGroup(ServerLevel level, BlockPos anchor, RandomSource random) {
        ChangedOceanWastelandSpawnEvents.WeightedAquaticSpawn spawn = ChangedOceanWastelandSpawnEvents.pickRandomSpawn(random);
        if (spawn == null) {
            return false;
        }

        int count = spawn.rollGroupSize(random);
        EntityType<? extends Mob> entityType = spawn.type();
        int spawned = 0;
        SpawnGroupData groupData = null;

        for (int i = 0; i < count; i++) {
            BlockPos pos = i == 0 ? anchor : pickNearbyWater(level, anchor, random);
            if (!ChangedOceanWastelandSpawnEvents.canSpawnWastelandAquaticAt(level, pos, random)) {
                continue;
            }

            Mob mob = entityType.m_20615_(level);
            if (mob == null) {
                continue;
            }

            mob.m_7678_(
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_(),
                    pos.m_123343_() + 0.5D,
                    random.m_188501_() * 360.0F,
                    0.0F
            );

            if (!mob.m_5545_(level, MobSpawnType.NATURAL) || !mob.m_6914_(level)) {
                continue;
            }

            // groupData from the previous member is handed to the next, so one group shares it.
            groupData = mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, groupData, null);
            // A mob for which m_213877_ is true after m_6518_ is neither added nor counted.
            if (mob.m_213877_()) {
                continue;
            }

            level.m_7967_(mob);
            spawned++;
            // Forge's pack size cap can end the group before count is reached.
            if (spawned >= ForgeEventFactory.getMaxSpawnPackSize(mob)) {
                break;
            }
        }

        return spawned > 0;
    }

    private static boolean spawnTropicalFishSchool(ServerLevel level, BlockPos anchor, RandomSource random) {
        int count = 2 + random.m_188503_(4);
        int spawned = 0;
        SpawnGroupData groupData = null;

        for (int i = 0; i < count; i++) {
            BlockPos pos = i == 0 ? anchor : pickNearbyWater(level, anchor, random);
            if (!WastelandTropicalFishHelper.canSpawnInWastelandWater(level, pos, random)) {
                continue;
            }

            TropicalFish fish = EntityType.f_20489_.m_20615_(level);
            if (fish == null) {
                continue;
            }

            // Unlike group mobs, fish are placed half a block up, at the block's centre.
            fish.m_7678_(
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 0.5D,
                    pos.m_123343_() + 0.5D,
                    random.m_188501_() * 360.0F,
                    0.0F
            );

            // Fish are checked only with m_45786_ on the level, not with the mob spawn rules used
            // for groups.
            if (!level.m_45786_(fish)) {
                continue;
            }

            groupData = fish.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, groupData, null);
            if (fish.m_213877_()) {
                continue;
            }

            // The grayscale variant is set before m_7967_ adds the fish.
            WastelandTropicalFishHelper.applyRandomGrayscaleVariant(fish, random);
            level.m_7967_(fish);
            spawned++;
            if (spawned >= ForgeEventFactory.getMaxSpawnPackSize(fish)) {
                break;
            }
        }

        return spawned > 0;
    }

    // Falls back to the anchor when no nearby water in the deep band is found.
    private static BlockPos pickNearbyWater(ServerLevel level, BlockPos anchor, RandomSource random) {
        // Tries up to 10 random offsets around the anchor and returns the first one that is in the
        // f_13131_ tag and inside y -64 to 0.
        for (int attempt = 0; attempt < 10; attempt++) {
            BlockPos pos = anchor.m_7918_(
                    random.m_188503_(11) - 5,
                    random.m_188503_(7) - 3,
                    random.m_188503_(11) - 5
            );

            if (!level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                continue;
            }

            if (pos.m_123342_() < -64 || pos.m_123342_() > 0) {
                continue;
            }

            return pos;
        }

        // The anchor is returned as the fallback, and the caller's own spawn check then decides
        // whether a second mob fits there.
        return anchor;
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        if (!event.getLevel().m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }

        // Any TropicalFish that joins this dimension on the server gets a grayscale variant, not
        // only fish spawned by this class.
        if (!(event.getEntity() instanceof TropicalFish tropicalFish)) {
            return;
        }

        WastelandTropicalFishHelper.applyRandomGrayscaleVariant(tropicalFish, tropicalFish.m_217043_());
    }
}
