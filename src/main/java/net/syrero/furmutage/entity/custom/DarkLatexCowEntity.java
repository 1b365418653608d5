/*
 * Cow variant that attacks: after Cow registers its goals, both selectors are emptied. They are
 * refilled with float, melee, stroll and look goals, plus the shared target goals from
 * InfectedLatexAnimalTargetGoals. Hits go through DarkLatexTransfurMeleeHelper, and attributes add
 * its own values on top of Cow.m_28307_.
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

public class DarkLatexCowEntity extends Cow implements DarkLatexInfectedAnimalSounds {

    public DarkLatexCowEntity(EntityType<? extends Cow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Clearing runs after super.m_8099_, so every inherited Cow goal and target goal is
        // dropped, while the goals added below survive.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The priorities used are 0, 1, 3, 4 and 5, with nothing at 2; having no panic goal, melee
        // is the top action after floating.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.register(this);
    }

    /**
     * Static and named like Cow.m_28307_, so it hides the parent's method; only a call through
     * this class yields these values.
     */
    public static AttributeSupplier.Builder m_28307_() {
        return Cow.m_28307_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    @Override
    public float m_6100_() {
        return 0.5F;
    }
}
