/*
 * Makes a polar bear into an infected animal, matching the panda and sniffer. The parent's goals
 * come first and the shared hostile-passive goals follow with arguments 1.0, 1.0, 0.25 and 15.0.
 * The parent's attributes pass through the shared passive builder, and melee goes to the transfur
 * helper alone.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.level.Level;

public class WhiteLatexPolarBearEntity extends PolarBear implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {
    public WhiteLatexPolarBearEntity(EntityType<? extends PolarBear> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder m_29560_() {
        return WhiteLatexInfectedMobGoals.passiveAttributes(PolarBear::m_29560_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    public float m_6100_() {
        return 0.5F;
    }
}
