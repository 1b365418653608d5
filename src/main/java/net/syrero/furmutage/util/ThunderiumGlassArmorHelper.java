/*
 * Detects thunderium glass armor and, on server ticks, pushes a wearing player toward the pure
 * white latex wolf transfur, in proportion to the number of pieces worn.
 * tickPureWhiteLatexArmorDamage runs all its gating checks first. Only then does it pass the
 * scaled progress to InfectedLatexTransfurHelper, with the player as both source and target and a
 * white latex hazard context.
 */
package net.syrero.furmutage.util;

import java.util.List;

import net.syrero.furmutage.config.TransfurTeamHelper;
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

/**
 * Applies pure white latex transfur progress to players wearing thunderium glass armor, per worn piece each second.
 */
public final class ThunderiumGlassArmorHelper {
    /**
     * Progress is applied only on ticks whose counter divides evenly by this value.
     */
    private static final int PURE_WHITE_LATEX_TICK_INTERVAL = 20;
    /** Per worn piece, applied every {@value PURE_WHITE_LATEX_TICK_INTERVAL} ticks (1 second). */
    private static final float PURE_WHITE_LATEX_PROGRESS_PER_PIECE = 8.0F;

    /**
     * The items are resolved once, when the class initialises, and every membership test compares
     * against this list.
     */
    private static final List<Item> THUNDERIUM_GLASS_ARMOR = List.of(
            ModItems.THUNDERIUM_GLASS_HELMET.get(),
            ModItems.THUNDERIUM_GLASS_CHESTPLATE.get(),
            ModItems.THUNDERIUM_GLASS_LEGGINGS.get(),
            ModItems.THUNDERIUM_GLASS_BOOTS.get(),
            ModItems.THUNDERIUM_GLASS_UPPER_ABDOMEN_ARMOR.get(),
            ModItems.THUNDERIUM_GLASS_LOWER_ABDOMEN_ARMOR.get(),
            ModItems.THUNDERIUM_GLASS_QUADRUPEDAL_LEGGINGS.get(),
            ModItems.THUNDERIUM_GLASS_QUADRUPEDAL_BOOTS.get()
    );

    private ThunderiumGlassArmorHelper() {
    }

    public static boolean isThunderiumGlassArmor(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (Item armor : THUNDERIUM_GLASS_ARMOR) {
            if (stack.m_150930_(armor)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWearingHelmet(LivingEntity entity) {
        // Checks only the head slot, and only for the helmet item; none of the other listed pieces
        // count here.
        return entity != null && entity.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.THUNDERIUM_GLASS_HELMET.get());
    }

    /** Number of thunderium glass armor pieces currently worn. */
    public static int countWornPieces(LivingEntity entity) {
        if (entity == null) {
            return 0;
        }
        int count = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Only armor-type slots are counted, so a listed item held in a hand slot adds
            // nothing.
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && isThunderiumGlassArmor(entity.m_6844_(slot))) {
                count++;
            }
        }
        return count;
    }

    public static void tickPureWhiteLatexArmorDamage(Player player) {
        if (player == null || player.m_9236_().m_5776_() || !player.m_6084_()) {
            return;
        }
        // Passes on one tick in every 20; for example, f_19797_ values 0, 20 and 40 pass and 1 to
        // 19 do not.
        if (player.f_19797_ % PURE_WHITE_LATEX_TICK_INTERVAL != 0) {
            return;
        }
        // Players that TransfurTeamHelper says cannot receive progress are skipped before any
        // pieces are counted.
        if (!TransfurTeamHelper.canReceiveTransfurProgress(player)) {
            return;
        }
        int pieces = countWornPieces(player);
        if (pieces == 0) {
            return;
        }
        TransfurVariant<?> target = ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
        if (target == null) {
            return;
        }
        // Progress grows linearly with pieces: two pieces give 16 per interval, and four give 32.
        float progress = PURE_WHITE_LATEX_PROGRESS_PER_PIECE * pieces;
        InfectedLatexTransfurHelper.applyMeleeTransfurProgress(
                player,
                player,
                progress,
                target,
                TransfurContext.hazard(TransfurCause.WHITE_LATEX));
    }
}
