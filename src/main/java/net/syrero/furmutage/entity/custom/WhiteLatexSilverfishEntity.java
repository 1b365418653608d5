/*
 * Builds a silverfish version of the infected monster pattern shared with the spider and shulker.
 * The parent's goals come first, then the shared monster targeting, and the parent's attribute
 * builder is passed into the shared monster builder. Melee tries the transfur helper and falls
 * back to the parent's attack only on false.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.level.Level;

public class WhiteLatexSilverfishEntity extends Silverfish implements InfectedLatexAnimal {
    public WhiteLatexSilverfishEntity(EntityType<? extends Silverfish> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_33551_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Silverfish::m_33551_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
