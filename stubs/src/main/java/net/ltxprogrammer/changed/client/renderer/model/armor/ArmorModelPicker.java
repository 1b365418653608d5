// Stand-in for Changed's armor model picker: which baked armor models a latex body wears for each
// armor slot (one set for a humanoid; an upper set plus a lower set for a centaur; an upper set plus
// an abdomen set for a legless form).
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.List;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.EquipmentSlot;

public abstract class ArmorModelPicker {
    /** The models drawn for {@code slot}. */
    public abstract List<LatexHumanoidArmorModel> getModelsForSlot(EquipmentSlot slot);

    /** The armor texture layer (2 for leggings, else 1). */
    public static int textureLayer(EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS ? 2 : 1;
    }

    private static LatexHumanoidArmorModel layerFor(ArmorModelSet.Baked baked, EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS ? baked.inner() : baked.outer();
    }

    /** One set for every slot. */
    public static ArmorModelPicker basic(EntityModelSet models, ArmorModelSet set) {
        ArmorModelSet.Baked baked = set.bake(models);
        return new ArmorModelPicker() {
            @Override
            public List<LatexHumanoidArmorModel> getModelsForSlot(EquipmentSlot slot) {
                return List.of(layerFor(baked, slot));
            }
        };
    }

    /** A centaur: head and chest from the upper set; the lower set for the legs and feet (and chest, when it has the torso). */
    public static ArmorModelPicker centaur(EntityModelSet models, ArmorModelSet upper, ArmorModelSet lower) {
        ArmorModelSet.Baked up = upper.bake(models);
        ArmorModelSet.Baked low = lower.bake(models);
        return new ArmorModelPicker() {
            @Override
            public List<LatexHumanoidArmorModel> getModelsForSlot(EquipmentSlot slot) {
                return switch (slot) {
                    case HEAD -> List.of(layerFor(up, slot));
                    case CHEST -> layerFor(low, slot).covers(slot) ? List.of(layerFor(up, slot), layerFor(low, slot)) : List.of(layerFor(up, slot));
                    case LEGS, FEET -> List.of(layerFor(low, slot));
                    default -> List.of();
                };
            }
        };
    }

    /** A legless form: head and chest from the upper set, legs and feet on the abdomen set. */
    public static ArmorModelPicker legless(EntityModelSet models, ArmorModelSet upper, ArmorModelSet abdomen) {
        ArmorModelSet.Baked up = upper.bake(models);
        ArmorModelSet.Baked low = abdomen.bake(models);
        return new ArmorModelPicker() {
            @Override
            public List<LatexHumanoidArmorModel> getModelsForSlot(EquipmentSlot slot) {
                return switch (slot) {
                    case HEAD, CHEST -> List.of(layerFor(up, slot));
                    case LEGS, FEET -> List.of(layerFor(low, slot));
                    default -> List.of();
                };
            }
        };
    }
}
