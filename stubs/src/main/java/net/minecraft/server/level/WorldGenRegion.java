// Stand-in for Minecraft's world generation region: the level as a generator sees it while one
// chunk is generated (reads and writes go to the level), plus the biome at a position.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkPos center;
    private final BiomeSource biomes;

    public WorldGenRegion(ServerLevel level, ChunkPos center, BiomeSource biomes) {
        this.level = level;
        this.center = center;
        this.biomes = biomes;
    }

    public ChunkPos getCenter() {
        return center;
    }

    /** The biome the level's source gives this block position. */
    public Holder<Biome> getBiome(BlockPos pos) {
        // Reads the biome source directly at the quart cell with an empty climate sampler, unlike
        // Minecraft's region, which looks biomes up through its biome manager.
        return biomes.getNoiseBiome(QuartPos.fromBlock(pos.getX()), QuartPos.fromBlock(pos.getY()), QuartPos.fromBlock(pos.getZ()), Climate.Sampler.EMPTY);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return getBiome(pos);
    }

    @Override
    public long getSeed() {
        return level.getSeed();
    }

    @Override
    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    @Override
    public ServerLevel getLevel() {
        return level;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return level.getBlockEntity(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Writes straight into the level and always reports success, unlike Minecraft's region,
        // which first checks that the position lies in a chunk it may write (returning false if
        // not) and then sets the block in that chunk.
        level.setBlockRaw(pos.immutable(), state);
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    /**
     * The drop flag and breaker are ignored, so no items fall, unlike Minecraft's region, which
     * drops the block's resources when drop is true.
     */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        return level.addFreshEntity(entity);
    }

    @Override
    public RandomSource getRandom() {
        return level.getRandom();
    }

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        level.scheduleTick(pos, block, delay);
    }

    @Override
    public Difficulty getDifficulty() {
        return level.getDifficulty();
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return level.getCurrentDifficultyAt(pos);
    }

    @Override
    public MinecraftServer getServer() {
        return level.getServer();
    }

    @Override
    public long getGameTime() {
        return level.getGameTime();
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return level.getHeight(type, x, z);
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return level.getMaxLocalRawBrightness(pos);
    }

    @Override
    public int getMinBuildHeight() {
        return level.getMinBuildHeight();
    }

    @Override
    public int getHeight() {
        return level.getHeight();
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return level.getEntities(except, box, filter);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        return level.getEntitiesOfClass(clazz, box, filter);
    }

    @Override
    public List<? extends Player> players() {
        return level.players();
    }
}
