/*
 * Makes the wolf a white latex attacker: goals and attributes come from the
 * WhiteLatexInfectedMobGoals passive-mob helpers after the parent's own setup. Every m_7327_ hit
 * goes only through the white latex transfur helper, with no fallback to the wolf's own bite.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWolfEntity extends Wolf implements WhiteLatexInfectedAnimalSounds, InfectedLatexAnimal {

    public WhiteLatexWolfEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The four numbers are passed unchanged; how they are used is decided inside
        // applyHostilePassive.
        WhiteLatexInfectedMobGoals.applyHostilePassive(this, 1.0D, 1.0D, 0.25D, 15.0D);
    }

    public static AttributeSupplier.@NotNull Builder m_30425_() {
        return WhiteLatexInfectedMobGoals.passiveAttributes(Wolf::m_30425_);
    }

    @Override
    public boolean m_7327_(@NotNull Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    public float m_6100_() {
        return 0.5F;
    }
}
