/*
 * White-team llama with its own goal list and builder. Its goals match the goat's apart from a
 * melee speed of 1.2. The builder starts from Llama.m_30824_() and overrides four attributes,
 * leaving f_22279_ at the llama's value. Melee hits go through WhiteLatexTransfurMeleeHelper and
 * m_6100_ returns the shared 0.5F constant.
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

public class WhiteLatexLlamaEntity extends Llama implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexLlamaEntity(EntityType<? extends Llama> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both selectors see the match-all m_262460_ after the parent's setup and before the adds,
        // so the goals below are never passed to it.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_30824_() {
        // f_22281_ is 3.0 here, three times the 1.0 used by the goat, the horse and the passive
        // baseline; with no f_22279_ write, the llama's own value carries through.
        return Llama.m_30824_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, entity);
    }

    @Override
    public float m_6100_() {
        return WhiteLatexInfectedAnimalSounds.VANILLA_SOUND_PITCH;
    }
}
