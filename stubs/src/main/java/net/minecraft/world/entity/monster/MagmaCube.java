// Stand-in for Minecraft's MagmaCube: the magma cube, whose touch hurts at any size.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class MagmaCube extends Slime {
    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    public static AttributeSupplier.Builder m_33000_() {
        return createAttributes();
    }

    @Override
    protected boolean isDealsDamage() {
        // This is always true here; Minecraft's returns whether the cube's AI is in effect, at any
        // size.
        return true;
    }
}
