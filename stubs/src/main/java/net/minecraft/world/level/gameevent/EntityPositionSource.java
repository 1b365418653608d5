// Stand-in for Minecraft's entity position source: a listener carried by an entity, held as the
// entity itself or (before it is found again) its UUID or id, at a height above the entity's feet.
package net.minecraft.world.level.gameevent;

import java.util.Optional;
import java.util.UUID;

import com.mojang.datafixers.util.Either;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityPositionSource implements PositionSource {
    private Either<Entity, Either<UUID, Integer>> entityOrUuidOrId;
    private final float yOffset;

    public EntityPositionSource(Entity entity, float yOffset) {
        this.entityOrUuidOrId = Either.left(entity);
        this.yOffset = yOffset;
    }

    @Override
    public Optional<Vec3> getPosition(Level level) {
        return entityOrUuidOrId.left().map(e -> e.position().add(0.0, yOffset, 0.0));
    }
}
