// Stand-in for Minecraft's sensing: line of sight from eye to eye through non-solid blocks.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    public boolean hasLineOfSight(Entity entity) {
        Vec3 from = mob.getEyePosition();
        Vec3 to = entity.getEyePosition();
        double dist = from.distanceTo(to);
        if (dist > 128) return false;
        // Samples four points per block rather than Minecraft's exact ray clip, so a thin block
        // edge between samples can be missed.
        int steps = (int) Math.ceil(dist * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(to.subtract(from).scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p);
            if (!mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty()) return false;
        }
        return true;
    }

    public boolean m_148306_(Entity entity) {
        return hasLineOfSight(entity);
    }

    public void tick() {
    }
}
