// Stand-in for Minecraft's server level: chunks filled by its generator on first access, scheduled
// block ticks, random ticks (randomTickSpeed per 16x16x16 section around each player), entity and
// block entity ticks, and particles sent to clients (recorded).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private record Scheduled(BlockPos pos, Block block) {
    }

    /** A structure's start recorded in a level: the structure and where it starts. */
    public record StructureStart(net.minecraft.world.level.levelgen.structure.Structure structure, BlockPos pos) {
    }

    private final BiConsumer<ServerLevel, ChunkPos> chunkFiller;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final Map<Long, List<Scheduled>> scheduled = new TreeMap<>();
    private final List<StructureStart> structureStarts = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minBuildHeight, int height, BiConsumer<ServerLevel, ChunkPos> chunkFiller) {
        super(server, dimension, false, minBuildHeight, height);
        this.chunkFiller = chunkFiller;
    }

    @Override
    protected void generateChunk(ChunkPos pos) {
        if (chunkFiller != null) chunkFiller.accept(this, pos);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /** The level's chunk source: the generator its chunks are made with (none for a plain level). */
    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return players();
    }

    /**
     * Records a start of a structure at a position, in that position's chunk, as world generation
     * does: one start of a structure per chunk, a later one replacing it.
     */
    public void addStructureStart(net.minecraft.world.level.levelgen.structure.Structure structure, BlockPos pos) {
        ChunkPos chunk = new ChunkPos(pos);
        structureStarts.removeIf(s -> s.structure() == structure && new ChunkPos(s.pos()).equals(chunk));
        structureStarts.add(new StructureStart(structure, pos.immutable()));
    }

    /** The structure starts recorded in this level, in the order they were recorded. */
    public List<StructureStart> structureStarts() {
        return structureStarts;
    }

    /** The nearest structure of a tag, through the level's generator (null when there is none). */
    public net.minecraft.core.BlockPos findNearestMapStructure(net.minecraft.tags.TagKey<net.minecraft.world.level.levelgen.structure.Structure> tag, net.minecraft.core.BlockPos origin, int radius, boolean skipKnown) {
        net.minecraft.world.level.chunk.ChunkGenerator generator = getChunkSource().getGenerator();
        if (generator == null) return null;
        var registry = registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.STRUCTURE);
        java.util.List<net.minecraft.core.Holder<net.minecraft.world.level.levelgen.structure.Structure>> members = new java.util.ArrayList<>();
        for (var s : registry) if (registry.isInTag(tag, s)) members.add(registry.wrapAsHolder(s));
        if (members.isEmpty()) return null;
        @SuppressWarnings("unchecked")
        net.minecraft.core.HolderSet<net.minecraft.world.level.levelgen.structure.Structure> set = net.minecraft.core.HolderSet.direct(members.toArray(new net.minecraft.core.Holder[0]));
        var found = generator.findNearestMapStructure(this, set, origin, radius, skipKnown);
        return found == null ? null : found.getFirst();
    }

    public net.minecraft.core.BlockPos m_215011_(net.minecraft.tags.TagKey<net.minecraft.world.level.levelgen.structure.Structure> tag, net.minecraft.core.BlockPos origin, int radius, boolean skipKnown) {
        return findNearestMapStructure(tag, origin, radius, skipKnown);
    }

    public ServerChunkCache m_7726_() {
        return getChunkSource();
    }

    /** The chunk at chunk coordinates x, z, generated first if it was not yet. */
    public net.minecraft.world.level.chunk.LevelChunk getChunk(int x, int z) {
        getBlockState(new BlockPos(x << 4, getMinBuildHeight(), z << 4));
        return new net.minecraft.world.level.chunk.LevelChunk(this, new ChunkPos(x, z));
    }

    public net.minecraft.world.level.chunk.LevelChunk m_6325_(int x, int z) {
        return getChunk(x, z);
    }

    /** Whether the chunk at chunk coordinates x, z has been generated. */
    public boolean hasChunk(int x, int z) {
        return isChunkGenerated(new ChunkPos(x, z));
    }

    public boolean m_7232_(int x, int z) {
        return hasChunk(x, z);
    }

    private net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager structureTemplates;
    private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

    /** The level's saved data by name. */
    public net.minecraft.world.level.storage.DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() {
        return getDataStorage();
    }

    /** The structure templates read from data/<ns>/structures/*.nbt. */
    public net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager getStructureManager() {
        if (structureTemplates == null) structureTemplates = net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager.shared();
        return structureTemplates;
    }

    public net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager m_215082_() {
        return getStructureManager();
    }

    @Override
    public long getSeed() {
        return server.getSeed();
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduled.computeIfAbsent(getGameTime() + Math.max(1, delay), k -> new ArrayList<>()).add(new Scheduled(pos.immutable(), block));
    }

    public boolean hasScheduledTick(BlockPos pos, Block block) {
        return scheduled.values().stream().anyMatch(l -> l.contains(new Scheduled(pos, block)));
    }

    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add(String.format("particle %s x%d at %.1f %.1f %.1f", BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()), count, x, y, z));
        // The particle packet goes to the players within 32 blocks; the client side (if booted) shows it.
        if (particleReceiver != null) {
            for (ServerPlayer p : players()) {
                if (p.distanceToSqr(x, y, z) <= 32.0 * 32.0) particleReceiver.receive(p, options, x, y, z, count, dx, dy, dz, speed);
            }
        }
        return count;
    }

    /** The client side's handler of the particle packets sent to a player; null on a dedicated server. */
    public static ParticleReceiver particleReceiver;

    public interface ParticleReceiver {
        void receive(ServerPlayer player, ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed);
    }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return sendParticles(options, x, y, z, count, dx, dy, dz, speed);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ServerPlayer> players() {
        return (List<ServerPlayer>) (List<?>) super.players();
    }

    public void tick() {
        tickLevel();
        List<Scheduled> due = new ArrayList<>();
        for (var it = scheduled.entrySet().iterator(); it.hasNext(); ) {
            var e = it.next();
            if (e.getKey() > getGameTime()) break;
            due.addAll(e.getValue());
            it.remove();
        }
        for (Scheduled s : due) {
            BlockState state = getBlockState(s.pos);
            if (state.is(s.block)) state.tick(this, s.pos, random);
        }
        randomTicks();
    }

    private void randomTicks() {
        int speed = getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
        if (speed <= 0) return;
        java.util.Set<Long> chunks = new java.util.LinkedHashSet<>();
        for (Player p : super.players()) {
            int cx = p.blockPosition().getX() >> 4, cz = p.blockPosition().getZ() >> 4;
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) chunks.add(ChunkPos.asLong(cx + dx, cz + dz));
        }
        for (long c : chunks) {
            if (!generatedChunks().contains(c)) continue;
            int cx = (int) c, cz = (int) (c >> 32);
            for (int sy = getMinBuildHeight(); sy < getMaxBuildHeight(); sy += 16) {
                for (int i = 0; i < speed; i++) {
                    BlockPos pos = new BlockPos((cx << 4) + random.nextInt(16), sy + random.nextInt(16), (cz << 4) + random.nextInt(16));
                    BlockState state = getBlockState(pos);
                    if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
                }
            }
        }
    }
}
