/*
 * Counts transfur progress on a vanilla wither in its persistent data. Once the running total
 * reaches the threshold, or the wither dies to a qualifying attacker, it swaps the wither for a
 * white latex wither at the same spot. Hits arrive through applyTransfurHit or through the
 * AssimilationBehavior built by createCounterBehavior, and both paths feed applyCounterStep, which
 * reads, adds to and writes back the float under TRANSFUR_DAMAGE_TAG. Only server-side, living
 * withers are counted, and only attackers whose effective latex team is 1 qualify.
 */
package net.syrero.furmutage.util;

import java.util.function.Consumer;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherEntity;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.boss.wither.WitherBoss;

public final class WhiteLatexWitherTransfurHelper {
    /**
     * Key of the float in the wither's Forge persistent data that holds accumulated progress, so
     * the count is saved with the entity.
     */
    public static final String TRANSFUR_DAMAGE_TAG = "furmutage_wither_transfur_damage";
    public static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;
    private static final float HITS_TO_CONVERT = 150.0F;

    private WhiteLatexWitherTransfurHelper() {
    }

    public static float getConversionThreshold(WitherBoss wither) {
        // Every wither gets the same threshold: 150 × 3 = 450 progress, which is 150 hits at
        // TRANSFUR_PROGRESS_PER_HIT.
        return HITS_TO_CONVERT * TRANSFUR_PROGRESS_PER_HIT;
    }

    public static boolean isVanillaWither(LivingEntity entity) {
        // A white latex wither is also a WitherBoss, so the second test stops an already converted
        // wither from being counted or converted again.
        return entity instanceof WitherBoss && !(entity instanceof WhiteLatexWitherEntity);
    }

    public static AssimilationBehavior createCounterBehavior(WitherBoss wither, final float scaledStep) {
        return new WitherCounterAssimilationBehavior(wither, scaledStep);
    }

    /**
     * Lets the assimilation framework drive the counter: each step adds scaledStep, and
     * willAssimilate predicts whether the next step would cross the threshold.
     */
    private static final class WitherCounterAssimilationBehavior implements AssimilationBehavior {
        private final WitherBoss wither;
        private final float scaledStep;

        private WitherCounterAssimilationBehavior(WitherBoss wither, float scaledStep) {
            this.wither = wither;
            this.scaledStep = scaledStep;
        }

        @Override
        public void stepAssimilate() {
            // Client copies, dead withers and converted withers are skipped, so the counter only
            // moves on the server for a living vanilla wither.
            if (wither.m_9236_().m_5776_() || !wither.m_6084_() || !isVanillaWither(wither)) return;
            applyCounterStep(wither, scaledStep);
        }

        @Override
        public boolean willAssimilate() {
            float accumulated = wither.getPersistentData().m_128457_(TRANSFUR_DAMAGE_TAG);
            // Uses the same sum as applyCounterStep but does not store it; for example, 447 stored
            // plus a step of 3 gives 450, which meets the 450 threshold and returns true.
            return accumulated + scaledStep >= getConversionThreshold(wither);
        }

        public AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> ignored) {
            return this;
        }
    }

    private static boolean applyCounterStep(WitherBoss wither, float counterDamage) {
        // A missing tag reads as 0, so the first hit starts from zero.
        float accumulated = wither.getPersistentData().m_128457_(TRANSFUR_DAMAGE_TAG) + counterDamage;
        if (accumulated >= getConversionThreshold(wither)) {
            // The tag is removed before the swap, so if the replacement fails the wither counts up
            // again from zero.
            wither.getPersistentData().m_128473_(TRANSFUR_DAMAGE_TAG);
            return completeTransfur(wither, TransfurContext.hazard(TransfurCause.GRAB_REPLICATE));
        }
        // Below the threshold the new total is stored and hurt feedback plays; at or above it, the
        // result of the swap is returned instead.
        wither.getPersistentData().m_128350_(TRANSFUR_DAMAGE_TAG, accumulated);
        playHurtFeedback(wither);
        return false;
    }

    public static boolean applyTransfurHit(WitherBoss wither, LivingEntity attacker, float transfurDamage, DamageSource source) {
        // Zero or negative damage is refused, so it can never lower or hold the counter.
        if (wither == null || wither.m_9236_().m_5776_() || !wither.m_6084_() || transfurDamage <= 0.0F) return false;
        if (!isWhiteLatexAttacker(attacker)) return false;
        return applyCounterStep(wither, transfurDamage);
    }

    public static boolean tryCompleteFromDeath(WitherBoss wither, LivingEntity attacker) {
        // Death conversion ignores stored progress: any kill by a qualifying attacker converts,
        // and the counter is cleared first.
        if (!isVanillaWither(wither) || !isWhiteLatexAttacker(attacker)) return false;
        if (!(wither.m_9236_() instanceof ServerLevel)) return false;
        wither.getPersistentData().m_128473_(TRANSFUR_DAMAGE_TAG);
        return replaceWithWhiteLatexWither(wither, (ServerLevel) wither.m_9236_());
    }

    private static boolean completeTransfur(WitherBoss wither, TransfurContext ignored) {
        if (wither.m_9236_() instanceof ServerLevel serverLevel) {
            return replaceWithWhiteLatexWither(wither, serverLevel);
        }
        return false;
    }

    private static void playHurtFeedback(WitherBoss wither) {
        wither.f_19802_ = 0;
        wither.f_20917_ = 10;
        wither.f_20916_ = wither.f_20917_;
        wither.m_5496_(SoundEvents.f_12557_, 1.0F, 1.0F);
    }

    /**
     * Builds the replacement at the original's position and rotation with full health, copies any
     * custom name and its visibility, finalizes the spawn, and adds it to the level before
     * discarding the original. Any exception is logged and returns false.
     */
    public static boolean replaceWithWhiteLatexWither(LivingEntity toReplace, ServerLevel level) {
        if (!isVanillaWither(toReplace)) return false;
        try {
            Entity entity = ModEntities.WHITE_LATEX_WITHER.get().m_20615_(level);
            if (entity instanceof Mob replacement) {
                replacement.m_7678_(toReplace.m_20185_(), toReplace.m_20186_(), toReplace.m_20189_(),
                        toReplace.m_146908_(), toReplace.m_146909_());
                replacement.m_21153_(replacement.m_21233_());
                if (toReplace.m_8077_()) {
                    replacement.m_6593_(toReplace.m_7770_());
                    replacement.m_20340_(toReplace.m_20151_());
                }
                try {
                    replacement.m_6518_(level, level.m_6436_(toReplace.m_20183_()), MobSpawnType.EVENT, null, null);
                } catch (IllegalArgumentException e) {
                    // Only an exception whose message mentions attack_knockback is swallowed so
                    // that spawning continues; any other is rethrown to the outer catch.
                    if (e.getMessage() == null || !e.getMessage().contains("attack_knockback")) {
                        throw e;
                    }
                    furmutage.LOGGER.debug("Ignoring attack_knockback during white latex wither transfur finalizeSpawn: {}", e.getMessage());
                }
                level.m_7967_(replacement);
                toReplace.m_146870_();
                return true;
            }
            return false;
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Failed to transfur wither into white latex wither: {}", t.getMessage());
            return false;
        }
    }

    public static boolean isWhiteLatexAttacker(Entity entity) {
        // Null and non-living entities fail the instanceof test and return false.
        return entity instanceof LivingEntity living && isWhiteLatexAttackerLiving(living);
    }

    private static boolean isWhiteLatexAttackerLiving(LivingEntity attacker) {
        if (attacker == null || !attacker.m_6084_()) return false;
        int team = LatexTeamEvents.getEffectiveTeam(attacker);
        // The attacker must be alive and its effective team from LatexTeamEvents must equal 1.
        return team == 1;
    }
}
