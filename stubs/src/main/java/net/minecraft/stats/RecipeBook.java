// Stand-in for Minecraft's RecipeBook: the recipes the player knows and, per book type, whether
// the book is open and filtering.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;

public class RecipeBook {
    private final Map<RecipeBookType, boolean[]> settings = new HashMap<>();
    private final java.util.Set<net.minecraft.resources.ResourceLocation> known = new java.util.HashSet<>();

    public boolean contains(net.minecraft.resources.ResourceLocation id) {
        return known.contains(id);
    }

    public boolean contains(net.minecraft.world.item.crafting.Recipe<?> recipe) {
        return recipe != null && contains(recipe.getId());
    }

    public void add(net.minecraft.resources.ResourceLocation id) {
        known.add(id);
    }

    /** Makes the known recipes exactly these (the server's list reaching the client). */
    public void setKnown(java.util.Collection<net.minecraft.resources.ResourceLocation> ids) {
        known.clear();
        known.addAll(ids);
    }

    private boolean[] of(RecipeBookType type) {
        return settings.computeIfAbsent(type, t -> new boolean[2]);
    }

    public boolean isOpen(RecipeBookType type) {
        return of(type)[0];
    }

    public void setOpen(RecipeBookType type, boolean open) {
        of(type)[0] = open;
    }

    public boolean isFiltering(RecipeBookType type) {
        return of(type)[1];
    }

    public void setFiltering(RecipeBookType type, boolean filtering) {
        of(type)[1] = filtering;
    }

    public boolean isFiltering(RecipeBookMenu<?> menu) {
        return isFiltering(menu.getRecipeBookType());
    }

    /** Whether the menu's book filters to craftable recipes (isFiltering). */
    public boolean m_12689_(RecipeBookMenu<?> menu) {
        return isFiltering(menu);
    }
}
