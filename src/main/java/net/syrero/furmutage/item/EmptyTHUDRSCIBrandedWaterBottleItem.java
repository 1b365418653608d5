/*
 * An empty bottle item that becomes an untreated THUDRSCI branded water bottle when used on water.
 * m_6225_ picks a block state, checks it for water, and bails out with PASS when there is nothing
 * to fill from, no player, or the used stack is not this item. Otherwise, only while
 * level.f_46443_ is false, it plays a sound, takes one empty bottle and gives the player a filled
 * one.
 */
package net.syrero.furmutage.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyTHUDRSCIBrandedWaterBottleItem extends Item {
	public EmptyTHUDRSCIBrandedWaterBottleItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState state = level.m_8055_(pos);
		// A block-use hit passes through fluids, so the water pointed at is the cell in front of
		// the clicked face.
		if (!state.m_60819_().m_205070_(FluidTags.f_13131_)) state = level.m_8055_(pos = pos.m_121945_(context.m_43719_()));

		// Tests whichever state was chosen above, so either the clicked block or its neighbour can
		// match, as water fluid or as Blocks.f_49990_.
		boolean canFill = state.m_60819_().m_205070_(FluidTags.f_13131_)
				|| state.m_60713_(Blocks.f_49990_);

		if (!canFill) {
			return InteractionResult.PASS;
		}

		Player player = context.m_43723_();
		if (player == null) {
			return InteractionResult.PASS;
		}

		ItemStack usedStack = context.m_43722_();
		// Guards against the context's stack being empty or a different item, so nothing is taken
		// from the wrong stack.
		if (usedStack.m_41619_() || !usedStack.m_150930_(this)) {
			return InteractionResult.PASS;
		}

		if (!level.f_46443_) {
			level.m_5594_(
					null,
					pos,
					SoundEvents.f_11770_,
					SoundSource.NEUTRAL,
					1.0F,
					1.0F
			);

			usedStack.m_41774_(1);

			ItemStack filledBottle = new ItemStack((ItemLike) ModItems.UNTREATED_THUDRSCI_BRANDED_WATER_BOTTLE.get());

			// If that was the last empty bottle, the filled one takes its place in the same hand.
			// Otherwise it goes to the inventory, and if m_36054_ reports no room it is dropped
			// through m_36176_.
			if (usedStack.m_41619_()) {
				player.m_21008_(context.m_43724_(), filledBottle);
			} else if (!player.m_150109_().m_36054_(filledBottle)) {
				player.m_36176_(filledBottle, false);
			}
		}

		// The result depends only on level.f_46443_; the side effects all happened in the branch
		// above.
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
