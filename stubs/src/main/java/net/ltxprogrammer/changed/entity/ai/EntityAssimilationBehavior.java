// Stand-in for Changed's per-entity-type assimilation behaviour: what a latex hit, an assimilated
// mob's hit, or an immediate transfur does to a victim of that type (null: nothing).
package net.ltxprogrammer.changed.entity.ai;

import java.util.EnumSet;

import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public interface EntityAssimilationBehavior<T extends LivingEntity> {
    AssimilationBehavior latexAssimilateVictimBehavior(T assimilationVictim, LatexAssimilationDecision<?> decision);

    AssimilationBehavior nonLatexAssimilateVictimBehavior(T assimilationVictim, NonLatexAssimilationDecision<?> decision);

    AssimilationBehavior immediateTransfurTargetBehavior(T assimilateTarget, ImmediateTransfurDecision<?> decision);

    /**
     * Latex assimilates the mob in place: once its progress reaches its tolerance it keeps its
     * body, gets latex goals (hunting at {@code speedModifier}, seeking victims itself when
     * {@code seekTargets}), and its hits on others are decided by {@code decider}.
     */
    static <T extends PathfinderMob> EntityAssimilationBehavior<T> latexAssimilation(double speedModifier, boolean seekTargets,
                                                                                     TransfurDecider<T> decider) {
        return new InjectEntityWithTransfurGoals<>(speedModifier, seekTargets, decider);
    }

    /** The behaviour of a progress step that completes with {@code complete} at the tolerance. */
    static AssimilationBehavior progressStep(LivingEntity victim, float progress, Runnable complete) {
        return new AssimilationBehavior() {
            @Override
            public void stepAssimilate() {
                if (victim.level().isClientSide() || !victim.isAlive()) return;
                float next = ProcessTransfur.getEntityTransfurProgress(victim) + Math.max(0.0F, progress);
                if (next >= ProcessTransfur.getEntityTransfurTolerance(victim)) {
                    ProcessTransfur.setEntityTransfurProgress(victim, 0.0F);
                    complete.run();
                } else {
                    ProcessTransfur.setEntityTransfurProgress(victim, next);
                }
            }

            @Override
            public boolean willAssimilate() {
                return ProcessTransfur.getEntityTransfurProgress(victim) + progress >= ProcessTransfur.getEntityTransfurTolerance(victim);
            }
        };
    }

    class InjectEntityWithTransfurGoals<T extends PathfinderMob> implements EntityAssimilationBehavior<T> {
        private final double speedModifier;
        private final boolean seekTargets;
        private final TransfurDecider<T> decider;

        public InjectEntityWithTransfurGoals(double speedModifier, boolean seekTargets, TransfurDecider<T> decider) {
            this.speedModifier = speedModifier;
            this.seekTargets = seekTargets;
            this.decider = decider;
        }

        public TransfurDecider<T> getDecider() {
            return decider;
        }

        /** Assimilates the mob now: marks it, adds the latex goals once, posts NewlyAssimilatedEntityEvent. */
        public void assimilate(T mob) {
            boolean newly = !ProcessTransfur.isMobAssimilated(mob);
            ProcessTransfur.markMobAssimilated(mob);
            mob.goalSelector.removeAllGoals(g -> g instanceof AssimilatedMeleeGoal);
            mob.targetSelector.removeAllGoals(g -> g instanceof SeekVictimGoal);
            mob.goalSelector.addGoal(1, new AssimilatedMeleeGoal<>(mob, speedModifier, decider));
            if (seekTargets) mob.targetSelector.addGoal(1, new SeekVictimGoal(mob));
            if (newly) MinecraftForge.EVENT_BUS.post(new TransfurEvents.NewlyAssimilatedEntityEvent(ILatexAssimilatedEntity.of(mob)));
        }

        @Override
        public AssimilationBehavior latexAssimilateVictimBehavior(T victim, LatexAssimilationDecision<?> decision) {
            if (ProcessTransfur.isMobAssimilated(victim)) return null;
            return progressStep(victim, decision.transfurProgress(), () -> assimilate(victim));
        }

        @Override
        public AssimilationBehavior nonLatexAssimilateVictimBehavior(T victim, NonLatexAssimilationDecision<?> decision) {
            if (ProcessTransfur.isMobAssimilated(victim)) return null;
            return progressStep(victim, decision.transfurProgress(), () -> assimilate(victim));
        }

        @Override
        public AssimilationBehavior immediateTransfurTargetBehavior(T target, ImmediateTransfurDecision<?> decision) {
            if (ProcessTransfur.isMobAssimilated(target)) return null;
            return AssimilationBehavior.instant(target.level(), () -> {
                assimilate(target);
                return null;
            });
        }

        /** Picks the nearest living thing this assimilated mob can spread to. */
        public static class SeekVictimGoal extends Goal {
            private final PathfinderMob mob;

            public SeekVictimGoal(PathfinderMob mob) {
                this.mob = mob;
                setFlags(EnumSet.of(Flag.TARGET));
            }

            @Override
            public boolean canUse() {
                if (mob.getTarget() != null && mob.getTarget().isAlive()) return false;
                LivingEntity best = null;
                double bestDist = 16.0 * 16.0;
                for (LivingEntity e : mob.level().getEntitiesOfClass(LivingEntity.class, mob.getBoundingBox().inflate(16.0), e -> e != mob && e.isAlive())) {
                    if (!ProcessTransfur.isPossibleVictim(e)) continue;
                    double d = mob.distanceToSqr(e);
                    if (d < bestDist) {
                        bestDist = d;
                        best = e;
                    }
                }
                if (best == null) return false;
                mob.setTarget(best);
                return true;
            }

            @Override
            public boolean canContinueToUse() {
                return false;
            }
        }

        /** Walks to the target and, in reach and off cooldown, passes latex on by the decider. */
        public static class AssimilatedMeleeGoal<T extends PathfinderMob> extends Goal {
            private final T mob;
            private final double speedModifier;
            private final TransfurDecider<T> decider;
            private int cooldown;

            public AssimilatedMeleeGoal(T mob, double speedModifier, TransfurDecider<T> decider) {
                this.mob = mob;
                this.speedModifier = speedModifier;
                this.decider = decider;
                setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            @Override
            public boolean canUse() {
                LivingEntity t = mob.getTarget();
                return t != null && t.isAlive();
            }

            @Override
            public boolean canContinueToUse() {
                return canUse();
            }

            @Override
            public void start() {
                cooldown = 0;
            }

            @Override
            public boolean requiresUpdateEveryTick() {
                return true;
            }

            @Override
            public void tick() {
                LivingEntity target = mob.getTarget();
                if (target == null) return;
                mob.getNavigation().moveTo(target, speedModifier);
                if (cooldown > 0) cooldown--;
                double reach = mob.getBbWidth() * 2.0F * mob.getBbWidth() * 2.0F + target.getBbWidth();
                if (cooldown <= 0 && mob.distanceToSqr(target) <= reach) {
                    cooldown = 20;
                    mob.swing(InteractionHand.MAIN_HAND);
                    LatexAssimilationDecision<?> d = decider.decide(mob, target);
                    if (d == null) return;
                    if (target instanceof Player) {
                        ProcessTransfur.progressTransfur(target, d.transfurProgress(), d.variant(),
                                TransfurContext.assimilatedHazard(ILatexAssimilatedEntity.of(mob), TransfurCause.GRAB_REPLICATE));
                    } else {
                        ProcessTransfur.nonLatexAssimilate(target, mob,
                                new NonLatexAssimilationDecision<>(d.variant(),
                                        TransfurContext.assimilatedHazard(ILatexAssimilatedEntity.of(mob), TransfurCause.GRAB_REPLICATE),
                                        d.transfurProgress()));
                    }
                }
            }
        }
    }
}
