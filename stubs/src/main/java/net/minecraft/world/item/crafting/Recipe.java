// Stand-in for Minecraft's recipe: matches a container, assembles a result, leaves remainders.
// The SRG-named members hold the behaviour the mod overrides; the Mojang names hand on to them.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    default boolean matches(C container, Level level) {
        return m_5818_(container, level);
    }

    ItemStack m_5874_(C container, RegistryAccess access);

    default ItemStack assemble(C container, RegistryAccess access) {
        return m_5874_(container, access);
    }

    ItemStack m_8043_(RegistryAccess access);

    default ItemStack getResultItem(RegistryAccess access) {
        return m_8043_(access);
    }

    /** Each slot's crafting remainder (a bucket leaves its empty bucket, a damageable tool nothing). */
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> out = NonNullList.withSize(container.getContainerSize(), ItemStack.EMPTY);
        for (int i = 0; i < out.size(); i++) {
            ItemStack s = container.getItem(i);
            if (s.hasCraftingRemainingItem()) out.set(i, s.getCraftingRemainingItem());
        }
        return out;
    }

    default NonNullList<ItemStack> getRemainingItems(C container) {
        return m_7457_(container);
    }

    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.create();
    }

    default NonNullList<Ingredient> getIngredients() {
        return m_7527_();
    }

    ResourceLocation getId();

    default ResourceLocation m_6423_() {
        return getId();
    }

    RecipeSerializer<?> m_7707_();

    default RecipeSerializer<?> getSerializer() {
        return m_7707_();
    }

    RecipeType<?> m_6671_();

    default RecipeType<?> getType() {
        return m_6671_();
    }

    default String m_6076_() {
        return "";
    }

    default String getGroup() {
        return m_6076_();
    }
}
