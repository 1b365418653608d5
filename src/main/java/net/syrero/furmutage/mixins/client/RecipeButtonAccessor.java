/*
 * Reads and writes RecipeButton's private time, animation time and current index fields, and reads
 * its collection, book and menu.
 */
package net.syrero.furmutage.mixins.client;

import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.stats.RecipeBook;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.Recipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RecipeButton.class)
public interface RecipeButtonAccessor {
	@Accessor
	float getTime();

	@Accessor
	void setTime(float value);

	@Accessor
	float getAnimationTime();

	@Accessor
	void setAnimationTime(float value);

	@Accessor
	int getCurrentIndex();

	@Accessor
	void setCurrentIndex(int value);

	@Accessor
	RecipeCollection getCollection();

	@Accessor
	RecipeBook getBook();

	@Accessor
	RecipeBookMenu<?> getMenu();

	@Invoker
	List<Recipe<?>> callGetOrderedRecipes();
}
