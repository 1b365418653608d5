// Stand-in for Minecraft's explosion: entities in twice the radius take damage falling off with
// distance and are pushed away; blocks in the radius break (dropping) when the explosion breaks
// blocks and their resistance is below the blast's strength there.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final DamageSource damageSource;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final boolean breaksBlocks;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z, float radius, boolean fire, boolean breaksBlocks) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource : level.damageSources().explosion(source, source);
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.breaksBlocks = breaksBlocks;
    }

    public void explode() {
        // Posts Start here, whereas Minecraft's level posts it before calling explode.
        if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(level, this))) return;
        if (breaksBlocks) {
            int r = (int) Math.ceil(radius);
            BlockPos center = BlockPos.containing(x, y, z);
            // Tests each block in the cube against a random strength, not by casting rays, so
            // blocks give no cover to those behind them.
            for (BlockPos p : BlockPos.betweenClosed(center.offset(-r, -r, -r), center.offset(r, r, r))) {
                double d = Math.sqrt(p.distToCenterSqr(x, y, z));
                if (d > radius) continue;
                BlockState s = level.getBlockState(p);
                if (s.isAir()) continue;
                float resistance = s.getBlock().getExplosionResistance();
                double strength = radius * (0.7 + level.random.nextFloat() * 0.6) - d * 0.75 - (resistance + 0.3) * 0.3;
                if (strength > 0) toBlow.add(p.immutable());
            }
        }
        double reach = radius * 2.0;
        List<Entity> hit = level.getEntities(source, new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, hit));
        for (Entity e : hit) {
            double dist = Math.sqrt(e.distanceToSqr(x, y, z)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            // Ignores how much of the entity the blast reaches, which scales the impact in
            // Minecraft.
            e.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            Vec3 push = new Vec3(e.getX() - x, e.getEyeY() - y, e.getZ() - z).normalize().scale(impact);
            if (!(e instanceof LivingEntity le) || !le.isDeadOrDying()) e.setDeltaMovement(e.getDeltaMovement().add(push));
        }
        // All chosen blocks drop everything and fire is never placed, unlike Minecraft.
        for (BlockPos p : toBlow) level.destroyBlock(p, true, source);
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public float getRadius() {
        return radius;
    }

    public Entity getExploder() {
        return source;
    }

    public Entity getDirectSourceEntity() {
        return source;
    }

    public Entity m_253049_() {
        return getDirectSourceEntity();
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public boolean isFire() {
        return fire;
    }
}
