// The host command that gives or takes recipes, as the game's "recipe" command does:
// "recipe give|take <recipe id>|*" unlocks or locks recipes in the player's recipe book.
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

final class RecipeCommands {
    private RecipeCommands() {
    }

    static void register() {
        Commands.register("recipe", RecipeCommands::recipe);
    }

    private static List<String> recipe(Commands c, String[] a) {
        if (a.length < 3 || !(a[1].equals("give") || a[1].equals("take"))) throw new IllegalArgumentException("usage: recipe give|take <recipe>|*");
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Recipe<?> r : c.server().getRecipeManager().getRecipes()) {
            if (a[2].equals("*") || r.getId().equals(new ResourceLocation(a[2]))) recipes.add(r);
        }
        if (recipes.isEmpty()) throw new IllegalArgumentException("unknown recipe " + a[2]);
        int n = a[1].equals("give") ? c.player().awardRecipes(recipes) : c.player().resetRecipes(recipes);
        return List.of("recipe " + (a[1].equals("give") ? "gave " : "took ") + n);
    }
}
