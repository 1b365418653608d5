// Stand-in for Changed's NBT helpers.
package net.ltxprogrammer.changed.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class TagUtil {
    private TagUtil() {
    }

    /** The id stored as a string under {@code key}, or null when absent or malformed. */
    public static ResourceLocation getResourceLocation(CompoundTag tag, String key) {
        if (tag == null || !tag.contains(key)) return null;
        return ResourceLocation.tryParse(tag.getString(key));
    }

    public static void putResourceLocation(CompoundTag tag, String key, ResourceLocation id) {
        tag.putString(key, id.toString());
    }
}
