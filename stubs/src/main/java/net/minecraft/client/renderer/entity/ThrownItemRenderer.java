// Stand-in for Minecraft's ThrownItemRenderer: draws a thrown entity as its item, at a scale.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F, false);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        ItemStack stack = entity.getItem();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        ResourceLocation texture = new ResourceLocation(id.getNamespace(), "textures/item/" + id.getPath() + ".png");
        // Writes one vertex for a texture named from the item id (minecraft:snowball gives
        // textures/item/snowball.png), unlike Minecraft, which renders the stack through the item
        // renderer.
        buffer.getBuffer(RenderType.entityCutout(texture)).beginPart("item " + id, poseStack.last());
        buffer.getBuffer(RenderType.entityCutout(texture)).vertex(0, 0, 0).endVertex();
        poseStack.popPose();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, fullBright ? 0xF000F0 : light);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("textures/atlas/blocks.png");
    }
}
