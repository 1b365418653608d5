/*
 * Ocelot variant set up like the fox and mule. After the ocelot's m_8099_, applyHostilePassive
 * adds the shared goals and writes 1.0, 0.25, 15.0 and 16.0 to f_22281_, f_22279_, f_22276_ and
 * f_22277_. m_29036_ extends the ocelot's builder with the passive baseline, and melee hits go
 * through WhiteLatexTransfurMeleeHelper.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.level.Level;

public class WhiteLatexOcelotEntity extends Ocelot implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexOcelotEntity(EntityType<? extends Ocelot> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder m_29036_() {
        // Ocelot::m_29036_ names the parent's static builder that this method hides, so the
        // supplier does not call itself.
        return WhiteLatexInfectedMobGoals.passiveAttributes(Ocelot::m_29036_);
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
