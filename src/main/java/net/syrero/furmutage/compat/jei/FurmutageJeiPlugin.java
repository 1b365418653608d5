/*
 * Adds two JEI recipe categories, fills them from the recipe manager, and marks the crafting block
 * and smeltery oven as catalysts. The two RecipeType constants link the three steps: recipes and
 * catalysts are filed under the same type objects that the categories are added for. Each JEI list
 * is filled from the recipe manager's list for the matching ModRecipeTypes entry.
 */
package net.syrero.furmutage.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.recipe.ITheCompanyCraftingRecipe;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.syrero.furmutage.recipe.TheCompanySmeltingRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Shows the TheCompany crafting table and smeltery recipes in JEI, with their blocks as catalysts.
 */
@JeiPlugin
public class FurmutageJeiPlugin implements IModPlugin {
    /**
     * Its JEI uid is furmutage:thecompany_crafting, and each recipe filed under it must be an
     * ITheCompanyCraftingRecipe.
     */
    public static final RecipeType<ITheCompanyCraftingRecipe> THECOMPANY_CRAFTING_TYPE =
            RecipeType.create("furmutage", "thecompany_crafting", ITheCompanyCraftingRecipe.class);
    /**
     * The class argument fixes the element type, so only TheCompanySmeltingRecipe lists can be
     * added under this type.
     */
    public static final RecipeType<TheCompanySmeltingRecipe> THECOMPANY_SMELTING_TYPE =
            RecipeType.create("furmutage", "thecompany_smelting", TheCompanySmeltingRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this id, so it must stay unique and stable.
        return new ResourceLocation("furmutage", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // One GUI helper is fetched here and shared by both categories for drawing.
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new TheCompanyCraftingCategory(guiHelper),
                new TheCompanySmeltingCategory(guiHelper));
    }

    /**
     * Recipes are read from the client level's recipe manager, which holds what the server sent.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The whole manager is looked up once and reused for both recipe types below.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // Every recipe the manager holds for the crafting type is listed under the JEI crafting
        // type.
        registration.addRecipes(THECOMPANY_CRAFTING_TYPE,
                recipeManager.m_44013_(ModRecipeTypes.THECOMPANY_CRAFTING.get()));
        // The same happens for smelting. The two lists are kept apart, so a recipe shows only in
        // its own category.
        registration.addRecipes(THECOMPANY_SMELTING_TYPE,
                recipeManager.m_44013_(ModRecipeTypes.THECOMPANY_SMELTING.get()));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // An ItemStack of the block stands for the crafting block in JEI, linking it to the
        // crafting type.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.THECOMPANY_CRAFTING_BLOCK.get()), THECOMPANY_CRAFTING_TYPE);
        // The oven block is the catalyst for the smelting type only.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.THECOMPANY_SMELTERY_OVEN.get()), THECOMPANY_SMELTING_TYPE);
    }
}
