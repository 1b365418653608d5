/*
 * Tracks blaze infection as a persistent boolean tag, which markInfected writes and isInfected
 * reads, both gated on the entity type check in isBlazeMob. spawnGunkSpitFromFireball builds a
 * gunk-spit projectile that copies a small fireball's position, rotation and motion, and returns
 * it without adding it to the level. Melee hits go through InfectedLatexMeleeHelper with a fixed
 * variant and per-hit progress. isChangedTransfurSource picks out damage types in the "changed"
 * namespace.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Infected blazes: they throw white latex gunk-spit instead of fireballs and transfur targets via melee.
 * Infection state: persistent "furmutage_infected_blaze" tag, synced for client state.
 */
public final class InfectedBlazeHelper {
    /**
     * Passed to doHurtTarget on every melee hit, alongside the blaze's attack damage attribute.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedBlazeHelper() {}

    public static boolean isBlazeMob(Mob mob) {
        return mob != null && mob.m_6095_() == EntityType.f_20551_;
    }

    public static boolean isInfected(Mob blaze) {
        // The type check runs first, so a non-blaze that carries the tag still reads as not
        // infected.
        return isBlazeMob(blaze) && blaze.getPersistentData().m_128471_("furmutage_infected_blaze");
    }

    public static void markInfected(Mob blaze) {
        // Rejects null, non-blazes and the client-side level, so only the server writes the tag
        // and sends the sync.
        if (blaze == null || blaze.m_9236_().m_5776_() || !isBlazeMob(blaze)) {
            return;
        }
        blaze.getPersistentData().m_128379_("furmutage_infected_blaze", true);
        ModNetwork.syncInfectedBlaze(blaze);
    }

    /** Creates a white latex gunk-spit projectile carrying the original fireball's trajectory. Returns null if the shooter is not a living entity. */
    public static WhiteLatexGunkSpitProjectile spawnGunkSpitFromFireball(SmallFireball fireball) {
        // The owner is needed both as the spit's shooter and for the fallback aim below.
        if (!(fireball.m_19749_() instanceof LivingEntity shooter)) {
            return null;
        }
        Level level = fireball.m_9236_();
        WhiteLatexGunkSpitProjectile spit = new WhiteLatexGunkSpitProjectile(level, shooter);
        spit.m_7678_(fireball.m_20185_(), fireball.m_20186_(), fireball.m_20189_(), fireball.m_146908_(), fireball.m_146909_());

        Vec3 existingMotion = fireball.m_20184_();
        double speed = existingMotion.m_82553_();
        // Near-zero motion has no usable direction, so such a fireball is re-aimed from the
        // shooter's rotation at speed 1.2 with no inaccuracy.
        if (speed > 1.0E-4) {
            // Reusing the length as speed keeps the fireball's velocity: motion (0.3, 0, 0.4) has
            // length 0.5, so the spit flies along that direction at 0.5.
            spit.m_6686_(existingMotion.f_82479_, existingMotion.f_82480_, existingMotion.f_82481_, (float) speed, 0.0f);
        } else {
            spit.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0f, 1.2f, 0.0f);
        }

        spit.m_37446_(new ItemStack(ModItems.WHITE_LATEX_GUNK_SPIT.get()));
        return spit;
    }

    /** Applies a transfur melee hit with the pure white latex wolf variant. */
    public static boolean applyTransfurHit(Mob blaze, Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(
                blaze,
                target,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                blaze.m_21133_(Attributes.f_22281_),
                TRANSFUR_PROGRESS_PER_HIT);
    }

    /** True if the damage type is registered by Changed (any "changed:" namespaced damage type). */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            var holder = source.m_269150_();
            var key = holder.m_203543_().orElse(null);
            // Only the key's namespace is compared, so any damage type registered under that
            // namespace counts.
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

}
