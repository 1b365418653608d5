/*
 * Turns the slime into an infected monster. Shared monster targeting follows the parent's goals,
 * and melee tries the transfur helper before the slime's own attack.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

public class WhiteLatexSlimeEntity extends Slime implements InfectedLatexAnimal {
    public WhiteLatexSlimeEntity(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Passes the base Mob builder, not a Slime-specific one, as the starting point for the
        // shared monster attributes, the same choice the phantom makes.
        return WhiteLatexInfectedMobGoals.monsterAttributes(Mob::m_21552_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
