// Stand-in for Minecraft's Endermite: the endermite.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * This class counts no lifetime, while Minecraft's endermite despawns after 2400 ticks unless
 * persistent.
 */
public class Endermite extends Monster {
    public Endermite(EntityType<? extends Endermite> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    public static AttributeSupplier.Builder m_32619_() {
        return createAttributes();
    }

    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
