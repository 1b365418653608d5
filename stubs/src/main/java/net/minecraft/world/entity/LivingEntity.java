// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type) {
        super(type);
    }
}
