/*
 * Gives access to RecipeBookPage's private forward and back page buttons through generated
 * getters.
 */
package net.syrero.furmutage.mixins.client;

import net.minecraft.client.gui.components.StateSwitchingButton;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeBookPage.class)
public interface RecipeBookPageAccessor {
	@Accessor
	StateSwitchingButton getForwardButton();

	@Accessor
	StateSwitchingButton getBackButton();
}
