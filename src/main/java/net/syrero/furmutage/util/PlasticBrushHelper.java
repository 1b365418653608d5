/*
 * Recognises the plastic brush item in either of two held stacks and rolls a boolean for doubled
 * drops.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class PlasticBrushHelper {

    private PlasticBrushHelper() {}

    public static boolean isPlasticBrush(ItemStack stack) {
        return stack.m_150930_(ModItems.PLASTIC_BRUSH.get());
    }

    public static boolean isHoldingPlasticBrush(Player player) {
        // Checks the stacks from m_21205_ and m_21206_; either one being the brush is enough.
        return isPlasticBrush(player.m_21205_()) || isPlasticBrush(player.m_21206_());
    }

    public static boolean rollDoubleDrop(RandomSource random) {
        return random.m_188499_();
    }
}
