/*
 * White-team goat with a hand-built goal list in place of the shared helper. It keeps the goat's
 * builder but overrides five attributes, and it empties the m_8024_ override. Melee hits go
 * through WhiteLatexTransfurMeleeHelper. It counts as an InfectedLatexAnimal through
 * WhiteLatexInfectedAnimalSounds, which extends that interface.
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
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WhiteLatexGoatEntity extends Goat implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexGoatEntity(EntityType<? extends Goat> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The match-all m_262460_ calls come after super.m_8099_() and before any goal is added
        // here, so they see only what the parent registered, never the goals below.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        // The slots match applyHostilePassive (0, 1, 3, 4, 5, leaving 2 free), and the melee
        // goal's speed is 1.0.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    @Override
    protected void m_8024_() {
        // The parent's brain tick is not run, so only the goals registered above drive this goat.
    }

    public static AttributeSupplier.Builder m_149401_() {
        // Goat.m_149401_() is called by class name, so this reaches the parent's builder rather
        // than recursing. The later writes replace its values; for example, f_22279_ becomes 0.28,
        // not the 0.25 of the shared passive baseline.
        return Goat.m_149401_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 1.0D)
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
