// Stand-in for Minecraft's Guardian: the guardian.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Guardian extends Monster {
    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.ATTACK_DAMAGE, 6.0).add(Attributes.MOVEMENT_SPEED, 0.5).add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.MAX_HEALTH, 30.0);
    }

    public static AttributeSupplier.Builder m_32853_() {
        return createAttributes();
    }

    /**
     * Goals come from the shared monster helper. Minecraft's guardian attacks through its own
     * laser goal.
     */
    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
