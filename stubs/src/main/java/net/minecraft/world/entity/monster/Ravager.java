// Stand-in for Minecraft's Ravager: the ravager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Ravager extends Raider {
    public Ravager(EntityType<? extends Ravager> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.KNOCKBACK_RESISTANCE, 0.75).add(Attributes.ATTACK_DAMAGE, 12.0).add(Attributes.ATTACK_KNOCKBACK, 1.5).add(Attributes.FOLLOW_RANGE, 32.0);
    }

    public static AttributeSupplier.Builder m_33371_() {
        return createAttributes();
    }

    /** Ticks left of the bite attack animation (10 after each attack). */
    private int attackTick;

    public int getAttackTick() {
        return attackTick;
    }

    /**
     * Only counts down the bite animation; the game's ravager also runs its roar, stun and leaf
     * breaking in this tick.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (attackTick > 0) --attackTick;
    }

    @Override
    public boolean m_7327_(net.minecraft.world.entity.Entity target) {
        attackTick = 10;
        level().broadcastEntityEvent(this, (byte) 4);
        return super.m_7327_(target);
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 4) attackTick = 10;
        else super.m_7822_(event);
    }

    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
