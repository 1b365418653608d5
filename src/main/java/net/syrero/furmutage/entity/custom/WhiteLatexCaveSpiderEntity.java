/*
 * Cave spider subclass that adds white-latex monster targeting and attributes and tries a transfur
 * hit before the normal spider attack.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;

public class WhiteLatexCaveSpiderEntity extends CaveSpider implements InfectedLatexAnimal {
    public WhiteLatexCaveSpiderEntity(EntityType<? extends CaveSpider> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_33815_() {
        // The base builder comes from Spider::m_33815_ rather than a CaveSpider-specific supplier,
        // and monsterAttributes layers the white-latex values on top of it.
        return WhiteLatexInfectedMobGoals.monsterAttributes(Spider::m_33815_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // When the helper returns true, the spider attack is skipped; when it returns false,
        // super.m_7327_ decides the result.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
