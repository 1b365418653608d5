/*
 * Handles latex assimilation aimed at a plain iron golem, meaning any IronGolem except
 * WhiteLatexIronGolemEntity, without a normal transfur. createPhysicalHitBehavior pulls the
 * attacker out of the decision and returns a behavior that never reports assimilation; each step
 * makes that attacker land a white latex melee hit on the golem. replaceWithInfectedGolem builds a
 * WHITE_LATEX_IRON_GOLEM at the old golem's spot and adds it to the level, and only after that
 * calls m_146870_ on the old golem.
 */
package net.syrero.furmutage.util;

import com.mojang.datafixers.util.Either;

import java.util.function.Consumer;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexIronGolemEntity;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;

public final class WhiteLatexIronGolemTransfurHelper {

    private WhiteLatexIronGolemTransfurHelper() {}

    public static boolean isVanillaIronGolem(LivingEntity entity) {
        return entity instanceof IronGolem && !(entity instanceof WhiteLatexIronGolemEntity);
    }

    public static AssimilationBehavior createPhysicalHitBehavior(IronGolem golem, LatexAssimilationDecision<?> decision) {
        // This may be null when the decision has no usable source; stepAssimilate then does
        // nothing.
        LivingEntity attacker = resolveDecisionAttacker(decision);
        return new IronGolemPhysicalHitBehavior(golem, attacker);
    }

    private static final class IronGolemPhysicalHitBehavior implements AssimilationBehavior {
        private final IronGolem golem;
        private final LivingEntity attacker;

        private IronGolemPhysicalHitBehavior(IronGolem golem, LivingEntity attacker) {
            this.golem = golem;
            this.attacker = attacker;
        }

        @Override
        public void stepAssimilate() {
            // The golem is checked again on each step, because it may fail m_6084_ or stop being a
            // plain golem after the behavior was made. The step also stops when the level's
            // m_5776_ holds.
            if (golem.m_9236_().m_5776_() || !golem.m_6084_() || !isVanillaIronGolem(golem)) {
                return;
            }
            // Only a Mob attacker that passes m_6084_ can strike. A null attacker, or one that is
            // not a Mob, including a player, gives no hit.
            if (attacker instanceof Mob mob && attacker.m_6084_()) {
                InfectedLatexMeleeHelper.doHurtTarget(mob, golem,
                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                        TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 3.0D, 3.0F);
            }
        }

        @Override
        public boolean willAssimilate() {
            // Always false, so the golem is never transfurred through this behavior.
            return false;
        }

        @Override
        public AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> transfurLogic) {
            // The listener is not stored, so it never runs.
            return this;
        }
    }

    private static LivingEntity resolveDecisionAttacker(LatexAssimilationDecision<?> decision) {
        try {
            TransfurContext context = decision.context();
            Either<IAbstractChangedEntity, ILatexAssimilatedEntity> source = context == null ? null : context.source();
            if (source == null) {
                return null;
            }
            // Either side of the source resolves through its own getEntity. A missing context or
            // source, or any exception, gives null.
            return source.map(IAbstractChangedEntity::getEntity, ILatexAssimilatedEntity::getEntity);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean replaceWithInfectedGolem(LivingEntity toReplace, ServerLevel level) {
        if (!isVanillaIronGolem(toReplace)) {
            return false;
        }
        try {
            Mob infected = ModEntities.WHITE_LATEX_IRON_GOLEM.get().m_20615_(level);
            if (infected == null) {
                return false;
            }

            infected.m_7678_(toReplace.m_20185_(), toReplace.m_20186_(), toReplace.m_20189_(),
                    toReplace.m_146908_(), toReplace.m_146909_());
            infected.m_21153_(infected.m_21233_());

            // Name data is copied only when toReplace passes m_8077_.
            if (toReplace.m_8077_()) {
                infected.m_6593_(toReplace.m_7770_());
                infected.m_20340_(toReplace.m_20151_());
            }

            try {
                // An IllegalArgumentException whose message mentions attack_knockback is logged at
                // debug level and the replacement goes on. Any other exception is rethrown to the
                // outer catch, which logs a warning and returns false.
                infected.m_6518_(level, level.m_6436_(toReplace.m_20183_()), MobSpawnType.EVENT, null, null);
            } catch (IllegalArgumentException e) {
                if (e.getMessage() == null || !e.getMessage().contains("attack_knockback")) {
                    throw e;
                }
                furmutage.LOGGER.debug("Ignoring attack_knockback during white latex iron golem finalizeSpawn: {}", e.getMessage());
            }

            // If the level refuses the new golem, the method returns false before m_146870_ is
            // called, so toReplace stays.
            if (!level.m_7967_(infected)) {
                return false;
            }
            toReplace.m_146870_();
            return true;
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Failed to transfur iron golem into white latex iron golem: {}", t.getMessage());
            return false;
        }
    }
}
