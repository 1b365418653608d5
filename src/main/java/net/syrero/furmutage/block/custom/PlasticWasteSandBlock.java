/*
 * Sand that carries a position-derived ROTATION value and, when used with certain items, drops
 * plastic waste and turns into the block Blocks.f_49992_. Placement computes ROTATION from
 * coordinates, and rotation remaps it in a 16-step cycle. The interaction handler changes the
 * world only when level.f_46443_ is false.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.util.PlasticBrushHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class PlasticWasteSandBlock extends SandBlock {

    /**
     * Passed as SandBlock's colour argument; every RGB channel is 0xC2, which is 194.
     */
    private static final int AVERAGE_COLOR = 0xC2C2C2;
    public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;

    public PlasticWasteSandBlock(BlockBehaviour.Properties properties) {
        super(AVERAGE_COLOR, properties.m_60918_(SoundType.f_56746_));

        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(ROTATION, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Without this, setting ROTATION in the constructor and at placement would fail, because
        // the state would lack the property.
        builder.m_61104_(ROTATION);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        // Weights 3, 5 and 7 fix one value per position: (2, 0, -1) gives 6 - 7 = -1. floorMod
        // turns that into 15 rather than the -1 that % would give.
        int rotation = Math.floorMod(
                pos.m_123341_() * 3 + pos.m_123342_() * 5 + pos.m_123343_() * 7,
                16
        );
        return m_49966_().m_61124_(ROTATION, rotation);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(ROTATION, rotation.m_55949_(state.m_61143_(ROTATION), 16));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemInHand = player.m_21120_(hand);

        // Other held items fall back to the parent handler.
        if (itemInHand.m_150930_(Items.f_271356_) || PlasticBrushHelper.isPlasticBrush(itemInHand)) {
            if (!level.f_46443_) {
                RandomSource random = level.f_46441_;
                int dropCount;

                // A brush stack drops 1 item, or 2 when rollDoubleDrop returns true. This test
                // runs first, so it wins if a stack passes both checks.
                if (PlasticBrushHelper.isPlasticBrush(itemInHand)) {
                    dropCount = 1 + (PlasticBrushHelper.rollDoubleDrop(random) ? 1 : 0);
                } else {
                    // Otherwise the count is 1 plus m_188503_(2), drawn from the level's random
                    // source.
                    dropCount = 1 + random.m_188503_(2);
                }

                ItemStack drop = new ItemStack(ModItems.PLASTIC_WASTE.get(), dropCount);
                m_49840_(level, pos, drop);

                level.m_7731_(pos, Blocks.f_49992_.m_49966_(), 3);
                level.m_5594_(null, pos, SoundEvents.f_276624_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // Costs 1 durability; the callback calls m_21190_ for the hand that was used.
                itemInHand.m_41622_(1, player, p -> p.m_21190_(hand));
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
