/*
 * Performs a server-side melee hit for a latex mob, then adds transfur progress to the victim. The
 * three-argument form chooses a variant and passes it to the four-argument form. That form adds up
 * damage and knockback, builds a damage source, applies the hit, and hands progress to
 * InfectedLatexTransfurHelper.applyMeleeTransfurProgress. The Blessing melee follow-up mark stays
 * set for the whole of that work.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.util.BlessingTransfurHelper;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class GenericLatexTransfurMeleeHelper {

    /**
     * Key of the changed:transfur damage type, looked up in the level's registry on each hit; when
     * the lookup finds nothing, the source comes from the mob's own damage sources via m_269333_
     * instead.
     */
    private static final ResourceKey<DamageType> CHANGED_TRANSFUR =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("changed", "transfur"));

    private GenericLatexTransfurMeleeHelper() {
    }

    public static boolean doHurtTarget(Mob mob, Entity target, float playerProgressPerHit) {
        ChangedEntity changed = mob instanceof ChangedEntity c ? c : null;
        TransfurVariant<?> variant = changed != null ? changed.getSelfVariant() : null;
        // A mob that isn't a ChangedEntity, or one whose self variant is null, falls back to the
        // pure white latex wolf, so the delegated call here always gets a non-null variant.
        if (variant == null) {
            variant = ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
        }
        return doHurtTarget(mob, target, playerProgressPerHit, variant);
    }

    public static boolean doHurtTarget(Mob mob, Entity target, float playerProgressPerHit,
                                       TransfurVariant<?> variant) {
        // Returns false with no effect when the level flag is set or the target isn't a
        // LivingEntity.
        if (mob.m_9236_().f_46443_ || !(target instanceof LivingEntity livingTarget)) {
            return false;
        }

        // Damage starts from the attribute helper with 3.0 passed as the fallback, then the held
        // item's enchantment bonus against the target's type is added; for example, 3.0 plus a
        // 1.25 bonus gives 4.25.
        float damage = InfectedLatexAnimalAttributes.getAttackDamage(mob, 3.0);
        float knockback = InfectedLatexAnimalAttributes.getAttackKnockback(mob);
        damage += EnchantmentHelper.m_44833_(mob.m_21205_(), livingTarget.m_6336_());
        knockback += (float) EnchantmentHelper.m_44894_(mob);

        DamageSource source = mob.m_9236_().m_9598_().m_254861_(Registries.f_268580_)
                .flatMap(r -> r.m_254902_(CHANGED_TRANSFUR))
                .map(holder -> new DamageSource(holder, mob, mob))
                .orElseGet(() -> mob.m_269291_().m_269333_(mob));

        // Mark this hit as a melee progress follow-up; cleared in a finally block so it can't leak.
        BlessingTransfurHelper.markMeleeProgressFollowUp();
        try {
            boolean hurt = target.m_6469_(source, damage);
            // A rejected hit returns false before any knockback, target memory, swing or progress;
            // the finally block still clears the mark.
            if (!hurt) {
                return false;
            }

            // A total of zero or less skips both the push on the target and the scaling of the
            // mob's own motion; a total of 1.0 pushes with strength 0.5.
            if (knockback > 0.0F) {
                livingTarget.m_147240_(knockback * 0.5F, Mth.m_14031_(mob.m_146908_() * 0.017453292F),
                        -Mth.m_14089_(mob.m_146908_() * 0.017453292F));
                mob.m_20256_(mob.m_20184_().m_82542_(0.6, 1.0, 0.6));
            }

            mob.m_21335_(target);
            mob.m_21011_(InteractionHand.MAIN_HAND, true);

            // Apply transfur progress on every successful hit.
            if (variant != null && TransfurTeamHelper.canReceiveTransfurProgress(livingTarget)) {
                ChangedEntity changed = mob instanceof ChangedEntity c ? c : null;
                // ChangedEntity attackers use an NPC latex hazard context with GRAB_REPLICATE, and
                // any other mob gets a plain WHITE_LATEX hazard.
                TransfurContext context = changed != null
                        ? TransfurContext.npcLatexHazard(changed, TransfurCause.GRAB_REPLICATE)
                        : TransfurContext.hazard(TransfurCause.WHITE_LATEX);
                InfectedLatexTransfurHelper.applyMeleeTransfurProgress(livingTarget, mob,
                        playerProgressPerHit, variant, context);
            }
            return true;
        } finally {
            BlessingTransfurHelper.clearMeleeProgressFollowUp();
        }
    }
}
