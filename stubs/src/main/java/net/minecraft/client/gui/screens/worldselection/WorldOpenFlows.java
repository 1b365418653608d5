// Stand-in for Minecraft's WorldOpenFlows: opening and creating worlds; a world whose settings are
// experimental asks for confirmation first (the action runs only after the player agrees).
package net.minecraft.client.gui.screens.worldselection;

import com.mojang.serialization.Lifecycle;

import net.minecraft.client.Minecraft;

public class WorldOpenFlows {
    /** Whether the last creation waits for the player to confirm experimental settings. */
    public static boolean awaitingConfirmation;

    public static void confirmWorldCreation(Minecraft minecraft, CreateWorldScreen screen, Lifecycle lifecycle, Runnable action, boolean skipConfirm) {
        if (skipConfirm || lifecycle == Lifecycle.stable()) {
            awaitingConfirmation = false;
            action.run();
        } else {
            awaitingConfirmation = true;
        }
    }
}
