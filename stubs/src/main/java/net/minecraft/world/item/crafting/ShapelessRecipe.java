// Stand-in for Minecraft's shapeless crafting recipe: each ingredient matched by a different
// non-empty grid stack, and no stack left over.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.SHAPELESS_RECIPE;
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
        return ingredients;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < grid.getContainerSize(); i++) if (!grid.getItem(i).isEmpty()) stacks.add(grid.getItem(i));
        if (stacks.size() != ingredients.size()) return false;
        return assign(0, stacks, new boolean[stacks.size()]);
    }

    /** Finds a one-to-one assignment of ingredients to stacks (backtracking; the grid is small). */
    private boolean assign(int ing, List<ItemStack> stacks, boolean[] used) {
        if (ing == ingredients.size()) return true;
        for (int s = 0; s < stacks.size(); s++) {
            if (used[s] || !ingredients.get(ing).test(stacks.get(s))) continue;
            used[s] = true;
            if (assign(ing + 1, stacks, used)) return true;
            used[s] = false;
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        return result.copy();
    }

    /** The vanilla shapeless JSON: an ingredients array (1 to 9 entries) and the result. */
    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = GsonHelper.getAsString(json, "group", "");
            CraftingBookCategory category = CraftingBookCategory.CODEC.byName(GsonHelper.getAsString(json, "category", null), CraftingBookCategory.MISC);
            NonNullList<Ingredient> items = NonNullList.create();
            for (JsonElement e : GsonHelper.getAsJsonArray(json, "ingredients")) {
                Ingredient i = Ingredient.fromJson(e);
                if (!i.isEmpty()) items.add(i);
            }
            if (items.isEmpty()) throw new JsonSyntaxException("No ingredients for shapeless recipe");
            if (items.size() > 9) throw new JsonSyntaxException("Too many ingredients for shapeless recipe");
            return new ShapelessRecipe(id, group, category, ShapedRecipe.itemStackFromJson(GsonHelper.getAsJsonObject(json, "result")), items);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.readUtf();
            CraftingBookCategory category = buf.readEnum(CraftingBookCategory.class);
            int n = buf.readVarInt();
            NonNullList<Ingredient> items = NonNullList.create();
            for (int i = 0; i < n; i++) items.add(Ingredient.fromNetwork(buf));
            return new ShapelessRecipe(id, group, category, buf.readItem(), items);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe r) {
            buf.writeUtf(r.group);
            buf.writeEnum(r.category);
            buf.writeVarInt(r.ingredients.size());
            for (Ingredient i : r.ingredients) i.toNetwork(buf);
            buf.writeItem(r.result);
        }
    }
}
