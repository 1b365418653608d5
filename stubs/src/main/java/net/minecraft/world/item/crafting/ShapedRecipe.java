// Stand-in for Minecraft's shaped crafting recipe: a width x height pattern of ingredients that
// matches anywhere in the grid, also mirrored left to right, with every other slot empty.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return category;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    public int getRecipeWidth() {
        return width;
    }

    public int getWidth() {
        return width;
    }

    public int getRecipeHeight() {
        return height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int x = 0; x <= grid.getWidth() - width; x++) {
            for (int y = 0; y <= grid.getHeight() - height; y++) {
                if (matches(grid, x, y, true) || matches(grid, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < grid.getWidth(); x++) {
            for (int y = 0; y < grid.getHeight(); y++) {
                int rx = x - ox, ry = y - oy;
                Ingredient want = Ingredient.EMPTY;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height) {
                    want = recipeItems.get(mirrored ? width - rx - 1 + ry * width : rx + ry * width);
                }
                if (!want.test(grid.getItem(x + y * grid.getWidth()))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        return m_8043_(access).copy();
    }

    /** {"item": id, "count": n}: the result stack of a crafting recipe. */
    public static ItemStack itemStackFromJson(JsonObject json) {
        ResourceLocation id = new ResourceLocation(GsonHelper.getAsString(json, "item"));
        // Minecraft also refuses air as a result item and refuses a "data" field, while this stub
        // accepts air and ignores "data".
        if (!BuiltInRegistries.ITEM.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        Item item = BuiltInRegistries.ITEM.get(id);
        int count = GsonHelper.getAsInt(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(item, count);
    }

    public static ItemStack m_151274_(JsonObject json) {
        return itemStackFromJson(json);
    }

    /** The vanilla shaped JSON: pattern rows, a key of one-character symbols, the result. */
    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = GsonHelper.getAsString(json, "group", "");
            CraftingBookCategory category = CraftingBookCategory.CODEC.byName(GsonHelper.getAsString(json, "category", null), CraftingBookCategory.MISC);
            Map<String, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : GsonHelper.getAsJsonObject(json, "key").entrySet()) {
                if (e.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
                if (" ".equals(e.getKey())) throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                key.put(e.getKey(), Ingredient.fromJson(e.getValue()));
            }
            // Unlike Minecraft, this stub does not trim blank outer rows and columns from the
            // pattern, does not refuse rows longer than three characters, and does not refuse key
            // symbols that the pattern never uses, so such a pattern keeps its full size when
            // matched.
            JsonArray rows = GsonHelper.getAsJsonArray(json, "pattern");
            if (rows.isEmpty() || rows.size() > 3) throw new JsonSyntaxException("Invalid pattern: 1 to 3 rows");
            String[] pattern = new String[rows.size()];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = GsonHelper.convertToString(rows.get(i), "pattern[" + i + "]");
                if (pattern[i].length() != pattern[0].length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            }
            int w = pattern[0].length(), h = pattern.length;
            NonNullList<Ingredient> items = NonNullList.withSize(w * h, Ingredient.EMPTY);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    String c = pattern[y].substring(x, x + 1);
                    if (c.equals(" ")) continue;
                    Ingredient ing = key.get(c);
                    if (ing == null) throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                    items.set(x + y * w, ing);
                }
            }
            return new ShapedRecipe(id, group, category, w, h, items, itemStackFromJson(GsonHelper.getAsJsonObject(json, "result")));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int w = buf.readVarInt(), h = buf.readVarInt();
            String group = buf.readUtf();
            CraftingBookCategory category = buf.readEnum(CraftingBookCategory.class);
            NonNullList<Ingredient> items = NonNullList.withSize(w * h, Ingredient.EMPTY);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.fromNetwork(buf));
            return new ShapedRecipe(id, group, category, w, h, items, buf.readItem());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe r) {
            buf.writeVarInt(r.width);
            buf.writeVarInt(r.height);
            buf.writeUtf(r.group);
            buf.writeEnum(r.category);
            for (Ingredient i : r.recipeItems) i.toNetwork(buf);
            buf.writeItem(r.result);
        }
    }
}
