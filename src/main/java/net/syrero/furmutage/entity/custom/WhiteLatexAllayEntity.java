/*
 * Turns the vanilla allay into an infected mob. It keeps the inherited goals, adds monster
 * targeting and attributes from WhiteLatexInfectedMobGoals, and tries a white latex transfur hit
 * before the vanilla attack.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.level.Level;

public class WhiteLatexAllayEntity extends Allay implements InfectedLatexAnimal {

    public WhiteLatexAllayEntity(EntityType<? extends Allay> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_218388_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Allay::m_218388_);
    }

    /**
     * The vanilla attack runs only when the transfur helper returns false.
     */
    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
