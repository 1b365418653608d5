/*
 * Cow subclass with a hand-built goal list instead of the shared WhiteLatexInfectedMobGoals setup.
 * m_8099_ keeps the Cow setup only until the always-true predicates match every goal in both
 * collections; after that it adds float, melee, wander and look goals and registers the white team
 * last. m_28307_ sets five attribute values on the Cow defaults, and m_7327_ hands every attack to
 * the transfur helper. Like the chicken, it does not implement InfectedLatexAnimal.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexCowEntity extends Cow implements WhiteLatexInfectedAnimalSounds {
    public WhiteLatexCowEntity(EntityType<? extends Cow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Matching every goal in f_21345_ and f_21346_ means the Cow goals from super.m_8099_ do
        // not mix with the goals added next.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Unlike the chicken, there is no panic goal, so melee comes right after floating; slot 2
        // stays empty and the next goal starts at 3.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        // The wander speed is 0.8D, slower than the 1.0D that the chicken uses.
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // This is placed after the predicate calls, so those calls cannot touch what it adds.
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_28307_() {
        // This sets one more value than the chicken does: Attributes.f_22279_ is set to 0.25D,
        // next to the four keys both share.
        return Cow.m_28307_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // There is no fallback to the Cow's own attack; the helper alone decides.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    @Override
    public float m_6100_() {
        return 0.5F;
    }
}
