/*
 * Turns vanilla ravagers into white latex ravagers and lets white latex attackers infect them.
 * When an assimilation decision targets a vanilla ravager, createPhysicalHitBehavior pulls the
 * attacker out of the decision's transfur context. It wraps the attacker and the ravager in a
 * behavior whose steps make that attacker strike the ravager with a white latex hit instead of
 * assimilating it. replaceWithWhiteLatexRavager swaps the ravager for a newly created
 * WhiteLatexRavagerEntity at the same spot. isWhiteLatexAttacker decides by latex team whether an
 * entity counts as a white latex attacker.
 */
package net.syrero.furmutage.util;

import java.util.function.Consumer;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexRavagerEntity;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Ravager;

public final class WhiteLatexRavagerTransfurHelper {

    private WhiteLatexRavagerTransfurHelper() {}

    /**
     * The WhiteLatexRavagerEntity exclusion keeps an already converted ravager from being replaced
     * again or hit by the physical behavior; null gives false because instanceof fails.
     */
    public static boolean isVanillaRavager(LivingEntity entity) {
        return entity instanceof Ravager && !(entity instanceof WhiteLatexRavagerEntity);
    }

    /**
     * The attacker is null when the decision has no resolvable source, and the returned behavior
     * then deals no hit on any step.
     */
    public static AssimilationBehavior createPhysicalHitBehavior(Ravager ravager, LatexAssimilationDecision<?> decision) {
        LivingEntity attacker = resolveDecisionAttacker(decision);
        return new RavagerPhysicalHitBehavior(ravager, attacker);
    }

    /**
     * Holds the ravager and attacker fixed at creation; stepAssimilate rechecks both on every
     * step, since either may have died or been replaced in between.
     */
    private static final class RavagerPhysicalHitBehavior implements AssimilationBehavior {
        private final Ravager ravager;
        private final LivingEntity attacker;

        private RavagerPhysicalHitBehavior(Ravager ravager, LivingEntity attacker) {
            this.ravager = ravager;
            this.attacker = attacker;
        }

        @Override
        public void stepAssimilate() {
            // Skips when m_5776_ holds on the level, when the ravager fails m_6084_, or once it is
            // no longer vanilla, so a ravager that has already been replaced is not struck again.
            if (ravager.m_9236_().m_5776_() || !ravager.m_6084_() || !WhiteLatexRavagerTransfurHelper.isVanillaRavager(ravager)) {
                return;
            }
            // A null attacker, or one that is not a Mob such as a player, fails the pattern and no
            // hit is dealt.
            if (attacker instanceof Mob mob && attacker.m_6084_()) {
                InfectedLatexMeleeHelper.doHurtTarget(
                        mob,
                        ravager,
                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                        TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                        3.0,
                        3.0F);
            }
        }

        @Override
        public boolean willAssimilate() {
            // Always false, so this behavior never reports that it will assimilate.
            return false;
        }

        /**
         * Returns itself without storing the listener, so listeners added here are never called.
         */
        public AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> listener) {
            return this;
        }
    }

    /**
     * source.map takes one function per side of the context's source, and both yield the entity; a
     * null context, a null source or any Throwable thrown along the way all give null.
     */
    private static LivingEntity resolveDecisionAttacker(LatexAssimilationDecision<?> decision) {
        try {
            TransfurContext ctx = decision.context();
            var source = ctx == null ? null : ctx.source();
            if (source == null) {
                return null;
            }
            return source.map(IAbstractChangedEntity::getEntity, ILatexAssimilatedEntity::getEntity);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Replaces a vanilla ravager with a white latex ravager.
     */
    public static boolean replaceWithWhiteLatexRavager(LivingEntity toReplace, ServerLevel level) {
        // Anything other than a vanilla ravager returns false before the sound plays.
        if (!isVanillaRavager(toReplace)) return false;
        try {
            // The sound plays first, so it is heard even if creation or spawning fails below.
            ChangedSounds.broadcastSound(toReplace, ChangedSounds.TRANSFUR_BY_LATEX, 1, 1);
            Mob undead = ModEntities.WHITE_LATEX_RAVAGER.get().m_20615_(level);
            // When m_20615_ gives null, nothing is placed or removed and the method falls through
            // to false.
            if (undead != null) {
                undead.m_7678_(toReplace.m_20185_(), toReplace.m_20186_(), toReplace.m_20189_(), toReplace.m_146908_(), toReplace.m_146909_());
                // The value comes from the new entity's own m_21233_, not from the replaced
                // ravager.
                undead.m_21153_(undead.m_21233_());
                // m_7770_ and m_20151_ are copied only when m_8077_ holds on the replaced ravager.
                if (toReplace.m_8077_()) {
                    undead.m_6593_(toReplace.m_7770_());
                    undead.m_20340_(toReplace.m_20151_());
                }
                if (undead instanceof Ravager ravager) {
                    ravager.m_37897_(false);
                }
                try {
                    undead.m_6518_(level, level.m_6436_(toReplace.m_20183_()), MobSpawnType.EVENT, null, null);
                } catch (IllegalArgumentException ex) {
                    // Only an IllegalArgumentException whose message mentions attack_knockback is
                    // logged and skipped, letting the spawn go on; any other one is rethrown to
                    // the outer catch, which logs a warning and returns false with the original
                    // ravager left in place.
                    if (ex.getMessage() != null && ex.getMessage().contains("attack_knockback")) {
                        furmutage.LOGGER.debug("Ignoring attack_knockback during white latex ravager transfur finalizeSpawn: {}", ex.getMessage());
                    } else {
                        throw ex;
                    }
                }
                // The replacement is added before the original is removed, so a throw from m_7967_
                // leaves the vanilla ravager in the world rather than neither entity.
                level.m_7967_(undead);
                toReplace.m_146870_();
                return true;
            }
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Failed to transfur ravager into white latex ravager: {}", t.getMessage());
        }
        return false;
    }

    /**
     * True if the entity is a living entity on the white latex team.
     */
    public static boolean isWhiteLatexAttacker(Entity entity) {
        // The pattern variable is a LivingEntity, so the call resolves to the private overload
        // below rather than recursing; a null or non-living entity gives false.
        return entity instanceof LivingEntity living && isWhiteLatexAttacker(living);
    }

    private static boolean isWhiteLatexAttacker(LivingEntity entity) {
        // Null, or an entity failing m_6084_, never counts, whatever its team.
        if (entity == null || !entity.m_6084_()) return false;
        // Team 1 is the white latex team
        return LatexTeamEvents.getEffectiveTeam(entity) == 1;
    }
}
