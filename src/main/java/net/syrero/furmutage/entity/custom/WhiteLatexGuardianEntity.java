/*
 * Guardian variant that keeps the guardian's own setup and only adds white-team targeting through
 * applyMonsterTargeting afterwards; its builder adds f_22277_ of 16.0 to the guardian's.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.level.Level;

public class WhiteLatexGuardianEntity extends Guardian implements InfectedLatexAnimal {

    public WhiteLatexGuardianEntity(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_32853_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Guardian::m_32853_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // If WhiteLatexTransfurMeleeHelper reports a hit, the parent's m_7327_ is skipped;
        // otherwise the guardian's own attack decides the result.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
