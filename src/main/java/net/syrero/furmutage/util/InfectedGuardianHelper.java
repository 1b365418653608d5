package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Infected guardians and elder guardians: they transfur targets into the pure white latex mermaid via melee.
 * Infection state: persistent "furmutage_infected_guardian" tag, synced for client state.
 */
public final class InfectedGuardianHelper {
    /**
     * Progress added per melee hit, passed as the last argument of doHurtTarget.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedGuardianHelper() {}

    /** Guardian or elder guardian — treated uniformly. */
    public static boolean isGuardianMob(Mob mob) {
        if (mob == null) {
            return false;
        }
        EntityType<?> type = mob.m_6095_();
        // Both entity types share one tag, one variant and one hit path.
        return type == EntityType.f_20455_ || type == EntityType.f_20563_;
    }

    public static boolean isInfected(Mob guardian) {
        // The type check comes first, so null or non-guardians never read as infected, even with
        // the tag.
        return isGuardianMob(guardian) && guardian.getPersistentData().m_128471_("furmutage_infected_guardian");
    }

    public static void markInfected(Mob guardian) {
        // This class has no tryMarkInfected, so the tag is only set here, and never on null,
        // non-guardians or m_5776_() levels.
        if (guardian == null || guardian.m_9236_().m_5776_() || !isGuardianMob(guardian)) {
            return;
        }
        guardian.getPersistentData().m_128379_("furmutage_infected_guardian", true);
        ModNetwork.syncInfectedGuardian(guardian);
    }

    /** Transfur variant applied by infected guardian/elder guardian melee: the pure white latex mermaid. */
    public static TransfurVariant<?> getMermaidVariant() {
        return ModTransfurVariants.PURE_WHITE_LATEX_MERMAID.get();
    }

    /** Applies a transfur melee hit (mermaid variant). */
    public static boolean applyTransfurHit(Mob guardian, Entity target) {
        // Damage is the guardian's m_21133_ attribute value at hit time. The hazard context
        // matches the blaze and magma cube hits.
        return InfectedLatexMeleeHelper.doHurtTarget(
                guardian,
                target,
                getMermaidVariant(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                guardian.m_21133_(Attributes.f_22281_),
                TRANSFUR_PROGRESS_PER_HIT);
    }

    /** True if the damage type is registered by Changed (any "changed:" namespaced damage type). */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        // Any Exception while resolving the key counts as not Changed.
        try {
            var holder = source.m_269150_();
            var key = holder.m_203543_().orElse(null);
            // Only the namespace is compared. Any "changed" key matches, whatever its path.
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }
}
