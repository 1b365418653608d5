// Stand-in for Minecraft's cooking recipe: one ingredient in the input slot (slot 0) of a furnace
// container, a result, the experience and the cooking time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> type;
    protected final ResourceLocation id;
    private final CookingBookCategory category;
    protected final String group;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.type = type;
        this.id = id;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return ingredient.test(container.getItem(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return result.copy();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(ingredient);
        return list;
    }

    public float m_43750_() {
        return experience;
    }

    public float getExperience() {
        return m_43750_();
    }

    public int m_43753_() {
        return cookingTime;
    }

    public int getCookingTime() {
        return m_43753_();
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return type;
    }

    public CookingBookCategory m_245534_() {
        return category;
    }

    public CookingBookCategory category() {
        return m_245534_();
    }
}
