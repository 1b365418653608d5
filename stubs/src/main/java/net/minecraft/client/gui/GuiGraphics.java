// Stand-in for Minecraft's GuiGraphics: the screen drawing surface. Nothing is drawn; each blit,
// item and text is noted as a line (what the host's `screen` command prints).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    /** The pose stack (pose). */
    public PoseStack m_280168_() {
        return pose();
    }

    /** What has been drawn so far, one line each. */
    public List<String> drawn() {
        return drawn;
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " at " + x + " " + y + " uv " + u + " " + v + " size " + width + "x" + height);
    }

    /** Draws a region of a 256x256 texture (blit). */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, u, v, width, height);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        drawn.add("blit " + texture + " at " + x + " " + y + " uv " + (int) u + " " + (int) v + " size " + width + "x" + height + " of " + texWidth + "x" + texHeight);
    }

    /** Draws a region of a texture of the given size (blit). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blit(texture, x, y, u, v, width, height, texWidth, texHeight);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) drawn.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " at " + x + " " + y);
    }

    /** Draws an item stack (renderItem). */
    public void m_280203_(ItemStack stack, int x, int y) {
        renderItem(stack, x, y);
    }

    public void renderItem(ItemStack stack, int x, int y, int seed, int guiOffset) {
        renderItem(stack, x, y);
    }

    /** Draws an item stack with a seed and depth offset (renderItem). */
    public void m_280064_(ItemStack stack, int x, int y, int seed, int guiOffset) {
        renderItem(stack, x, y, seed, guiOffset);
    }

    public int drawString(Object font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text.getString() + "\" at " + x + " " + y);
        return x + text.getString().length() * 6;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2);
    }
}
