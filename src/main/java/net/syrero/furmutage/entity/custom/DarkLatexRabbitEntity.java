/*
 * Turns a rabbit into a hostile infected animal that still flees: PanicGoal at priority 1 sits
 * ahead of melee at 2, so when panic applies it outranks attacking. Attacks go through the shared
 * dark latex transfur helper and the pitch through the shared interface constant.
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

public class DarkLatexRabbitEntity extends Rabbit implements DarkLatexInfectedAnimalSounds {
    public DarkLatexRabbitEntity(EntityType<? extends Rabbit> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Both selectors are emptied of the parent's goals by an always-true predicate; this must
        // come after super.m_8099_(), which would otherwise add them back.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Flees at 2.2D, more than twice the 1.0D melee speed below.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 2.2D));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        InfectedLatexAnimalTargetGoals.register(this);
    }


    public static AttributeSupplier.Builder m_29717_() {
        // The Rabbit prefix makes this the parent's static builder, not a recursive call; this mob
        // gets the lowest f_22276_ of the infected animals, 12.0D.
        return Rabbit.m_29717_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }
    @Override
    public boolean m_7327_(Entity target) {
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return VANILLA_SOUND_PITCH;
    }
}
