// Stand-in for Minecraft's (Forge's) bucket of a fluid: holds the fluid; used on a block it
// places the fluid's source next to the clicked face and leaves an empty bucket (kept in creative).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos at = context.getClickedPos().relative(context.getClickedFace());
        BlockState state = getFluid().defaultFluidState().createLegacyBlock();
        if (state == null || !level.getBlockState(at).isAir()) return InteractionResult.FAIL;
        if (!level.isClientSide) {
            level.setBlock(at, state, 11);
            Player player = context.getPlayer();
            if (player != null && !player.getAbilities().f_35937_) {
                player.setItemInHand(context.getHand(), new ItemStack(Items.BUCKET));
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
