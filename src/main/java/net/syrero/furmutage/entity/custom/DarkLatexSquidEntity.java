/*
 * Turns a squid into a hostile infected animal that wanders with a plain RandomStrollGoal where
 * the land animals use the water-avoiding one. Attacks go through the shared dark latex transfur
 * helper and the pitch through the shared interface constant; the static builder sets values over
 * the squid's own.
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkLatexSquidEntity extends Squid implements DarkLatexInfectedAnimalSounds {
    public DarkLatexSquidEntity(EntityType<? extends Squid> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // An always-true predicate removes every goal super.m_8099_() added to either selector,
        // which is why this follows that call.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));

        // Air/water movement
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D));

        // Lightweight attention behaviors
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Called last, so the clearing above cannot remove what it adds.
        InfectedLatexAnimalTargetGoals.register(this);
    }

    public static AttributeSupplier.Builder m_29988_() {
        // Calling Squid.m_29988_() by class reaches the parent's builder, not this static method
        // of the same name.
        return Squid.m_29988_()
                .m_22268_(Attributes.f_22276_, 20.0D)  // MAX HEALTH
                .m_22268_(Attributes.f_22279_, 0.25D)  // MOVEMENT SPEED
                .m_22268_(Attributes.f_22281_, 3.0D)   // ATTACK DAMAGE
                .m_22268_(Attributes.f_22282_, 0.0D)   // ARMOR
                .m_22268_(Attributes.f_22277_, 16.0D); // FOLLOW RANGE
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The parent's attack code is bypassed; the result is whatever the shared helper returns.
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }


    @Override
    public float m_6100_() {
        return VANILLA_SOUND_PITCH;
    }


}
