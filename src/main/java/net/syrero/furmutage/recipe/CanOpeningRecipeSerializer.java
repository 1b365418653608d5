/*
 * Parses both JSON and network data with the vanilla shapeless serializer, then copies the result
 * into a CanOpeningRecipe. Writing also goes through that serializer, so reads and writes stay in
 * one format.
 */
package net.syrero.furmutage.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * Reads the vanilla shapeless JSON ("ingredients", "result", optional "group" and "category")
 * and network data through the vanilla shapeless serializer, then makes a CanOpeningRecipe of it.
 */
public class CanOpeningRecipeSerializer implements RecipeSerializer<CanOpeningRecipe> {

    @Override
    public CanOpeningRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        return fromShapeless(RecipeSerializer.SHAPELESS_RECIPE.m_6729_(recipeId, json));
    }

    @Override
    public CanOpeningRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        return fromShapeless(RecipeSerializer.SHAPELESS_RECIPE.m_8005_(recipeId, buffer));
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CanOpeningRecipe recipe) {
        // This compiles only because CanOpeningRecipe is accepted where a ShapelessRecipe is
        // expected.
        RecipeSerializer.SHAPELESS_RECIPE.m_6178_(buffer, recipe);
    }

    /**
     * Arguments go in the order CanOpeningRecipe's constructor declares them. Note that the result
     * (m_8043_) comes before the ingredients (m_7527_).
     */
    private static CanOpeningRecipe fromShapeless(ShapelessRecipe recipe) {
        return new CanOpeningRecipe(recipe.getId(), recipe.m_6076_(), recipe.m_245232_(),
                recipe.m_8043_(RegistryAccess.f_243945_), recipe.m_7527_());
    }
}
