/*
 * Turns the spider into an infected monster. After the parent's goals, the shared monster
 * targeting is layered on, and the shared monster attribute builder wraps the spider's own.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;

public class WhiteLatexSpiderEntity extends Spider implements InfectedLatexAnimal {
    public WhiteLatexSpiderEntity(EntityType<? extends Spider> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_33815_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Spider::m_33815_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The parent's attack runs only if the helper returns false.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
