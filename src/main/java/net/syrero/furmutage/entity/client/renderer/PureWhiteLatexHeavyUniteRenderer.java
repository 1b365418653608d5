/*
 * Renders the pure white latex heavy unite through the Changed humanoid renderer with HEIGHT_SCALE
 * applied to the pose stack around the parent draw. The superclass is extended without type
 * arguments. The texture and render entry points that take Entity, LivingEntity, Mob and
 * ChangedEntity therefore cast their argument and forward it to the typed methods. Each render
 * entry point ends in the typed render, which is the one place where the scale is applied.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexHeavyUniteModel;
import net.syrero.furmutage.entity.custom.PureWhiteLatexHeavyUniteEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class PureWhiteLatexHeavyUniteRenderer extends AdvancedHumanoidRenderer {
    /**
     * The same factor is passed for x, y and z, so the model grows evenly and its proportions do
     * not change.
     */
    private static final float HEIGHT_SCALE = 1.5544041f;

    public PureWhiteLatexHeavyUniteRenderer(EntityRendererProvider.Context context) {
        // The model comes from the heavy unite layer, armor uses the male wolf model set, and
        // 0.75f is passed as the last argument.
        super(context,
                new PureWhiteLatexHeavyUniteModel(context.m_174023_(ModModelLayers.PURE_WHITE_LATEX_HEAVY_UNITE_LAYER)),
                ArmorLatexMaleWolfModel.MODEL_SET,
                0.75f);
    }

    public ResourceLocation m_5478_(PureWhiteLatexHeavyUniteEntity entity) {
        return new ResourceLocation("furmutage", "textures/entity/pure_white_latex_heavy_unite.png");
    }

    /**
     * This calls super.render rather than render. An unqualified call with this entity type would
     * resolve to this same overload and recurse without end. The m_85836_ and m_85849_ pair keeps
     * the scale inside this call.
     */
    public void render(PureWhiteLatexHeavyUniteEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85841_(HEIGHT_SCALE, HEIGHT_SCALE, HEIGHT_SCALE);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    // The superclass is used raw, so every inherited entry point is routed to the typed methods above.
    @Override
    public void render(ChangedEntity entity, float f, float f1, PoseStack stack, MultiBufferSource source, int i) {
        // A ChangedEntity that is not a PureWhiteLatexHeavyUniteEntity throws ClassCastException
        // at this cast, and the same holds for each forwarding overload below.
        render((PureWhiteLatexHeavyUniteEntity) entity, f, f1, stack, source, i);
    }

    public void m_7392_(Mob mob, float f, float f1, PoseStack stack, MultiBufferSource source, int i) {
        render((PureWhiteLatexHeavyUniteEntity) mob, f, f1, stack, source, i);
    }

    public void m_7392_(LivingEntity entity, float f, float f1, PoseStack stack, MultiBufferSource source, int i) {
        render((PureWhiteLatexHeavyUniteEntity) entity, f, f1, stack, source, i);
    }

    public ResourceLocation m_5478_(Entity entity) {
        return m_5478_((PureWhiteLatexHeavyUniteEntity) entity);
    }

    @Override
    public void m_7392_(Entity entity, float f, float f1, PoseStack stack, MultiBufferSource source, int i) {
        render((PureWhiteLatexHeavyUniteEntity) entity, f, f1, stack, source, i);
    }
}
