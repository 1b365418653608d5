package net.syrero.furmutage.block.custom;

import java.util.function.Supplier;

import net.syrero.furmutage.item.ModItems;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class TaintedWhiteReedBlock extends GrowingPlantHeadBlock implements WhiteLatexTransportInterface {
    private static final ResourceLocation WHITE_LATEX_FLUID_ID = new ResourceLocation("changed", "white_latex_fluid");
    /**
     * Hitbox is 12 by 12 pixels, centred in the block (2 to 14 on x and z), and a full 16 high.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    // Growth probability per game tick
    private static final double GROW_PER_TICK_PROBABILITY = 0.14D;

    // Maximum height of a column
    public static final int MAX_HEIGHT = 7;

    // Fruit age property, tracked on the head block
    // 0 = no fruit, 3 = fully grown and harvestable
    public static final net.minecraft.world.level.block.state.properties.IntegerProperty FRUIT_AGE =
            net.minecraft.world.level.block.state.properties.IntegerProperty.m_61631_("fruit_age", 0, 3);
    /**
     * This must equal the upper bound of FRUIT_AGE (3). Growth, harvest and drop checks all
     * compare against it.
     */
    public static final int MAX_FRUIT_AGE = 3;

    private final Supplier<Block> bodyBlock;

    public TaintedWhiteReedBlock(BlockBehaviour.Properties properties, Supplier<Block> bodyBlock) {
        // The column grows upward. Each tick that reaches the parent's growth logic extends it
        // with probability 0.14.
        super(properties, Direction.UP, SHAPE, false, GROW_PER_TICK_PROBABILITY);
        this.bodyBlock = bodyBlock;
        // Set default state with fruit_age = 0 (no fruit)
        this.m_49959_(this.m_49966_().m_61124_(FRUIT_AGE, 0));
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        // Delegates to the shared helper so this block follows the same transport rule as the
        // flower.
        return net.syrero.furmutage.util.TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties must stay registered; fruit age is added beside them.
        super.m_7926_(builder);
        // Add fruit_age property
        builder.m_61104_(FRUIT_AGE);
    }

    @Override
    protected int m_213627_(RandomSource pRandom) {
        // Bonemeal grows fruit instead of extending the column
        return 0;
    }

    /**
     * Returns the position of the head block (top of the column).
     */
    public static BlockPos columnHeadPos(LevelReader level, BlockPos anySegment) {
        // Walks upward through head and body segments and returns the topmost one. For segments at
        // y=64, 65 and 66, a call with y=64 returns y=66 after two steps. If the block above is
        // not a reed, the start position is returned unchanged.
        BlockPos p = anySegment;
        while (true) {
            BlockPos up = p.m_7494_();
            BlockState s = level.m_8055_(up);
            if (s.m_60713_(ModBlocks.TAINTED_WHITE_REED.get()) || s.m_60713_(ModBlocks.TAINTED_WHITE_REED_PLANT.get())) {
                p = up;
            } else {
                break;
            }
        }
        return p;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Check if we can bonemeal grow the fruit (head block only)
        BlockPos basePos = columnHeadPos(level, pos);
        BlockState baseState = level.m_8055_(basePos);

        // If the topmost segment is a body block rather than a head, bonemeal is refused.
        if (!baseState.m_60713_(ModBlocks.TAINTED_WHITE_REED.get())) return false;

        int fruitAge = baseState.m_61143_(FRUIT_AGE);
        return fruitAge < MAX_FRUIT_AGE; // Can grow if not at maximum
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every bonemeal use that passes m_7370_ succeeds; there is no random failure.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Advance fruit growth on the head block when bonemealed
        BlockPos basePos = columnHeadPos(level, pos);
        BlockState baseState = level.m_8055_(basePos);

        if (!baseState.m_60713_(ModBlocks.TAINTED_WHITE_REED.get())) return;

        int fruitAge = baseState.m_61143_(FRUIT_AGE);
        if (fruitAge < MAX_FRUIT_AGE) {
            // Each bonemeal use adds one stage, so a head at age 0 needs three uses to become
            // harvestable.
            level.m_7731_(basePos, baseState.m_61124_(FRUIT_AGE, fruitAge + 1), 3);
        }
    }

    @Override
    protected boolean m_5971_(BlockState pState) {
        // Only grows into air
        return pState.m_60713_(net.minecraft.world.level.block.Blocks.f_50016_);
    }

    @Override
    protected Block m_7777_() {
        return bodyBlock.get();
    }

    /**
     * This also serves as the support test in m_7898_, for both ground and stacking.
     */
    protected boolean m_142209_(BlockState blockState) {
        // Allow placement on:
        // 1. Tainted white grass/dirt/sand
        // 2. Our own reed segments (column stacking)
        return blockState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                blockState.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                blockState.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get()) ||
                blockState.m_60713_(ModBlocks.TAINTED_WHITE_REED.get()) ||
                blockState.m_60713_(ModBlocks.TAINTED_WHITE_REED_PLANT.get());
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos below = pPos.m_7495_();
        BlockState belowState = pLevel.m_8055_(below);

        // Allow if below is our own reed segment (stacking)
        if (m_142209_(belowState) && !belowState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get())
                && !belowState.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get())
                && !belowState.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get())) {
            return true;
        }

        // Ground placement: needs adjacent white latex fluid or tainted ground, or white latex fluid underneath
        if (belowState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                belowState.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                belowState.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get())) {

            BlockPos belowMost = below;
            Block whiteFluid = ForgeRegistries.BLOCKS.getValue(WHITE_LATEX_FLUID_ID);

            // These are the four horizontal neighbours of the ground block, not of the reed
            // itself.
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockState neighbor = pLevel.m_8055_(belowMost.m_121945_(dir));
                // Without the fluid block, tainted ground neighbours still allow placement.
                if ((whiteFluid != null && neighbor.m_60713_(whiteFluid)) ||
                        neighbor.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                        neighbor.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                        neighbor.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get())) {
                    return true;
                }
            }

            // This position is two blocks below the reed, under its ground block.
            BlockPos belowGround = belowMost.m_7495_();
            BlockState belowGroundState = pLevel.m_8055_(belowGround);

            if (whiteFluid != null && belowGroundState.m_60713_(whiteFluid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Growth tick handling and fruit updates
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Update fruit growth
        int fruitAge = state.m_61143_(FRUIT_AGE);
        // Going from age 0 to 3 takes about 30 random ticks on average (three successes at 1 in
        // 10).
        if (fruitAge < MAX_FRUIT_AGE && random.m_188503_(10) == 0) { // 1 in 10 chance per random tick to grow fruit
            level.m_7731_(pos, state.m_61124_(FRUIT_AGE, fruitAge + 1), 3);
        }
        // Growth comes last, so the head it turns into a body is not written back over.
        if (columnHeight(level, pos) < MAX_HEIGHT) {
            super.m_213898_(state, level, pos, random);
        }
    }

    /**
     * Counts the reed segments from the given head block down to the bottom of the column.
     */
    private static int columnHeight(LevelReader level, BlockPos head) {
        int height = 1;
        BlockPos p = head.m_7495_();
        while (level.m_8055_(p).m_60713_(ModBlocks.TAINTED_WHITE_REED.get())
                || level.m_8055_(p).m_60713_(ModBlocks.TAINTED_WHITE_REED_PLANT.get())) {
            height++;
            p = p.m_7495_();
        }
        return height;
    }

    /**
     * Handle fruit harvesting when player right-clicks
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Check if fruit is ready for harvesting
        int fruitAge = state.m_61143_(FRUIT_AGE);
        if (fruitAge >= MAX_FRUIT_AGE) {
            // Only the server plays the sound, drops the apple and resets the age. The client just
            // reports the interaction.
            if (!level.f_46443_) {
                // Drop the tainted red rose apple item
                level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
                Block.m_49840_(level, pos, new ItemStack(ModItems.TAINTED_RED_ROSE_APPLE.get()));

                // Reset fruit age to 0
                level.m_7731_(pos, state.m_61124_(FRUIT_AGE, 0), 3);
            }
            // Ripe fruit consumes the click on both sides. Unripe fruit passes, so other
            // interactions can run.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_6240_(Level level, net.minecraft.world.entity.player.Player player,
                        BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // Drop fruit when broken by a player: the parent's drops run m_213646_, which drops it.
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // The only drop path: the normal drops, then the fruit if present
        super.m_213646_(state, level, pos, tool, dropExperience);
        dropFruitIfPresent(level, pos, state);

        // Each block drops itself
        Block.m_49840_(level, pos, new ItemStack(this.m_5456_()));
    }

    /**
     * Helper method to drop fruit if it is fully grown
     */
    private void dropFruitIfPresent(Level level, BlockPos pos, BlockState state) {
        // Item entities are spawned only on the server.
        if (!level.f_46443_) {
            int fruitAge = state.m_61143_(FRUIT_AGE);
            if (fruitAge >= MAX_FRUIT_AGE) {
                // Drop the tainted red rose apple item
                Block.m_49840_(level, pos, new ItemStack(ModItems.TAINTED_RED_ROSE_APPLE.get()));
            }
        }
    }
}
