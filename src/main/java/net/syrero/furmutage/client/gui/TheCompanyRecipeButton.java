/*
 * Draws one recipe-book button from THECOMPANY_ATLAS instead of the stock art. Each frame it
 * advances a timer, picks a background tile from the collection's flags and applies a pulse scale
 * while an animation timer runs down. It then cycles through the ordered recipes every 30 time
 * units and draws the current result, adding an offset second copy when several recipes are shown.
 * All private state goes through RecipeButtonAccessor.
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

public class TheCompanyRecipeButton extends RecipeButton {
    private RecipeButtonAccessor accessor() {
        return (RecipeButtonAccessor) this;
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        RecipeButtonAccessor state = accessor();

        // The timer stops while Screen.m_96637_() is true, which freezes the shown result.
        if (!Screen.m_96637_()) {
            state.setTime(state.getTime() + partialTick);
        }

        // Select from custom atlas (29..53 columns)
        int u = 29;
        if (!state.getCollection().m_100512_()) u += 25;

        int v = 206;
        // Tiles are 25 apart: u is 29, or 54 when m_100512_() is false, and v is 206, or 231 when
        // m_100510_ returns more than one recipe.
        if (state.getCollection().m_100510_(state.getBook().m_12689_(state.getMenu())).size() > 1) v += 25;

        float animationTime = state.getAnimationTime();
        boolean animating = animationTime > 0.0F;
        if (animating) {
            // The scale peaks at 1.1 when animationTime is 7.5 and is 1.0 at 15 and at 0; the
            // translate, scale and translate-back steps grow the button around the point 8 right
            // and 12 down from its corner.
            float scale = 1.0F + 0.1F * (float)Math.sin((animationTime / 15.0F) * 3.1415927F);
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_((float)(m_252754_() + 8), (float)(m_252907_() + 12), 0.0F);
            guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
            guiGraphics.m_280168_().m_252880_((float)(-(m_252754_() + 8)), (float)(-(m_252907_() + 12)), 0.0F);
            // Counting down by partialTick ends the pulse once the timer reaches zero.
            state.setAnimationTime(animationTime - partialTick);
        }

        guiGraphics.m_280218_(TheCompanyRecipeBookTextures.THECOMPANY_ATLAS, m_252754_(), m_252907_(), u, v, f_93618_, f_93619_);

        List<Recipe<?>> recipes = state.callGetOrderedRecipes();
        // Each index lasts 30 time units: with three recipes, time 65 gives 2 and time 95 gives 3
        // % 3 = 0. The list must not be empty, because % by zero throws ArithmeticException.
        int currentIndex = Mth.m_14143_(state.getTime() / 30.0F) % recipes.size();
        state.setCurrentIndex(currentIndex);
        ItemStack result = recipes.get(currentIndex).m_8043_(state.getCollection().m_266543_());

        int inset = 4;
        if (state.getCollection().m_100517_() && state.callGetOrderedRecipes().size() > 1) {
            guiGraphics.m_280064_(result, m_252754_() + inset + 1, m_252907_() + inset + 1, 0, 10);
            // When the extra copy is drawn at inset 5, the main item moves to inset 3, so the two
            // appear stacked.
            inset--;
        }

        guiGraphics.m_280203_(result, m_252754_() + inset, m_252907_() + inset);

        if (animating) {
            // This runs under the same animating flag as the m_85836_ call above, so the pair
            // always matches.
            guiGraphics.m_280168_().m_85849_();
        }
    }
}
