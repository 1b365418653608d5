/*
 * Makes an infected axolotl that keeps the vanilla goals and adds hostile-passive behaviour from
 * WhiteLatexInfectedMobGoals, with speeds of 1.0 and 1.0, 0.25 and a range of 15.0. Its attributes
 * wrap the vanilla ones, and every melee hit goes through the white latex transfur helper alone.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.level.Level;

public class WhiteLatexAxolotlEntity extends Axolotl implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexAxolotlEntity(EntityType<? extends Axolotl> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.Builder m_149176_() {
        return WhiteLatexInfectedMobGoals.passiveAttributes(Axolotl::m_149176_);
    }

    /**
     * No vanilla attack runs as a fallback, so the helper's result is the whole outcome.
     */
    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    public float m_6100_() {
        return 0.5F;
    }
}
