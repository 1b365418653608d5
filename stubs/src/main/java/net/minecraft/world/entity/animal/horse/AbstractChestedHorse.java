// Stand-in for Minecraft's AbstractChestedHorse: a horse-like animal that can carry a chest.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No chest or inventory is kept here, unlike Minecraft's chested horses.
 */
public abstract class AbstractChestedHorse extends AbstractHorse {
    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createBaseChestedHorseAttributes() {
        return createBaseHorseAttributes().add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.175)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.JUMP_STRENGTH, 0.5);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_30501_() {
        return createBaseChestedHorseAttributes();
    }
}
