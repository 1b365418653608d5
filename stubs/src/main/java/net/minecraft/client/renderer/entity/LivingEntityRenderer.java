// Stand-in for Minecraft's LivingEntityRenderer: turns the pose to the body's yaw, flips it into
// model space, applies the renderer's scale hook, poses the model from the entity, draws it with
// the renderer's texture and then each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** The model drawn. */
    protected M f_115290_;
    /** The layers drawn after the model, in order. */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) {
        return m_115326_(layer);
    }

    /** Adds a layer (addLayer). */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    @Override
    public M getModel() {
        return f_115290_;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.pushPose();
        M model = getModel();
        // Attack progress and riding are fixed at zero and false here, unlike Minecraft, which
        // reads them from the entity.
        model.attackTime = 0.0F;
        model.riding = false;
        model.young = entity.isBaby();
        // Body yaw is taken without blending in the previous tick's value, and limb swing below is
        // passed as zero, unlike Minecraft.
        float bodyRot = entity.yBodyRot;
        float ageInTicks = entity.tickCount + partialTicks;
        setupRotations(entity, poseStack, ageInTicks, bodyRot, partialTicks);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, poseStack, partialTicks);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        float headYaw = entity.yHeadRot - bodyRot;
        model.prepareMobModel(entity, 0.0F, 0.0F, partialTicks);
        model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, headYaw, entity.getXRot());
        RenderType type = getRenderType(entity);
        if (type != null) {
            model.renderToBuffer(poseStack, buffer.getBuffer(type), light, getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        if (!entity.isSpectator()) {
            for (RenderLayer<T, M> layer : f_115291_) {
                layer.render(poseStack, buffer, light, entity, 0.0F, 0.0F, partialTicks, ageInTicks, headYaw, entity.getXRot());
            }
        }
        poseStack.popPose();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    protected RenderType getRenderType(T entity) {
        return getModel().renderType(getTextureLocation(entity));
    }

    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTicks) {
        // Only the yaw turn is applied; Minecraft also tilts dying and sleeping entities here.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }

    protected void scale(T entity, PoseStack poseStack, float partialTicks) {
        m_7546_(entity, poseStack, partialTicks);
    }

    /** The renderer's scale hook (scale): nothing by default. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
    }

    /** Packed overlay coordinates: red while hurt, white by the flash amount. */
    public static int getOverlayCoords(LivingEntity entity, float whiteFlash) {
        int u = (int) (whiteFlash * 15.0F);
        int v = entity.f_20916_ > 0 || entity.deathTime > 0 ? 3 : 10;
        return u | v << 16;
    }

    public static int m_115338_(LivingEntity entity, float whiteFlash) {
        return getOverlayCoords(entity, whiteFlash);
    }
}
