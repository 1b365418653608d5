/*
 * Dolphin subclass that swaps the Dolphin goal list for a water-bound hostile one. m_8099_ lets
 * Dolphin set up, empties both collections with an always-true predicate, then adds breathing,
 * water-seeking, melee, swimming and looking goals and registers the white team at the end.
 * m_28379_ sets five attribute values on the Dolphin defaults, and m_7327_ passes each attack to
 * the transfur helper. It implements WhiteLatexInfectedAnimalSounds but not InfectedLatexAnimal.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexDolphinEntity extends Dolphin implements WhiteLatexInfectedAnimalSounds {
    public WhiteLatexDolphinEntity(EntityType<? extends Dolphin> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both predicates are always true, so none of the Dolphin goals left by super.m_8099_ stay
        // beside the goals added here.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        // No FloatGoal is added; breathing air and finding water take 0, melee at 1.2 follows.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        // The swimming goal gets the extra argument 40 as well as its speed of 1.0D.
        this.f_21345_.m_25352_(2, new RandomSwimmingGoal(this, 1.0D, 40));
        // The look range here is 8.0F, wider than the 6.0F used by the chicken and the cow.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // It is called last, after both predicate passes, so those passes cannot affect what it
        // adds.
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_28379_() {
        // Attributes.f_22279_ is set to 1.0D here, against 0.25D for the cow; the other keys take
        // the values listed.
        return Dolphin.m_28379_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 1.0D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The helper's result is returned unchanged, and the Dolphin's own attack is never called.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    @Override
    public float m_6100_() {
        // Every instance returns the constant 0.5F instead of the inherited value.
        return 0.5F;
    }
}
