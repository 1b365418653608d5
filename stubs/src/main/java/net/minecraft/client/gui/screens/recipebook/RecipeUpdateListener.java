// Stand-in for Minecraft's RecipeUpdateListener: a screen with a recipe book.
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
    /** The known recipes changed (recipesUpdated). */
    void m_6916_();

    /** The screen's recipe book (getRecipeBookComponent). */
    RecipeBookComponent m_5564_();
}
