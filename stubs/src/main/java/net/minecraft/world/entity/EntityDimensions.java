// Stand-in for Minecraft's entity size: width and height (f_20377_, f_20378_ under their SRG names).
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class EntityDimensions {
    public final float width, height;
    public final float f_20377_, f_20378_;
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.fixed = fixed;
    }

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    public static EntityDimensions m_20398_(float width, float height) {
        return scalable(width, height);
    }

    public static EntityDimensions fixed(float width, float height) {
        return new EntityDimensions(width, height, true);
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public boolean fixed() {
        return fixed;
    }

    /** The box of this size standing with its feet centred on x, y, z. */
    public AABB makeBoundingBox(double x, double y, double z) {
        double w = width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }

    public AABB makeBoundingBox(Vec3 pos) {
        return m_20393_(pos);
    }

    public AABB m_20393_(Vec3 pos) {
        return makeBoundingBox(pos.x, pos.y, pos.z);
    }

    /**
     * When factor is 1 this builds a new, equal instance, where Minecraft's scale returns this
     * unchanged for a factor of 1.
     */
    public EntityDimensions scale(float factor) {
        return fixed ? this : new EntityDimensions(width * factor, height * factor, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntityDimensions d && d.width == width && d.height == height && d.fixed == fixed;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 * 31 + Float.hashCode(height) * 31 + Boolean.hashCode(fixed);
    }

    @Override
    public String toString() {
        return "EntityDimensions[width=" + width + ", height=" + height + ", fixed=" + fixed + "]";
    }
}
