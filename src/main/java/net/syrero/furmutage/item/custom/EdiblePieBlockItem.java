/*
 * Sends both use paths to tryEat. Use in the air always tries to eat. Use on a block goes to
 * BlockItem placement when there is no player or when player.m_6144_() is true; otherwise it tries
 * to eat and reduces the holder to CONSUME or PASS.
 */
package net.syrero.furmutage.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * BlockItem whose right-click eats the item; sneaking while clicking a block places it instead.
 */
public class EdiblePieBlockItem extends BlockItem {

    public EdiblePieBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return tryEat(level, player, hand);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Player player = pContext.m_43723_();
        // tryEat needs a player, so a use with no player can only go to placement.
        if (player == null) {
            return super.m_6225_(pContext);
        }
        if (player.m_6144_()) {
            return super.m_6225_(pContext);
        }
        InteractionResultHolder<ItemStack> eaten =
                tryEat(pContext.m_43725_(), player, pContext.m_43724_());
        // Only a CONSUME outcome from tryEat is passed on. Any other outcome returns PASS, and the
        // block is not placed on this path either.
        return eaten.m_19089_() == InteractionResult.CONSUME ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    /**
     * Reads the food properties of the held stack for this player. Eating starts only when those
     * properties exist and m_36391_ accepts the food's m_38747_() value; then m_6672_ begins using
     * the hand and m_19096_ wraps the stack. Otherwise m_19098_ wraps it unchanged.
     */
    private static InteractionResultHolder<ItemStack> tryEat(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        FoodProperties food = stack.getFoodProperties(player);
        if (food != null && player.m_36391_(food.m_38747_())) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }
}
