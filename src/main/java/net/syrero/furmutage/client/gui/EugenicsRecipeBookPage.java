/*
 * Replaces the page's inherited button list with 20 EugenicsRecipeButton instances, so every slot
 * draws from the eugenics atlas.
 */
package net.syrero.furmutage.client.gui;

import java.util.List;

import net.syrero.furmutage.mixins.client.RecipeBookPageButtonsAccessor;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;

public class EugenicsRecipeBookPage extends RecipeBookPage {
    public EugenicsRecipeBookPage() {
        List<RecipeButton> buttons = ((RecipeBookPageButtonsAccessor)this).getButtons();
        // The list is cleared first so that it ends up holding exactly these 20 buttons instead of
        // having them appended.
        buttons.clear();
        for (int i = 0; i < 20; i++) {
            buttons.add(new EugenicsRecipeButton());
        }
    }
}
