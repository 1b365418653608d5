/*
 * Lets code read EntityPositionSource's private entityOrUuidOrId field through a getter that Mixin
 * generates.
 */
package net.syrero.furmutage.mixins;

import com.mojang.datafixers.util.Either;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.EntityPositionSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for {@link EntityPositionSource}'s private entity-or-id holder.
 */
@Mixin(EntityPositionSource.class)
public interface EntityPositionSourceAccessor {

    /**
     * The value is either an Entity or, nested, a UUID or an Integer.
     */
    @Accessor("entityOrUuidOrId")
    Either<Entity, Either<UUID, Integer>> furmutage$getEntityOrUuidOrId();
}
