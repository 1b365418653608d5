package net.syrero.furmutage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.syrero.furmutage.config.ModClientConfig;
import net.syrero.furmutage.config.ModCommonConfig;
import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.painting.ModPaintings;
import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.sound.ModSounds;

@Mod(furmutage.MOD_ID)
public class furmutage {
    public static final String MOD_ID = "furmutage";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public furmutage() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPaintings.register(modEventBus);
        ModParticles.register(modEventBus);
        net.syrero.furmutage.worldgen.ModFeatures.register(modEventBus);
        net.syrero.furmutage.entity.corrupted.ModCorruptedEntities.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ModClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        net.syrero.furmutage.network.ModNetwork.register();
    }
}
