/*
 * Draws one recipe slot. It advances the cycle timer unless Screen.m_96637_ is true, picks a
 * background cell, and applies a pulsing scale while animating. It then draws the background,
 * chooses which recipe to show from the timer, and draws that recipe's result, adding an offset
 * extra copy when several recipes apply.
 */
package net.syrero.furmutage.client.gui;

import java.util.List;

import net.syrero.furmutage.mixins.client.RecipeButtonAccessor;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class EugenicsRecipeButton extends RecipeButton {
    private RecipeButtonAccessor accessor() {
        return (RecipeButtonAccessor)this;
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        RecipeButtonAccessor state = this.accessor();
        if (!Screen.m_96637_()) {
            state.setTime(state.getTime() + partialTick);
        }

        // Background texture coordinates
        int u = 29;
        // Selects the background column: u is 29, or 54 when this check fails.
        if (!state.getCollection().m_100512_()) {
            u += 25;
        }

        int v = 206;
        // The background row moves from v 206 to v 231 when more than one recipe in the collection
        // matches the book's filter for the menu.
        if (state.getCollection().m_100510_(state.getBook().m_12689_(state.getMenu())).size() > 1) {
            v += 25;
        }

        float animationTime = state.getAnimationTime();
        boolean animating = animationTime > 0.0F;
        if (animating) {
            // For example, animationTime 7.5 gives sin(pi/2) = 1 and a scale of 1.1. The
            // translate-scale-translate that follows scales about the point (x+8, y+12).
            float scale = 1.0F + 0.1F * (float)Math.sin(animationTime / 15.0F * (float)Math.PI);
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_((float)(this.m_252754_() + 8), (float)(this.m_252907_() + 12), 0.0F);
            guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
            guiGraphics.m_280168_().m_252880_((float)(-(this.m_252754_() + 8)), (float)(-(this.m_252907_() + 12)), 0.0F);
            state.setAnimationTime(animationTime - partialTick);
        }

        guiGraphics.m_280218_(EugenicsRecipeBookTextures.EUGENICS_ATLAS, this.m_252754_(), this.m_252907_(), u, v, this.f_93618_, this.f_93619_);
        List<Recipe<?>> recipes = state.callGetOrderedRecipes();
        // A new recipe is shown every 30 time units. For example, time 75 gives floor(2.5) = 2,
        // and with 3 recipes the index is 2 % 3 = 2.
        int currentIndex = Mth.m_14143_(state.getTime() / 30.0F) % recipes.size();
        state.setCurrentIndex(currentIndex);
        Recipe<?> recipe = recipes.get(currentIndex);
        ItemStack result = recipe.m_8043_(state.getCollection().m_266543_());

        int inset = 4;
        // The extra copy is drawn one pixel down-right, and the inset drops to 3 so the front copy
        // sits above and to the left of it.
        if (state.getCollection().m_100517_() && state.callGetOrderedRecipes().size() > 1) {
            guiGraphics.m_280064_(result, this.m_252754_() + inset + 1, this.m_252907_() + inset + 1, 0, 10);
            inset--;
        }

        // draw the item using vanilla item rendering
        guiGraphics.m_280203_(result, this.m_252754_() + inset, this.m_252907_() + inset);

        // The pop happens only when a push happened, which keeps the pose stack balanced.
        if (animating) {
            guiGraphics.m_280168_().m_85849_();
        }
    }
}
