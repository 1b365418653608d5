// Stand-in for Minecraft's coral features: a shape of one coral block state, each placed block
// maybe topped by a coral plant (#minecraft:corals) and hung with wall fans (#minecraft:wall_corals).
package net.minecraft.world.level.levelgen.feature;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public abstract class CoralFeature extends Feature<NoneFeatureConfiguration> {
    public CoralFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        Block block = randomMember(BlockTags.CORAL_BLOCKS, context.random());
        return block != null && placeFeature(context.level(), context.random(), context.origin(), block.defaultBlockState());
    }

    /** Places this coral's shape of the given block state from the origin. */
    protected boolean placeFeature(LevelAccessor level, RandomSource random, BlockPos origin, BlockState state) {
        return m_214196_(level, random, origin, state);
    }

    protected abstract boolean m_214196_(LevelAccessor level, RandomSource random, BlockPos origin, BlockState state);

    static boolean isFree(BlockState s) {
        return s.isAir() || s.canBeReplaced() || !s.getFluidState().isEmpty();
    }

    /**
     * Places one coral block where the spot and the block above are free: a quarter of them topped
     * by a plant of #minecraft:corals, each free side hung by a fifth with a fan of
     * #minecraft:wall_corals (both tags looked up in the block registry here).
     */
    protected boolean placeCoralBlock(LevelAccessor level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos above = pos.above();
        if (!isFree(level.getBlockState(pos)) || !isFree(level.getBlockState(above))) return false;
        level.setBlock(pos, state, 3);
        DefaultedRegistry<Block> blocks = BuiltInRegistries.BLOCK;
        if (random.nextFloat() < 0.25F) {
            Block plant = randomMember(blocks.getTag(BlockTags.CORALS), random);
            if (plant != null) level.setBlock(above, plant.defaultBlockState(), 2);
        }
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos side = pos.relative(d);
            if (random.nextFloat() < 0.2F && isFree(level.getBlockState(side))) {
                Block fan = randomMember(blocks.getTag(BlockTags.WALL_CORALS), random);
                if (fan == null) continue;
                BlockState fs = fan.defaultBlockState();
                if (fs.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) fs = fs.setValue(BlockStateProperties.HORIZONTAL_FACING, d);
                level.setBlock(side, fs, 2);
            }
        }
        return true;
    }

    /** A random member of a looked-up tag, or null when the tag is absent or empty. */
    static Block randomMember(Optional<HolderSet.Named<Block>> tag, RandomSource random) {
        if (tag.isEmpty() || tag.get().size() == 0) return null;
        List<Holder<Block>> members = tag.get().stream().toList();
        return members.get(random.nextInt(members.size())).value();
    }

    static Block randomMember(TagKey<Block> tag, RandomSource random) {
        List<Block> members = BuiltInRegistries.BLOCK.stream().filter(b -> BuiltInRegistries.BLOCK.isInTag(tag, b)).toList();
        return members.isEmpty() ? null : members.get(random.nextInt(members.size()));
    }
}
