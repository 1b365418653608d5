// Stand-in for Minecraft's entity: identity, position and movement with simple block collision,
// rotation, synched data, persistent data and NBT, riding, removal and fall handling.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean shouldDestroy() {
            return destroy;
        }
    }

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    private Level level;
    public double xo, yo, zo;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    /** yRotO and xRotO: last tick's rotation (the mod writes them under their SRG names only). */
    public float f_19859_, f_19860_;
    private AABB bb;
    private EntityDimensions dimensions;
    private Pose pose = Pose.STANDING;
    private boolean onGround;
    /** horizontalCollision: the last move was stopped sideways. */
    public boolean f_19862_, verticalCollision;
    public float fallDistance;
    public int tickCount;
    /** The SRG name of tickCount, set equal to it each tick. */
    public int f_19797_;
    public boolean blocksBuilding;
    public boolean noPhysics;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private boolean sprinting, shiftKeyDown, swimming;
    private int remainingFireTicks;
    private float maxUpStep = 0.6F;
    protected final RandomSource random = RandomSource.create();
    /** The SRG name of random (the same object). */
    protected final RandomSource f_19796_ = random;
    private int portalCooldown;
    private BlockPos portalEntrancePos;
    private boolean customNameVisible;
    protected final SynchedEntityData entityData;
    /** The SRG name of entityData (the same object). */
    protected final SynchedEntityData f_19804_;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private Component customName;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        this.dimensions = type.getDimensions();
        this.entityData = new SynchedEntityData(this);
        this.f_19804_ = entityData;
        defineSynchedData();
        setPos(0, 0, 0);
        gatherCapabilities();
    }

    // ---- capabilities (Forge): attached through AttachCapabilitiesEvent, saved under ForgeCaps ----

    private final java.util.Map<net.minecraft.resources.ResourceLocation, net.minecraftforge.common.capabilities.ICapabilityProvider> capabilities = new java.util.LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    private void gatherCapabilities() {
        net.minecraftforge.event.AttachCapabilitiesEvent<Entity> event = new net.minecraftforge.event.AttachCapabilitiesEvent<>(Entity.class, this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, net.minecraft.core.Direction side) {
        if (!capabilitiesValid) return net.minecraftforge.common.util.LazyOptional.empty();
        for (net.minecraftforge.common.capabilities.ICapabilityProvider provider : capabilities.values()) {
            net.minecraftforge.common.util.LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return net.minecraftforge.common.util.LazyOptional.empty();
    }

    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) {
        return getCapability(cap, null);
    }

    /** The ids of the capabilities attached to this entity, in attach order. */
    public java.util.Set<net.minecraft.resources.ResourceLocation> capabilityIds() {
        return java.util.Collections.unmodifiableSet(capabilities.keySet());
    }

    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    /** The host's respawn: this entity carries on with another's (freshly attached) capabilities, valid. */
    public void takeCapabilitiesFrom(Entity other) {
        capabilities.clear();
        capabilities.putAll(other.capabilities);
        capabilitiesValid = true;
    }

    // ---- identity ----

    public EntityType<?> getType() {
        return type;
    }

    public EntityType<?> m_6095_() {
        return getType();
    }

    public int getId() {
        return id;
    }

    public int m_19879_() {
        return getId();
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public UUID m_20148_() {
        return getUUID();
    }

    public void setUUID(UUID value) {
        uuid = value;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Level level() {
        return level;
    }

    public Level m_9236_() {
        return level();
    }

    public void setLevel(Level value) {
        level = value;
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public DamageSources m_269291_() {
        return damageSources();
    }

    public RandomSource m_217043_() {
        return getRandom();
    }

    public RandomSource getRandom() {
        return random;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public SynchedEntityData m_20088_() {
        return getEntityData();
    }

    protected void defineSynchedData() {
        m_8097_();
    }

    /** Defines this entity's synched data (subclasses add theirs after super's). */
    protected void m_8097_() {
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- position ----

    public double getX() {
        return position.x;
    }

    public double m_20185_() {
        return getX();
    }

    public double getY() {
        return position.y;
    }

    public double m_20186_() {
        return getY();
    }

    public double getY(double scale) {
        return position.y + getBbHeight() * scale;
    }

    public double m_20227_(double scale) {
        return getY(scale);
    }

    public double getZ() {
        return position.z;
    }

    public double m_20189_() {
        return getZ();
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 m_20182_() {
        return position();
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public BlockPos m_20183_() {
        return blockPosition();
    }

    public BlockPos getOnPos() {
        // Minecraft first uses the block it found supporting the entity while moving; this stub
        // always takes the block holding the point 0.2 below the feet.
        return BlockPos.containing(position.x, position.y - 0.2, position.z);
    }

    public BlockPos m_20097_() {
        return getOnPos();
    }

    /** Makes a game event at this entity's position, caused by it. */
    public void gameEvent(net.minecraft.world.level.gameevent.GameEvent event) {
        level.gameEvent(event, blockPosition, net.minecraft.world.level.gameevent.GameEvent.Context.of(this));
    }

    public void m_146850_(net.minecraft.world.level.gameevent.GameEvent event) {
        gameEvent(event);
    }

    public int getBlockX() {
        return blockPosition.getX();
    }

    public int m_146903_() {
        return getBlockX();
    }

    public int getBlockY() {
        return blockPosition.getY();
    }

    public int m_146904_() {
        return getBlockY();
    }

    public int getBlockZ() {
        return blockPosition.getZ();
    }

    public int m_146907_() {
        return getBlockZ();
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(x, y, z);
        bb = makeBoundingBox();
    }

    /** The box the entity fills at its position. */
    protected AABB makeBoundingBox() {
        return m_142242_();
    }

    protected AABB m_142242_() {
        return dimensions.makeBoundingBox(position.x, position.y, position.z);
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void m_6034_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        xo = x;
        yo = y;
        zo = z;
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        moveTo(x, y, z, yRot, xRot);
    }

    public void moveTo(double x, double y, double z) {
        moveTo(x, y, z, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) {
        m_6021_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        moveTo(x, y, z);
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public double m_20188_() {
        return getEyeY();
    }

    public float getEyeHeight() {
        return dimensions.height() * 0.85F;
    }

    public float m_20192_() {
        return getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(position.x, getEyeY(), position.z);
    }

    public Vec3 m_146892_() {
        return getEyePosition();
    }

    public float getBbWidth() {
        return dimensions.width();
    }

    public float m_20205_() {
        return getBbWidth();
    }

    public float getBbHeight() {
        return dimensions.height();
    }

    public float m_20206_() {
        return getBbHeight();
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public AABB m_20191_() {
        return getBoundingBox();
    }

    public EntityDimensions getDimensions(Pose pose) {
        return m_6972_(pose);
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.getDimensions();
    }

    public void refreshDimensions() {
        dimensions = getDimensions(pose);
        setPos(position);
    }

    public double distanceToSqr(double x, double y, double z) {
        return position.distanceToSqr(x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        return distanceToSqr(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.getX(), other.getY(), other.getZ());
    }

    public double m_20280_(Entity other) {
        return distanceToSqr(other);
    }

    public double distanceToSqr(Vec3 v) {
        return distanceToSqr(v.x, v.y, v.z);
    }

    public double m_20238_(Vec3 v) {
        return distanceToSqr(v);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public float m_20270_(Entity other) {
        return distanceTo(other);
    }

    public boolean closerThan(Entity other, double distance) {
        return distanceToSqr(other) < distance * distance;
    }

    // ---- rotation and motion ----

    public float getYRot() {
        return yRot;
    }

    public float m_146908_() {
        return getYRot();
    }

    public void setYRot(float value) {
        yRot = value;
    }

    public void m_146922_(float value) {
        setYRot(value);
    }

    public float getXRot() {
        return xRot;
    }

    public float m_146909_() {
        return getXRot();
    }

    public void setXRot(float value) {
        xRot = value;
    }

    public void m_146926_(float value) {
        setXRot(value);
    }

    /**
     * Minecraft's base Entity returns 0 here; this stub returns the body yaw.
     */
    public float getYHeadRot() {
        return yRot;
    }

    public void setYHeadRot(float value) {
    }

    public void setYBodyRot(float value) {
    }

    public Vec3 getLookAngle() {
        return calculateViewVector(xRot, yRot);
    }

    public Vec3 m_20154_() {
        return getLookAngle();
    }

    /** The horizontal direction the entity faces. */
    public net.minecraft.core.Direction getDirection() {
        return net.minecraft.core.Direction.fromYRot(getYRot());
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * Mth.DEG_TO_RAD;
        float g = -yRot * Mth.DEG_TO_RAD;
        float h = Mth.cos(g), i = Mth.sin(g), j = Mth.cos(f), k = Mth.sin(f);
        return new Vec3(i * j, -k, h * j);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public Vec3 m_20184_() {
        return getDeltaMovement();
    }

    public void setDeltaMovement(Vec3 v) {
        deltaMovement = v;
    }

    public void m_20256_(Vec3 v) {
        setDeltaMovement(v);
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void m_20334_(double x, double y, double z) {
        setDeltaMovement(x, y, z);
    }

    public void addDeltaMovement(Vec3 v) {
        setDeltaMovement(deltaMovement.add(v));
    }

    public void push(double x, double y, double z) {
        m_5997_(x, y, z);
    }

    public void m_5997_(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    /** Pushes this entity and the other apart when they overlap. */
    public void push(Entity other) {
        m_7334_(other);
    }

    public void m_7334_(Entity other) {
        // Minecraft compares the root vehicles of both entities; this stub compares only their
        // direct vehicles, so riders at different levels of one stack still push each other.
        if (isPassengerOfSameVehicle(other) || other.noPhysics || noPhysics) return;
        double dx = other.getX() - getX(), dz = other.getZ() - getZ();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
        dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
        if (!isVehicle()) push(-dx, 0.0, -dz);
        if (!other.isVehicle()) other.push(dx, 0.0, dz);
    }

    private boolean isPassengerOfSameVehicle(Entity other) {
        return vehicle != null && vehicle == other.vehicle;
    }

    /** Whether the entity is beating wings this tick (flying mobs' flap sounds). */
    protected boolean isFlapping() {
        return m_142039_();
    }

    protected boolean m_142039_() {
        return false;
    }

    /** A player starts receiving this entity (it comes into the player's view). */
    public void startSeenByPlayer(net.minecraft.server.level.ServerPlayer player) {
        m_6457_(player);
    }

    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
    }

    public void stopSeenByPlayer(net.minecraft.server.level.ServerPlayer player) {
        m_6452_(player);
    }

    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean m_20096_() {
        return onGround();
    }

    public void setOnGround(boolean value) {
        onGround = value;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean value) {
        noGravity = value;
    }

    public void m_20242_(boolean value) {
        setNoGravity(value);
    }

    public float maxUpStep() {
        return maxUpStep;
    }

    public void setMaxUpStep(float value) {
        maxUpStep = value;
    }

    public void m_274367_(float value) {
        setMaxUpStep(value);
    }

    /** Moves by the given offset, stopped by the collision boxes of the blocks in the way. */
    public void move(MoverType type, Vec3 movement) {
        if (noPhysics) {
            setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
            return;
        }
        AABB box = getBoundingBox();
        List<AABB> obstacles = new ArrayList<>();
        AABB swept = box.expandTowards(movement).inflate(1.0E-7);
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(swept.minX, swept.minY - 1, swept.minZ), BlockPos.containing(swept.maxX, swept.maxY, swept.maxZ))) {
            BlockState s = level.getBlockState(p);
            for (AABB b : s.getCollisionShape(level, p, CollisionContext.of(this)).toAabbs()) obstacles.add(b.move(p));
        }
        // Unlike Minecraft, the stub never steps up by maxUpStep, ignores entity and world-border
        // collision, and always clips X before Z; Minecraft clips Z first when the Z movement is
        // the larger one.
        double dy = movement.y, dx = movement.x, dz = movement.z;
        for (AABB o : obstacles) dy = clipY(o, box, dy);
        box = box.move(0, dy, 0);
        for (AABB o : obstacles) dx = clipX(o, box, dx);
        box = box.move(dx, 0, 0);
        for (AABB o : obstacles) dz = clipZ(o, box, dz);
        f_19862_ = dx != movement.x || dz != movement.z;
        verticalCollision = dy != movement.y;
        boolean landed = verticalCollision && movement.y < 0;
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        if (f_19862_) setDeltaMovement(dx != movement.x ? 0 : deltaMovement.x, deltaMovement.y, dz != movement.z ? 0 : deltaMovement.z);
        if (verticalCollision) setDeltaMovement(deltaMovement.x, 0, deltaMovement.z);
        checkFallDamage(dy, landed);
        onGround = landed;
    }

    public void m_6478_(MoverType type, Vec3 movement) {
        move(type, movement);
    }

    private static double clipY(AABB o, AABB b, double d) {
        if (b.maxX <= o.minX || b.minX >= o.maxX || b.maxZ <= o.minZ || b.minZ >= o.maxZ) return d;
        if (d > 0 && b.maxY <= o.minY) return Math.min(d, o.minY - b.maxY);
        if (d < 0 && b.minY >= o.maxY) return Math.max(d, o.maxY - b.minY);
        return d;
    }

    private static double clipX(AABB o, AABB b, double d) {
        if (b.maxY <= o.minY || b.minY >= o.maxY || b.maxZ <= o.minZ || b.minZ >= o.maxZ) return d;
        if (d > 0 && b.maxX <= o.minX) return Math.min(d, o.minX - b.maxX);
        if (d < 0 && b.minX >= o.maxX) return Math.max(d, o.maxX - b.minX);
        return d;
    }

    private static double clipZ(AABB o, AABB b, double d) {
        if (b.maxY <= o.minY || b.minY >= o.maxY || b.maxX <= o.minX || b.minX >= o.maxX) return d;
        if (d > 0 && b.maxZ <= o.minZ) return Math.min(d, o.minZ - b.maxZ);
        if (d < 0 && b.minZ >= o.maxZ) return Math.max(d, o.maxZ - b.minZ);
        return d;
    }

    protected void checkFallDamage(double dy, boolean landed) {
        m_7840_(dy, landed, level.getBlockState(getOnPos()), getOnPos());
    }

    /** Adds to the fall distance while falling and lands it (fallOn, fall damage) on touching ground. */
    protected void m_7840_(double dy, boolean landed, BlockState state, BlockPos pos) {
        // Unlike Minecraft, the stub ignores the state and pos it is given and looks up the
        // landing block itself, and it clears the fall distance here whenever the feet's block
        // holds water.
        if (isInWater()) {
            fallDistance = 0;
            return;
        }
        if (landed) {
            if (fallDistance > 0) {
                // A fall that ends inside a fluid's block lands in that block; otherwise on the block below.
                BlockPos feet = blockPosition();
                BlockPos below = level.getBlockState(feet).getFluidState().isEmpty() ? getOnPos() : feet;
                level.getBlockState(below).getBlock().fallOn(level, level.getBlockState(below), below, this, fallDistance);
            }
            fallDistance = 0;
        } else if (dy < 0) {
            fallDistance -= (float) dy;
        }
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        return m_142535_(distance, multiplier, source);
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Minecraft's base Entity passes the fall on to each passenger here; this stub returns
        // false and passes nothing on.
        return false;
    }

    public void resetFallDistance() {
        fallDistance = 0;
    }

    public void m_183634_() {
        resetFallDistance();
    }

    public boolean isInWater() {
        // Minecraft updates its water state each tick from the fluid height over the whole
        // bounding box; this stub checks only the fluid in the one block holding the position, as
        // isInLava does and as isUnderWater does at eye height.
        return level.getFluidState(blockPosition).is(Fluids.WATER);
    }

    public boolean m_20069_() {
        return isInWater();
    }

    public boolean isInLava() {
        return level.getFluidState(blockPosition).is(Fluids.LAVA);
    }

    public boolean m_20077_() {
        return isInLava();
    }

    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(Fluids.WATER);
    }

    /** Forge: whether the entity stands in a fluid of the given fluid type. */
    public boolean isInFluidType(net.minecraftforge.fluids.FluidType type) {
        return level.getFluidState(blockPosition).getType().getFluidType() == type;
    }

    // ---- air supply (plain value; the host does no drowning) ----

    private int airSupply = 300;

    public int getAirSupply() {
        return airSupply;
    }

    public int m_20146_() {
        return getAirSupply();
    }

    public void setAirSupply(int air) {
        m_20301_(air);
    }

    public void m_20301_(int air) {
        airSupply = air;
    }

    public int getMaxAirSupply() {
        return m_6062_();
    }

    public int m_6062_() {
        return 300;
    }

    /** Forge: whether the fluid at the eyes is of the given fluid type. */
    public boolean isEyeInFluidType(net.minecraftforge.fluids.FluidType type) {
        return level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).getType().getFluidType() == type;
    }

    // ---- ticking ----

    public void tick() {
        m_8119_();
    }

    public void m_8119_() {
        baseTick();
    }

    public void baseTick() {
        xo = getX();
        yo = getY();
        zo = getZ();
        f_19859_ = yRot;
        f_19860_ = xRot;
        tickCount++;
        f_19797_ = tickCount;
        if (portalCooldown > 0) portalCooldown--;
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
            // Unlike Minecraft, the stub does not check fireImmune here, so a fire-immune entity
            // is still hurt every 20 ticks, and water does not put the fire out.
            if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
        }
        if (getY() < level.getMinBuildHeight() - 64) onBelowWorld();
        // Minecraft calls entityInside after each move for every block that the slightly shrunk
        // bounding box overlaps; this stub calls it once a tick for the single block holding the
        // position.
        BlockState inside = level.getBlockState(blockPosition);
        inside.entityInside(level, blockPosition, this);
    }

    protected void onBelowWorld() {
        discard();
    }

    // ---- damage, fire, removal ----

    /** A player touches this entity (their boxes meet, a little widened); most entities do nothing. */
    public void playerTouch(net.minecraft.world.entity.player.Player player) {
    }

    public boolean hurt(DamageSource source, float amount) {
        return m_6469_(source, amount);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft's base Entity marks itself hurt here unless it is invulnerable to the source,
        // then returns false; this stub only returns false.
        return false;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean value) {
        invulnerable = value;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // Minecraft lets damage that bypasses invulnerability, and creative players, through the
        // flag, and it also counts fire damage to fire-immune entities; this stub checks only
        // removal and the flag.
        return isRemoved() || invulnerable;
    }

    public boolean fireImmune() {
        return m_5825_();
    }

    public boolean m_5825_() {
        return getType().fireImmune();
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void setSecondsOnFire(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public void m_20095_() {
        clearFire();
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean m_6084_() {
        return isAlive();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public boolean m_213877_() {
        return isRemoved();
    }

    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    public void remove(RemovalReason reason) {
        m_142687_(reason);
    }

    public void m_142687_(RemovalReason reason) {
        setRemoved(reason);
    }

    // ---- portals ----

    /** Starts the wait before this entity may use a portal again. */
    public void setPortalCooldown() {
        m_20091_();
    }

    public void m_20091_() {
        portalCooldown = getDimensionChangingDelay();
    }

    public int getDimensionChangingDelay() {
        return 300;
    }

    public boolean isOnPortalCooldown() {
        return m_20092_();
    }

    public boolean m_20092_() {
        return portalCooldown > 0;
    }

    /** Records the portal block the entity stands in (client and server). */
    public void handleInsidePortal(BlockPos pos) {
        m_20221_(pos);
    }

    public void m_20221_(BlockPos pos) {
        // Minecraft also refreshes the cooldown while it runs and marks the entity as inside a
        // portal, so that baseTick can count portal time and travel; this stub only stores the
        // position, and its baseTick does no portal travel.
        portalEntrancePos = pos.immutable();
    }

    public BlockPos getPortalEntrancePos() {
        return portalEntrancePos;
    }

    public boolean canChangeDimensions() {
        return m_6072_();
    }

    public boolean m_6072_() {
        return !isRemoved();
    }

    /** Ticks of portal contact before travel. */
    public int getPortalWaitTime() {
        return m_6078_();
    }

    public int m_6078_() {
        return 0;
    }

    /**
     * Moves this entity to another dimension where the teleporter says (the same entity object
     * leaves its level and joins the destination); null if it cannot go.
     */
    public Entity changeDimension(net.minecraft.server.level.ServerLevel destination, net.minecraftforge.common.util.ITeleporter teleporter) {
        if (!(level instanceof net.minecraft.server.level.ServerLevel from) || isRemoved() || destination == null) return null;
        net.minecraft.world.level.portal.PortalInfo info = teleporter.getPortalInfo(this, destination,
                l -> new net.minecraft.world.level.portal.PortalInfo(position(), Vec3.ZERO, getYRot(), getXRot()));
        if (info == null) return null;
        // Minecraft instead creates a new entity of the same type in the destination, copies this
        // one's data into it and removes this one as CHANGED_DIMENSION; here the same object
        // moves, so its id, uuid and references carry over.
        return teleporter.placeEntity(this, from, destination, getYRot(), spawnPortal -> {
            from.removeEntityFromLevel(this);
            setLevel(destination);
            moveTo(info.pos.x, info.pos.y, info.pos.z, info.yRot, info.xRot);
            setDeltaMovement(info.speed);
            destination.addFreshEntity(this);
            return this;
        });
    }

    /** Takes back a removal (a player coming back to life, in the host's respawn). */
    public void unsetRemoved() {
        removalReason = null;
    }

    public void setRemoved(RemovalReason reason) {
        // Minecraft dismounts this entity only for a reason that destroys it; this stub also
        // dismounts it when it is unloaded or changes dimension, and it takes the entity out of no
        // level.
        if (removalReason == null) removalReason = reason;
        ejectPassengers();
        stopRiding();
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void m_146870_() {
        discard();
    }

    public void kill() {
        remove(RemovalReason.KILLED);
    }

    public void onAddedToWorld() {
    }

    public void handleEntityEvent(byte event) {
        m_7822_(event);
    }

    /** Reacts to an entity event the level broadcasts (4 = attack swing for golems and ravagers). */
    public void m_7822_(byte event) {
    }

    // ---- riding ----

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public boolean m_20159_() {
        return isPassenger();
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean m_20160_() {
        return isVehicle();
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public boolean startRiding(Entity other) {
        return m_7998_(other, false);
    }

    public boolean startRiding(Entity other, boolean force) {
        return m_7998_(other, force);
    }

    /** Mounts other (force: even if this entity could not normally ride it). */
    public boolean m_7998_(Entity other, boolean force) {
        // Minecraft dismounts a rider that already has a vehicle and then mounts the new one,
        // refuses loops in the vehicle stack, and without force asks canRide and canAddPassenger;
        // this stub refuses any rider already mounted and ignores force.
        if (other == this || vehicle != null) return false;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, other, level, true))) return false;
        vehicle = other;
        other.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            if (!isRemoved() && vehicle.isAlive()
                    && net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, vehicle, level, false))) return;
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity p : List.copyOf(passengers)) p.stopRiding();
    }

    public void m_20153_() {
        ejectPassengers();
    }

    public List<Entity> m_20197_() {
        return getPassengers();
    }

    public void m_8127_() {
        stopRiding();
    }

    // ---- state flags ----

    public Pose getPose() {
        return pose;
    }

    public Pose m_20089_() {
        return getPose();
    }

    public void setPose(Pose value) {
        pose = value;
    }

    public void m_20124_(Pose value) {
        setPose(value);
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public boolean m_20142_() {
        return isSprinting();
    }

    public void setSprinting(boolean value) {
        sprinting = value;
    }

    public boolean isShiftKeyDown() {
        return m_6144_();
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean value) {
        shiftKeyDown = value;
    }

    public boolean isCrouching() {
        return pose == Pose.CROUCHING;
    }

    public boolean m_6047_() {
        return isCrouching();
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void setSwimming(boolean value) {
        swimming = value;
    }

    public boolean m_20067_() {
        return isSilent();
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean value) {
        silent = value;
    }

    public boolean isSpectator() {
        return false;
    }

    /** Whether the client draws this entity's glow outline; the stand-in keeps no glowing flag. */
    public boolean isCurrentlyGlowing() {
        return false;
    }

    public boolean m_5833_() {
        return isSpectator();
    }

    /**
     * Minecraft compares scoreboard teams here; this stub reports no entity as allied to any
     * other.
     */
    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean m_7307_(Entity other) {
        return isAlliedTo(other);
    }

    public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public boolean isPickable() {
        return false;
    }

    // ---- names ----

    public Component getCustomName() {
        return m_7770_();
    }

    public Component m_7770_() {
        return customName;
    }

    public void setCustomName(Component name) {
        m_6593_(name);
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public boolean hasCustomName() {
        return m_8077_();
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public boolean m_20151_() {
        return isCustomNameVisible();
    }

    public void setCustomNameVisible(boolean value) {
        customNameVisible = value;
    }

    public void m_20340_(boolean value) {
        setCustomNameVisible(value);
    }

    public Component getName() {
        // Minecraft falls back to the type's translatable description; this stub shows the
        // registry path as literal text.
        return customName != null ? customName : Component.literal(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath());
    }

    public Component m_5446_() {
        return getDisplayName();
    }

    public Component getDisplayName() {
        return getName();
    }

    // ---- sounds and drops ----

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public SoundSource m_5720_() {
        return getSoundSource();
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        playSound(sound, volume, pitch);
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        return spawnAtLocation(stack, 0.0F);
    }

    public ItemEntity m_19983_(ItemStack stack) {
        return spawnAtLocation(stack);
    }

    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        // Minecraft gives the dropped item the default pick-up delay, and Forge can capture it
        // into a drop list instead of adding it; this stub adds it at once with no delay.
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public ItemEntity spawnAtLocation(ItemLike item) {
        return spawnAtLocation(new ItemStack(item));
    }

    // ---- saving ----

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Minecraft saves position, motion and rotation as lists under Pos, Motion and Rotation,
        // and saves fire, air, ground state and name as well; this stub's keys differ, so its tags
        // are not interchangeable with Minecraft's.
        tag.putDouble("PosX", getX());
        tag.putDouble("PosY", getY());
        tag.putDouble("PosZ", getZ());
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.putFloat("FallDistance", fallDistance);
        tag.putUUID("UUID", uuid);
        tag.putBoolean("NoGravity", noGravity);
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof net.minecraftforge.common.util.INBTSerializable<?> ser) caps.put(id.toString(), ser.serializeNBT());
        });
        if (!caps.isEmpty()) tag.put("ForgeCaps", caps);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
        yRot = tag.getFloat("YRot");
        xRot = tag.getFloat("XRot");
        fallDistance = tag.getFloat("FallDistance");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        noGravity = tag.getBoolean("NoGravity");
        if (tag.contains("ForgeData")) persistentData = tag.getCompound("ForgeData").copy();
        if (tag.contains("ForgeCaps")) {
            CompoundTag caps = tag.getCompound("ForgeCaps");
            capabilities.forEach((id, provider) -> {
                if (provider instanceof net.minecraftforge.common.util.INBTSerializable<?> && caps.contains(id.toString())) loadCap(provider, caps.get(id.toString()));
            });
        }
        readAdditionalSaveData(tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends net.minecraft.nbt.Tag> void loadCap(Object provider, net.minecraft.nbt.Tag tag) {
        ((net.minecraftforge.common.util.INBTSerializable<T>) provider).deserializeNBT((T) tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        m_7380_(tag);
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        m_7378_(tag);
    }

    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return String.format("%s[%s, %.2f, %.2f, %.2f]", getClass().getSimpleName(), BuiltInRegistries.ENTITY_TYPE.getKey(type), getX(), getY(), getZ());
    }

    public boolean m_6673_(DamageSource source) {
        return isInvulnerableTo(source);
    }

    public void m_20282_(boolean value) {
        setSwimming(value);
    }

    public Entity m_20202_() {
        return getVehicle();
    }

    public void m_6210_() {
        refreshDimensions();
    }

    public boolean hurtMarked; // the entity was hit this tick, so its motion is sent to clients

    public void markHurt() {
        m_5834_();
    }

    protected void m_5834_() {
        hurtMarked = true;
    }
}
