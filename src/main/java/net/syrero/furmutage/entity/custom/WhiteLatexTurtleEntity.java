/*
 * Makes the turtle a white latex attacker. Its m_8099_ keeps the parent call, then empties both
 * goal lists and installs melee, water-avoiding stroll and look goals, while
 * InfectedLatexAnimalTargetGoals.registerWhiteTeam supplies the targeting. Attributes start from
 * the turtle's own builder with five values overridden, and each m_7327_ hit goes to
 * WhiteLatexTransfurMeleeHelper.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexTurtleEntity extends Turtle implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexTurtleEntity(EntityType<? extends Turtle> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The always-true filter removes every goal the parent just added to f_21345_ and
        // f_21346_, so only the goals added below remain; without it the inherited goals would run
        // alongside them.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Targeting is added after both lists are cleared, so it is not wiped by the filters
        // above.
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_30207_() {
        return Turtle.m_30207_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22282_, 0.0)
                .m_22268_(Attributes.f_22277_, 16.0);
    }
    @Override
    public boolean m_7327_(Entity target) {
        // There is no fallback to the inherited hit; the result is the helper's result.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }
    public float m_6100_() {
        return 0.5F;
    }
}
