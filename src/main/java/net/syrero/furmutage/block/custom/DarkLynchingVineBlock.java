package net.syrero.furmutage.block.custom;

import java.util.List;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dark Lynching Vine — the plant HEAD block (bottom of the hanging vine).
 * Grows downward one block at a time via GrowingPlantHeadBlock.
 * Shearing with shears drops 1 dark_lynching_vine block.
 * With BERRIES=true, breaking it also drops 1–2 phage_blueberry.
 */
public class DarkLynchingVineBlock extends GrowingPlantHeadBlock {

    public static final BooleanProperty BERRIES = BlockStateProperties.f_155977_;

    // Hanging-vine voxel shape: 14×16×14 centred in the block
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public DarkLynchingVineBlock(BlockBehaviour.Properties properties) {
        // 0.1 is the per-random-tick growth chance handed to GrowingPlantHeadBlock.
        super(properties, Direction.DOWN, SHAPE, false, 0.1D);
        // BERRIES already exists here because the state definition is built during the super
        // constructor.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BERRIES, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps the parent's growth properties. Without it the head could not track
        // its age.
        super.m_7926_(builder);
        builder.m_61104_(BERRIES);
    }

    /** Only one block grows per tick-cycle. */
    @Override
    protected int m_213627_(RandomSource random) {
        // This is a constant, so the random source is never drawn from here.
        return 1;
    }

    /** Growth is possible when the space below is air. */
    @Override
    protected boolean m_5971_(BlockState state) {
        return state.m_60795_();
    }

    /** The plant body block (non-end-cap). */
    @Override
    protected Block m_7777_() {
        // This must match the body's head block, or the vine would not convert cleanly between
        // head and body.
        return ModBlocks.DARK_LYNCHING_VINE_PLANT.get();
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
        // The tool parameter can be absent, for example when broken without a tool. Then only the
        // extra tool drop is skipped.
        if (builder.m_287159_(LootContextParams.f_81463_) != null) {
            ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
            if (tool != null && tool.m_150930_(Items.f_42574_)) {
                drop.add(new ItemStack(this.m_5456_()));
            }
        }
        // 1 + nextInt(2) gives 0 or 1 extra, so the drop is 1 or 2 berries.
        if (state.m_61143_(BERRIES)) {
            drop.add(new ItemStack(ModItems.PHAGE_BLUEBERRY.get(),
                    1 + builder.m_287258_().m_213780_().m_188503_(2)));
        }
        return drop;
    }

    /** Pick-block always returns the vine seed item, not the berry. */
    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // This is the same item the shears drop, so pick-block and shearing agree.
        return new ItemStack(ModBlocks.DARK_LYNCHING_VINE.get().m_5456_());
    }
}
