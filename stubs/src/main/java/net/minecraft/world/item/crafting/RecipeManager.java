// Stand-in for Minecraft's recipe manager: reads every data/<namespace>/recipes/*.json through the
// serializer its "type" names (vanilla's or one a mod registered), groups the recipes by type and
// finds the first that matches a container. A file that fails to read is kept as an error line.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new LinkedHashMap<>();
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    private final List<String> errors = new ArrayList<>();
    private boolean loaded;

    /** Reads the recipes the first time they are asked for (the registries are filled by then). */
    private void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        Map<ResourceLocation, JsonObject> files = standin.Data.json("recipes");
        replaceRecipes(files);
    }

    public void replaceRecipes(Map<ResourceLocation, JsonObject> files) {
        loaded = true;
        byType.clear();
        byName.clear();
        errors.clear();
        for (Map.Entry<ResourceLocation, JsonObject> e : files.entrySet()) {
            try {
                Recipe<?> r = fromJson(e.getKey(), e.getValue());
                byType.computeIfAbsent(r.getType(), t -> new LinkedHashMap<>()).put(e.getKey(), r);
                byName.put(e.getKey(), r);
            } catch (RuntimeException ex) {
                errors.add("recipe " + e.getKey() + ": " + ex.getMessage());
            }
        }
    }

    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        ResourceLocation type = new ResourceLocation(GsonHelper.getAsString(json, "type"));
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
        if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.fromJson(id, json);
    }

    /** The files that failed to read, one line each. */
    public List<String> errors() {
        ensureLoaded();
        return List.copyOf(errors);
    }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> Collection<T> all(RecipeType<T> type) {
        ensureLoaded();
        return (Collection<T>) (Collection<?>) byType.getOrDefault(type, Map.of()).values();
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        for (T r : all(type)) if (r.matches(container, level)) return Optional.of(r);
        return Optional.empty();
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return getRecipeFor(type, container, level);
    }

    public <C extends Container, T extends Recipe<C>> List<T> getAllRecipesFor(RecipeType<T> type) {
        return new ArrayList<>(all(type));
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return getAllRecipesFor(type);
    }

    public Optional<? extends Recipe<?>> byKey(ResourceLocation id) {
        ensureLoaded();
        return Optional.ofNullable(byName.get(id));
    }

    public Collection<Recipe<?>> getRecipes() {
        ensureLoaded();
        return List.copyOf(byName.values());
    }
}
