/*
 * Gives access to the list of RecipeButton entries held by RecipeBookPage. It targets the same
 * class as RecipeBookPageAccessor.
 */
package net.syrero.furmutage.mixins.client;

import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeBookPage.class)
public interface RecipeBookPageButtonsAccessor {
	@Accessor
	List<RecipeButton> getButtons();
}
