// Stand-in for Minecraft's sculk vein: a thin growth with a face property per direction, each face
// lying on the block on that side. A sculk spreader's charge can turn a vein into sculk
// (attemptPlaceSculk) or grow veins on the faces around (regrow).
package net.minecraft.world.level.block;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class SculkVeinBlock extends Block {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final Map<Direction, BooleanProperty> FACES = new EnumMap<>(Direction.class);

    static {
        FACES.put(Direction.DOWN, BlockStateProperties.DOWN);
        FACES.put(Direction.UP, BlockStateProperties.UP);
        FACES.put(Direction.NORTH, BlockStateProperties.NORTH);
        FACES.put(Direction.EAST, BlockStateProperties.EAST);
        FACES.put(Direction.SOUTH, BlockStateProperties.SOUTH);
        FACES.put(Direction.WEST, BlockStateProperties.WEST);
    }

    private final SculkVeinSpreaderConfig sameSpaceSpreader = new SculkVeinSpreaderConfig();

    public SculkVeinBlock(Properties properties) {
        super(properties.noCollission().replaceable());
        BlockState s = stateDefinition.any().setValue(WATERLOGGED, false);
        for (BooleanProperty p : FACES.values()) s = s.setValue(p, p == BlockStateProperties.DOWN);
        registerDefaultState(s);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.DOWN, BlockStateProperties.UP, BlockStateProperties.NORTH, BlockStateProperties.EAST,
                BlockStateProperties.SOUTH, BlockStateProperties.WEST, WATERLOGGED);
    }

    public static BooleanProperty getFaceProperty(Direction face) {
        return FACES.get(face);
    }

    public static boolean hasFace(BlockState state, Direction face) {
        BooleanProperty p = FACES.get(face);
        return state.hasProperty(p) && state.getValue(p);
    }

    /**
     * Minecraft returns a MultifaceSpreader built from this config here; this stub returns the
     * bare config object.
     */
    public SculkVeinSpreaderConfig getSameSpaceSpreader() {
        return sameSpaceSpreader;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction d : Direction.values()) if (hasFace(state, d) && level.getBlockState(pos.relative(d)).isSolid()) return true;
        return false;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (hasFace(state, direction) && !neighborState.isSolid()) state = state.setValue(FACES.get(direction), false);
        for (Direction d : Direction.values()) if (hasFace(state, d)) return state;
        return Blocks.AIR.defaultBlockState();
    }

    /** Places a vein at pos with a face on each given direction that has a solid block; false if none. */
    public static boolean regrow(LevelAccessor level, BlockPos pos, BlockState state, Collection<Direction> directions) {
        boolean any = false;
        BlockState vein = Blocks.SCULK_VEIN.defaultBlockState();
        for (BooleanProperty p : FACES.values()) vein = vein.setValue(p, false);
        for (Direction d : directions) {
            BlockPos n = pos.relative(d);
            if (hasSubstrateAccess(level, state, n) || level.getBlockState(n).isSolid()) {
                vein = vein.setValue(FACES.get(d), true);
                any = true;
            }
        }
        if (!any) return false;
        if (!state.getFluidState().isEmpty()) vein = vein.setValue(WATERLOGGED, true);
        level.setBlock(pos, vein, 3);
        return true;
    }

    /** Turns the solid blocks this vein lies on into sculk while the charge lasts; true if it did. */
    private boolean attemptPlaceSculk(SculkSpreader spreader, LevelAccessor level, BlockPos pos, RandomSource random) {
        BlockState state = level.getBlockState(pos);
        boolean placed = false;
        for (Direction d : Direction.values()) {
            if (!hasFace(state, d)) continue;
            BlockPos under = pos.relative(d);
            BlockState underState = level.getBlockState(under);
            if (underState.isSolid() && !underState.is(Blocks.SCULK) && spreader.isReplaceable(underState)) {
                level.setBlock(under, Blocks.SCULK.defaultBlockState(), 3);
                placed = true;
            }
        }
        if (placed) level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
        return placed;
    }

    /**
     * In Minecraft this takes the charge cursor and a convert flag and returns the charge left;
     * this stub takes no cursor and only reports whether sculk was placed.
     */
    public boolean attemptUseCharge(SculkSpreader spreader, LevelAccessor level, BlockPos pos, RandomSource random) {
        return attemptPlaceSculk(spreader, level, pos, random);
    }

    /** Whether a vein at pos would lie on sculk or another vein's ground. */
    public static boolean hasSubstrateAccess(LevelAccessor level, BlockState state, BlockPos pos) {
        if (!state.is(Blocks.SCULK_VEIN)) return false;
        for (Direction d : Direction.values()) {
            // Minecraft checks the neighbour against the sculk-replaceable block tag here; this
            // stub accepts any solid block.
            if (hasFace(state, d) && level.getBlockState(pos.relative(d)).isSolid()) return true;
        }
        return false;
    }

    /** A spent charge next to sculk turns into a face lying on it. */
    public void onDischarged(LevelAccessor level, BlockState state, BlockPos pos, RandomSource random) {
        if (!state.is(this)) return;
        for (Direction d : Direction.values()) {
            BlockState n = level.getBlockState(pos.relative(d));
            if (n.is(Blocks.SCULK) && !hasFace(state, d)) state = state.setValue(FACES.get(d), true);
        }
        level.setBlock(pos, state, 3);
    }

    /** Which blocks a vein may spread over and be fed from. */
    public class SculkVeinSpreaderConfig {
        public boolean stateCanBeReplaced(BlockGetter level, BlockPos pos, BlockPos toPos, Direction direction, BlockState state) {
            BlockState at = level.getBlockState(toPos.relative(direction));
            if (at.is(Blocks.SCULK) || at.is(Blocks.SCULK_CATALYST)) return false;
            return state.isAir() || state.canBeReplaced() || state.is(SculkVeinBlock.this);
        }

        public boolean isOtherBlockValidAsSource(BlockState state) {
            return !state.is(Blocks.SCULK_VEIN);
        }
    }
}
