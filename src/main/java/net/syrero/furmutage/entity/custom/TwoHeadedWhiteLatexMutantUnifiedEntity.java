/*
 * Defines a latex mutant that attacks players in melee and whose transfur mode is replication into
 * the pure white latex wolf variant. Its goals have it float and leave water ahead of the melee
 * attack, then wander and look around. It targets attackers first and then players. Attribute
 * defaults come from ChangedEntity, and setAttributes overrides four base values per instance.
 * Natural spawning is limited to one level key, while every other spawn reason is allowed.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.syrero.furmutage.ai.ExitWaterGoal;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class TwoHeadedWhiteLatexMutantUnifiedEntity extends ChangedEntity {
    private static final float PLAYER_TRANSFUR_PROGRESS_PER_HIT = 2.0f;

    public TwoHeadedWhiteLatexMutantUnifiedEntity(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Priorities run from low to high, so the float and exit-water goals at 0 and 1 win over the
     * melee attack at 2.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ExitWaterGoal(this, true));
        this.f_21345_.m_25352_(2, new AttributeSpeedMeleeAttackGoal(this, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.3));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Runs super first and then sets four base values of 25, 0.6, 5 and 15, so these replace
     * whatever the parent assigned for the same attributes.
     */
    @Override
    protected void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        map.m_22146_(Attributes.f_22276_).m_22100_(25.0);
        map.m_22146_(Attributes.f_22279_).m_22100_(0.6);
        map.m_22146_(Attributes.f_22281_).m_22100_(5.0);
        map.m_22146_(Attributes.f_22277_).m_22100_(15.0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }


    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    protected TransfurVariant<?> getTransfurVariant() {
        return (TransfurVariant<?>)ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    /**
     * Melee goes through GenericLatexTransfurMeleeHelper with 2.0f.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        return GenericLatexTransfurMeleeHelper.doHurtTarget(this, entity, 2.0f);
    }

    /**
     * Non-natural spawns are always allowed. A natural spawn needs the level key to equal
     * Level.f_46429_ and must then pass the standard Monster spawn rule.
     */
    public static boolean checkSpawnRules(EntityType<TwoHeadedWhiteLatexMutantUnifiedEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        if (level.m_6018_().m_46472_() != Level.f_46429_) {
            return false;
        }
        return Monster.m_219013_(type, level, reason, pos, random);
    }
}
