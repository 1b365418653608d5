// Stand-in for Minecraft's level: block states per position (generated per chunk on first access,
// air otherwise), block entities and their tickers, setBlock flags with onPlace/onRemove/shape
// updates and neighbour updates, entities, explosions, and a log of sounds and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46428_ = OVERWORLD;
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46429_ = NETHER;
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));
    public static final ResourceKey<Level> f_46430_ = END;

    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    public static final int UPDATE_SUPPRESS_DROPS = 32;
    public static final int UPDATE_ALL = 3;

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public final boolean isClientSide;
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    public final RandomSource f_46441_ = random;
    protected final ResourceKey<Level> dimension;
    protected final MinecraftServer server;
    private final int minBuildHeight;
    private final int height;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Set<Long> generatedChunks = new HashSet<>();
    private final Map<Long, Integer> columnTop = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /** Sounds, particles and explosions since the host last printed them. */
    public final List<String> events = new ArrayList<>();
    protected long dayTime = 6000;
    protected long gameTime;
    private boolean generating;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension, boolean isClientSide, int minBuildHeight, int height) {
        this.server = server;
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.f_46443_ = isClientSide;
        this.minBuildHeight = minBuildHeight;
        this.height = height;
    }

    /** Fills a chunk on its first access; plain levels leave it air. */
    protected void generateChunk(ChunkPos pos) {
    }

    /** Sets a state without updates (world generation). */
    public void setBlockRaw(BlockPos pos, BlockState state) {
        long key = pos.asLong();
        if (state.isAir()) blocks.remove(key);
        else {
            blocks.put(key, state);
            columnTop.merge(ChunkPos.asLong(pos.getX(), pos.getZ()), pos.getY(), Math::max);
        }
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity be = eb.newBlockEntity(pos.immutable(), state);
            if (be != null) setBlockEntity(be);
        }
    }

    private void ensureGenerated(BlockPos pos) {
        if (generating) return;
        long chunk = ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4);
        if (generatedChunks.add(chunk)) {
            generating = true;
            try {
                generateChunk(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4));
            } finally {
                generating = false;
            }
            if (!isClientSide) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.ChunkEvent.Load(this, new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4), true));
        }
    }

    public boolean isChunkGenerated(ChunkPos pos) {
        return generatedChunks.contains(pos.toLong());
    }

    public Set<Long> generatedChunks() {
        return generatedChunks;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Returns plain air above or below the build range, where Minecraft returns void air.
        if (isOutsideBuildHeight(pos.getY())) return Blocks.AIR.defaultBlockState();
        ensureGenerated(pos);
        BlockState s = blocks.get(pos.asLong());
        return s == null ? Blocks.AIR.defaultBlockState() : s;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos.getY())) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        // No lighting or client packets follow a change here, so the UPDATE_CLIENTS flag does
        // nothing.
        long key = pos.asLong();
        if (state.isAir()) blocks.remove(key);
        else {
            blocks.put(key, state);
            columnTop.merge(ChunkPos.asLong(pos.getX(), pos.getZ()), pos.getY(), Math::max);
        }
        if (!isClientSide) old.onRemove(this, pos, state, (flags & 64) != 0);
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(key);
            if (be == null || !be.getType().isValid(state)) {
                be = eb.newBlockEntity(pos, state);
                if (be != null) setBlockEntity(be);
            } else {
                be.setBlockState(state);
            }
        }
        if (!isClientSide) state.onPlace(this, pos, old, (flags & 64) != 0);
        if (getBlockState(pos) != state) return true;
        // Neighbours are notified at once in Direction order; Minecraft queues these updates,
        // visits west, east, down, up, north, south, and Forge first posts a neighbour-notify
        // event.
        if ((flags & UPDATE_NEIGHBORS) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                getBlockState(n).neighborChanged(this, n, state.getBlock(), pos, false);
            }
        }
        if ((flags & UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int neighbourFlags = flags & ~(UPDATE_NEIGHBORS | UPDATE_SUPPRESS_DROPS);
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
                if (updated != ns) {
                    if (updated.isAir() && !ns.isAir()) destroyBlock(n, (neighbourFlags & UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft - 1);
                    else setBlock(n, updated, neighbourFlags, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        return destroyBlock(pos, drop, breaker, 512);
    }

    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, ItemStack.EMPTY);
        // Neither the break effect nor the block-destroy game event that Minecraft emits here is
        // produced.
        return setBlock(pos, state.getFluidState().createLegacyBlock(), 3, recursionLeft);
    }

    /** A game event at pos: the sculk sensors within its radius on the server receive it. */
    public void gameEvent(net.minecraft.world.level.gameevent.GameEvent event, BlockPos pos, net.minecraft.world.level.gameevent.GameEvent.Context context) {
        if (!(this instanceof net.minecraft.server.level.ServerLevel server)) return;
        double r = event.getNotificationRadius();
        // Sensors are reached by plain distance, without Minecraft's listener registry or the
        // blocks tagged to occlude vibrations.
        for (BlockEntity be : new java.util.ArrayList<>(blockEntities.values())) {
            if (be instanceof net.minecraft.world.level.block.entity.SculkSensorBlockEntity sensor
                    && be.getBlockPos().distSqr(pos) <= r * r && !be.getBlockPos().equals(pos)) {
                sensor.receive(server, pos, event, context.sourceEntity());
            }
            // A death within 8 blocks of a sculk catalyst charges it with the dead one's experience.
            if (be instanceof net.minecraft.world.level.block.entity.SculkCatalystBlockEntity catalyst
                    && event == net.minecraft.world.level.gameevent.GameEvent.ENTITY_DIE && be.getBlockPos().distSqr(pos) <= 64.0
                    && context.sourceEntity() instanceof net.minecraft.world.entity.LivingEntity dead) {
                catalyst.bloom(pos, dead.getExperienceReward());
            }
        }
        // Wardens listen too, within their 16-block radius.
        for (net.minecraft.world.entity.monster.warden.Warden warden : getEntitiesOfClass(net.minecraft.world.entity.monster.warden.Warden.class,
                new net.minecraft.world.phys.AABB(pos).inflate(16.0), w -> true)) {
            warden.receiveVibration(server, pos, event, context);
        }
    }

    public void m_220407_(net.minecraft.world.level.gameevent.GameEvent event, BlockPos pos, net.minecraft.world.level.gameevent.GameEvent.Context context) {
        gameEvent(event, pos, context);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        ensureGenerated(pos);
        return blockEntities.get(pos.asLong());
    }

    /**
     * Stores the block entity whatever block stands there; Minecraft's chunk refuses one whose
     * block state has no block entity.
     */
    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.getBlockPos().asLong(), be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.asLong());
        if (be != null) be.setRemoved();
    }

    public List<BlockEntity> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    @Override
    public int getMinBuildHeight() {
        return minBuildHeight;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        ensureGenerated(new BlockPos(x, 0, z));
        Integer top = columnTop.get(ChunkPos.asLong(x, z));
        if (top == null) return getMinBuildHeight();
        for (int y = top; y >= getMinBuildHeight(); y--) {
            if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        }
        return getMinBuildHeight();
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        // Sky light is 15 by day and 4 by night with no dusk transition, unlike Minecraft's
        // gradual sky darkening.
        int sky = canSeeSky(pos) ? (isDay() ? 15 : 4) : 0;
        return Math.max(sky, getBrightness(LightLayer.BLOCK, pos));
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    public boolean isDay() {
        // Day comes from the clock alone; Minecraft uses sky darkness, which rain and thunder
        // raise, and fixed-time dimensions are never day.
        long t = dayTime % 24000L;
        return t < 12542L || t > 23460L;
    }

    public boolean isNight() {
        return !isDay();
    }

    /** Whether this is a debug world (a grid of every block state); the stand-in has none. */
    public boolean isDebug() {
        return m_46659_();
    }

    public boolean m_46659_() {
        return false;
    }

    /** Whether the chunk holding pos is loaded (here: pos lies within the build height). */
    public boolean m_46749_(BlockPos pos) {
        return isLoaded(pos);
    }

    /** Whether no block collision box (as the entity meets it, if one is given) reaches into box. */
    public boolean noCollision(Entity entity, AABB box) {
        return m_45756_(entity, box);
    }

    public boolean m_45756_(Entity entity, AABB box) {
        net.minecraft.world.phys.shapes.CollisionContext context = entity == null
                ? net.minecraft.world.phys.shapes.CollisionContext.empty()
                : net.minecraft.world.phys.shapes.CollisionContext.of(entity);
        // Only block shapes count here; Minecraft also treats collidable entities and the world
        // border as collisions.
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            for (AABB b : getBlockState(p).getCollisionShape(this, p, context).toAabbs()) {
                if (b.move(p).intersects(box)) return false;
            }
        }
        return true;
    }

    public boolean noCollision(AABB box) {
        return m_45772_(box);
    }

    public boolean m_45772_(AABB box) {
        return m_45756_(null, box);
    }

    public GameRules getGameRules() {
        return server.getGameRules();
    }

    public GameRules m_46469_() {
        return getGameRules();
    }

    @Override
    public Difficulty getDifficulty() {
        return server.getDifficulty();
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Built from the difficulty alone; Minecraft also weighs inhabited time, game time and
        // moon phase.
        return new DifficultyInstance(getDifficulty());
    }

    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    public RegistryAccess m_9598_() {
        return registryAccess();
    }

    public DamageSources m_269111_() {
        return damageSources();
    }

    public DamageSources damageSources() {
        return server.damageSources();
    }

    public RecipeManager m_7465_() {
        return getRecipeManager();
    }

    public net.minecraft.world.flag.FeatureFlagSet enabledFeatures() {
        // Always the default feature set rather than the world's enabled features.
        return net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS;
    }

    public net.minecraft.world.flag.FeatureFlagSet m_246046_() {
        return enabledFeatures();
    }

    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    // ---- entities ----

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved()) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        // Keyed by numeric id with no duplicate-UUID check, which Minecraft's server makes before
        // adding.
        entities.put(entity.getId(), entity);
        entity.onAddedToWorld();
        if (!isClientSide) newlyAdded.add(entity);
        return true;
    }

    public void removeEntityFromLevel(Entity entity) {
        if (entities.remove(entity.getId()) != null) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityLeaveLevelEvent(entity, this));
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public Entity m_6815_(int id) {
        return getEntity(id);
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        }
        return out;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p && !p.isRemoved()) out.add(p);
        return out;
    }

    public List<? extends Player> m_6907_() {
        return players();
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        // Runs the event on this same entity; Minecraft's server sends it to tracking clients
        // instead and does not handle it locally.
        entity.handleEntityEvent(event);
    }

    public void m_7605_(Entity entity, byte event) {
        broadcastEntityEvent(entity, event);
    }

    // ---- sounds, particles, explosions ----

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records a line in events; volume, category and the excluded player are ignored, not
        // sent to players.
        events.add(String.format("sound %s at %.1f %.1f %.1f pitch %.2f", sound.getLocation(), x, y, z, pitch));
    }

    /** A sound only the local client hears (recorded like any other sound). */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playSound(null, x, y, z, sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(x, y, z, sound, source, volume, pitch, distanceDelay);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, x, y, z, sound, source, volume, pitch);
    }

    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, entity, sound, source, volume, pitch);
    }

    public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        // Recorded on either side; in Minecraft only the client shows this call, and a server
        // level ignores it.
        events.add(String.format("particle %s at %.1f %.1f %.1f", BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()), x, y, z));
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(options, x, y, z, dx, dy, dz);
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return explode(source, null, x, y, z, radius, false, interaction);
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, interaction);
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        return explode(source, null, x, y, z, radius, fire, interaction);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, fire, interaction);
    }

    public Explosion explode(Entity source, DamageSource damageSource, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        boolean breaks = switch (interaction) {
            case NONE -> false;
            // Reads the mobGriefing rule directly, where Forge fires its mob-griefing event so
            // handlers can decide.
            case MOB -> getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
            default -> true;
        };
        Explosion explosion = new Explosion(this, source, damageSource, x, y, z, radius, fire, breaks);
        explosion.explode();
        events.add(String.format("explosion at %.1f %.1f %.1f radius %.1f blocks %d", x, y, z, radius, explosion.getToBlow().size()));
        return explosion;
    }

    /** Ticks entities, block entities and scheduled work; server levels add random ticks. */
    /** Entities added since the last tick: players start tracking them at the start of the next tick. */
    private final List<Entity> newlyAdded = new ArrayList<>();

    /** Every player here tracks every entity here (no view distance in the stand-in); as in the game,
     * tracking starts on the level's tick after the entity was added. */
    private void startTracking() {
        List<Entity> added = List.copyOf(newlyAdded);
        newlyAdded.clear();
        for (Entity entity : added) {
            if (entity.isRemoved()) continue;
            if (entity instanceof Player joined) {
                for (Entity other : List.copyOf(entities.values())) {
                    if (other != joined && !added.contains(other)) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.StartTracking(joined, other));
                }
            }
            for (Player p : List.copyOf(players())) {
                if (p == entity) continue;
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.StartTracking(p, entity));
                if (p instanceof net.minecraft.server.level.ServerPlayer sp) entity.startSeenByPlayer(sp);
            }
        }
    }

    public void tickLevel() {
        if (!isClientSide) startTracking();
        gameTime++;
        if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) dayTime++;
        // Block entities tick before entities here; Minecraft's server ticks entities first.
        for (BlockEntity be : blockEntities()) {
            if (be.isRemoved()) continue;
            tickBlockEntity(be);
        }
        for (Entity e : getAllEntities()) {
            if (!e.isRemoved() && !e.isPassenger()) e.tick();
            if (e.isRemoved()) removeEntityFromLevel(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity be) {
        BlockState state = getBlockState(be.getBlockPos());
        if (state.getBlock() instanceof EntityBlock eb) {
            net.minecraft.world.level.block.entity.BlockEntityTicker ticker = eb.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    /**
     * Does nothing; Minecraft's level closes its chunk source here.
     */
    @Override
    public void close() {
    }
}
