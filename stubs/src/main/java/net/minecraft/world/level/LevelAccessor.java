// Stand-in for Minecraft's level accessor: block changes, ticks, sounds, particles, randomness.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Declares the level operations as abstract methods, and each default with a numbered name only
 * forwards to one of them. The two-argument destroyBlock passes a null breaker; unlike Minecraft,
 * no overload here carries a recursion limit.
 */
public interface LevelAccessor extends LevelReader, EntityGetter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags);
    }

    boolean removeBlock(BlockPos pos, boolean isMoving);

    default boolean m_7471_(BlockPos pos, boolean isMoving) {
        return removeBlock(pos, isMoving);
    }

    boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker);

    default boolean destroyBlock(BlockPos pos, boolean drop) {
        return destroyBlock(pos, drop, null);
    }

    default boolean m_46961_(BlockPos pos, boolean drop) {
        return destroyBlock(pos, drop);
    }

    boolean addFreshEntity(Entity entity);

    default boolean m_7967_(Entity entity) {
        return addFreshEntity(entity);
    }

    RandomSource getRandom();

    default RandomSource m_213780_() {
        return getRandom();
    }

    void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    default void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos, sound, source, volume, pitch);
    }

    void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz);

    void scheduleTick(BlockPos pos, Block block, int delay);

    Difficulty getDifficulty();

    default Difficulty m_46791_() {
        return getDifficulty();
    }

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

    default DifficultyInstance m_6436_(BlockPos pos) {
        return getCurrentDifficultyAt(pos);
    }

    MinecraftServer getServer();

    default MinecraftServer m_7654_() {
        return getServer();
    }

    long getGameTime();

    default long m_46467_() {
        return getGameTime();
    }
}
