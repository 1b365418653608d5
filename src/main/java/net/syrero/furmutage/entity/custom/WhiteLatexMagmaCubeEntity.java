/*
 * Magma cube variant that keeps the parent's setup and passes itself to applyMonsterTargeting
 * after the parent's m_8099_. It adds f_22277_ of 16.0 to the parent's builder and has no m_6100_
 * override.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.level.Level;

public class WhiteLatexMagmaCubeEntity extends MagmaCube implements InfectedLatexAnimal {

    public WhiteLatexMagmaCubeEntity(EntityType<? extends MagmaCube> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_33000_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(MagmaCube::m_33000_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The helper is tried first; the parent's m_7327_ runs and supplies the result only when
        // that returns false.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
