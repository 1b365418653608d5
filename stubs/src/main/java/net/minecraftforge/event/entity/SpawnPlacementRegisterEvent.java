// Stand-in for Forge's spawn placement registration event (mod bus): sets, or joins with AND/OR
// onto, an entity type's spawn placement and rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class SpawnPlacementRegisterEvent extends Event implements IModBusEvent {
    public enum Operation { REPLACE, OR, AND }

    /**
     * Writes each call straight into SpawnPlacements, unlike Forge, which gathers the
     * registrations and applies them after the event.
     */
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.data(entityType);
        SpawnPlacements.SpawnPredicate<T> rule = predicate;
        if (old != null && operation != Operation.REPLACE) {
            @SuppressWarnings("unchecked")
            SpawnPlacements.SpawnPredicate<T> before = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
            rule = operation == Operation.AND
                    ? (t, l, r, p, rnd) -> before.test(t, l, r, p, rnd) && predicate.test(t, l, r, p, rnd)
                    : (t, l, r, p, rnd) -> before.test(t, l, r, p, rnd) || predicate.test(t, l, r, p, rnd);
            placementType = old.placement();
            heightmap = old.heightmap();
        }
        SpawnPlacements.put(entityType, placementType, heightmap, rule);
    }
}
