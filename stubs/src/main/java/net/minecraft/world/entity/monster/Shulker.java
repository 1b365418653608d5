// Stand-in for Minecraft's Shulker: the shulker.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.level.Level;

/**
 * The game's shulker teleports and fires bullets; this one does neither.
 */
public class Shulker extends AbstractGolem {
    public Shulker(EntityType<? extends Shulker> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 30.0);
    }

    public static AttributeSupplier.Builder m_33477_() {
        return createAttributes();
    }
}
