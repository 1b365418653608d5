// Stand-in for Minecraft's game event: a named happening in the world (a step, a block change) that
// vibration listeners such as sculk sensors may receive, with the context it happened in.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change", 16);
    public static final GameEvent STEP = new GameEvent("step", 16);
    public static final GameEvent BLOCK_DESTROY = new GameEvent("block_destroy", 16);
    public static final GameEvent ENTITY_DIE = new GameEvent("entity_die", 16);
    public static final GameEvent PROJECTILE_LAND = new GameEvent("projectile_land", 16);
    public static final GameEvent f_157777_ = PROJECTILE_LAND; // a projectile hits a block
    public static final GameEvent EAT = new GameEvent("eat", 16);
    public static final GameEvent f_157806_ = EAT; // a mob eats (grass)

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    public String getName() {
        return name;
    }

    public int getNotificationRadius() {
        return notificationRadius;
    }

    /** What caused an event: the entity that made it and the block state it affected (either may be null). */
    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity entity) {
            return new Context(entity, null);
        }

        public static Context of(Entity entity, BlockState state) {
            return new Context(entity, state);
        }

        public static Context m_223719_(Entity entity, BlockState state) {
            return of(entity, state);
        }

        public Entity f_223711_() {
            return sourceEntity;
        }
    }
}
