// Stand-in for Minecraft's projectile: an owner, shooting along a direction, and hits. Each tick
// (in the subclasses) the projectile looks along its motion for the first block or entity in the
// way; Forge's ProjectileImpactEvent may cancel a hit, else onHit hands it to onHitEntity or
// onHitBlock.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    public void setOwner(Entity owner) {
        m_5602_(owner);
    }

    public void m_5602_(Entity owner) {
        cachedOwner = owner;
        ownerUUID = owner == null ? null : owner.getUUID();
    }

    public Entity getOwner() {
        return m_19749_();
    }

    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel server) {
            for (Entity e : server.getAllEntities()) if (ownerUUID.equals(e.getUUID())) cachedOwner = e;
        }
        return cachedOwner;
    }

    /** Sets the motion toward (x, y, z) at the given speed, spread by inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        m_6686_(x, y, z, velocity, inaccuracy);
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(
                random.triangle(0.0, 0.0172275 * inaccuracy),
                random.triangle(0.0, 0.0172275 * inaccuracy),
                random.triangle(0.0, 0.0172275 * inaccuracy)).scale(velocity);
        setDeltaMovement(dir);
        double horizontal = dir.horizontalDistance();
        setYRot((float) (Mth.atan2(dir.x, dir.z) * (180.0 / Math.PI)));
        setXRot((float) (Mth.atan2(dir.y, horizontal) * (180.0 / Math.PI)));
    }

    /** Shoots along the shooter's view angles. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        m_37251_(shooter, xRot, yRot, roll, velocity, inaccuracy);
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float f = -Mth.sin(yRot * ((float) Math.PI / 180F)) * Mth.cos(xRot * ((float) Math.PI / 180F));
        float f1 = -Mth.sin((xRot + roll) * ((float) Math.PI / 180F));
        float f2 = Mth.cos(yRot * ((float) Math.PI / 180F)) * Mth.cos(xRot * ((float) Math.PI / 180F));
        shoot(f, f1, f2, velocity, inaccuracy);
        Vec3 sm = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(sm.x, shooter.onGround() ? 0.0 : sm.y, sm.z));
    }

    protected void onHit(HitResult result) {
        m_6532_(result);
    }

    protected void m_6532_(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) result);
    }

    protected void onHitEntity(EntityHitResult result) {
        m_5790_(result);
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
        m_8060_(result);
    }

    /**
     * Empty here; Minecraft's projectile lets the block it hits react through that block state's
     * onProjectileHit.
     */
    protected void m_8060_(BlockHitResult result) {
    }

    protected boolean canHitEntity(Entity target) {
        return m_5603_(target);
    }

    /**
     * Minecraft also refuses a target that rides the same vehicle as the owner; this stub has no
     * such check.
     */
    protected boolean m_5603_(Entity target) {
        if (target.isSpectator() || !target.isAlive() || !target.isPickable()) return false;
        Entity owner = getOwner();
        return owner == null || leftOwner || owner != target;
    }

    /** The first block or entity on the way from here along {@code motion}, or null. */
    protected HitResult findHit(Vec3 motion) {
        Vec3 from = position();
        Vec3 to = from.add(motion);
        BlockHitResult blockHit = clipBlocks(from, to);
        if (blockHit != null) to = blockHit.getLocation();
        Entity owner = getOwner();
        if (owner != null && !leftOwner && !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox())) leftOwner = true;
        EntityHitResult entityHit = null;
        double best = Double.MAX_VALUE;
        AABB sweep = getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0);
        for (Entity e : level().getEntities(this, sweep, this::canHitEntity)) {
            Vec3 at = clipBox(e.getBoundingBox().inflate(0.3), from, to);
            if (at == null) continue;
            double d = from.distanceToSqr(at);
            if (d < best) {
                best = d;
                entityHit = new EntityHitResult(e, at);
            }
        }
        return entityHit != null ? entityHit : blockHit;
    }

    /** Where the segment from-to first enters the box (from itself when it starts inside), or null. */
    static Vec3 clipBox(AABB box, Vec3 from, Vec3 to) {
        if (box.contains(from)) return from;
        double t0 = 0.0, t1 = 1.0;
        double[] f = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] lo = {box.minX, box.minY, box.minZ}, hi = {box.maxX, box.maxY, box.maxZ};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (f[i] < lo[i] || f[i] > hi[i]) return null;
                continue;
            }
            double a = (lo[i] - f[i]) / d[i], b = (hi[i] - f[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, b));
            t1 = Math.min(t1, Math.max(a, b));
            if (t0 > t1) return null;
        }
        return from.add(to.subtract(from).scale(t0));
    }

    /**
     * Samples points every 0.1 blocks and counts any non-air solid block as a hit on its whole
     * cube; Minecraft clips against each block's actual collision shape.
     */
    private BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        double length = to.subtract(from).length();
        int steps = Math.max(1, (int) Math.ceil(length / 0.1));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(to.subtract(from).scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = level().getBlockState(pos);
            if (!state.isAir() && state.isSolid()) {
                Vec3 prev = i == 0 ? from : from.add(to.subtract(from).scale((i - 1) / (double) steps));
                net.minecraft.core.Direction face = net.minecraft.core.Direction.getNearest(prev.x - p.x, prev.y - p.y, prev.z - p.z);
                return new BlockHitResult(p, face, pos, false);
            }
        }
        return null;
    }

    /** Posts ProjectileImpactEvent and, unless a listener cancels it, hands the hit on. */
    protected void hitIfAllowed(HitResult hit) {
        if (hit == null || hit.getType() == HitResult.Type.MISS) return;
        // Client-side hits stop here; in Minecraft the tick calls onHit on both sides, and each
        // handler checks isClientSide itself.
        if (level().isClientSide) return;
        if (MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) return;
        onHit(hit);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("LeftOwner", leftOwner);
        m_7380_(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
        leftOwner = tag.getBoolean("LeftOwner");
        m_7378_(tag);
    }
}
