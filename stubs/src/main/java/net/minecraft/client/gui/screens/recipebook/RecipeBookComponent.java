// Stand-in for Minecraft's RecipeBookComponent: the recipe book beside a crafting screen: whether
// it is open (kept per book type in the player's recipe book), its search box, a tab per category
// of the menu's book type (shown by updateTabs) and its page of recipe buttons.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.StateSwitchingButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class RecipeBookComponent implements Renderable, GuiEventListener {
    public static final ResourceLocation RECIPE_BOOK_LOCATION = new ResourceLocation("textures/gui/recipe_book.png");
    private int xOffset;
    private int width;
    private int height;
    private final List<RecipeBookTabButton> tabButtons = new ArrayList<>();
    private RecipeBookTabButton selectedTab;
    /** The "show craftable only" button. */
    protected StateSwitchingButton f_100270_;
    protected RecipeBookMenu<?> menu;
    protected Minecraft minecraft;
    private EditBox searchBox;
    private RecipeBookPage recipeBookPage = new RecipeBookPage();
    private ClientRecipeBook book;
    private boolean widthTooNarrow;
    private int timesInventoryChanged;

    public void init(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.menu = menu;
        this.widthTooNarrow = widthTooNarrow;
        this.book = minecraft.f_91074_ != null ? minecraft.f_91074_.getRecipeBook() : new ClientRecipeBook();
        if (isVisible()) initVisuals();
    }

    /** (init) */
    public void m_100309_(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu) {
        init(width, height, minecraft, widthTooNarrow, menu);
    }

    public void initVisuals() {
        m_181404_();
    }

    /** Lays out the search box, filter button, tabs and page (initVisuals). */
    public void m_181404_() {
        xOffset = widthTooNarrow ? 0 : 86;
        int x = (width - 147) / 2 - xOffset;
        int y = (height - 166) / 2;
        searchBox = new EditBox(null, x + 26, y + 14, 79, 14, Component.literal("Search"));
        f_100270_ = new StateSwitchingButton(x + 110, y + 12, 26, 16, book.isFiltering(menu));
        initFilterButtonTextures();
        recipeBookPage.init(menu, book, x, y);
        if (minecraft.f_91073_ != null) book.setupCollections(minecraft.f_91073_.getRecipeManager().getRecipes(), minecraft.f_91073_.registryAccess());
        tabButtons.clear();
        for (RecipeBookCategories category : RecipeBookCategories.getCategories(menu.getRecipeBookType())) {
            tabButtons.add(new RecipeBookTabButton(category));
        }
        selectedTab = tabButtons.isEmpty() ? null : tabButtons.get(0);
        if (selectedTab != null) selectedTab.setStateTriggered(true);
        updateTabs();
        updateCollections();
    }

    /** Fills the page with the selected tab's collections that hold a known recipe. */
    private void updateCollections() {
        List<RecipeCollection> shown = new ArrayList<>();
        if (selectedTab != null) {
            for (RecipeCollection c : book.getCollection(selectedTab.getCategory())) {
                if (c.getRecipes(false).stream().anyMatch(book::contains)) shown.add(c);
            }
        }
        recipeBookPage.updateCollections(shown);
    }

    protected void initFilterButtonTextures() {
        m_5674_();
    }

    /** Sets the filter button's texture (initFilterButtonTextures). */
    protected void m_5674_() {
        f_100270_.initTextureValues(152, 41, 28, 18, RECIPE_BOOK_LOCATION);
    }

    private void updateTabs() {
        int x = (width - 147) / 2 - xOffset - 30;
        int y = (height - 166) / 2 + 3;
        int shown = 0;
        for (RecipeBookTabButton tab : tabButtons) {
            if (tab.updateVisibility(book)) tab.setPosition(x, y + 27 * shown++);
        }
    }

    public List<RecipeBookTabButton> tabs() {
        return tabButtons;
    }

    public int updateScreenPosition(int screenWidth, int imageWidth) {
        return isVisible() && !widthTooNarrow ? 177 + (screenWidth - imageWidth - 200) / 2 : (screenWidth - imageWidth) / 2;
    }

    /** The left of the screen's image beside the book (updateScreenPosition). */
    public int m_181401_(int screenWidth, int imageWidth) {
        return updateScreenPosition(screenWidth, imageWidth);
    }

    public boolean isVisible() {
        return book != null && menu != null && book.isOpen(menu.getRecipeBookType());
    }

    /** (isVisible) */
    public boolean m_100385_() {
        return isVisible();
    }

    protected void setVisible(boolean visible) {
        if (visible) initVisuals();
        book.setOpen(menu.getRecipeBookType(), visible);
    }

    public void toggleVisibility() {
        setVisible(!isVisible());
    }

    /** Opens or closes the book (toggleVisibility). */
    public void m_100384_() {
        toggleVisibility();
    }

    /** Per-tick work (tick). */
    public void m_100386_() {
    }

    /** The known recipes changed (recipesUpdated): the tabs are shown again. */
    public void m_100387_() {
        if (isVisible()) {
            updateTabs();
            updateCollections();
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!isVisible()) return;
        int x = (width - 147) / 2 - xOffset;
        int y = (height - 166) / 2;
        graphics.blit(RECIPE_BOOK_LOCATION, x, y, 1, 1, 147, 166);
        searchBox.render(graphics, mouseX, mouseY, partialTick);
        for (RecipeBookTabButton tab : tabButtons) tab.render(graphics, mouseX, mouseY, partialTick);
        f_100270_.render(graphics, mouseX, mouseY, partialTick);
        recipeBookPage.render(graphics, x, y, mouseX, mouseY, partialTick);
    }

    /** Draws the ghost of a picked recipe in the grid (renderGhostRecipe); none here. */
    public void m_280128_(GuiGraphics graphics, int left, int top, boolean big, float partialTick) {
    }

    /** Draws the hovered recipe's tooltip (renderTooltip); none here. */
    public void m_280545_(GuiGraphics graphics, int left, int top, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!isVisible()) return false;
        for (RecipeBookTabButton tab : tabButtons) {
            if (tab.isVisible() && tab.mouseClicked(mouseX, mouseY, button)) {
                if (selectedTab != null) selectedTab.setStateTriggered(false);
                selectedTab = tab;
                tab.setStateTriggered(true);
                updateCollections();
                return true;
            }
        }
        return false;
    }

    /** Whether a click is outside both the screen and the book (hasClickedOutside). */
    public boolean m_100297_(double mouseX, double mouseY, int left, int top, int imageWidth, int imageHeight, int button) {
        if (!isVisible()) return true;
        boolean outsideScreen = mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
        boolean outsideBook = left - 147 < mouseX && mouseX < left && top < mouseY && mouseY < top + imageHeight;
        return outsideScreen && !outsideBook;
    }

    /** A slot of the screen was clicked (slotClicked). */
    public void m_6904_(Slot slot) {
        timesInventoryChanged++;
    }

    public RecipeBookTabButton selectedTab() {
        return selectedTab;
    }

    /** The page the book shows (the host prints its buttons). */
    public RecipeBookPage page() {
        return recipeBookPage;
    }
}
