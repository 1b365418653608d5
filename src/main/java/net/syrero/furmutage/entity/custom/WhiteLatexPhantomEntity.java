/*
 * Turns the phantom into an infected monster. After the parent's goals are set, the shared monster
 * targeting is applied. Attributes come from the shared monster builder, which is given the base
 * Mob builder rather than a Phantom one.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public class WhiteLatexPhantomEntity extends Phantom implements InfectedLatexAnimal {
    public WhiteLatexPhantomEntity(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Mob::m_21552_);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // This is a short-circuit, so the parent's attack runs only when the helper returns false.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target) || super.m_7327_(target);
    }
}
