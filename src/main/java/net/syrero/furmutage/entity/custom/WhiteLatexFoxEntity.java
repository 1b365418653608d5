/*
 * Turns the fox into a white-team attacker. m_8099_ runs the fox's own setup first and then hands
 * the mob to applyHostilePassive, which installs the shared goal set and rewrites attribute base
 * values. m_28553_ builds on the fox's builder, melee hits go through
 * WhiteLatexTransfurMeleeHelper, and m_6100_ returns the shared 0.5F constant.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.level.Level;

public class WhiteLatexFoxEntity extends Fox implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexFoxEntity(EntityType<? extends Fox> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder m_28553_() {
        // Fox::m_28553_ points at the parent's static method, which this one hides, so the
        // supplier never calls back into itself.
        return WhiteLatexInfectedMobGoals.passiveAttributes(Fox::m_28553_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Returns the helper's answer alone; the fox's own m_7327_ is never called, unlike the
        // ghast, guardian and magma cube variants.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return WhiteLatexInfectedAnimalSounds.VANILLA_SOUND_PITCH;
    }
}
