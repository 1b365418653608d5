/*
 * Turns the ravager into a white-latex attacker. It keeps the parent's f_21345_ goals but swaps
 * its targets for the goals from registerWhiteTeam plus a seeker of mobs that can be assimilated
 * into the pure white latex wolf variant. Each melee swing first sets the ravager's attack counter
 * and sends event 4 with a sound, then passes damage to the transfur helper.
 */
package net.syrero.furmutage.entity.custom;

import java.lang.reflect.Field;

import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.Level;

public class WhiteLatexRavagerEntity extends Ravager implements WhiteLatexInfectedAnimalSounds {
    /**
     * The field is null when the lookup failed, and each write checks it first.
     */
    private static final Field ATTACK_TICK_FIELD;

    // Ravager's attack animation counter is private; looked up reflectively, null if absent
    static {
        Field field;
        try {
            field = Ravager.class.getDeclaredField("attackTick");
            field.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
            field = null;
        }
        ATTACK_TICK_FIELD = field;
    }

    public WhiteLatexRavagerEntity(EntityType<? extends Ravager> type, Level level) {
        super(type, level);
        m_37897_(false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Only this list is cleared, so f_21345_ keeps everything the parent added.
        this.f_21346_.m_262460_(goal -> true);
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
        // This goal rechecks about once in 10 ticks and needs line of sight but not a reachable
        // path. It accepts only targets that pass the assimilation check for the wolf variant.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                target -> AssimilationSeekHelper.isAssimilatableMobVictim(
                        target,
                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get()
                )
        ));
    }

    public static AttributeSupplier.Builder m_33371_() {
        return Ravager.m_33371_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The animation starts before the damage call, so it plays even when the helper reports no
        // hit.
        playAttackAnimation();
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    private void playAttackAnimation() {
        // Writes 10 into the parent's counter, and does nothing if the field was not found.
        setAttackTick(10);
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, (byte) 4);
            this.m_5496_(SoundEvents.f_12357_, 1.0F, 1.0F);
        }
    }

    private void setAttackTick(int tick) {
        if (ATTACK_TICK_FIELD == null) {
            return;
        }
        try {
            ATTACK_TICK_FIELD.setInt(this, tick);
        } catch (IllegalAccessException ignored) {
        }
    }

    public float m_6100_() {
        return 0.5F;
    }
}
