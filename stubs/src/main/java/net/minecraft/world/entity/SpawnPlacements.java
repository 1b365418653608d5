// Stand-in for Minecraft's spawn placements: per entity type, where it may be placed (on ground,
// in water, ...), the heightmap used and its spawn rule. checkSpawnRules asks the rule and then
// Forge's SpawnPlacementCheck event, whose ALLOW or DENY overrides the rule.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, IN_LAVA, NO_RESTRICTIONS }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    public record Data(Heightmap.Types heightmap, Type placement, SpawnPredicate<?> predicate) {
    }

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Mob> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.containsKey(type)) throw new IllegalStateException("Duplicate spawn placement for " + type);
        put(type, placement, heightmap, predicate);
    }

    /** Sets (or replaces) a type's placement; SpawnPlacementRegisterEvent goes through this. */
    public static <T extends Entity> void put(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        DATA.put(type, new Data(heightmap, placement, predicate));
    }

    public static Data data(EntityType<?> type) {
        return DATA.get(type);
    }

    public static Type getPlacementType(EntityType<?> type) {
        Data d = DATA.get(type);
        return d == null ? Type.NO_RESTRICTIONS : d.placement();
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        Data d = DATA.get(type);
        return d == null ? Heightmap.Types.MOTION_BLOCKING_NO_LEAVES : d.heightmap();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data d = DATA.get(type);
        boolean result = d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, reason, pos, random);
        MobSpawnEvent.SpawnPlacementCheck event = new MobSpawnEvent.SpawnPlacementCheck(type, level, reason, pos, random, result);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() == Event.Result.DEFAULT ? result : event.getResult() == Event.Result.ALLOW;
    }
}
