package net.syrero.furmutage.recipe;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * Shapeless crafting recipe that damages a Can Opener during crafting.
 */
public class CanOpeningRecipe extends ShapelessRecipe {

    /**
     * Durability points to subtract from the Can Opener when this recipe is crafted.
     */
    private static final int DURABILITY_COST = 2;

    public CanOpeningRecipe(ResourceLocation id,
                            String group,
                            CraftingBookCategory category,
                            ItemStack result,
                            NonNullList<Ingredient> ingredients)
    {
        super(id, group, category, result, ingredients);
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // Sized to the grid with every slot empty, so only an opener slot can leave a remainder.
        NonNullList<ItemStack> rest = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack inSlot = container.m_8020_(i);
            if (inSlot.m_41619_()) continue;

            if (inSlot.m_150930_(ModItems.CAN_OPENER.get())) {
                // The remainder is built from opener, the m_41777_ result for inSlot.
                ItemStack opener = inSlot.m_41777_();

                int newDamage = opener.m_41773_() + DURABILITY_COST;
                // Reaching the max uses the opener up. With a max of 64, damage 62 becomes 64 and
                // leaves nothing; damage 61 becomes 63 and is returned.
                if (newDamage >= opener.m_41776_()) {
                    rest.set(i, ItemStack.f_41583_);
                } else {
                    opener.m_41721_(newDamage);
                    rest.set(i, opener);
                }
                // Only the first opener found gets a remainder; any later opener slot stays empty.
                break;
            }
        }
        return rest;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.CAN_OPENING.get();
    }

    /**
     * Returns the damaged Can Opener as the crafting remainder.
     */
    public NonNullList m_7457_(CraftingContainer container) {
        // The parameter type means only CraftingContainer inputs reach this method, as the
        // crafting recipe type requires.
        return this.getRemainingItems(container);
    }
}
