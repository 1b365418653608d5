/*
 * Crafting screen that pairs the menu with a custom recipe book component and keeps the screen's
 * left edge, input routing and drawing order in step with whether that book is open.
 * Initialisation lets the book compute the left edge and adds a toggle button whose handler
 * repeats that layout step. Rendering, hover tests, clicks and outside-click detection all consult
 * the book first. The widthTooNarrow flag, set in m_7856_, decides whether an open book overlays
 * the screen or sits beside it.
 */
package net.syrero.furmutage.menu.client;

import net.syrero.furmutage.client.gui.TheCompanyRecipeBookComponent;
import net.syrero.furmutage.menu.TheCompanyCraftingMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class TheCompanyCraftingScreen extends AbstractContainerScreen<TheCompanyCraftingMenu> implements RecipeUpdateListener {
    private static final ResourceLocation THECOMPANY_CRAFTING_GUI =
            new ResourceLocation("furmutage", "textures/gui/thecompany_crafting.png");

    private static final ResourceLocation THECOMPANY_BOOK_CLOSED =
            new ResourceLocation("furmutage", "textures/gui/thecompany_recipe_book_closed.png");

    private static final ResourceLocation THECOMPANY_BOOK_OPEN = new ResourceLocation("furmutage", "textures/gui/thecompany_recipe_book_open.png");
    private static final int BOOK_BUTTON_WIDTH = 18;
    private static final int BOOK_BUTTON_HEIGHT = 20;
    private static final int BOOK_BUTTON_X = 6;
    private static final int BOOK_BUTTON_Y = 7;
    /**
     * Created with the screen and reused across re-initialisations; every render and input
     * override below delegates to this one instance.
     */
    private final RecipeBookComponent recipeBookComponent = new TheCompanyRecipeBookComponent();
    private boolean widthTooNarrow;

    public TheCompanyCraftingScreen(TheCompanyCraftingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Screens narrower than 379 pixels count as too narrow, which makes an open book take over
        // rendering and input instead of sitting beside the container.
        this.widthTooNarrow = this.f_96543_ < 379;
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, (RecipeBookMenu)this.f_97732_);
        // The left edge comes from the book rather than the usual centring, so the container
        // shifts when the book is shown; f_97735_ must be set here because the button below is
        // positioned from it.
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
        this.m_142416_(new ImageButton(this.f_97735_ + BOOK_BUTTON_X, this.f_97736_ + BOOK_BUTTON_Y, BOOK_BUTTON_WIDTH, BOOK_BUTTON_HEIGHT, 0, 0, 0, THECOMPANY_BOOK_CLOSED, BOOK_BUTTON_WIDTH, BOOK_BUTTON_HEIGHT, button -> {
            this.recipeBookComponent.m_100384_();
            // After toggling, the left edge is recomputed and the button moved to match; otherwise
            // the button would stay at its old position while the container shifts.
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_264152_(this.f_97735_ + BOOK_BUTTON_X, this.f_97736_ + BOOK_BUTTON_Y);
        }) {
            public void m_87963_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
                // The texture is chosen on every draw from m_100385_, so the icon follows the book
                // state without the button being rebuilt.
                ResourceLocation texture = recipeBookComponent.m_100385_() ? THECOMPANY_BOOK_OPEN : THECOMPANY_BOOK_CLOSED;
                guiGraphics.m_280163_(texture, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
            }
        });
        this.m_7787_(this.recipeBookComponent);
        this.m_264313_(this.recipeBookComponent);
        this.f_97728_ = 29;
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.recipeBookComponent.m_100386_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(guiGraphics);
        // On a narrow screen with the book open, only the container background is drawn and the
        // book goes on top of it; super's slot and label rendering is skipped entirely.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            this.m_7286_(guiGraphics, pPartialTick, pMouseX, pMouseY);
            this.recipeBookComponent.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        } else {
            // Otherwise the book is drawn first, then the container through super, then a further
            // book pass at the container's left and top, which therefore lands over the slots.
            this.recipeBookComponent.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
            super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
            this.recipeBookComponent.m_280128_(guiGraphics, this.f_97735_, this.f_97736_, true, pPartialTick);
        }

        this.m_280072_(guiGraphics, pMouseX, pMouseY);
        // This book pass comes after m_280072_, so it is drawn over everything else in the frame.
        this.recipeBookComponent.m_280545_(guiGraphics, this.f_97735_, this.f_97736_, pMouseX, pMouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        guiGraphics.m_280218_(THECOMPANY_CRAFTING_GUI, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    /**
     * Suppresses hovering while the recipe book covers the screen.
     */
    @Override
    protected boolean m_6774_(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY) {
        return (!this.widthTooNarrow || !this.recipeBookComponent.m_100385_()) && super.m_6774_(pX, pY, pWidth, pHeight, pMouseX, pMouseY);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // The book gets the click first and takes focus if it used it. If it did not, an open book
        // on a narrow screen still consumes the click, so slots hidden under it cannot be clicked.
        if (this.recipeBookComponent.m_6375_(pMouseX, pMouseY, pButton)) {
            this.m_7522_(this.recipeBookComponent);
            return true;
        } else {
            return this.widthTooNarrow && this.recipeBookComponent.m_100385_() || super.m_6375_(pMouseX, pMouseY, pButton);
        }
    }

    /**
     * Checks if the point is outside the window boundaries
     */
    @Override
    protected boolean m_7467_(double pMouseX, double pMouseY, int pGuiLeft, int pGuiTop, int pMouseButton) {
        boolean flag = pMouseX < (double)pGuiLeft || pMouseY < (double)pGuiTop || pMouseX >= (double)(pGuiLeft + this.f_97726_) || pMouseY >= (double)(pGuiTop + this.f_97727_);
        // The point counts as outside only when it lies beyond the container's rectangle and the
        // book's m_100297_ also returns true. A point left of f_97735_ fails the rectangle test
        // but still returns false if the book says no.
        return this.recipeBookComponent.m_100297_(pMouseX, pMouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, pMouseButton) && flag;
    }

    /**
     * Called when the mouse is clicked over a slot or outside the gui.
     */
    @Override
    protected void m_6597_(Slot pSlot, int pSlotId, int pMouseButton, ClickType pType) {
        super.m_6597_(pSlot, pSlotId, pMouseButton, pType);
        // The book is told about the slot only after the normal click handling has run.
        this.recipeBookComponent.m_6904_(pSlot);
    }

    /**
     * Refreshes the recipe book when the known recipes change.
     */
    @Override
    public void m_6916_() {
        this.recipeBookComponent.m_100387_();
    }

    @Override
    public RecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}
