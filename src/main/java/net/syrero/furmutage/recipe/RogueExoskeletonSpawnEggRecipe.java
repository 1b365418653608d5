package net.syrero.furmutage.recipe;

import net.ltxprogrammer.changed.init.ChangedItems;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * Shaped crafting recipe that additionally requires the exoskeleton in the grid to have
 * more than {@link #MIN_REMAINING_DURABILITY} uses left.
 */
public class RogueExoskeletonSpawnEggRecipe extends ShapedRecipe {
    /** The exoskeleton must have strictly more remaining uses than this for the recipe to match. */
    public static final int MIN_REMAINING_DURABILITY = 51;

    public RogueExoskeletonSpawnEggRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                          int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, group, category, width, height, ingredients, result);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // The shaped pattern must match first. If it does, the durability check below decides the
        // result.
        if (!super.m_5818_(container, level)) return false;
        // Beyond the shaped pattern, the first exoskeleton found must have enough durability left.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_150930_(ChangedItems.EXOSKELETON.get())) {
                return hasRemainingDurabilityAbove(stack, MIN_REMAINING_DURABILITY);
            }
        }
        // A grid with no exoskeleton never matches, even if the pattern did.
        return false;
    }

    /** {@code remainingUses > threshold}; empty/non-damageable stacks are rejected. */
    static boolean hasRemainingDurabilityAbove(ItemStack stack, int threshold) {
        if (stack.m_41619_() || !stack.m_41763_()) {
            return false;
        }
        // With a threshold of 51, 52 remaining uses pass and 51 fail. For example, a maximum of
        // 100 with 48 damage leaves 52 remaining uses.
        return stack.m_41776_() - stack.m_41773_() > threshold;
    }

    /**
     * Uses a recipe type from RecipeType rather than one from ModRecipeTypes, while the serializer
     * is the mod's own.
     */
    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.ROGUE_EXOSKELETON_SPAWN_EGG.get();
    }
}
