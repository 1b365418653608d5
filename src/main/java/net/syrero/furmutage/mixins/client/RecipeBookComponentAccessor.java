/*
 * Exposes RecipeBookComponent's private width, height, x offset, search box, tab button list and
 * page through generated getters. It also adds a setter that replaces the page.
 */
package net.syrero.furmutage.mixins.client;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeBookComponent.class)
public interface RecipeBookComponentAccessor {
	@Accessor
	int getWidth();

	@Accessor
	int getHeight();

	@Accessor
	int getXOffset();

	@Accessor
	EditBox getSearchBox();

	@Accessor
	List<RecipeBookTabButton> getTabButtons();

	@Accessor
	RecipeBookPage getRecipeBookPage();

	@Accessor
	@Mutable
	void setRecipeBookPage(RecipeBookPage page);
}
