/*
 * Declares the key that identifies the furmutage:wasteland level in the dimension registry.
 */
package net.syrero.furmutage.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class ModDimensions {
    public static final ResourceKey<Level> WASTELAND = ResourceKey.m_135785_(
            Registries.f_256858_, new ResourceLocation("furmutage", "wasteland"));

    private ModDimensions() {
    }
}
