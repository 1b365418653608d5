/*
 * Replaces each tab visibility call inside RecipeBookComponent.updateTabs so that the mod's
 * THECOMPANY_CRAFTING_SEARCH tab is always shown. Every other tab keeps its normal check.
 */
package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.client.recipebook.ModRecipeBookCategories;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RecipeBookComponent.class)
public class RecipeBookComponentTheCompanyMixin {
    @Redirect(
            method = "updateTabs",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/recipebook/RecipeBookTabButton;updateVisibility(Lnet/minecraft/client/ClientRecipeBook;)Z"
            )
    )
    private boolean furmutage$alwaysShowTheCompanySearchTab(RecipeBookTabButton tabButton, ClientRecipeBook book) {
        // For that tab, f_93624_ is set to true and true is returned without consulting the book.
        // Other tabs return tabButton.m_100449_(book).
        if (tabButton.m_100455_() == ModRecipeBookCategories.THECOMPANY_CRAFTING_SEARCH) {
            tabButton.f_93624_ = true;
            return true;
        }
        return tabButton.m_100449_(book);
    }
}
