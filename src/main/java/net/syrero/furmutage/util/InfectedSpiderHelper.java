/*
 * Recognises the two spider entity types, keeps an infection flag in persistent data and supplies
 * latex stiger transfur for their attacks. tryMarkInfected only sets the flag, for a spider that
 * ProcessTransfur reports as assimilated or that holds a goal class from the
 * net.ltxprogrammer.changed package. Unlike the phantom and slime helpers, it adds no goal and
 * sends no sync. Melee goes through InfectedLatexMeleeHelper.doHurtTarget, and
 * createWeakAbsorptionDecision builds a separate weak absorption decision for the same variant
 * with the same 3.0 progress per hit.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

public final class InfectedSpiderHelper {
    /**
     * Progress per hit, shared by the melee path and the weak absorption decision.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedSpiderHelper() {
    }

    public static boolean isSpiderMob(Mob mob) {
        if (mob == null) {
            return false;
        }
        EntityType<?> type = mob.m_6095_();
        // Exactly two types qualify, f_20479_ and f_20554_, and any mob whose m_6095_ returns
        // another type is rejected.
        return type == EntityType.f_20479_ || type == EntityType.f_20554_;
    }

    public static boolean isInfected(Mob spider) {
        return isSpiderMob(spider) && spider.getPersistentData().m_128471_("furmutage_infected_spider");
    }

    public static boolean tryMarkInfected(Mob spider) {
        if (spider == null || spider.m_9236_().m_5776_()) {
            return false;
        }
        if (!isSpiderMob(spider)) {
            return false;
        }
        // An already-flagged spider returns true without rechecking assimilation.
        if (isInfected(spider)) {
            return true;
        }
        if (ProcessTransfur.isMobAssimilated(spider) || hasChangedAssimilationGoals(spider)) {
            // Writes the flag directly under the key that isInfected reads.
            spider.getPersistentData().m_128379_("furmutage_infected_spider", true);
            return true;
        }
        return false;
    }

    public static LatexAssimilationDecision<?> createWeakAbsorptionDecision() {
        return LatexAssimilationDecision.weakAbsorption(ChangedTransfurVariants.LATEX_STIGER.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                TRANSFUR_PROGRESS_PER_HIT,
                instance -> {
                    // When the decision's instance has a ForgeMod.ENTITY_REACH attribute, this
                    // passes 0.0 times that attribute's m_22115_ to m_22100_, which is zero for
                    // any finite value.
                    LivingEntity entity = instance.getEntity();
                    if (entity != null && entity.m_21051_(ForgeMod.ENTITY_REACH.get()) != null) {
                        var reach = entity.m_21051_(ForgeMod.ENTITY_REACH.get());
                        if (reach != null) {
                            reach.m_22100_(0.0D * reach.m_22115_());
                        }
                    }
                });
    }

    public static TransfurVariant<?> getStigerVariant() {
        return ChangedTransfurVariants.LATEX_STIGER.get();
    }

    public static boolean applyTransfurMelee(Mob spider, Entity target) {
        // Damage is the spider's f_22281_ attribute value, sent with the stiger variant and a
        // GRAB_REPLICATE hazard context.
        return InfectedLatexMeleeHelper.doHurtTarget(spider, target, getStigerVariant(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                spider.m_21133_(Attributes.f_22281_), TRANSFUR_PROGRESS_PER_HIT);
    }

    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // A missing key or any exception counts as not Changed.
            ResourceKey<DamageType> key = source.m_269150_().m_203543_().orElse(null);
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Returns as soon as a goal in f_21345_ has a class in the net.ltxprogrammer.changed
        // package, and reads f_21346_ only when none does.
        var goalSelector = mob.f_21345_.m_148105_();
        if (goalSelector.stream().anyMatch(g ->
                g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))) {
            return true;
        }
        var targetSelector = mob.f_21346_.m_148105_();
        return targetSelector.stream().anyMatch(g ->
                g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
