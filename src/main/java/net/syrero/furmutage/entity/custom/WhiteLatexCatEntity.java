/*
 * Cat subclass that replaces its goal setup, attributes and attack with the shared white-latex
 * passive-mob helpers.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.Level;

public class WhiteLatexCatEntity extends Cat implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {
    public WhiteLatexCatEntity(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // These arguments are the same as the bee, camel and donkey variants use, so one change in
        // the helper moves all four together.
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25, 15.0);
    }

    public static AttributeSupplier.Builder m_28168_() {
        // The base builder comes from Cat::m_28168_, and passiveAttributes decides what is layered
        // on top of it.
        return WhiteLatexInfectedMobGoals.passiveAttributes(Cat::m_28168_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Only the transfur helper decides the attack outcome; the Cat's own m_7327_ is never
        // reached.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return 0.5F;
    }
}
