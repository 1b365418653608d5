/*
 * Turns a horse into a hostile infected animal that melees at speed 1.2D and also has
 * TaintedGrassFoliageEatGoal at priority 4, which pushes the looking goals down to 5 and 6.
 * Attacks go through the shared dark latex transfur helper and the pitch through the shared
 * interface constant.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.TaintedGrassFoliageEatGoal;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkLatexHorseEntity extends Horse implements DarkLatexInfectedAnimalSounds {
    public DarkLatexHorseEntity(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Predicates that accept every goal empty both selectors of what super.m_8099_() added;
        // the order matters, since clearing first would let the parent refill them.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TaintedGrassFoliageEatGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        InfectedLatexAnimalTargetGoals.register(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Unlike the goat and pig builders, this one has a different name from the parent builder
        // it calls, Horse.m_30627_(); it also sets one key the other infected animals leave alone,
        // f_22288_ at 0.7D.
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22288_, 0.7D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The parent's attack code is not called; the boolean comes straight from the shared
        // helper.
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return VANILLA_SOUND_PITCH;
    }


}
