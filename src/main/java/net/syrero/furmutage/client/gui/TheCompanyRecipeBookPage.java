/*
 * Recipe-book page whose inherited button list is cleared and refilled with exactly 20
 * TheCompanyRecipeButton instances, so each recipe slot on the page draws from the custom atlas.
 */
package net.syrero.furmutage.client.gui;

import java.util.List;

import net.syrero.furmutage.mixins.client.RecipeBookPageButtonsAccessor;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;

public class TheCompanyRecipeBookPage extends RecipeBookPage {
    public TheCompanyRecipeBookPage() {
        List<RecipeButton> buttons = ((RecipeBookPageButtonsAccessor) this).getButtons();
        buttons.clear();
        for (int i = 0; i < 20; i++) {
            buttons.add(new TheCompanyRecipeButton());
        }
    }
}
