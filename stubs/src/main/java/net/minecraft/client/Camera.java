// Stand-in for Minecraft's Camera: where the view is, and the entity it follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.ZERO;

    /** Puts the camera at the entity's eyes. */
    public void setup(Entity entity) {
        this.entity = entity;
        this.position = entity.position().add(0, entity.getEyeHeight(), 0);
    }

    public Vec3 getPosition() {
        return position;
    }

    public Vec3 m_90583_() {
        return getPosition();
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity m_90592_() {
        return getEntity();
    }
}
