/*
 * When used on a block, turns one empty bottle into an untreated_eugc_branded_water_bottle. This
 * happens if the clicked block, or the cell in front of the clicked face, holds fluid tagged
 * f_13131_ or is Blocks.f_49990_. The new item is looked up by id in the Forge item registry, and
 * the sound and inventory changes happen only where f_46443_ is false.
 */
package net.syrero.furmutage.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class EmptyEugcBrandedWaterBottleItem extends Item {
	public EmptyEugcBrandedWaterBottleItem(Properties properties) {
		super(properties);
	}

	@Override
	public @NotNull InteractionResult m_6225_(@NotNull UseOnContext useonContext) {
		Level level = useonContext.m_43725_();
		BlockPos pos = useonContext.m_8083_();
		BlockState state = level.m_8055_(pos);
		// A block-use hit passes through fluids, so the water pointed at is the cell in front of
		// the clicked face.
		if (!state.m_60819_().m_205070_(FluidTags.f_13131_)) state = level.m_8055_(pos = pos.m_121945_(useonContext.m_43719_()));

		// This check sees whichever state was picked above, and pos now names that cell, so the
		// sound below plays there.
		if (!state.m_60819_().m_205070_(FluidTags.f_13131_) &&
				!state.m_60713_(Blocks.f_49990_)) {
			return InteractionResult.PASS;
		}

		Player player = useonContext.m_43723_();
		// Without a player there is no inventory or hand to receive the new bottle, so the use
		// passes.
		if (player == null) return InteractionResult.PASS;

		ItemStack stack = useonContext.m_43722_();
		ItemStack treatedStack;

		if (!stack.m_41619_() && stack.m_150930_(this)) {
			if (!level.f_46443_) {
				Item treatedBottle = ForgeRegistries.ITEMS.getValue(
						new ResourceLocation(
								"furmutage",
								"untreated_eugc_branded_water_bottle"
						)
				);

				// A missing id or the fallback Items.f_41852_ returns PASS on this side only. The
				// side that skips this block still returns m_19078_(true).
				if (treatedBottle == null || treatedBottle == Items.f_41852_) return InteractionResult.PASS;

				level.m_5594_(null, pos, SoundEvents.f_11770_,
						SoundSource.NEUTRAL, 1.0F, 1.0F);
				stack.m_41774_(1);
				treatedStack = new ItemStack(treatedBottle);
				// If that was the last bottle, the new one takes its place in the same hand.
				// Otherwise it goes to the inventory, or to m_36176_ when adding fails.
				if (stack.m_41619_()) {
					player.m_21008_(useonContext.m_43724_(), treatedStack);
				} else if (!player.m_150109_().m_36054_(treatedStack)) {
					player.m_36176_(treatedStack, false);
				}
			}
			// Passes f_46443_ to m_19078_, so each side reports its own result once the conversion
			// is done.
			return InteractionResult.m_19078_(level.f_46443_);
		} else {
			return InteractionResult.PASS;
		}
	}
}
