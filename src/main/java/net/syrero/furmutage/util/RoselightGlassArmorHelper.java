/*
 * Identifies Roselight glass armor pieces and, once every 20 ticks, pushes untransfurred
 * server-side players who wear them toward a dark latex wolf transfur. tickDarkLatexArmorDamage
 * counts pieces in armor-type slots through countWornPieces and picks a male or female dark latex
 * wolf variant at random. It then passes progress proportional to the piece count to
 * InfectedLatexTransfurHelper, with the player as both source and target.
 */
package net.syrero.furmutage.util;

import java.util.List;

import net.syrero.furmutage.entity.custom.InfectedLatexTransfurHelper;
import net.syrero.furmutage.item.ModItems;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class RoselightGlassArmorHelper {

    /**
     * Progress is applied only on ticks where f_19797_ is a multiple of this value.
     */
    private static final int DARK_LATEX_TICK_INTERVAL = 20;
    /**
     * Progress per worn piece per pulse; for example, 3 pieces give 24 on each pulse.
     */
    private static final float DARK_LATEX_PROGRESS_PER_PIECE = 8f;

    /**
     * Eight items, including abdomen and quadrupedal variants; order does not matter, since
     * matching stops at the first hit.
     */
    private static final List<Item> ROSELIGHT_GLASS_ARMOR = List.of(
            ModItems.ROSELIGHT_GLASS_HELMET.get(),
            ModItems.ROSELIGHT_GLASS_CHESTPLATE.get(),
            ModItems.ROSELIGHT_GLASS_LEGGINGS.get(),
            ModItems.ROSELIGHT_GLASS_BOOTS.get(),
            ModItems.ROSELIGHT_GLASS_UPPER_ABDOMEN_ARMOR.get(),
            ModItems.ROSELIGHT_GLASS_LOWER_ABDOMEN_ARMOR.get(),
            ModItems.ROSELIGHT_GLASS_QUADRUPEDAL_LEGGINGS.get(),
            ModItems.ROSELIGHT_GLASS_QUADRUPEDAL_BOOTS.get());

    private RoselightGlassArmorHelper() {}

    public static boolean isRoselightGlassArmor(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (Item item : ROSELIGHT_GLASS_ARMOR) {
            if (stack.m_150930_(item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWearingHelmet(LivingEntity entity) {
        // Only the helmet item in the HEAD slot counts; other Roselight pieces are ignored here.
        return entity != null && entity.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.ROSELIGHT_GLASS_HELMET.get());
    }

    /**
     * Only slots of type ARMOR are counted, so a listed item held in a hand slot adds nothing; the
     * result ranges from 0 to the number of armor-type slots.
     */
    public static int countWornPieces(LivingEntity entity) {
        if (entity == null) {
            return 0;
        }
        int count = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isRoselightGlassArmor(entity.m_6844_(slot))) {
                count++;
            }
        }
        return count;
    }

    /** Periodically gives untransfurred wearers dark latex wolf transfur progress per worn piece. */
    public static void tickDarkLatexArmorDamage(Player player) {
        if (player == null || player.m_9236_().m_5776_() || !player.m_6084_()) {
            return;
        }
        if (player.f_19797_ % DARK_LATEX_TICK_INTERVAL != 0) {
            return;
        }
        // Players who already have a transfur variant are skipped, so progress only builds toward
        // a first transfur.
        if (TransfurVariant.getEntityVariant(player) != null) {
            return;
        }

        int pieces = countWornPieces(player);
        if (pieces == 0) {
            return;
        }

        TransfurVariant<?> target = pickDarkLatexWolfVariant(player);
        if (target == null) {
            return;
        }

        // The player is passed as both attacker and victim, under a GRAB_REPLICATE hazard context.
        InfectedLatexTransfurHelper.applyMeleeTransfurProgress(
                player,
                player,
                DARK_LATEX_PROGRESS_PER_PIECE * pieces,
                target,
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE));
    }

    /**
     * Male or female is rolled again on each pulse, so successive pulses may target different
     * variants.
     */
    private static TransfurVariant<?> pickDarkLatexWolfVariant(Player player) {
        return player.m_217043_().m_188499_()
                ? ChangedTransfurVariants.DARK_LATEX_WOLF_MALE.get()
                : ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE.get();
    }
}
