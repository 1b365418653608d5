/*
 * Replaces small fireballs fired by mobs flagged as infected with white latex gunk spit, and
 * applies a transfur hit when that spit strikes a living entity. The join handler cancels the
 * fireball's entry and adds a helper-built projectile in its place. The impact handler reacts only
 * to spit projectiles and re-checks the owner's infected flag, so spit whose owner has lost the
 * flag does nothing. Infected state is sent to each player as they begin tracking a mob.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.InfectedBlazeHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Infected blaze: client sync, white gunk spit ({@link EntityJoinLevelEvent}), {@link ProjectileImpactEvent}, {@link PlayerEvent.StartTracking}.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedBlazeEvents {

    private InfectedBlazeEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Mob mob)) {
            return;
        }
        if (InfectedBlazeHelper.isInfected(mob)) {
            ModNetwork.syncInfectedBlazeTo(player, mob);
        }
    }

    /**
     * When an infected mob's vanilla small fireball joins the level, spawn {@link WhiteLatexGunkSpitProjectile} instead.
     */
    @SubscribeEvent
    public static void onFireballJoinLevel(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled() || event.getLevel().m_5776_()) {
            return;
        }
        Entity entity = event.getEntity();
        // The class is compared exactly, so subclasses of SmallFireball are left alone.
        if (entity.getClass() != SmallFireball.class) {
            return;
        }
        SmallFireball fireball = (SmallFireball) entity;
        if (!(fireball.m_19749_() instanceof Mob shooter)) {
            return;
        }
        if (!InfectedBlazeHelper.isInfected(shooter)) {
            return;
        }

        // The spit is built from the fireball before anything is cancelled. A null result returns
        // here, so the original fireball still joins the level.
        WhiteLatexGunkSpitProjectile latex = InfectedBlazeHelper.spawnGunkSpitFromFireball(fireball);
        if (latex == null) {
            return;
        }

        // Cancelling keeps the fireball out of the level; the spit is then added in its place, and
        // the sound plays at the spit's own position.
        event.setCanceled(true);
        event.getLevel().m_7967_(latex);
        // Volume is 0.4. Pitch is 1.0 plus 0.2 times the difference of two random draws from the
        // shooter, e.g. draws of 0.7 and 0.2 give 1.0 + 0.1 = 1.1.
        event.getLevel().m_6263_(null, latex.m_20185_(), latex.m_20186_(), latex.m_20189_(),
                ModSounds.LATEX_GUNK_SPIT.get(), SoundSource.HOSTILE, 0.4F,
                (shooter.m_217043_().m_188501_() - shooter.m_217043_().m_188501_()) * 0.2F + 1.0F);
    }

    /**
     * Gunk spit: apply transfur hit on living contact (see {@link InfectedBlazeHelper#applyTransfurHit}).
     */
    @SubscribeEvent
    public static void onGunkSpitImpact(ProjectileImpactEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled() || event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!(event.getProjectile() instanceof WhiteLatexGunkSpitProjectile)) {
            return;
        }
        // Spit without a Mob owner, or whose owner is no longer flagged infected, passes through
        // with no transfur effect.
        if (!(event.getProjectile().m_19749_() instanceof Mob shooter)) {
            return;
        }
        if (!InfectedBlazeHelper.isInfected(shooter)) {
            return;
        }

        HitResult hit = event.getRayTraceResult();
        // Block and miss results end here, and the cast below relies on the type being ENTITY.
        if (hit.m_6662_() != HitResult.Type.ENTITY) {
            return;
        }
        Entity target = ((EntityHitResult) hit).m_82443_();
        // The event is left uncancelled; the transfur hit is applied on top of the projectile's
        // own impact, and only to living targets.
        if (target instanceof LivingEntity living) {
            InfectedBlazeHelper.applyTransfurHit(shooter, living);
        }
    }
}
