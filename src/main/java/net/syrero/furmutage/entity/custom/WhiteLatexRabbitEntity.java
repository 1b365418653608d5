/*
 * Rebuilds the rabbit as an infected animal that flees when hurt and otherwise attacks. Goal setup
 * discards everything the parent registered in both lists, then installs its own set plus the
 * goals from registerWhiteTeam. Attributes extend the parent's builder with five overrides, and
 * melee hits go only to the transfur helper.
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
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexRabbitEntity extends Rabbit implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexRabbitEntity(EntityType<? extends Rabbit> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both lists are emptied with an always-true predicate, so the rabbit's inherited goals do
        // not compete with the ones added below.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // PanicGoal at priority 1 outranks the melee goal at 2, so right after being hurt the
        // rabbit runs at a 2.2 speed modifier before it turns to fight.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 2.2D));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // This is called last, after the target list was cleared, so its goals stay in place.
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_29717_() {
        return Rabbit.m_29717_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    public float m_6100_() {
        return 0.5F;
    }
}
