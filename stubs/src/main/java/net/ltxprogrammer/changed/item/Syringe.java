// Stand-in for Changed's latex syringe: an item stack carrying a transfur form (its id under
// "form" in the stack's tag), which the holder takes on when it uses the syringe (32 ticks).
package net.ltxprogrammer.changed.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Syringe extends Item {
    public static final String FORM = "form";

    public Syringe(Properties properties) {
        super(properties);
    }

    /** Puts the form on the stack and returns it. */
    public static ItemStack setPureVariant(ItemStack stack, ResourceLocation formId) {
        stack.getOrCreateTag().putString(FORM, formId.toString());
        return stack;
    }

    /** Using a syringe that carries a registered form injects it (32 ticks); an empty one does nothing. */
    @Override
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (variantOf(stack) == null) return net.minecraft.world.InteractionResultHolder.pass(stack);
        player.startUsingItem(hand);
        return net.minecraft.world.InteractionResultHolder.consume(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    /** The holder takes on the form (a player through ProcessTransfur); the syringe is used up. */
    @Override
    public ItemStack m_5922_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
        net.ltxprogrammer.changed.entity.variant.TransfurVariant<?> variant = variantOf(stack);
        if (variant != null && !level.isClientSide && entity instanceof net.minecraft.world.entity.player.Player player) {
            net.ltxprogrammer.changed.process.ProcessTransfur.setPlayerTransfurVariant(player, variant, net.ltxprogrammer.changed.entity.TransfurCause.SYRINGE);
            stack.shrink(1);
        }
        return stack;
    }

    private static net.ltxprogrammer.changed.entity.variant.TransfurVariant<?> variantOf(ItemStack stack) {
        ResourceLocation id = getVariant(stack);
        return id == null ? null : net.ltxprogrammer.changed.init.ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id);
    }

    public static ResourceLocation getVariant(ItemStack stack) {
        return stack.hasTag() && stack.getTag().contains(FORM) ? ResourceLocation.tryParse(stack.getTag().getString(FORM)) : null;
    }
}
