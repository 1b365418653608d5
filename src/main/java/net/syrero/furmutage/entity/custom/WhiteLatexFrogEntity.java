/*
 * Frog counterpart of the fox variant. After the frog's own m_8099_, applyHostilePassive adds the
 * shared melee, stroll and look goals plus white-team targets. It then sets the same values the
 * builder gave: 1.0 for melee speed and f_22281_, 0.25 for f_22279_ and 15.0 for f_22276_. Hits go
 * through WhiteLatexTransfurMeleeHelper and m_6100_ returns 0.5F.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.level.Level;

public class WhiteLatexFrogEntity extends Frog implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexFrogEntity(EntityType<? extends Frog> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder m_218525_() {
        // Frog::m_218525_ is the parent's static builder, not this hiding method, so there is no
        // self-call.
        return WhiteLatexInfectedMobGoals.passiveAttributes(Frog::m_218525_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return WhiteLatexInfectedAnimalSounds.VANILLA_SOUND_PITCH;
    }
}
