/*
 * Creates worlds that have experimental settings without showing the confirmation prompt. At the
 * head of WorldOpenFlows.confirmWorldCreation, it runs the creation action at once and cancels the
 * rest of the method.
 */
package net.syrero.furmutage.mixins.client;

import com.mojang.serialization.Lifecycle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldOpenFlows.class)
public abstract class WorldOpenFlowsSkipExperimentalConfirmMixin {
	@Inject(
		method = "confirmWorldCreation",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void furmutage$skipExperimentalWorldConfirm(
		Minecraft minecraft,
		CreateWorldScreen screen,
		Lifecycle lifecycle,
		Runnable action,
		boolean skipConfirm,
		CallbackInfo ci
	) {
		// This only applies when skipConfirm is false and the lifecycle equals
		// Lifecycle.experimental(). In every other case the vanilla method runs and handles the
		// call itself.
		if (!skipConfirm && lifecycle == Lifecycle.experimental()) {
			action.run();
			// Cancelling after run() keeps the vanilla prompt from opening as well.
			ci.cancel();
		}
	}
}
