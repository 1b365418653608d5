// Stand-in for Minecraft's Silverfish: the silverfish.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Silverfish extends Monster {
    public Silverfish(EntityType<? extends Silverfish> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 1.0);
    }

    public static AttributeSupplier.Builder m_33551_() {
        return createAttributes();
    }

    /**
     * Plain goals here; the game's silverfish also hides in stone and wakes others when hurt.
     */
    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
