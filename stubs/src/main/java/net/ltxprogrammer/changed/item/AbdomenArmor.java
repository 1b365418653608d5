// Stand-in for Changed's abdomen armor: leg and foot armor for forms with a tail in place of legs
// (a legless form); anyone else cannot put it on.
package net.ltxprogrammer.changed.item;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbdomenArmor extends ArmorItem {
    public AbdomenArmor(ArmorMaterial material, Type type) {
        super(material, type, new Properties());
    }

    /** Whether {@code entity} has the body this armor fits. */
    public boolean fits(LivingEntity entity) {
        TransfurVariant<?> variant = TransfurVariant.getEntityVariant(entity);
        return variant != null && !variant.hasLegs();
    }

    /** Forge's equip check: only in its own slot, on a body it fits. */
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) {
        return slot == getEquipmentSlot() && entity instanceof LivingEntity living && fits(living);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!fits(player)) return InteractionResultHolder.fail(player.getItemInHand(hand));
        return super.m_7203_(level, player, hand);
    }
}
