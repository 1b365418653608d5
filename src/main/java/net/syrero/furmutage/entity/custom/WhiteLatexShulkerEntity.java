/*
 * Turns the shulker into an infected monster. After the parent's goals, shared monster targeting
 * is applied, and attributes come from the shared monster builder fed the parent's own builder. A
 * melee hit tries the transfur helper first and falls back to the shulker's own attack only when
 * the helper returns false.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.Level;

public class WhiteLatexShulkerEntity extends Shulker implements InfectedLatexAnimal {
    public WhiteLatexShulkerEntity(EntityType<? extends Shulker> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder m_33477_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Shulker::m_33477_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
