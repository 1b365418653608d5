// Stand-in for Minecraft's tooltip flag: normal or advanced tooltips.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;
    TooltipFlag f_256752_ = NORMAL;

    boolean isAdvanced();
}
