// Stand-in for Minecraft's painting entity: how a variant is stored in entity data.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;

public class Painting {
    public static void storeVariant(CompoundTag tag, Holder<PaintingVariant> variant) {
        tag.putString("variant", variant.unwrapKey().map(k -> k.location())
                .orElseGet(() -> BuiltInRegistries.PAINTING_VARIANT.getKey(variant.value())).toString());
    }

    public static void m_269220_(CompoundTag tag, Holder<PaintingVariant> variant) {
        storeVariant(tag, variant);
    }
}
