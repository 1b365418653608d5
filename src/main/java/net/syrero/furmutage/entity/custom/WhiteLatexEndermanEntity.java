/*
 * Enderman subclass that adds white-latex monster targeting and attributes and keeps the normal
 * Enderman attack as a fallback when the transfur hit does not succeed.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;

public class WhiteLatexEndermanEntity extends EnderMan implements InfectedLatexAnimal {
    public WhiteLatexEndermanEntity(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_32541_() {
        // monsterAttributes receives EnderMan::m_32541_ as its base and adds the shared
        // white-latex values on top.
        return WhiteLatexInfectedMobGoals.monsterAttributes(EnderMan::m_32541_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // If the helper returns true, the Enderman attack is not run; if it returns false,
        // super.m_7327_ gives the result.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
