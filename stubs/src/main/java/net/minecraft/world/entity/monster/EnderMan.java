// Stand-in for Minecraft's EnderMan: the enderman.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 7.0).add(Attributes.FOLLOW_RANGE, 64.0);
    }

    public static AttributeSupplier.Builder m_32541_() {
        return createAttributes();
    }

    /**
     * Goals come from a helper shared with other monsters. Minecraft's enderman has block-moving
     * and stare-freezing goals.
     */
    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
