/*
 * Parses both JSON and network data with the vanilla shaped serializer, then copies the parsed
 * values into a RogueExoskeletonSpawnEggRecipe. Writing hands the recipe to that same serializer.
 */
package net.syrero.furmutage.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Reads the vanilla shaped JSON ("pattern", "key", "result", optional "group" and "category")
 * and network data through the vanilla shaped serializer, then makes a
 * RogueExoskeletonSpawnEggRecipe of it.
 */
public class RogueExoskeletonSpawnEggRecipeSerializer implements RecipeSerializer<RogueExoskeletonSpawnEggRecipe> {

    @Override
    public RogueExoskeletonSpawnEggRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        return fromShaped(RecipeSerializer.SHAPED_RECIPE.m_6729_(recipeId, json));
    }

    @Override
    public RogueExoskeletonSpawnEggRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        return fromShaped(RecipeSerializer.SHAPED_RECIPE.m_8005_(recipeId, buffer));
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, RogueExoskeletonSpawnEggRecipe recipe) {
        // The recipe is passed as a ShapedRecipe, so its width, height and ingredients are written
        // in the vanilla shaped layout that m_8005_ reads back.
        RecipeSerializer.SHAPED_RECIPE.m_6178_(buffer, recipe);
    }

    /**
     * Unlike the shapeless copy, here the ingredients (m_7527_) come before the result (m_8043_).
     * Width and height are kept so the grid shape survives.
     */
    private static RogueExoskeletonSpawnEggRecipe fromShaped(ShapedRecipe recipe) {
        return new RogueExoskeletonSpawnEggRecipe(recipe.getId(), recipe.m_6076_(), recipe.m_245232_(),
                recipe.getRecipeWidth(), recipe.getRecipeHeight(), recipe.m_7527_(),
                recipe.m_8043_(RegistryAccess.f_243945_));
    }
}
