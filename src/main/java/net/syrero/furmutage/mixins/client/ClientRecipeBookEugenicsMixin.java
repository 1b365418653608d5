/*
 * Sorts client recipes of the EUGENICS_CRAFTING type into the mod's own recipe book categories by
 * mapping each crafting book category onto a matching eugenics one, at the head of
 * ClientRecipeBook.getCategory.
 */
package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.client.recipebook.ModRecipeBookCategories;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientRecipeBook.class)
public class ClientRecipeBookEugenicsMixin {
	@Inject(method = "getCategory", at = @At("HEAD"), cancellable = true)
	private static void furmutage$eugenicsCraftingCategory(Recipe<?> recipe, CallbackInfoReturnable<RecipeBookCategories> cir) {
		// Recipes of any other type fall through to the vanilla category lookup unchanged.
		if (recipe.m_6671_() != ModRecipeTypes.EUGENICS_CRAFTING.get()) {
			return;
		}
		// The category comes from CraftingRecipe's m_245232_(), so a eugenics recipe that is not a
		// CraftingRecipe also gets the vanilla result.
		if (!(recipe instanceof CraftingRecipe crafting)) {
			return;
		}
		CraftingBookCategory craftingCategory = crafting.m_245232_();
		// The switch expression has no default, so these four cases must be every
		// CraftingBookCategory constant for it to compile. For example, a REDSTONE recipe lands in
		// EUGENICS_CRAFTING_REDSTONE.
		cir.setReturnValue(switch (craftingCategory) {
			case BUILDING -> ModRecipeBookCategories.EUGENICS_CRAFTING_BUILDING_BLOCKS;
			case EQUIPMENT -> ModRecipeBookCategories.EUGENICS_CRAFTING_EQUIPMENT;
			case REDSTONE -> ModRecipeBookCategories.EUGENICS_CRAFTING_REDSTONE;
			case MISC -> ModRecipeBookCategories.EUGENICS_CRAFTING_MISC;
		});
	}
}
