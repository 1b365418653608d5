// Stand-in for Minecraft's RecipeBookPage: a page of 20 recipe buttons with back/forward buttons.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.StateSwitchingButton;
import net.minecraft.stats.RecipeBook;
import net.minecraft.world.inventory.RecipeBookMenu;

public class RecipeBookPage {
    private final List<RecipeButton> buttons = new ArrayList<>();
    private StateSwitchingButton forwardButton;
    private StateSwitchingButton backButton;
    private RecipeBookMenu<?> menu;
    private RecipeBook book;
    private List<RecipeCollection> recipeCollections = List.of();

    public RecipeBookPage() {
        for (int i = 0; i < 20; i++) buttons.add(new RecipeButton());
    }

    public void init(RecipeBookMenu<?> menu, RecipeBook book, int x, int y) {
        this.menu = menu;
        this.book = book;
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).setPosition(x + 11 + 25 * (i % 5), y + 31 + 25 * (i / 5));
        forwardButton = new StateSwitchingButton(x + 93, y + 137, 12, 17, false);
        forwardButton.initTextureValues(1, 208, 13, 18, RecipeBookComponent.RECIPE_BOOK_LOCATION);
        backButton = new StateSwitchingButton(x + 38, y + 137, 12, 17, true);
        backButton.initTextureValues(1, 208, 13, 18, RecipeBookComponent.RECIPE_BOOK_LOCATION);
    }

    RecipeBookMenu<?> menu() {
        return menu;
    }

    RecipeBook book() {
        return book;
    }

    public void updateCollections(List<RecipeCollection> collections) {
        this.recipeCollections = collections;
        // Shows only the first 20 collections, unlike Minecraft's RecipeBookPage, which splits
        // them into pages of 20 and starts at the first.
        for (int i = 0; i < buttons.size(); i++) {
            RecipeButton b = buttons.get(i);
            b.f_93624_ = i < collections.size();
            if (b.f_93624_) b.init(collections.get(i), this);
        }
    }

    /** The buttons that show a collection now. */
    public List<RecipeButton> shownButtons() {
        return buttons.stream().filter(b -> b.f_93624_).toList();
    }

    public void render(GuiGraphics graphics, int x, int y, int mouseX, int mouseY, float partialTick) {
        m_280282_(graphics, x, y, mouseX, mouseY, partialTick);
    }

    /** Draws the page's buttons (render). */
    public void m_280282_(GuiGraphics graphics, int x, int y, int mouseX, int mouseY, float partialTick) {
        // Draws neither the forward and back arrows nor the page count, which Minecraft's
        // RecipeBookPage draws when there are several pages.
        for (RecipeButton b : buttons) b.render(graphics, mouseX, mouseY, partialTick);
    }
}
