/*
 * A furnace-style cooking recipe that passes its own recipe type and serializer to the shared
 * cooking base class, which does the rest.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * A furnace-style cooking recipe of the {@code thecompany_smelting} recipe type.
 */
public class TheCompanySmeltingRecipe extends AbstractCookingRecipe {

    public TheCompanySmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category,
                                    Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        // The recipe type is fetched with get() at construction, so these recipes can only be
        // built after the recipe type register has fired.
        super(ModRecipeTypes.THECOMPANY_SMELTING.get(), id, group, category, ingredient, result, experience, cookingTime);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.THECOMPANY_SMELTING.get();
    }
}
