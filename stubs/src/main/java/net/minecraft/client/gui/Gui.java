// Stand-in for Minecraft's Gui: the in-game overlay (hotbar, health, overlays) drawn over the world.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    protected final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }
}
