/*
 * Declares registry keys for four biomes in the furmutage namespace. The keys only name entries in
 * the biome registry and do not create biomes, so each path must match a biome registered under
 * the same id for a lookup through the key to resolve.
 */
package net.syrero.furmutage.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class ModBiomes {
    public static final ResourceKey<Biome> CRACKED_WASTELAND = ResourceKey.m_135785_(
            Registries.f_256952_, new ResourceLocation("furmutage", "cracked_wasteland"));
    public static final ResourceKey<Biome> ASH_FIELDS = ResourceKey.m_135785_(
            Registries.f_256952_, new ResourceLocation("furmutage", "ash_fields"));
    public static final ResourceKey<Biome> DEAD_FOREST = ResourceKey.m_135785_(
            Registries.f_256952_, new ResourceLocation("furmutage", "dead_forest"));
    public static final ResourceKey<Biome> RUINED_PLAINS = ResourceKey.m_135785_(
            Registries.f_256952_, new ResourceLocation("furmutage", "ruined_plains"));

    private ModBiomes() {
    }
}
