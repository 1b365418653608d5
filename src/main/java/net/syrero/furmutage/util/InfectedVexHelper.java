/*
 * Tracks which vexes are infected through a persistent-data boolean, gives infected vexes combat
 * goals, and sends their hits through the latex melee helper with the pure white latex wolf
 * variant. tryMarkInfected infects a vex that Changed reports as assimilated or that already runs
 * any Changed goal. markInfected writes the flag, injects the goals, clears hunters targeting it
 * and syncs the state over the network. A vex already flagged has its goals injected again on each
 * tryMarkInfected call.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vex;

public final class InfectedVexHelper {
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;

    private InfectedVexHelper() {
    }

    public static boolean isVexMob(Mob mob) {
        // This is an identity comparison with EntityType.f_20491_, so only mobs of exactly that
        // type match.
        return mob != null && mob.m_6095_() == EntityType.f_20491_;
    }

    public static boolean isInfected(Vex vex) {
        return vex != null && vex.getPersistentData().m_128471_("furmutage_infected_vex");
    }

    public static boolean tryMarkInfected(Mob mob) {
        // A non-Vex mob, or one whose level has m_5776_ set, is never marked.
        if (!(mob instanceof Vex vex) || mob.m_9236_().m_5776_()) {
            return false;
        }
        if (isInfected(vex)) {
            // The flag lives in persistent data but the goals are added at runtime, so this path
            // installs them again for a vex that is already flagged.
            injectCombatGoals(vex);
            return true;
        }
        if (ProcessTransfur.isMobAssimilated(mob) || hasChangedAssimilationGoals(mob)) {
            markInfected(vex);
            return true;
        }
        return false;
    }

    public static void markInfected(Vex vex) {
        if (vex == null || vex.m_9236_().m_5776_()) {
            return;
        }
        // The key must match the one read by isInfected.
        vex.getPersistentData().m_128379_("furmutage_infected_vex", true);
        injectCombatGoals(vex);
        AssimilationSeekHelper.clearAssimilationHuntersTargeting(vex);
        ModNetwork.syncInfectedVex(vex);
    }

    private static void injectCombatGoals(Vex vex) {
        AssimilatedMobHelper.injectDarkLatexCombatGoals(vex);
        AssimilatedMobHelper.injectTouchMeleeGoal(vex);
    }

    /**
     * Damage comes from the vex's f_22281_ attribute, and each hit adds 3 transfur progress.
     */
    public static boolean applyTransfurHit(Mob vex, Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(
                vex,
                target,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                vex.m_21133_(Attributes.f_22281_),
                TRANSFUR_PROGRESS_PER_HIT
        );
    }

    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // A source counts as Changed when the namespace of its damage type key is "changed". A
            // missing key or any exception gives false.
            var key = source.m_269150_().m_203543_().orElse(null);
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    // True when any goal or target goal comes from the Changed mod.
    private static boolean hasChangedAssimilationGoals(Mob mob) {
        return mob.f_21345_.m_148105_().stream()
                .anyMatch(goal -> goal != null
                        && goal.m_26015_() != null
                        && goal.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream()
                .anyMatch(goal -> goal != null
                        && goal.m_26015_() != null
                        && goal.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
