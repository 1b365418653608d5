/*
 * Dolphin variant that attacks: its goal setup keeps nothing from Dolphin. It adds float, melee at
 * 1.2 speed, random swimming and look goals, plus the shared target goals from
 * InfectedLatexAnimalTargetGoals. Melee goes through DarkLatexTransfurMeleeHelper, and the
 * attribute builder extends Dolphin.m_28379_.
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkLatexDolphinEntity extends Dolphin implements DarkLatexInfectedAnimalSounds {

    public DarkLatexDolphinEntity(EntityType<? extends Dolphin> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both selectors are emptied after super.m_8099_, so none of Dolphin's own goals remain
        // once the list below is added.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
        // The 40 is passed to RandomSwimmingGoal as its interval; idle movement here is swimming,
        // not the land stroll the chicken and cow use.
        this.f_21345_.m_25352_(2, new RandomSwimmingGoal(this, 1.0, 40));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.register(this);
    }

    /**
     * Static and named like Dolphin.m_28379_, so it hides that method; the added values apply only
     * where this class's version is called.
     */
    public static AttributeSupplier.Builder m_28379_() {
        return Dolphin.m_28379_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    @Override
    public float m_6100_() {
        return 0.5F;
    }
}
