// Stand-in for Minecraft's biome manager: the biome at a block position, from its source.
package net.minecraft.world.level.biome;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;

public class BiomeManager {
    private final Function<BlockPos, Holder<Biome>> lookup;

    public BiomeManager(BiomeSource source) {
        this.lookup = pos -> source.getNoiseBiome(QuartPos.fromBlock(pos.getX()), QuartPos.fromBlock(pos.getY()), QuartPos.fromBlock(pos.getZ()), Climate.Sampler.EMPTY);
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return lookup.apply(pos);
    }
}
