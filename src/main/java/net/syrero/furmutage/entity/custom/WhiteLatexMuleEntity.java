/*
 * Mule variant wired the same way as the fox. After the mule's own m_8099_ come the shared goals
 * and attribute writes from applyHostilePassive. Melee goes through WhiteLatexTransfurMeleeHelper,
 * and m_6100_ returns the 0.5F constant.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.level.Level;

public class WhiteLatexMuleEntity extends Mule implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexMuleEntity(EntityType<? extends Mule> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Unlike the fox and frog, the builder here is named createAttributes, and its base comes
        // from AbstractChestedHorse::m_30501_, referenced through AbstractChestedHorse rather than
        // Mule.
        return WhiteLatexInfectedMobGoals.passiveAttributes(AbstractChestedHorse::m_30501_);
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
