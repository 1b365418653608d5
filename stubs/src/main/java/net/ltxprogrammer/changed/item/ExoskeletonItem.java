// Stand-in for Changed's exoskeleton item: worn in the full-body accessory slot (using it puts it
// on), or used on a block to stand the exoskeleton up as its entity there (the item's wear goes
// with it).
package net.ltxprogrammer.changed.item;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.data.AccessorySlots;
import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.ltxprogrammer.changed.init.ChangedAccessorySlots;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ExoskeletonItem<T extends Exoskeleton> extends Item implements AccessoryItem {
    private final Supplier<? extends EntityType<T>> entityType;

    public ExoskeletonItem(Properties properties, Supplier<? extends EntityType<T>> entityType) {
        super(properties);
        this.entityType = entityType;
    }

    public EntityType<T> getEntityType() {
        return entityType.get();
    }

    @Override
    public boolean allowedInSlot(ItemStack stack, LivingEntity wearer, AccessorySlotType slot) {
        return slot == ChangedAccessorySlots.FULL_BODY.get();
    }

    /** Worn: the suit itself does nothing each tick (its kinds add their own effects). */
    @Override
    public void accessoryTick(AccessorySlotContext<?> context) {
    }

    /** Puts the exoskeleton on: into the user's free full-body slot. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        boolean worn = AccessorySlots.getForEntity(player)
                .map(slots -> slots.moveToSlot(ChangedAccessorySlots.FULL_BODY.get(), stack))
                .orElse(false);
        if (!worn) return InteractionResultHolder.fail(stack);
        if (!player.getAbilities().f_35937_) stack.shrink(1);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Stands the exoskeleton up on the clicked face as its entity, with the stack's wear. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.getLevel();
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        T exoskeleton = getEntityType().create(level);
        if (exoskeleton == null) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        exoskeleton.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, context.getHorizontalDirection().toYRot() + 180.0F, 0.0F);
        exoskeleton.setDamage(stack.getDamageValue());
        if (stack.hasCustomHoverName()) exoskeleton.setCustomName(stack.getHoverName());
        level.addFreshEntity(exoskeleton);
        Player player = context.getPlayer();
        if (player == null || !player.getAbilities().f_35937_) stack.shrink(1);
        return InteractionResult.CONSUME;
    }
}
