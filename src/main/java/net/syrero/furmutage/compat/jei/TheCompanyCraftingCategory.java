/*
 * JEI category that shows TheCompany crafting recipes over the vanilla crafting-table background.
 * For each recipe, JEI calls setRecipe. Shaped recipes place each non-empty ingredient at its grid
 * cell, other recipes fill a 3-wide grid in list order, and the result goes in the output slot.
 * The background and icon are built once from the supplied IGuiHelper.
 */
package net.syrero.furmutage.compat.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.recipe.ITheCompanyCraftingRecipe;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class TheCompanyCraftingCategory implements IRecipeCategory<ITheCompanyCraftingRecipe> {
    private static final ResourceLocation CRAFTING_TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/crafting_table.png");
    private final IDrawable background;
    private final IDrawable icon;

    public TheCompanyCraftingCategory(IGuiHelper helper) {
        // Takes the top 176 by 83 region, which covers the grid and the output.
        this.background = helper.createDrawable(CRAFTING_TEXTURE, 0, 0, 176, 83);
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.THECOMPANY_CRAFTING_BLOCK.get())
        );
    }

    @Override
    public RecipeType<ITheCompanyCraftingRecipe> getRecipeType() {
        // This must be the RecipeType the plugin registers recipes under, or JEI will not route
        // recipes here.
        return FurmutageJeiPlugin.THECOMPANY_CRAFTING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("container.furmutage.thecompany_crafting");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ITheCompanyCraftingRecipe recipe, IFocusGroup focuses) {
        // Vanilla crafting slot offsets (crafting_table.png: slots start at 30,17; 18px grid)
        int originX = 30;
        int originY = 17;

        if (recipe instanceof ShapedRecipe shaped) {
            int width = shaped.getRecipeWidth();
            int height = shaped.getRecipeHeight();

            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Ingredients are stored row by row: in a 2-wide recipe, row 1 column 1 gives
                    // idx 3 and a slot at (48, 35).
                    int idx = col + (row * width);
                    // Guards against an ingredient list shorter than width times height.
                    if (idx >= shaped.m_7527_().size()) continue;

                    Ingredient ing = shaped.m_7527_().get(idx);
                    // An ingredient for which m_43947_() is true gets no slot, so that grid cell
                    // stays blank.
                    if (ing.m_43947_()) continue;

                    builder.addInputSlot(originX + col * 18, originY + row * 18)
                            .addIngredients(ing);
                }
            }
        } else {
            // Shapeless fallback
            NonNullList<Ingredient> ingredients = recipe.m_7527_();
            // At most nine ingredients are placed and any extras are not shown; index 4 lands at
            // column 1, row 1, which is (48, 35), and index 7 at (48, 53).
            for (int i = 0; i < ingredients.size() && i < 9; i++) {
                Ingredient ing = ingredients.get(i);
                if (ing.m_43947_()) continue;

                int col = i % 3;
                int row = i / 3;
                builder.addInputSlot(originX + col * 18, originY + row * 18)
                        .addIngredients(ing);
            }
        }

        // Standard crafting output slot position
        builder.addOutputSlot(124, 35)
                .addItemStack(recipe.m_8043_(null));
    }

    @Override
    public void draw(ITheCompanyCraftingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // no extra UI
    }
}
