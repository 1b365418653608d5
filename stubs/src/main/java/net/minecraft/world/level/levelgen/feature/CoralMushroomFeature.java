// Stand-in for Minecraft's coral mushroom: a hollow box of coral a few blocks wide.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CoralMushroomFeature extends CoralFeature {
    public CoralMushroomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Minecraft sinks its mushroom and fills faces, not edges or corners; this fills edges, and
     * corners by a tenth.
     */
    @Override
    protected boolean m_214196_(LevelAccessor level, RandomSource random, BlockPos origin, BlockState state) {
        int w = 3 + random.nextInt(3), h = 3 + random.nextInt(3), d = 3 + random.nextInt(3);
        BlockPos start = origin.offset(-random.nextInt(2), 0, -random.nextInt(2));
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) for (int z = 0; z < d; z++) {
            int edges = (x == 0 || x == w - 1 ? 1 : 0) + (y == 0 || y == h - 1 ? 1 : 0) + (z == 0 || z == d - 1 ? 1 : 0);
            if (edges >= 2 && edges < 3 || (edges == 3 && random.nextFloat() < 0.1F)) placeCoralBlock(level, random, start.offset(x, y, z), state);
        }
        return true;
    }
}
