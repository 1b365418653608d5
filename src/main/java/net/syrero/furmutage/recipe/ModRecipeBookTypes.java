/*
 * Holds one recipe book type, created by Forge's RecipeBookType.create when the class loads.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.world.inventory.RecipeBookType;

/**
 * Custom RecipeBookType holder.
 */
public final class ModRecipeBookTypes {
	private ModRecipeBookTypes() {}
	
	public static final RecipeBookType THECOMPANY_CRAFTING = RecipeBookType.create("THECOMPANY_CRAFTING");
}
