/*
 * Plain ShapedRecipe that only swaps in THECOMPANY_CRAFTING as its recipe type and serializer.
 * Matching and results are left to ShapedRecipe.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Shaped recipe of the thecompany_crafting type; it matches the grid like a vanilla shaped recipe.
 */
public class TheCompanyCraftingRecipe extends ShapedRecipe implements ITheCompanyCraftingRecipe {

    public TheCompanyCraftingRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                    int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, group, category, width, height, ingredients, result);
    }

    @Override
    public RecipeType<?> m_6671_() {
        // The shapeless variant reports the same type, so a lookup by this type finds shaped and
        // shapeless recipes together.
        return ModRecipeTypes.THECOMPANY_CRAFTING.get();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.THECOMPANY_CRAFTING.get();
    }
}
