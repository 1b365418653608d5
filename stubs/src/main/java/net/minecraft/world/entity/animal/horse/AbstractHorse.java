// Stand-in for Minecraft's AbstractHorse: a horse-like animal.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createBaseHorseAttributes() {
        // Every horse keeps these values; Minecraft randomizes health, speed and jump per horse at
        // spawn.
        return net.minecraft.world.entity.Mob.createMobAttributes().add(net.minecraft.world.entity.ai.attributes.Attributes.JUMP_STRENGTH)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 53.0).add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.225);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_30627_() {
        return createBaseHorseAttributes();
    }
}
