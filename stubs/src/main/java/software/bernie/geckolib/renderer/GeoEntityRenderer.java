// Stand-in for GeckoLib's GeoEntityRenderer: draws a GeckoLib entity. Each frame it runs the
// entity's animation controllers, then preRender (where subclasses scale), then sends every bone
// of the baked model to the buffer with the model's texture, then postRender.
package software.bernie.geckolib.renderer;

import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    /** The entity's animation manager (its controllers). */
    public AnimatableManager<T> getAnimatableManager(T animatable) {
        return animatable.getAnimatableInstanceCache().getManagerForId(animatable.getId());
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.pushPose();
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity)));
        preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, light, 0, 1, 1, 1, 1);
        Vec3 motion = entity.getDeltaMovement();
        boolean moving = motion.x * motion.x + motion.z * motion.z > 1.0E-6;
        double tick = entity.getTick(entity) + partialTick;
        for (AnimationController<T> controller : getAnimatableManager(entity).getAnimationControllers().values()) {
            // Moving here means a horizontal squared speed above 1.0E-6, and the state gets limb
            // swing 0 with amount 0.5 or 0. GeckoLib instead takes both from the entity's walk
            // animation.
            controller.process(new AnimationState<>(entity, 0, moving ? 0.5F : 0.0F, partialTick, moving), tick);
        }
        actuallyRender(poseStack, entity, baked, buffer, partialTick, light);
        postRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, light, 0, 1, 1, 1, 1);
        poseStack.popPose();
        super.m_7392_(entity, yaw, partialTick, poseStack, bufferSource, light);
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    public void postRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    protected void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, VertexConsumer buffer, float partialTick, int light) {
        renderBones(poseStack, model, buffer);
    }

    /**
     * Only top-level bones are drawn. Each cube becomes eight loose vertices: bits 0, 1 and 2 of i
     * pick the first or second corner value for x, y and z, divided by 16, drawn white with zero
     * UV. GeckoLib also walks child bones and emits textured quads with normals.
     */
    static void renderBones(PoseStack poseStack, BakedGeoModel model, VertexConsumer buffer) {
        for (BakedGeoModel.Bone bone : model.topLevelBones()) {
            buffer.beginPart(bone.name(), poseStack.last());
            for (float[] c : bone.cubes()) {
                for (int i = 0; i < 8; i++) {
                    Vector4f v = new Vector4f(c[(i & 1) == 0 ? 0 : 3] / 16F, c[(i & 2) == 0 ? 1 : 4] / 16F, c[(i & 4) == 0 ? 2 : 5] / 16F, 1);
                    poseStack.last().pose().transform(v);
                    buffer.vertex(v.x, v.y, v.z).color(1, 1, 1, 1).uv(0, 0).endVertex();
                }
            }
        }
    }
}
