// Stand-in for Minecraft's recipe manager (recipes come in with the recipe part of the mod).
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
