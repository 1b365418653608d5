// Stand-in for Minecraft's recipe ingredient: a set of accepted items (listed or by item tag),
// read from JSON ({"item": id} / {"tag": id} / an array of those) and tested against a stack.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());
    public static final Ingredient f_43901_ = EMPTY;
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike i : items) if (i != null && i.asItem() != null) list.add(i.asItem());
        return list.isEmpty() ? EMPTY : new Ingredient(List.copyOf(list), List.of());
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return of(items);
    }

    public static Ingredient of(ItemStack... stacks) {
        return of(Arrays.stream(stacks).map(ItemStack::getItem).toArray(ItemLike[]::new));
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), List.of(tag));
    }

    /** Every item this ingredient accepts, as one-item stacks (tags resolved now). */
    public ItemStack[] getItems() {
        // Listed items come first and tagged items follow in item registry order, whereas
        // Minecraft keeps the order of the JSON entries and of each tag's contents; nothing is
        // cached here, so each call walks the whole registry once per tag.
        Set<Item> all = new LinkedHashSet<>(items);
        for (TagKey<Item> t : tags) for (Item i : BuiltInRegistries.ITEM) if (BuiltInRegistries.ITEM.isInTag(t, i)) all.add(i);
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public ItemStack[] m_43908_() {
        return getItems();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        if (stack.isEmpty()) return false;
        if (items.contains(stack.getItem())) return true;
        for (TagKey<Item> t : tags) if (stack.is(t)) return true;
        return false;
    }

    public boolean isEmpty() {
        return items.isEmpty() && tags.isEmpty();
    }

    public boolean m_43947_() {
        return isEmpty();
    }

    public static Ingredient fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> list = new ArrayList<>();
        List<TagKey<Item>> tagList = new ArrayList<>();
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : json.getAsJsonArray()) value(e, list, tagList);
        } else {
            value(json, list, tagList);
        }
        return new Ingredient(List.copyOf(list), List.copyOf(tagList));
    }

    public static Ingredient m_43917_(JsonElement json) {
        return fromJson(json);
    }

    private static void value(JsonElement e, List<Item> list, List<TagKey<Item>> tagList) {
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
        JsonObject o = e.getAsJsonObject();
        if (o.has("item") && o.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (o.has("item")) {
            ResourceLocation id = new ResourceLocation(o.get("item").getAsString());
            if (!BuiltInRegistries.ITEM.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
            list.add(BuiltInRegistries.ITEM.get(id));
        } else if (o.has("tag")) {
            tagList.add(TagKey.create(Registries.ITEM, new ResourceLocation(o.get("tag").getAsString())));
        } else {
            throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        }
    }

    /** Writes the accepted items (tags resolved) as a count and their stacks. */
    public void toNetwork(FriendlyByteBuf buf) {
        ItemStack[] all = getItems();
        buf.writeVarInt(all.length);
        for (ItemStack s : all) buf.writeItem(s);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        toNetwork(buf);
    }

    public static Ingredient fromNetwork(FriendlyByteBuf buf) {
        int n = buf.readVarInt();
        ItemStack[] stacks = new ItemStack[n];
        for (int i = 0; i < n; i++) stacks[i] = buf.readItem();
        return n == 0 ? EMPTY : of(stacks);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        return fromNetwork(buf);
    }

    @Override
    public String toString() {
        List<String> names = new ArrayList<>();
        for (Item i : items) names.add(String.valueOf(BuiltInRegistries.ITEM.getKey(i)));
        for (TagKey<Item> t : tags) names.add("#" + t.location());
        return names.size() == 1 ? names.get(0) : names.toString();
    }
}
