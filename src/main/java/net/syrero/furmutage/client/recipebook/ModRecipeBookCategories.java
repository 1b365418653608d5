/*
 * Defines five recipe-book categories for the TheCompany crafting book, each created at class load
 * through RecipeBookCategories.create with a unique name and one or two icon stacks. The search
 * icon reads ModBlocks.THECOMPANY_CRAFTING_BLOCK, so this class must not load before that block is
 * registered. ModRecipeBookClientEvents attaches the categories to the book.
 */
package net.syrero.furmutage.client.recipebook;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class ModRecipeBookCategories {
    public static final RecipeBookCategories THECOMPANY_CRAFTING_SEARCH =
            RecipeBookCategories.create(
                    "THECOMPANY_CRAFTING_SEARCH",
                    new ItemStack(ModBlocks.THECOMPANY_CRAFTING_BLOCK.get())
            );

    public static final RecipeBookCategories THECOMPANY_CRAFTING_BUILDING_BLOCKS =
            RecipeBookCategories.create(
                    "THECOMPANY_CRAFTING_BUILDING_BLOCKS",
                    new ItemStack(Blocks.f_50076_)
            );

    public static final RecipeBookCategories THECOMPANY_CRAFTING_REDSTONE =
            RecipeBookCategories.create(
                    "THECOMPANY_CRAFTING_REDSTONE",
                    new ItemStack(Items.f_42451_)
            );

    /**
     * Equipment and misc each pass two stacks, which gives them two icons.
     */
    public static final RecipeBookCategories THECOMPANY_CRAFTING_EQUIPMENT =
            RecipeBookCategories.create(
                    "THECOMPANY_CRAFTING_EQUIPMENT",
                    new ItemStack(Items.f_42386_),
                    new ItemStack(Items.f_42430_)
            );

    public static final RecipeBookCategories THECOMPANY_CRAFTING_MISC =
            RecipeBookCategories.create(
                    "THECOMPANY_CRAFTING_MISC",
                    new ItemStack(Items.f_42448_),
                    new ItemStack(Items.f_42410_)
            );

    private ModRecipeBookCategories() {
    }
}
