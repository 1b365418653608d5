/*
 * Chicken variant turned into an attacker: its goal setup lets Chicken register its goals, empties
 * both selectors, then installs its own list and the shared target goals from
 * InfectedLatexAnimalTargetGoals. Hits go to DarkLatexTransfurMeleeHelper, and its attribute
 * builder layers its own values on Chicken.m_28263_.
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

public class DarkLatexChickenEntity extends Chicken implements DarkLatexInfectedAnimalSounds {

    public DarkLatexChickenEntity(EntityType<? extends Chicken> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The always-true predicates remove every goal and target goal Chicken just added. New
        // goals must come after this removal, or they would be wiped too.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Panic at priority 1 outranks melee at 2, so while PanicGoal runs the chicken flees
        // instead of attacking; the cow and dolphin have no such goal.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.register(this);
    }

    /**
     * Static and named like Chicken.m_28263_, so it hides that method instead of overriding it;
     * callers must go through this class to get these values.
     */
    public static AttributeSupplier.Builder m_28263_() {
        return Chicken.m_28263_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 2.0D)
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
