// Stand-in for Minecraft's RecipeButton: one recipe slot on a recipe book page, cycling through
// its collection's recipes over time.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.RecipeBook;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeButton extends AbstractWidget {
    private RecipeBookMenu<?> menu;
    private RecipeBook book;
    private RecipeCollection collection;
    private float time;
    private float animationTime;
    private int currentIndex;

    public RecipeButton() {
        super(0, 0, 25, 25, Component.empty());
        f_93624_ = false; // shown once the page gives it a collection
    }

    public void init(RecipeCollection collection, RecipeBookPage page) {
        this.collection = collection;
        this.menu = page.menu();
        this.book = page.book();
        this.currentIndex = 0;
    }

    public RecipeCollection getCollection() {
        return collection;
    }

    /** The collection's recipes the book knows, in the collection's order. */
    private List<Recipe<?>> getOrderedRecipes() {
        if (collection == null) return List.of();
        return collection.getRecipes(book != null && menu != null && book.isFiltering(menu)).stream().filter(r -> book == null || book.contains(r)).toList();
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(RecipeBookComponent.RECIPE_BOOK_LOCATION, getX(), getY(), 29, 206, f_93618_, f_93619_);
        List<Recipe<?>> recipes = getOrderedRecipes();
        if (!recipes.isEmpty()) graphics.renderItem(recipes.get(currentIndex % recipes.size()).getResultItem(collection.registryAccess()), getX() + 4, getY() + 4);
    }
}
