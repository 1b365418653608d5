// Stand-in for Minecraft's RecipeBookTabButton: a recipe book tab for one category.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.client.gui.components.StateSwitchingButton;

public class RecipeBookTabButton extends StateSwitchingButton {
    private final RecipeBookCategories category;

    public RecipeBookTabButton(RecipeBookCategories category) {
        super(0, 0, 35, 27, false);
        this.category = category;
        initTextureValues(153, 2, 35, 0, RecipeBookComponent.RECIPE_BOOK_LOCATION);
    }

    public RecipeBookCategories getCategory() {
        return category;
    }

    /** The tab's category (getCategory). */
    public RecipeBookCategories m_100455_() {
        return getCategory();
    }

    /** Shows the tab when a recipe under its category (for a search tab, under any it gathers) is known. */
    public boolean updateVisibility(ClientRecipeBook book) {
        return m_100449_(book);
    }

    /** (updateVisibility) */
    public boolean m_100449_(ClientRecipeBook book) {
        f_93624_ = false;
        for (RecipeCollection collection : book.getCollection(category)) {
            if (collection.getRecipes(false).stream().anyMatch(book::contains)) {
                f_93624_ = true;
                break;
            }
        }
        return f_93624_;
    }
}
