/*
 * JEI category for TheCompany smelting recipes, drawn over the vanilla blast-furnace background
 * with the smeltery oven as its icon. setRecipe lays out one ingredient slot, an empty fuel slot
 * and the output.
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
import net.syrero.furmutage.recipe.TheCompanySmeltingRecipe;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class TheCompanySmeltingCategory implements IRecipeCategory<TheCompanySmeltingRecipe> {
    private static final ResourceLocation BLAST_FURNACE_TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/blast_furnace.png");

    private final IDrawable background;
    private final IDrawable icon;

    public TheCompanySmeltingCategory(IGuiHelper helper) {
        // Uses the top 176 by 85 region, two pixels taller than the crafting background.
        this.background = helper.createDrawable(BLAST_FURNACE_TEXTURE, 0, 0, 176, 85);
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.THECOMPANY_SMELTERY_OVEN.get())
        );
    }

    @Override
    public RecipeType<TheCompanySmeltingRecipe> getRecipeType() {
        // This must match the type the plugin registers smelting recipes under.
        return FurmutageJeiPlugin.THECOMPANY_SMELTING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("container.furmutage.thecompany_smeltery");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, TheCompanySmeltingRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown, so the recipe needs at least one; with an empty
        // list, get(0) throws IndexOutOfBoundsException.
        builder.addInputSlot(56, 17).addIngredients(recipe.m_7527_().get(0));
        // Empty slot at the fuel position
        builder.addInputSlot(56, 53);
        // The output sits at y 35, halfway between the input row at 17 and the fuel row at 53.
        builder.addOutputSlot(116, 35).addItemStack(recipe.m_8043_(null));
    }

    @Override
    public void draw(TheCompanySmeltingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // no extra UI
    }
}
