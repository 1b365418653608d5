/*
 * A wither that fights for the white latex team. Its target goals are rebuilt so it seeks mobs
 * that AssimilationSeekHelper finds assimilatable by the pure white latex wolf. Each m_8024_ call
 * strips white-team allies from its three indexed target slots and from its main target, both
 * before and after the parent step. On a server level it then asks WhiteLatexWitherMinionHelper to
 * spawn phase minions.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.WhiteLatexWitherMinionHelper;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWitherEntity extends WitherBoss implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexWitherEntity(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Wipes the parent's target goals so only the white-team and assimilation goals below
        // remain.
        this.f_21346_.m_262460_(goal -> true);
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false,
                target -> AssimilationSeekHelper.isAssimilatableMobVictim(target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get())));
    }

    @Override
    protected void m_8024_() {
        // The first pass stops the parent step from starting with an ally in any slot; the second
        // pass removes allies picked during that step.
        clearWhiteTeamSkullTargets();
        super.m_8024_();
        clearWhiteTeamSkullTargets();
        if (m_9236_() instanceof ServerLevel serverLevel) {
            WhiteLatexWitherMinionHelper.trySpawnPhaseMinions(this, serverLevel);
        }
    }

    private void clearWhiteTeamSkullTargets() {
        // The loop covers indexes 0 to 2, one per target slot read through m_31512_.
        for (int i = 0; i < 3; i++) {
            int targetId = this.m_31512_(i);
            // An id of 0 or less is treated as an empty slot and skipped; writing 0 below empties
            // the slot the same way.
            if (targetId > 0) {
                Entity target = m_9236_().m_6815_(targetId);
                if (target instanceof LivingEntity living && isWhiteTeamAlly(living)) {
                    this.m_31454_(i, 0);
                }
            }
        }
        LivingEntity mobTarget = this.m_5448_();
        if (mobTarget != null && isWhiteTeamAlly(mobTarget)) {
            this.m_6710_(null);
        }
    }

    private boolean isWhiteTeamAlly(LivingEntity entity) {
        // An entity counts as an ally when LatexTeamEvents reports effective team 1 and it is not
        // this wither itself.
        return entity != this && LatexTeamEvents.getEffectiveTeam(entity) == 1;
    }

    public static AttributeSupplier.@NotNull Builder m_31501_() {
        return WitherBoss.m_31501_()
                .m_22268_(Attributes.f_22281_, 8.0);
    }

    public float m_6100_() {
        return 0.5F;
    }
}
