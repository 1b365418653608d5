/*
 * Chicken subclass whose goals are rebuilt by hand rather than through WhiteLatexInfectedMobGoals.
 * m_8099_ lets Chicken set up first, empties both goal collections with an always-true predicate,
 * then adds a fixed list of float, panic, melee, wander and look goals before joining the white
 * team. m_28263_ builds on the Chicken attribute set, and m_7327_ sends every attack through the
 * transfur helper. It does not implement InfectedLatexAnimal, unlike the variants that use the
 * shared goal helper.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexChickenEntity extends Chicken implements WhiteLatexInfectedAnimalSounds {
    public WhiteLatexChickenEntity(EntityType<? extends Chicken> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The always-true predicate matches every goal in f_21345_ and in f_21346_, so none of the
        // Chicken goals added by super.m_8099_ remain beside the ones added below.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The panic goal (speed 1.4) sits at 1, ahead of the melee goal at 2.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // This is called after both predicate passes, so whatever it puts into the goal
        // collections comes after them.
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_28263_() {
        // Four attribute values are set on top of Chicken.m_28263_(), so any attribute left out
        // keeps the Chicken default.
        return Chicken.m_28263_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The helper's result is returned directly, with no fallback to the Chicken's own attack.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    @Override
    public float m_6100_() {
        // A fixed 0.5F replaces the inherited value for every instance.
        return 0.5F;
    }
}
