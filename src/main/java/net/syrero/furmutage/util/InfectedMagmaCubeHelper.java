package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.InfectedSlimeSeekTargetGoal;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Infected magma cubes: they seek targets and transfur them via melee.
 * Infection state: persistent "furmutage_infected_magma_cube" tag, synced for client state.
 */
public final class InfectedMagmaCubeHelper {
    /**
     * Progress added per melee hit, passed as the last argument of doHurtTarget.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedMagmaCubeHelper() {}

    public static boolean isMagmaCubeMob(Mob mob) {
        return mob != null && mob.m_6095_() == EntityType.f_20468_;
    }

    public static boolean isInfected(Mob magmaCube) {
        return isMagmaCubeMob(magmaCube) && magmaCube.getPersistentData().m_128471_("furmutage_infected_magma_cube");
    }

    /**
     * Marks a magma cube as infected if it is assimilated by Changed or carries goals injected by
     * Changed, and injects {@link InfectedSlimeSeekTargetGoal} if it is not present yet.
     */
    public static boolean tryMarkInfected(Mob mob) {
        // isMagmaCubeMob handles null, so m_9236_() is never called on a null mob.
        if (!isMagmaCubeMob(mob) || mob.m_9236_().m_5776_()) {
            return false;
        }
        // An infected cube only has its seek goal ensured. There is no re-tag and no re-sync.
        if (isInfected(mob)) {
            injectSeekGoals(mob);
            return true;
        }
        // Short-circuits, so the goal scan runs only when the cube is not assimilated.
        if (ProcessTransfur.isMobAssimilated(mob) || hasChangedAssimilationGoals(mob)) {
            markInfected(mob);
            return true;
        }
        return false;
    }

    public static void markInfected(Mob magmaCube) {
        if (magmaCube == null || magmaCube.m_9236_().m_5776_() || !isMagmaCubeMob(magmaCube)) {
            return;
        }
        // Order is tag, then seek goal, then clearing hunters' targeting, with the client sync
        // last.
        magmaCube.getPersistentData().m_128379_("furmutage_infected_magma_cube", true);
        injectSeekGoals(magmaCube);
        AssimilationSeekHelper.clearAssimilationHuntersTargeting(magmaCube);
        ModNetwork.syncInfectedMagmaCube(magmaCube);
    }

    public static void injectSeekGoals(Mob magmaCube) {
        // No null check here, so callers must pass a non-null mob.
        if (magmaCube.m_9236_().m_5776_()) {
            return;
        }
        // Only the target selector is checked, so repeated calls add at most one
        // InfectedSlimeSeekTargetGoal there.
        boolean alreadyInjected = magmaCube.f_21346_.m_148105_().stream()
                .anyMatch(w -> w != null && w.m_26015_() instanceof InfectedSlimeSeekTargetGoal);
        if (!alreadyInjected) {
            // Added to the target selector at priority 2.
            magmaCube.f_21346_.m_25352_(2, new InfectedSlimeSeekTargetGoal(magmaCube));
        }
    }

    /** Transfur variant applied by infected magma cube melee: the pure white latex wolf. */
    public static TransfurVariant<?> getPureWhiteWolfVariant() {
        return ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    /** Applies a transfur melee hit (pure white wolf variant). */
    public static boolean applyTransfurHit(Mob magmaCube, Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(
                magmaCube,
                target,
                getPureWhiteWolfVariant(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                magmaCube.m_21133_(Attributes.f_22281_),
                TRANSFUR_PROGRESS_PER_HIT);
    }

    /** True if the damage type is registered by Changed (any "changed:" namespaced damage type). */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // Any Exception while resolving the key counts as not Changed. Only the "changed"
            // namespace is compared.
            ResourceKey<?> keyObj = source.m_269150_().m_203543_().orElse(null);
            return keyObj != null && "changed".equals(((ResourceKey<?>) keyObj).m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * True if any goal in the mob's goal or target selector comes from a Changed class
     * (net.ltxprogrammer.changed.*).
     */
    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Same prefix scan over both selectors. Null wrappers and null goals are skipped.
        return mob.f_21345_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
