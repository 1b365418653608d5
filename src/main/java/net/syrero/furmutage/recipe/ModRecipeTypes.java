/*
 * Registers two recipe types under the "furmutage" namespace, one for the smelting recipe and one
 * shared by the shaped and shapeless crafting recipes. Each type is an anonymous instance whose
 * toString returns its registry path.
 */
package net.syrero.furmutage.recipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "furmutage");

    public static final RegistryObject<RecipeType<TheCompanySmeltingRecipe>> THECOMPANY_SMELTING =
        RECIPE_TYPES.register("thecompany_smelting", () -> new RecipeType<>() {
            @Override
            public String toString() { return "thecompany_smelting"; }
        });
    /**
     * Both crafting variants share this type, so a lookup by it returns shaped and shapeless
     * recipes together.
     */
    public static final RegistryObject<RecipeType<ITheCompanyCraftingRecipe>> THECOMPANY_CRAFTING =
            RECIPE_TYPES.register("thecompany_crafting", () -> new RecipeType<>() {
                @Override
                public String toString() { return "thecompany_crafting"; }
            });
}
