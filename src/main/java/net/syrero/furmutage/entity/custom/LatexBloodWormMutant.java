/*
 * Sets up a Changed mob that hunts players and hurts them through the generic transfur helper.
 * m_8099_ registers its goals, createAttributes reuses Changed's latex attribute set as is,
 * getTransfurMode reports ABSORPTION, and m_7327_ hands each hit's target to the helper and
 * returns its answer.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The blood worm mutant, a Changed entity whose form ModTransfurVariants registers as
 * form_latex_blood_worm_mutant. Melee goes through GenericLatexTransfurMeleeHelper with 2.0
 * progress per hit toward its own variant.
 */
public class LatexBloodWormMutant extends ChangedEntity {
    /**
     * Passed unchanged to GenericLatexTransfurMeleeHelper on every hit from m_7327_.
     */
    private static final float PLAYER_TRANSFUR_PROGRESS_PER_HIT = 2.0F;

    public LatexBloodWormMutant(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // No speed modifier is passed here, unlike the 1.0 the other mobs give MeleeAttackGoal;
        // only FloatGoal outranks this goal.
        this.f_21345_.m_25352_(2, new AttributeSpeedMeleeAttackGoal(this, false));
        // A 0.3 modifier keeps idle wandering slow; the attack goal above is a separate goal.
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.3D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true flag requires seeing the player; revenge at priority 1 is tried first.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returned as is, so this mob's values follow createLatexAttributes wholly.
        return ChangedEntity.createLatexAttributes();
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.ABSORPTION;
    }

    @Override
    public boolean m_7327_(Entity target) {
        return GenericLatexTransfurMeleeHelper.doHurtTarget(this, target, PLAYER_TRANSFUR_PROGRESS_PER_HIT);
    }
}
