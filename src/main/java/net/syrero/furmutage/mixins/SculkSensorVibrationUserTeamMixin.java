/*
 * Adjusts sculk sensor vibration handling for latex teams and white latex wardens. Before a
 * vibration is accepted, canReceiveVibration finds the living entity behind it: the entity itself,
 * or the living owner of a projectile. It rejects the vibration when that entity's team matches
 * the sensor's tainted variant. After a tainted white sensor receives a vibration, every white
 * latex warden near the sensor is angered at the resolved source. Both hooks read the sensor's own
 * position from the shadowed f_279654_ field, not from the vibration position pos.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.util.WhiteLatexWardenTargetHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.level.block.entity.SculkSensorBlockEntity$VibrationUser")
public class SculkSensorVibrationUserTeamMixin {
    /**
     * Amount passed to m_82400_ to grow the sensor block's box before searching for wardens.
     */
    private static final int WHITE_WARDEN_SENSOR_ALERT_RANGE = 16;
    /**
     * Anger used when the primary vibration entity is a Projectile; every other source uses
     * SENSOR_DEFAULT_ANGER.
     */
    private static final int SENSOR_PROJECTILE_ANGER = 10;
    private static final int SENSOR_DEFAULT_ANGER = 35;

    /**
     * Position of the sensor block itself, shadowed from the target class; both injections look up
     * the block state here to tell which sensor variant is reacting.
     */
    @Shadow @Final protected BlockPos f_279654_;

    /**
     * Runs at HEAD and can only switch acceptance off. It returns early, keeping the vanilla
     * result, when there is no living source or the team is 0. Otherwise it forces false only for
     * a team 1 source on a tainted white sensor or a team 2 source on a tainted dark sensor. For
     * example, a team 2 entity near a tainted white sensor still goes through the original check.
     */
    @Inject(method = "canReceiveVibration", at = @At("HEAD"), cancellable = true)
    private void furmutage$ignoreSameTeamVibration(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity source = resolveLivingSource(context);
        if (source == null) return;
        int team = LatexTeamEvents.getEffectiveTeam(source);
        if (team == 0) return;

        BlockState state = level.m_8055_(this.f_279654_);
        if (state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get()) && team == 1) {
            cir.setReturnValue(false);
        } else if (state.m_60713_(ModBlocks.TAINTED_DARK_SCULK_SENSOR.get()) && team == 2) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs at TAIL, after vanilla has handled the vibration. It does nothing unless the sensor is
     * a tainted white sensor and WhiteLatexWardenTargetHelper accepts the source. The anger amount
     * depends on the primary entity, not on the resolved source: an arrow shot by a player gives
     * 10, while the player's own movement gives 35.
     */
    @Inject(method = "onReceiveVibration", at = @At("TAIL"))
    private void furmutage$alertNearbyWhiteLatexWardens(ServerLevel level, BlockPos pos, GameEvent event, Entity sourceEntity, Entity secondaryEntity, float distance, CallbackInfo ci) {
        BlockState state = level.m_8055_(this.f_279654_);
        if (!state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get())) return;

        // May be null when neither entity resolves to a living entity; the result is passed to the
        // helper as is.
        LivingEntity source = resolveLivingSource(sourceEntity, secondaryEntity);
        if (!WhiteLatexWardenTargetHelper.isValidTarget(source)) return;

        int anger = sourceEntity instanceof Projectile ? SENSOR_PROJECTILE_ANGER : SENSOR_DEFAULT_ANGER;
        AABB search = new AABB(this.f_279654_).m_82400_(WHITE_WARDEN_SENSOR_ALERT_RANGE);
        // Every warden returned for the grown box gets the same source and the same anger amount.
        for (WhiteLatexWardenEntity warden : level.m_45976_(WhiteLatexWardenEntity.class, search)) {
            warden.m_219387_(source, anger, true);
        }
    }

    /**
     * Checks the primary entity first: a living primary wins, then a projectile primary's living
     * owner, then the same two checks on the secondary. Returns null when none match, for example
     * a projectile with no living owner and no secondary entity.
     */
    private static LivingEntity resolveLivingSource(Entity primary, Entity secondary) {
        if (primary instanceof LivingEntity living) return living;
        if (primary instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) return owner;
        if (secondary instanceof LivingEntity living) return living;
        if (secondary instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) return owner;
        return null;
    }

    /**
     * Single-entity variant used with the GameEvent.Context before reception. A null context
     * entity, a non-living entity, or a projectile without a living owner all give null, and the
     * caller then keeps the vanilla result.
     */
    private static LivingEntity resolveLivingSource(GameEvent.Context context) {
        Entity entity = context.f_223711_();
        if (entity == null) return null;
        if (entity instanceof LivingEntity living) return living;
        if (entity instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) return owner;
        return null;
    }
}
