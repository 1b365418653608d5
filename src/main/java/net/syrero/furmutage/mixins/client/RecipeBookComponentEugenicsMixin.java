package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.client.recipebook.ModRecipeBookCategories;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RecipeBookComponent.class)
public class RecipeBookComponentEugenicsMixin {
	/**
	 * Force the Eugenics search tab to always be visible in the recipe book UI.
	 * For the Eugenics search tab button, bypass visibility filtering.
	 */
	@Redirect(
		method = "updateTabs",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/recipebook/RecipeBookTabButton;updateVisibility(Lnet/minecraft/client/ClientRecipeBook;)Z")
	)
	private boolean furmutage$alwaysShowEugenicsSearchTab(RecipeBookTabButton button, ClientRecipeBook recipeBook) {
		// The button is matched by identity against the mod's category constant. Every other tab
		// keeps vanilla visibility through m_100449_.
		if (button.m_100455_() == ModRecipeBookCategories.EUGENICS_CRAFTING_SEARCH) {
			// The button is marked visible here because the redirected call is skipped for this
			// tab.
			button.f_93624_ = true;
			return true;
		}
		return button.m_100449_(recipeBook);
	}
}
