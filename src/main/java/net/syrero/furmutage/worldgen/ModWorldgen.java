/*
 * Registers the wasteland chunk generator codec and biome source codec, both under
 * furmutage:wasteland, so dimension data that names that type can be decoded. The annotation makes
 * Forge subscribe the static register method on the mod bus. RegisterEvent fires once per
 * registry, and each event.register call runs its lambda only for the matching registry, so each
 * codec is added once.
 */
package net.syrero.furmutage.worldgen;

import net.syrero.furmutage.worldgen.wasteland.WastelandBiomeSource;
import net.syrero.furmutage.worldgen.wasteland.WastelandChunkGenerator;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModWorldgen {
    private ModWorldgen() {
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(Registries.f_256783_, helper ->
                helper.register(id("wasteland"), WastelandChunkGenerator.CODEC));
        event.register(Registries.f_256826_, helper ->
                helper.register(id("wasteland"), WastelandBiomeSource.CODEC));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("furmutage", path);
    }
}
