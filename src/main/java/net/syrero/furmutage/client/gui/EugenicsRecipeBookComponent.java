/*
 * Replaces the recipe book's page with an EugenicsRecipeBookPage, points its toggle, tab and
 * page-arrow buttons at the eugenics atlas, and draws the open panel itself. Private vanilla state
 * is read and written through the RecipeBookComponentAccessor and RecipeBookPageAccessor casts.
 * The constructor installs the custom page, which m_181404_ later reads to reach the arrows.
 * m_88315_ then draws in a fixed order: panel, search box, tabs, toggle button, and finally the
 * page on top.
 */
package net.syrero.furmutage.client.gui;

import java.util.List;

import net.syrero.furmutage.mixins.client.RecipeBookComponentAccessor;
import net.syrero.furmutage.mixins.client.RecipeBookPageAccessor;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;

public class EugenicsRecipeBookComponent extends RecipeBookComponent {
    public EugenicsRecipeBookComponent() {
        // The page is swapped in at construction, so every later read of the page through the
        // accessor sees the custom one.
        this.accessor().setRecipeBookPage(new EugenicsRecipeBookPage());
    }

    private RecipeBookComponentAccessor accessor() {
        return (RecipeBookComponentAccessor)this;
    }

    @Override
    protected void m_5674_() {
        // Toggle button frames on the eugenics atlas at x=152, y=41.
        this.f_100270_.m_94624_(152, 41, 28, 18, EugenicsRecipeBookTextures.EUGENICS_ATLAS);
    }

    @Override
    public void m_181404_() {
        // The inherited setup runs first, so the atlas coordinates set below replace any texture
        // values it assigned.
        super.m_181404_();

        List<RecipeBookTabButton> tabButtons = this.accessor().getTabButtons();

        for (RecipeBookTabButton tabButton : tabButtons) {
            tabButton.m_94624_(153, 2, 35, 0, EugenicsRecipeBookTextures.EUGENICS_ATLAS);
        }

        // Page arrow buttons also use the eugenics atlas
        RecipeBookPageAccessor page = (RecipeBookPageAccessor) this.accessor().getRecipeBookPage();

        // Either arrow may be absent, so each one is checked before it is retextured.
        if (page.getForwardButton() != null) {
            page.getForwardButton().m_94624_(1, 208, 13, 18, EugenicsRecipeBookTextures.EUGENICS_ATLAS);
        }
        if (page.getBackButton() != null) {
            page.getBackButton().m_94624_(1, 208, 13, 18, EugenicsRecipeBookTextures.EUGENICS_ATLAS);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Nothing is drawn when this check fails, and the pose stack is left untouched.
        if (this.m_100385_()) {
            RecipeBookComponentAccessor state = this.accessor();
            guiGraphics.m_280168_().m_85836_();
            // The push, the z shift of 100 and the matching pop wrap all panel drawing, so nothing
            // after this method inherits the shift.
            guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 100.0F);
            // Centres the 147x166 panel. For example, width 400 with offset 0 gives (400-147)/2 =
            // 126 after integer division, and height 300 gives (300-166)/2 = 67.
            int panelX = (state.getWidth() - 147) / 2 - state.getXOffset();
            int panelY = (state.getHeight() - 166) / 2;
            guiGraphics.m_280218_(EugenicsRecipeBookTextures.EUGENICS_ATLAS, panelX, panelY, 1, 1, 147, 166);

            EditBox searchBox = state.getSearchBox();
            if (searchBox != null) {
                searchBox.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }

            for (RecipeBookTabButton tabButton : state.getTabButtons()) {
                tabButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }

            if (this.f_100270_ != null) {
                this.f_100270_.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }

            RecipeBookPage recipeBookPage = state.getRecipeBookPage();
            // The page is drawn last, at the panel origin, so its buttons sit above the panel
            // background.
            recipeBookPage.m_280282_(guiGraphics, panelX, panelY, mouseX, mouseY, partialTick);
            guiGraphics.m_280168_().m_85849_();
        }
    }
}
