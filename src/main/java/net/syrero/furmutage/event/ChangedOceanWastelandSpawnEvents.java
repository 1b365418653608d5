/*
 * Limits where the feral shark and tropical fish spawn naturally in the Wasteland dimension, and
 * blocks the other listed ocean latex types there. On the mod bus, the placements of the
 * spawn-pool types and tropical fish are replaced with checkWastelandAquaticSpawnRules. On the
 * Forge bus, a SpawnPlacementCheck handler sets the result for natural Wasteland spawns. Both
 * paths use canSpawnWastelandAquaticAt. A one-time weighted pool, filled from the entity registry,
 * supplies the types and group sizes that pickRandomSpawn draws from.
 */
package net.syrero.furmutage.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.AbstractAquaticEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Spawn allowance and placement for Changed water mobs in the Wasteland.
 *
 * <p>Replaces the spawn placements of the wasteland aquatic spawn pool and tropical fish so that,
 * in the Wasteland, natural spawns are allowed in water from Y=-64 up to Y=0.</p>
 *
 * <p>A {@link MobSpawnEvent.SpawnPlacementCheck} handler additionally decides natural Wasteland
 * spawns for the allowed aquatics and denies the other ocean latex types there.</p>
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ChangedOceanWastelandSpawnEvents {

    /**
     * Changed ocean latex entity ids that are denied natural Wasteland spawns unless explicitly allowed.
     */
    public static final Set<String> OCEAN_LATEX_ENTITY_IDS = Set.of(
            "changed:latex_manta_ray_male",
            "changed:latex_manta_ray_female",
            "changed:latex_mermaid_shark",
            "changed:latex_siren",
            "changed:latex_shark",
            "changed:latex_shark_male",
            "changed:latex_shark_female",
            "changed:latex_tiger_shark",
            "changed:latex_orca",
            "changed:latex_squid_dog_male",
            "changed:latex_squid_dog_female",
            "changed:latex_shark_feral",
            "changed:latex_eel");

    /**
     * Also listed in OCEAN_LATEX_ENTITY_IDS, but the handler tests isWastelandAllowedAquatic
     * first, so this type is never denied by the list check.
     */
    public static final String FERAL_SHARK_ID = "changed:latex_shark_feral";

    /** Y range in which wasteland aquatic spawns are allowed. */
    public static final int WASTELAND_WATER_MIN_Y = -64;
    /**
     * Both bounds are inclusive in canSpawnWastelandAquaticAt: Y=0 passes, Y=1 does not.
     */
    public static final int WASTELAND_WATER_MAX_Y = 0;

    private static final List<WeightedAquaticSpawn> SPAWN_POOL = new ArrayList<>();
    /**
     * The flag is set before the pool is filled, so later calls never refill it, even if every
     * addSpawn failed.
     */
    private static boolean spawnPoolReady;

    public record WeightedAquaticSpawn(EntityType<? extends Mob> type, int weight, int minCount, int maxCount) {
        public int rollGroupSize(RandomSource random) {
            // Returns a value from minCount to maxCount inclusive; for 1 and 2 the bound is 2,
            // giving 1 or 2. If maxCount is below minCount the bound becomes 1 and the result is
            // always minCount.
            return minCount + random.m_188503_(Math.max(1, maxCount - minCount + 1));
        }
    }

    private ChangedOceanWastelandSpawnEvents() {
    }

    /**
     * Safe to repeat, since both registerSpawnPlacements and the placement event call it.
     */
    public static void initSpawnPool() {
        if (spawnPoolReady) {
            return;
        }
        spawnPoolReady = true;
        SPAWN_POOL.clear();

        // Only the feral shark is in the wasteland aquatic spawn pool.
        addSpawn(FERAL_SHARK_ID, 20, 1, 2);

        if (SPAWN_POOL.isEmpty()) {
            furmutage.LOGGER.error("[ChangedOceanWastelandSpawn] No Changed aquatic entity types loaded — is Changed installed?");
        } else {
            furmutage.LOGGER.info("[ChangedOceanWastelandSpawn] Registered {} wasteland aquatic spawn types", SPAWN_POOL.size());
        }
    }

    private static void addSpawn(String id, int weight, int minCount, int maxCount) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        // An id that does not parse is skipped without logging.
        if (key == null) {
            return;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(key);
        // A missing type is logged and skipped; every registered one is taken as a Mob type.
        if (type == null) {
            furmutage.LOGGER.warn("[ChangedOceanWastelandSpawn] Missing entity type {}", id);
            return;
        }
        // Unchecked: nothing here verifies that the registered type creates a Mob.
        @SuppressWarnings({ "unchecked", "rawtypes" })
        EntityType<? extends Mob> mobType = (EntityType<? extends Mob>) type;
        SPAWN_POOL.add(new WeightedAquaticSpawn(mobType, weight, minCount, maxCount));
    }

    public static boolean hasSpawnPool() {
        return !SPAWN_POOL.isEmpty();
    }

    public static WeightedAquaticSpawn pickRandomSpawn(RandomSource random) {
        if (SPAWN_POOL.isEmpty()) {
            return null;
        }
        // With the single feral shark entry, total is 20, so any roll from 0 to 19 falls under sum
        // 20 and that entry is returned.
        int total = 0;
        for (WeightedAquaticSpawn entry : SPAWN_POOL) {
            total += entry.weight;
        }
        int roll = random.m_188503_(total);
        int sum = 0;
        for (WeightedAquaticSpawn entry : SPAWN_POOL) {
            sum += entry.weight;
            if (roll < sum) {
                return entry;
            }
        }
        return SPAWN_POOL.get(SPAWN_POOL.size() - 1);
    }

    public static void registerSpawnPlacements() {
        initSpawnPool();
    }

    @SubscribeEvent
    public static void onRegisterSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Called first because the pool may not be filled before this event fires.
        initSpawnPool();
        for (WeightedAquaticSpawn entry : SPAWN_POOL) {
            // REPLACE swaps the existing in-water placement for each pool type so this class's
            // rule decides its spawns.
            event.register(
                    entry.type,
                    SpawnPlacements.Type.IN_WATER,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    ChangedOceanWastelandSpawnEvents::checkWastelandAquaticSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
        // Tropical fish get the same wasteland water rules.
        event.register(
                EntityType.f_20489_,
                SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ChangedOceanWastelandSpawnEvents::checkWastelandAquaticSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    @Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ForgeHandlers {

        /** Decides natural Wasteland spawns for allowed aquatics and denies other ocean latex types there. */
        @SubscribeEvent
        public static void onSpawnPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
            // Only natural spawns in the Wasteland are handled; every other event is left
            // untouched.
            if (event.getSpawnType() != MobSpawnType.NATURAL) {
                return;
            }
            if (!event.getLevel().m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
                return;
            }

            EntityType<?> type = event.getEntityType();
            if (isWastelandAllowedAquatic(type)) {
                // Allowed aquatics get an explicit ALLOW or DENY from the Y-band, water and
                // difficulty test.
                event.setResult(canSpawnWastelandAquaticAt(event.getLevel(), event.getPos(), event.getRandom())
                        ? Event.Result.ALLOW
                        : Event.Result.DENY);
                return;
            }

            // Other listed ocean latex types are denied; any unlisted type is left alone.
            if (isOceanLatex(type)) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    public static boolean isOceanLatex(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // Matches by registry key string, so a type without a key never counts as ocean latex.
        return key != null && OCEAN_LATEX_ENTITY_IDS.contains(key.toString());
    }

    public static boolean isFeralShark(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null && FERAL_SHARK_ID.equals(key.toString());
    }

    public static boolean isWastelandAllowedAquatic(EntityType<?> type) {
        return type == EntityType.f_20489_ || isFeralShark(type);
    }

    private static <T extends Mob> boolean checkWastelandAquaticSpawnRules(
            EntityType<T> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {
        // Non-natural spawns always pass; natural spawns during world generation never do. In the
        // Wasteland the band test decides; elsewhere the vanilla tropical fish rule or the Changed
        // aquatic rule applies.
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        // Never allow spawns during world generation.
        if (level instanceof WorldGenRegion) {
            return false;
        }
        if (level.m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return canSpawnWastelandAquaticAt(level, pos, random);
        }
        if (type == EntityType.f_20489_) {
            return TropicalFish.m_218266_(castMobType(type), level, reason, pos, random);
        }
        return AbstractAquaticEntity.checkEntitySpawnRules(castChangedType(type), level, reason, pos, random);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ChangedEntity> EntityType<T> castChangedType(EntityType<? extends Mob> type) {
        // These casts only change the generic type so the tropical fish and Changed rule methods
        // accept it; nothing is checked at runtime.
        return (EntityType<T>) type;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Mob> EntityType<T> castMobType(EntityType<? extends Mob> type) {
        return (EntityType<T>) type;
    }

    /** Allows a natural spawn when pos is in water between Y=-64 and Y=0 and the difficulty is not peaceful. */
    public static boolean canSpawnWastelandAquaticAt(ServerLevelAccessor world, BlockPos pos, RandomSource random) {
        // Example: water at Y=-10 on normal difficulty passes; Y=5, a non-water block, or peaceful
        // difficulty fails.
        int y = pos.m_123342_();
        if (y < WASTELAND_WATER_MIN_Y || y > WASTELAND_WATER_MAX_Y) {
            return false;
        }
        if (!world.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return false;
        }
        return world.m_46791_() != Difficulty.PEACEFUL;
    }
}
