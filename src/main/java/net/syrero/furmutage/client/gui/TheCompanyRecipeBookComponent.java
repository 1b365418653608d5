/*
 * Replaces the stock recipe-book panel with one drawn from THECOMPANY_ATLAS. The constructor swaps
 * in TheCompanyRecipeBookPage, m_5674_ and m_181404_ point f_100270_, the tab buttons and the page
 * arrows at the atlas, and m_88315_ draws the panel and then the search box, tabs, f_100270_ and
 * page on top of it in that order. All private state is reached through the
 * RecipeBookComponentAccessor mixin interface.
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

public class TheCompanyRecipeBookComponent extends RecipeBookComponent {
    public TheCompanyRecipeBookComponent() {
        // The page is replaced during construction, before any other method of this class can read
        // it.
        accessor().setRecipeBookPage(new TheCompanyRecipeBookPage());
    }

    private RecipeBookComponentAccessor accessor() {
        // The cast only succeeds because RecipeBookComponentAccessor is mixed into
        // RecipeBookComponent; without that mixin it throws ClassCastException.
        return (RecipeBookComponentAccessor) this;
    }

    @Override
    protected void m_5674_() {
        this.f_100270_.m_94624_(152, 41, 28, 18, TheCompanyRecipeBookTextures.THECOMPANY_ATLAS);
    }

    @Override
    public void m_181404_() {
        // Super runs first, so the atlas settings below are the last ones applied to these
        // buttons.
        super.m_181404_();

        List<RecipeBookTabButton> tabButtons = accessor().getTabButtons();
        for (RecipeBookTabButton tabButton : tabButtons) {
            tabButton.m_94624_(153, 2, 35, 0, TheCompanyRecipeBookTextures.THECOMPANY_ATLAS);
        }

        RecipeBookPageAccessor page = (RecipeBookPageAccessor) accessor().getRecipeBookPage();
        // The arrows are null-checked because the page may not have created them yet; both arrows
        // share the region 1, 208, 13, 18.
        if (page.getForwardButton() != null) {
            page.getForwardButton().m_94624_(1, 208, 13, 18, TheCompanyRecipeBookTextures.THECOMPANY_ATLAS);
        }
        if (page.getBackButton() != null) {
            page.getBackButton().m_94624_(1, 208, 13, 18, TheCompanyRecipeBookTextures.THECOMPANY_ATLAS);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // While m_100385_() is false, nothing is drawn and the paired stack calls below are
        // skipped together.
        if (!m_100385_()) return;

        RecipeBookComponentAccessor state = accessor();

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0f, 0.0f, 100.0f);

        // Vanilla: width/height are set from screen and used here.
        int panelX = (state.getWidth() - 147) / 2 - state.getXOffset();
        // The 147 by 166 panel is centred in the stored size and shifted left by the x offset;
        // width 400, height 300 and offset 86 give panelX 253/2 - 86 = 40 and panelY 134/2 = 67,
        // with integer division.
        int panelY = (state.getHeight() - 166) / 2;

        // Main panel atlas
        guiGraphics.m_280218_(TheCompanyRecipeBookTextures.THECOMPANY_ATLAS, panelX, panelY, 1, 1, 147, 166);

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
        // The page is drawn last and gets the panel origin, so its buttons follow the panel's
        // position.
        recipeBookPage.m_280282_(guiGraphics, panelX, panelY, mouseX, mouseY, partialTick);

        guiGraphics.m_280168_().m_85849_();
    }
}
