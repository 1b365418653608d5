// Stand-in for Changed's renderer of humanoid latex entities: a mob renderer with the form's
// humanoid model and an armor layer that draws worn armor on the form's own armor models (one set,
// or a picker for centaur and legless bodies).
package net.ltxprogrammer.changed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexHumanoidArmorLayer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelSet;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public abstract class AdvancedHumanoidRenderer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends MobRenderer<T, M> {
    protected AdvancedHumanoidRenderer(EntityRendererProvider.Context context, M model, ArmorModelSet armorSet, float shadowRadius) {
        this(context, model, ArmorModelPicker.basic(context.getModelSet(), armorSet), shadowRadius);
    }

    protected AdvancedHumanoidRenderer(EntityRendererProvider.Context context, M model, ArmorModelPicker armorPicker, float shadowRadius) {
        super(context, model, shadowRadius);
        addLayer(new LatexHumanoidArmorLayer<>(this, armorPicker));
    }

    /**
     * Draws the entity. It draws through the living renderer's drawing directly, so a subclass that
     * routes its drawing entry points back here (render and m_7392_) does not loop.
     */
    @Override
    public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }
}
