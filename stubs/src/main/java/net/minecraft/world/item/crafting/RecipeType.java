// Stand-in for Minecraft's recipe type: an identity the recipe manager groups recipes by.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Only crafting, smelting and blasting are registered here; Minecraft also registers smoking,
     * campfire cooking, stonecutting and smithing types.
     */
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");
    RecipeType<CraftingRecipe> f_44107_ = CRAFTING;
    RecipeType<AbstractCookingRecipe> SMELTING = register("smelting");
    RecipeType<AbstractCookingRecipe> BLASTING = register("blasting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, id, simple(new ResourceLocation(id)));
    }

    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return id.toString();
            }
        };
    }
}
