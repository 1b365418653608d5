/*
 * Plain ShapelessRecipe that only swaps in THECOMPANY_CRAFTING as its type and serializer.
 * Matching and results come from ShapelessRecipe unchanged.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * Shapeless recipe of the thecompany_crafting type; it matches the grid like a vanilla shapeless
 * recipe.
 */
public class TheCompanyShapelessCraftingRecipe extends ShapelessRecipe implements ITheCompanyCraftingRecipe {

    public TheCompanyShapelessCraftingRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                             ItemStack result, NonNullList<Ingredient> ingredients) {
        // The argument order (result before ingredients) follows ShapelessRecipe's constructor,
        // not TheCompanyCraftingRecipe's.
        super(id, group, category, result, ingredients);
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.THECOMPANY_CRAFTING.get();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // The serializer is shared with the shaped variant, so both kinds are written under one
        // serializer id.
        return ModRecipeSerializers.THECOMPANY_CRAFTING.get();
    }
}
