/*
 * Client-only handler on the mod event bus. When Forge fires RegisterRecipeBookCategoriesEvent, it
 * attaches the five TheCompany categories to the THECOMPANY_CRAFTING recipe-book type.
 */
package net.syrero.furmutage.client.recipebook;

import java.util.List;

import net.syrero.furmutage.recipe.ModRecipeBookTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModRecipeBookClientEvents {
    private ModRecipeBookClientEvents() {
    }

    @SubscribeEvent
    public static void registerRecipeBookCategories(RegisterRecipeBookCategoriesEvent event) {
        // The book receives the categories in list order, with search first.
        event.registerBookCategories(ModRecipeBookTypes.THECOMPANY_CRAFTING, List.of(
                ModRecipeBookCategories.THECOMPANY_CRAFTING_SEARCH,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_EQUIPMENT,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_BUILDING_BLOCKS,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_MISC,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_REDSTONE
        ));

        // Search aggregates the other four, so a search covers their recipes. Search is not part
        // of its own aggregate, and a new category must be added to both lists to be searchable.
        event.registerAggregateCategory(ModRecipeBookCategories.THECOMPANY_CRAFTING_SEARCH, List.of(
                ModRecipeBookCategories.THECOMPANY_CRAFTING_EQUIPMENT,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_BUILDING_BLOCKS,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_MISC,
                ModRecipeBookCategories.THECOMPANY_CRAFTING_REDSTONE
        ));
    }
}
