package net.syrero.furmutage.block.custom;

import java.util.List;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dark Lynching Vine — the PLANT BODY block (all non-bottom segments of the vine).
 * Each segment independently tracks its own BERRIES state.
 */
public class DarkLynchingVinePlantBlock extends GrowingPlantBodyBlock {

    public static final BooleanProperty BERRIES = BlockStateProperties.f_155977_;

    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public DarkLynchingVinePlantBlock(BlockBehaviour.Properties properties) {
        // Direction and shape match the head block, so segments line up when they convert.
        super(properties, Direction.DOWN, SHAPE, false);
        // BERRIES starts false, so newly grown segments never start with berries.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BERRIES, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps any parent properties. BERRIES is added on top and shared by value
        // with the head.
        super.m_7926_(builder);
        builder.m_61104_(BERRIES);
    }

    /** The plant head block of this vine. */
    @Override
    protected net.minecraft.world.level.block.GrowingPlantHeadBlock m_7272_() {
        // The registered head must be a GrowingPlantHeadBlock, otherwise this cast throws.
        return (net.minecraft.world.level.block.GrowingPlantHeadBlock) ModBlocks.DARK_LYNCHING_VINE.get();
    }

    /**
     * Random tick: each body segment (not the very bottom) has a 1-in-30 chance
     * per tick to grow berries.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returning early stops the random tick from re-setting a state that is already true.
        if (state.m_61143_(BERRIES)) return; // already has berries

        // If another vine segment is directly below us, we are NOT the bottom segment
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        // Both the head and body blocks count as vine below. Anything else, including air, makes
        // this the bottom.
        boolean isBottomBlock = !belowState.m_60713_(ModBlocks.DARK_LYNCHING_VINE.get())
                && !belowState.m_60713_(ModBlocks.DARK_LYNCHING_VINE_PLANT.get());
        if (isBottomBlock) return; // only body segments above the very bottom grow berries

        // nextInt(30) == 0 hits one time in 30, so on average a segment needs 30 eligible ticks.
        if (random.m_188503_(30) == 0) {
            // Flag 2 sends the change to clients without neighbour updates, so the vine shape is
            // not re-checked.
            level.m_7731_(pos, state.m_61124_(BERRIES, true), 2);
        }
    }

    /**
     * Right-clicking while BERRIES=true:
     * removes berries and drops 1–2 phage_blueberry.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(BERRIES)) {
            // The sound is played server-side with a null player, so every nearby client hears it,
            // including the clicker.
            if (!level.f_46443_) {
                // Pitch is 0.8 + [0,1) × 0.4, which gives a value in 0.8–1.2.
                level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1F,
                        0.8F + level.f_46441_.m_188501_() * 0.4F);
            }
            // Harvest gives 1 or 2 berries, the same amount as breaking a berried segment.
            m_49840_(level, pos, new ItemStack(ModItems.PHAGE_BLUEBERRY.get(),
                    1 + level.f_46441_.m_188503_(2)));
            // Clearing BERRIES lets the random tick regrow berries later.
            level.m_7731_(pos, state.m_61124_(BERRIES, false), 2);
            // The client gets success so the hand swings, while the server consumes the
            // interaction.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Without berries, the click passes on, so item use still proceeds.
        return InteractionResult.PASS;
    }

    /**
     * Drops:
     * <ul>
     *   <li>Broken with shears: dark_lynching_vine block item</li>
     *   <li>BERRIES true: 1–2 phage_blueberry</li>
     * </ul>
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drop = super.m_49635_(state, builder);
        if (builder.m_287159_(LootContextParams.f_81463_) != null) {
            ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
            // The body has no item of its own, so shearing returns the head's item instead.
            if (tool != null && tool.m_150930_(Items.f_42574_)) {
                // Shears: the body segment drops the vine seed (not itself)
                drop.add(new ItemStack(ModBlocks.DARK_LYNCHING_VINE.get().m_5456_()));
            }
        }
        if (state.m_61143_(BERRIES)) {
            drop.add(new ItemStack(ModItems.PHAGE_BLUEBERRY.get(),
                    1 + builder.m_287258_().m_213780_().m_188503_(2)));
        }
        return drop;
    }
}
