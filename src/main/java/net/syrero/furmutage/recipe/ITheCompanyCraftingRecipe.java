/*
 * Marker interface with no members of its own beyond CraftingRecipe.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.world.item.crafting.CraftingRecipe;

public interface ITheCompanyCraftingRecipe extends CraftingRecipe {
}
