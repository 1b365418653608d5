/*
 * Converts vanilla wardens into white latex wardens and deals the white latex transfur hits those
 * wardens use. Physical hits on a vanilla warden go through createPhysicalHitBehavior, which takes
 * the attacker from the assimilation decision's transfur context. On each step that behavior makes
 * the attacker strike the warden instead of assimilating it. replaceWithWhiteLatexWarden swaps a
 * vanilla warden for a new WhiteLatexWardenEntity at the same position. applyTransfurHit and
 * applySonicBoomTransfurHit let a white latex warden infect a target, and isWhiteLatexAttacker
 * checks latex team membership.
 */
package net.syrero.furmutage.util;

import java.util.function.Consumer;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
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
import net.minecraft.world.entity.monster.warden.Warden;

public final class WhiteLatexWardenTransfurHelper {
    /**
     * Passed as the last argument by applyTransfurHit, twice the 3.0F that the physical hit
     * behavior passes in the same position.
     */
    public static final float SONIC_BOOM_TRANSFUR_PROGRESS = 6.0F;

    private WhiteLatexWardenTransfurHelper() {}

    /**
     * Excluding WhiteLatexWardenEntity keeps converted wardens from being replaced again or struck
     * by the physical behavior; null gives false.
     */
    public static boolean isVanillaWarden(LivingEntity entity) {
        return entity instanceof Warden && !(entity instanceof WhiteLatexWardenEntity);
    }

    /**
     * A null attacker, from a decision without a resolvable source, makes the returned behavior
     * deal no hit on every step.
     */
    public static AssimilationBehavior createPhysicalHitBehavior(Warden warden, LatexAssimilationDecision<?> decision) {
        LivingEntity attacker = resolveDecisionAttacker(decision);
        return new WardenPhysicalHitBehavior(warden, attacker);
    }

    /**
     * Applies a white latex transfur melee hit from the warden to the target.
     */
    public static boolean applyTransfurHit(WhiteLatexWardenEntity warden, LivingEntity target) {
        // Returns doHurtTarget's result directly; here the warden is the attacker and the target
        // is struck, the reverse of the physical behavior, where the warden is the one hit.
        return InfectedLatexMeleeHelper.doHurtTarget(
                warden,
                target,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                3.0,
                SONIC_BOOM_TRANSFUR_PROGRESS);
    }

    public static boolean applySonicBoomTransfurHit(WhiteLatexWardenEntity warden, LivingEntity target) {
        // Delegates unchanged, so a sonic boom hit and a melee transfur hit use the same variant,
        // context and amounts.
        return applyTransfurHit(warden, target);
    }

    private static final class WardenPhysicalHitBehavior implements AssimilationBehavior {
        private final Warden warden;
        private final LivingEntity attacker;

        private WardenPhysicalHitBehavior(Warden warden, LivingEntity attacker) {
            this.warden = warden;
            this.attacker = attacker;
        }

        @Override
        public void stepAssimilate() {
            // Stops on a level where m_5776_ holds, when the warden fails m_6084_, or after it has
            // stopped being vanilla, so a replaced warden is not hit again.
            if (warden.m_9236_().m_5776_() || !warden.m_6084_() || !WhiteLatexWardenTransfurHelper.isVanillaWarden(warden)) {
                return;
            }
            // Only a Mob attacker passing m_6084_ strikes; null attackers and non-Mob attackers
            // such as players deal nothing here.
            if (attacker instanceof Mob mob && attacker.m_6084_()) {
                InfectedLatexMeleeHelper.doHurtTarget(
                        mob,
                        warden,
                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                        TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                        3.0,
                        3.0F);
            }
        }

        @Override
        public boolean willAssimilate() {
            // Always false: this behavior never reports an assimilation of its own.
            return false;
        }

        /**
         * The listener is discarded and this instance returned, so no listener added here ever
         * runs.
         */
        public AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> listener) {
            return this;
        }
    }

    /**
     * Replaces a vanilla warden with a white latex warden.
     */
    public static boolean replaceWithWhiteLatexWarden(LivingEntity toReplace, ServerLevel level) {
        // Non-vanilla wardens return false at once, before any sound.
        if (!isVanillaWarden(toReplace)) return false;
        try {
            // Broadcast before creation, so the sound plays even when the replacement fails.
            ChangedSounds.broadcastSound(toReplace, ChangedSounds.TRANSFUR_BY_LATEX, 1.0F, 1.0F);
            Mob undead = ModEntities.WHITE_LATEX_WARDEN.get().m_20615_(level);
            if (undead != null) {
                undead.m_7678_(toReplace.m_20185_(), toReplace.m_20186_(), toReplace.m_20189_(), toReplace.m_146908_(), toReplace.m_146909_());
                undead.m_21153_(undead.m_21233_());
                // Copies m_7770_ and m_20151_ only when m_8077_ holds on the old warden.
                if (toReplace.m_8077_()) {
                    undead.m_6593_(toReplace.m_7770_());
                    undead.m_20340_(toReplace.m_20151_());
                }
                try {
                    undead.m_6518_(level, level.m_6436_(toReplace.m_20183_()), MobSpawnType.EVENT, null, null);
                } catch (IllegalArgumentException ex) {
                    // Only an IllegalArgumentException mentioning attack_knockback is logged at
                    // debug level and the spawn continues; others go to the outer catch, which
                    // logs a warning and returns false with the original warden untouched.
                    if (ex.getMessage() != null && ex.getMessage().contains("attack_knockback")) {
                        furmutage.LOGGER.debug("Ignoring attack_knockback during white latex warden transfur finalizeSpawn: {}", ex.getMessage());
                    } else {
                        throw ex;
                    }
                }
                // Adding the replacement before removing the original means a throw at m_7967_
                // leaves the vanilla warden in the world.
                level.m_7967_(undead);
                toReplace.m_146870_();
                return true;
            }
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Failed to transfur warden into white latex warden: {}", t.getMessage());
        }
        return false;
    }

    /**
     * True if the entity is a living entity on the white latex team.
     */
    public static boolean isWhiteLatexAttacker(Entity entity) {
        // The LivingEntity overload is more specific, so this call reaches it rather than itself;
        // null and non-living entities give false.
        return entity instanceof LivingEntity living && isWhiteLatexAttacker(living);
    }

    public static boolean isWhiteLatexAttacker(LivingEntity entity) {
        if (entity == null || !entity.m_6084_()) return false;
        // Team 1 is the white latex team
        return LatexTeamEvents.getEffectiveTeam(entity) == 1;
    }

    /**
     * Both sides of the source's map resolve to the entity; a missing context or source, or any
     * Throwable while reading them, gives null.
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
}
