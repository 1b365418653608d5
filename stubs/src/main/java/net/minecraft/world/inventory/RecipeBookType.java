// Stand-in for Minecraft's recipe book type (an enum that Forge lets mods extend with create):
// a named constant per book.
package net.minecraft.world.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecipeBookType {
    private static final Map<String, RecipeBookType> BY_NAME = new LinkedHashMap<>();
    public static final RecipeBookType CRAFTING = create("CRAFTING");
    public static final RecipeBookType FURNACE = create("FURNACE");
    public static final RecipeBookType BLAST_FURNACE = create("BLAST_FURNACE");
    public static final RecipeBookType SMOKER = create("SMOKER");
    private final String name;

    private RecipeBookType(String name) {
        this.name = name;
    }

    /** Adds a book type; a name may be made only once. */
    public static synchronized RecipeBookType create(String name) {
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Recipe book type " + name + " already exists");
        RecipeBookType t = new RecipeBookType(name);
        BY_NAME.put(name, t);
        return t;
    }

    public String name() {
        return name;
    }

    public static RecipeBookType[] values() {
        return BY_NAME.values().toArray(new RecipeBookType[0]);
    }

    @Override
    public String toString() {
        return name;
    }
}
