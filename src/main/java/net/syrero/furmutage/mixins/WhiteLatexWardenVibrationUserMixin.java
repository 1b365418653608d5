/*
 * Stops a warden's vibration listener from accepting vibrations when its position source is tied
 * to a WhiteLatexWardenEntity, by returning false at the head of canReceiveVibration. The entity
 * is read through EntityPositionSourceAccessor. Any other source type, or an entity that is not
 * resolved, leaves the vanilla check to run as usual.
 */
package net.syrero.furmutage.mixins;

import com.mojang.datafixers.util.Either;

import java.util.UUID;

import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.PositionSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.entity.monster.warden.Warden$VibrationUser")
public abstract class WhiteLatexWardenVibrationUserMixin {
	@Shadow
	@Final
	private PositionSource f_279600_;

	@Inject(method = "canReceiveVibration", at = @At("HEAD"), cancellable = true)
	private void furmutage$disableWhiteWardenDirectVibrations(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context, CallbackInfoReturnable<Boolean> cir) {
		if ((Object) this.f_279600_ instanceof EntityPositionSource source) {
			Either<Entity, Either<UUID, Integer>> entityEither = ((EntityPositionSourceAccessor) source).furmutage$getEntityOrUuidOrId();
			// The Either holds either a resolved entity or only a UUID or int id. orElse(null)
			// turns the id-only case into null, which fails the instanceof test below, so the
			// vanilla check decides.
			Entity entity = entityEither.left().orElse(null);
			if (entity instanceof WhiteLatexWardenEntity) {
				cir.setReturnValue(false);
			}
		}
	}
}
