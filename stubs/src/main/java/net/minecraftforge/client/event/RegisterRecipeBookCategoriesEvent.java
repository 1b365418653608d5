// Stand-in for Forge's RegisterRecipeBookCategoriesEvent: the tabs of a recipe book type and the
// aggregate (search) tabs that gather other tabs.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterRecipeBookCategoriesEvent extends Event implements IModBusEvent {
    private final Map<RecipeBookType, List<RecipeBookCategories>> typeCategories;
    private final Map<RecipeBookCategories, List<RecipeBookCategories>> aggregates;

    public RegisterRecipeBookCategoriesEvent(Map<RecipeBookType, List<RecipeBookCategories>> typeCategories,
            Map<RecipeBookCategories, List<RecipeBookCategories>> aggregates) {
        this.typeCategories = typeCategories;
        this.aggregates = aggregates;
    }

    public void registerBookCategories(RecipeBookType type, List<RecipeBookCategories> categories) {
        typeCategories.put(type, List.copyOf(categories));
    }

    public void registerAggregateCategory(RecipeBookCategories category, List<RecipeBookCategories> others) {
        aggregates.put(category, List.copyOf(others));
    }
}
