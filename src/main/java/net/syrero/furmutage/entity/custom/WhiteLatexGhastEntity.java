/*
 * Ghast variant that keeps the ghast's own setup and adds GhastWhiteTeamTargeting after it, so
 * whatever that adds comes on top of the parent's goals. Its builder only adds f_22277_ of 16.0 to
 * the ghast's, and with no m_6100_ override the parent's value stands.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.util.GhastWhiteTeamTargeting;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.level.Level;

public class WhiteLatexGhastEntity extends Ghast implements InfectedLatexAnimal {

    public WhiteLatexGhastEntity(EntityType<? extends Ghast> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        GhastWhiteTeamTargeting.apply(this);
    }

    public static AttributeSupplier.Builder m_32752_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Ghast::m_32752_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The parent's m_7327_ runs only when the transfur helper returns false; a true result
        // short-circuits it, so the ghast's own hit never follows a transfur hit.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
