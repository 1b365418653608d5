// Stand-in for Changed's armor layer of a humanoid latex renderer: for each armor piece the entity
// wears, the picker's armor models for that slot, posed as the body and drawn with the piece's
// armor texture (Forge's getArmorTexture, else <ns>:textures/models/armor/<material>_layer_<1|2>.png).
package net.ltxprogrammer.changed.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class LatexHumanoidArmorLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
    private final ArmorModelPicker picker;

    public LatexHumanoidArmorLayer(RenderLayerParent<T, M> parent, ArmorModelPicker picker) {
        super(parent);
        this.picker = picker;
    }

    public ArmorModelPicker getPicker() {
        return picker;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : SLOTS) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!(stack.getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) continue;
            ResourceLocation texture = armorTexture(armor, stack, entity, slot);
            for (LatexHumanoidArmorModel model : picker.getModelsForSlot(slot)) {
                model.copyPoseFrom(getParentModel());
                model.prepareVisibility(slot);
                model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(texture)), light,
                        LivingEntityRenderer.getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    static ResourceLocation armorTexture(ArmorItem armor, ItemStack stack, ChangedEntity entity, EquipmentSlot slot) {
        String forge = armor.getArmorTexture(stack, entity, slot, null);
        if (forge != null) return new ResourceLocation(forge);
        ResourceLocation material = new ResourceLocation(armor.getMaterial().getName());
        return new ResourceLocation(material.getNamespace(),
                "textures/models/armor/" + material.getPath() + "_layer_" + ArmorModelPicker.textureLayer(slot) + ".png");
    }
}
