// Stand-in for Minecraft's RecipeCollection: the recipes shown on one recipe button.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeCollection {
    private final RegistryAccess registryAccess;
    private final List<Recipe<?>> recipes;

    public RecipeCollection(RegistryAccess registryAccess, List<Recipe<?>> recipes) {
        this.registryAccess = registryAccess;
        this.recipes = List.copyOf(recipes);
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** (registryAccess) */
    public RegistryAccess m_266543_() {
        return registryAccess();
    }

    public boolean hasCraftable() {
        return !recipes.isEmpty();
    }

    /** (hasCraftable) */
    public boolean m_100512_() {
        return hasCraftable();
    }

    public boolean hasFitting() {
        return !recipes.isEmpty();
    }

    /** (hasFitting) */
    public boolean m_100517_() {
        return hasFitting();
    }

    /**
     * Ignores onlyCraftable and returns every recipe, unlike the real class, which then keeps only
     * the craftable ones.
     */
    public List<Recipe<?>> getRecipes(boolean onlyCraftable) {
        return new ArrayList<>(recipes);
    }

    /** (getRecipes) */
    public List<Recipe<?>> m_100510_(boolean onlyCraftable) {
        return getRecipes(onlyCraftable);
    }
}
