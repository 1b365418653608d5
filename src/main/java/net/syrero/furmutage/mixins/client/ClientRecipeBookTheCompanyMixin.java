/*
 * Overrides the client recipe book's category choice for the mod's two recipe types and leaves
 * every other recipe to vanilla getCategory. Smelting recipes of the mod type go into vanilla
 * furnace tabs by cooking category. Crafting recipes of the mod type go into the mod's own four
 * crafting categories.
 */
package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.client.recipebook.ModRecipeBookCategories;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientRecipeBook.class)
public class ClientRecipeBookTheCompanyMixin {
    @Inject(method = "getCategory", at = @At("HEAD"), cancellable = true)
    private static void furmutage$thecompanyCraftingCategory(Recipe<?> recipe, CallbackInfoReturnable<RecipeBookCategories> cir) {
        // Types are compared by identity with the registered objects. For example, a BLOCKS
        // cooking recipe lands in BLAST_FURNACE_BLOCKS and a FOOD one in FURNACE_FOOD.
        if (recipe.m_6671_() == ModRecipeTypes.THECOMPANY_SMELTING.get() && recipe instanceof AbstractCookingRecipe cooking) {
            cir.setReturnValue(switch (cooking.m_245534_()) {
                case BLOCKS -> RecipeBookCategories.BLAST_FURNACE_BLOCKS;
                case FOOD -> RecipeBookCategories.FURNACE_FOOD;
                case MISC -> RecipeBookCategories.BLAST_FURNACE_MISC;
            });
            // Early exit, since the checks below only concern the crafting type.
            return;
        }

        // Recipes of any other type, or of this type that are not a CraftingRecipe, leave cir
        // untouched so vanilla decides.
        if (recipe.m_6671_() != ModRecipeTypes.THECOMPANY_CRAFTING.get()) {
            return;
        }

        if (!(recipe instanceof CraftingRecipe crafting)) {
            return;
        }

        RecipeBookCategories category = switch (crafting.m_245232_()) {
            case BUILDING -> ModRecipeBookCategories.THECOMPANY_CRAFTING_BUILDING_BLOCKS;
            case EQUIPMENT -> ModRecipeBookCategories.THECOMPANY_CRAFTING_EQUIPMENT;
            case REDSTONE -> ModRecipeBookCategories.THECOMPANY_CRAFTING_REDSTONE;
            case MISC -> ModRecipeBookCategories.THECOMPANY_CRAFTING_MISC;
        };

        // Setting the return value on this cancellable callback ends getCategory with the chosen
        // category. For example, REDSTONE maps to THECOMPANY_CRAFTING_REDSTONE.
        cir.setReturnValue(category);
    }
}
