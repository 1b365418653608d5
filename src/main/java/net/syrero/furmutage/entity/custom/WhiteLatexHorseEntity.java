/*
 * White-team horse built like the goat, with its own goal list rather than applyHostilePassive. It
 * has a faster melee goal (1.2) and a TaintedGrassFoliageEatGoal between stroll and look. Its
 * builder starts from Horse.m_30627_() and overrides six attributes. Because applyHostilePassive
 * is not used, these builder values are not rewritten during goal setup.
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

public class WhiteLatexHorseEntity extends Horse implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexHorseEntity(EntityType<? extends Horse> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both selectors get the match-all m_262460_ after the parent's setup and before the adds
        // below, so the added goals are outside its reach.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // The eat goal takes slot 4, pushing the two look goals to 5 and 6 compared with the other
        // white latex mobs.
        this.f_21345_.m_25352_(4, new TaintedGrassFoliageEatGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Besides the values shared with the goat, f_22288_ is set to 0.7; f_22276_ is 20.0, five
        // more than the 15.0 passive baseline.
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22288_, 0.7D)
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
