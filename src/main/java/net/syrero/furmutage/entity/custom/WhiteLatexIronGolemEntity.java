/*
 * Iron golem turned white-team attacker. Its goal setup adds the shared melee and movement set and
 * white-team targets. It also adds a target goal for mobs that AssimilationSeekHelper accepts as
 * victims of the pure white latex wolf variant. Each melee hit first starts the golem's attack
 * animation by writing the parent's private counter through reflection, then defers to
 * WhiteLatexTransfurMeleeHelper.
 */
package net.syrero.furmutage.entity.custom;

import java.lang.reflect.Field;

import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Infected iron golem that also seeks mobs it can assimilate and plays the vanilla attack animation.
 */
public class WhiteLatexIronGolemEntity extends IronGolem implements InfectedLatexAnimal, WhiteLatexInfectedAnimalSounds {

    // Vanilla's private attack animation counter, set by reflection; null if the field is not found.
    private static final Field ATTACK_ANIMATION_TICK_FIELD;

    static {
        // The lookup happens once, when the class loads. Only NoSuchFieldException is caught; it
        // leaves the field null, so later writes do nothing.
        Field field;
        try {
            field = IronGolem.class.getDeclaredField("attackAnimationTick");
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            field = null;
        }
        ATTACK_ANIMATION_TICK_FIELD = field;
    }

    public WhiteLatexIronGolemEntity(EntityType<? extends IronGolem> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The match-all m_262460_ calls sit between the parent's setup and the goals below, so
        // none of this method's own goals are passed to that predicate.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The third argument is true here where the other white latex mobs pass false, and stroll
        // speed below is 0.8 rather than 1.0.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
        // Added to f_21346_ at slot 3 after registerWhiteTeam. Candidates are any LivingEntity
        // that passes the predicate, which runs the assimilation check against the
        // PURE_WHITE_LATEX_WOLF variant.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                target -> AssimilationSeekHelper.isAssimilatableMobVictim(target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get())
        ));
    }

    @Override
    public boolean m_28876_() {
        // Always false, whatever the parent would report.
        return false;
    }

    public static AttributeSupplier.Builder m_28883_() {
        // Keeps every golem attribute and only adds f_22277_ of 16.0.
        return IronGolem.m_28883_()
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The animation starts before the helper is asked, so it plays even when the hit returns
        // false.
        playAttackAnimation();
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    private void playAttackAnimation() {
        // Ten ticks go into the parent's counter; the m_7605_ event with byte 4 is sent only when
        // m_9236_().m_5776_() returns false.
        setAttackAnimationTick(10);
        if (!m_9236_().m_5776_()) {
            m_9236_().m_7605_(this, (byte) 4);
        }
    }

    private void setAttackAnimationTick(int ticks) {
        // If the static lookup failed there is nothing to write, and only the m_7605_ event from
        // playAttackAnimation remains.
        if (ATTACK_ANIMATION_TICK_FIELD == null) {
            return;
        }
        try {
            // An IllegalAccessException is swallowed and leaves the counter unchanged; the
            // setAccessible call in the static block is what normally avoids it.
            ATTACK_ANIMATION_TICK_FIELD.setInt(this, ticks);
        } catch (IllegalAccessException ignored) {
        }
    }

    @Override
    public float m_6100_() {
        return WhiteLatexInfectedAnimalSounds.VANILLA_SOUND_PITCH;
    }
}
