/*
 * Turns a llama into a hostile infected animal with the same goal list as the goat but a 1.2D
 * melee speed. Attacks use the shared dark latex transfur helper and the pitch the shared
 * interface constant.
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
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkLatexLlamaEntity extends Llama implements DarkLatexInfectedAnimalSounds {
    public DarkLatexLlamaEntity(EntityType<? extends Llama> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Clearing both selectors with an always-true predicate after super.m_8099_() leaves only
        // the goals added below and whatever InfectedLatexAnimalTargetGoals.register adds.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        InfectedLatexAnimalTargetGoals.register(this);
    }

    public static AttributeSupplier.Builder m_30824_() {
        // Only four values are set; f_22279_ is not among them, so the llama keeps whatever value
        // Llama.m_30824_() gives it. The call names the Llama class, so it reaches the parent's
        // builder, not this one.
        return Llama.m_30824_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22282_, 0.0)
                .m_22268_(Attributes.f_22277_, 16.0);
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
