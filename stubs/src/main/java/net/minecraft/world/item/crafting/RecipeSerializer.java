// Stand-in for Minecraft's recipe serializer: reads a recipe from its data JSON and moves it over
// the network. The SRG-named members hold the behaviour the mod implements. The vanilla shaped and
// shapeless serializers read the vanilla crafting JSON.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", new ShapedRecipe.Serializer());
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", new ShapelessRecipe.Serializer());

    T m_6729_(ResourceLocation id, JsonObject json);

    default T fromJson(ResourceLocation id, JsonObject json) {
        return m_6729_(id, json);
    }

    T m_8005_(ResourceLocation id, FriendlyByteBuf buf);

    default T fromNetwork(ResourceLocation id, FriendlyByteBuf buf) {
        return m_8005_(id, buf);
    }

    void m_6178_(FriendlyByteBuf buf, T recipe);

    default void toNetwork(FriendlyByteBuf buf, T recipe) {
        m_6178_(buf, recipe);
    }

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String id, S serializer) {
        return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, id, serializer);
    }
}
