// The stand-in's loot tables: read from data/<namespace>/loot_tables/**.json at boot and rolled
// in their plain vanilla form (pools with rolls, item and alternatives entries, set_count,
// random_chance, survives_explosion and match_tool on an item or shears).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class Loot {
    private static final Map<ResourceLocation, JsonObject> TABLES = new HashMap<>();

    private Loot() {
    }

    public static void put(ResourceLocation id, JsonObject table) {
        TABLES.put(id, table);
    }

    public static boolean has(ResourceLocation id) {
        return TABLES.containsKey(id);
    }

    public static List<ItemStack> roll(ResourceLocation id, RandomSource random, ItemStack tool) {
        List<ItemStack> out = new ArrayList<>();
        JsonObject table = TABLES.get(id);
        if (table == null || !table.has("pools")) return out;
        for (JsonElement p : table.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!conditions(pool, random, tool)) continue;
            int rolls = number(pool.get("rolls"), random, 1);
            for (int i = 0; i < rolls; i++) {
                // The game draws one entry per roll, by weight, from all entries whose conditions
                // pass; here the entries are tried in order, the first that yields ends the roll,
                // and weights are ignored.
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    if (entry(e.getAsJsonObject(), random, tool, out)) break;
                }
            }
        }
        return out;
    }

    private static boolean entry(JsonObject entry, RandomSource random, ItemStack tool, List<ItemStack> out) {
        if (!conditions(entry, random, tool)) return false;
        String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
        if (type.endsWith("alternatives")) {
            for (JsonElement c : entry.getAsJsonArray("children")) if (entry(c.getAsJsonObject(), random, tool, out)) return true;
            return false;
        }
        if (!type.endsWith("item")) return type.endsWith("empty");
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(entry.get("name").getAsString())));
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject fn = f.getAsJsonObject();
                if (!conditions(fn, random, tool)) continue;
                if (fn.get("function").getAsString().endsWith("set_count")) stack.setCount(number(fn.get("count"), random, 1));
            }
        }
        if (!stack.isEmpty()) out.add(stack);
        return true;
    }

    private static boolean conditions(JsonObject o, RandomSource random, ItemStack tool) {
        if (!o.has("conditions")) return true;
        for (JsonElement c : o.getAsJsonArray("conditions")) if (!condition(c.getAsJsonObject(), random, tool)) return false;
        return true;
    }

    private static boolean condition(JsonObject c, RandomSource random, ItemStack tool) {
        String kind = c.get("condition").getAsString();
        if (kind.endsWith("random_chance")) return random.nextFloat() < c.get("chance").getAsFloat();
        // The game passes this with chance 1 divided by the explosion radius when an explosion is
        // in the loot context; here it always passes, which matches the game only for drops no
        // explosion caused.
        if (kind.endsWith("survives_explosion")) return true;
        if (kind.endsWith("inverted")) return !condition(c.getAsJsonObject("term"), random, tool);
        if (kind.endsWith("any_of") || kind.endsWith("alternative")) {
            for (JsonElement t : c.getAsJsonArray("terms")) if (condition(t.getAsJsonObject(), random, tool)) return true;
            return false;
        }
        if (kind.endsWith("match_tool")) {
            JsonObject pred = c.getAsJsonObject("predicate");
            if (pred != null && pred.has("items")) {
                JsonArray items = pred.getAsJsonArray("items");
                for (JsonElement i : items) if (BuiltInRegistries.ITEM.getKey(tool.getItem()).toString().equals(i.getAsString())) return true;
            }
            return false;
        }
        // Any other condition kind, such as killed_by_player or table_bonus, passes here, while
        // the game evaluates it.
        return true;
    }

    private static int number(JsonElement n, RandomSource random, int fallback) {
        if (n == null) return fallback;
        if (n.isJsonPrimitive()) return (int) n.getAsFloat();
        JsonObject o = n.getAsJsonObject();
        if (o.has("min") && o.has("max")) {
            int min = (int) o.get("min").getAsFloat(), max = (int) o.get("max").getAsFloat();
            return min + random.nextInt(Math.max(1, max - min + 1));
        }
        return o.has("value") ? (int) o.get("value").getAsFloat() : fallback;
    }
}
