package net.syrero.furmutage.event;

import java.util.ArrayList;
import java.util.List;

import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Grants every recipe of type {@link net.syrero.furmutage.recipe.ModRecipeTypes#THECOMPANY_CRAFTING} to players.
 * The vanilla recipe book list only shows unlocked recipes, so awarding them makes them appear in the book.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TheCompanyRecipeUnlockEvents {

    private TheCompanyRecipeUnlockEvents() {}

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }
        awardAllTheCompanyCraftingRecipes(serverPlayer);
    }

    /** Re-grant after {@code /reload} so new/changed recipes show in the book. */
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // One sync re-awards the recipes to every player the event lists.
        for (ServerPlayer player : event.getPlayers()) {
            awardAllTheCompanyCraftingRecipes(player);
        }
    }

    /**
     * Public so other code can grant the whole set. Every loaded recipe of this type is granted,
     * with no per-recipe condition.
     */
    public static void awardAllTheCompanyCraftingRecipes(ServerPlayer player) {
        RecipeManager recipeManager = player.f_8924_.m_129894_();
        List<Recipe<?>> recipes = new ArrayList<>(recipeManager.m_44013_(ModRecipeTypes.THECOMPANY_CRAFTING.get()));
        // When no TheCompany recipes are loaded, the award call is skipped.
        if (!recipes.isEmpty()) {
            player.m_7281_(recipes);
        }
    }
}
