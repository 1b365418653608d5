// Stand-in for Minecraft's entity queries.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter);

    default <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        return getEntitiesOfClass(clazz, box, filter);
    }

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
        return getEntitiesOfClass(clazz, box, e -> true);
    }

    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return getEntitiesOfClass(clazz, box);
    }

    default List<Entity> getEntities(Entity except, AABB box) {
        return getEntities(except, box, e -> true);
    }

    List<? extends Player> players();

    default Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
        Player best = null;
        double bestD = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            if (filter != null && !filter.test(p)) continue;
            double d = p.distanceToSqr(x, y, z);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    default Player getNearestPlayer(Entity entity, double distance) {
        // Passes an accept-all filter, so spectators can be returned; Minecraft's version skips
        // spectators.
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, e -> true);
    }

    default boolean isUnobstructed(Entity entity) {
        // Any blocksBuilding entity in the box counts, even one riding the same vehicle, which
        // Minecraft leaves out.
        return getEntities(entity, entity.getBoundingBox(), e -> e.blocksBuilding).isEmpty();
    }

    default boolean m_45786_(Entity entity) {
        return isUnobstructed(entity);
    }
}
