package net.syrero.furmutage.event;

import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.entity.client.model.BacteriaModel;
import net.syrero.furmutage.entity.client.model.CorruptedHumanityWatcherModel;
import net.syrero.furmutage.entity.client.model.DarkLatexCentaurModel;
import net.syrero.furmutage.entity.client.model.DarkLatexChargerMutantModel;
import net.syrero.furmutage.entity.client.model.DarkLatexMantaRayFemaleModel;
import net.syrero.furmutage.entity.client.model.DeepSlateLatexSquidDogFemaleModel;
import net.syrero.furmutage.entity.client.model.GiantPureWhiteLatexModel;
import net.syrero.furmutage.entity.client.model.LatexBloodWormMutantModel;
import net.syrero.furmutage.entity.client.model.LatexBomberMutantModel;
import net.syrero.furmutage.entity.client.model.LatexHumanFleshModel;
import net.syrero.furmutage.entity.client.model.LatexNetherMantaRayMaleModel;
import net.syrero.furmutage.entity.client.model.LatexTenticleLimbsMutantModel;
import net.syrero.furmutage.entity.client.model.LooseBehemothHandModel;
import net.syrero.furmutage.entity.client.model.LooseSquidDogLimbModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.MuglingModel;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexHeavyUniteModel;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexMermaidModel;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexMilkPuddingFlyerModel;
import net.syrero.furmutage.entity.client.model.THUDRSCIDroneModel;
import net.syrero.furmutage.entity.client.model.TwoHeadedWhiteLatexMutantUnifiedModel;
import net.syrero.furmutage.entity.client.model.WhiteLatexFlyerDroneModel;
import net.syrero.furmutage.entity.client.model.WitheredLatexPuddingModel;
import net.syrero.furmutage.fluid.ModFluidTypes;
import net.syrero.furmutage.fluid.OrangeChocolateFluidType;
import net.syrero.furmutage.item.LocatorCompassItem;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.mixins.FluidTypeRenderPropertiesAccessor;
import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.particle.client.FacilityLocatorImplodeParticle;
import net.syrero.furmutage.particle.client.RoselightSudBubbleParticle;
import net.syrero.furmutage.particle.client.ShockOrbParticle;
import net.syrero.furmutage.particle.client.WastelandCaveBubbleParticle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Client-only handlers on the mod bus, so none of them run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {

    /**
     * The fluid block's render layer is set directly in the handler, before the queued work below
     * runs.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Terrain render mode for the fluid (so it shows correctly)
        ItemBlockRenderTypes.setRenderLayer(
                ModBlocks.ORANGE_CHOCOLATE.get(),
                RenderType.m_110466_()
        );

        // The fluid render-property swap and the compass item property are deferred with
        // enqueueWork. They then run on the main thread and not on the parallel setup thread.
        event.enqueueWork(() -> {
            // ifPresent skips the swap when the fluid type is absent. The cast through Object lets
            // the mixin accessor interface be applied, since the fluid type's declared type does
            // not implement it.
            ModFluidTypes.ORANGE_CHOCOLATE_TYPE.ifPresent(type ->
                    ((FluidTypeRenderPropertiesAccessor) (Object) type).furmutage$setRenderProperties(
                            OrangeChocolateFluidType.clientExtensions()
                    )
            );
            // Registers the "angle" property on the compass item. The getter passes stack, level
            // and entity on and ignores the seed.
            ItemProperties.register(ModItems.LOCATOR_COMPASS.get(),
                    new ResourceLocation("angle"),
                    (stack, level, entity, seed) ->
                            LocatorCompassItem.getAngle(stack, level, entity));
        });
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Walks every item this mod registers, so a new spawn egg gets a tint handler without an
        // extra line here. Items that are not ForgeSpawnEggItem are skipped.
        for (RegistryObject<Item> holder : ModItems.ITEMS.getEntries()) {
            Item item = holder.get();
            if (item instanceof ForgeSpawnEggItem spawnEgg) {
                // The colour comes from the egg for each tintIndex. The stack is not consulted.
                event.register((stack, tintIndex) -> spawnEgg.m_43211_(tintIndex), item);
            }
        }
    }

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // One sprite-set provider per mod particle type. A particle type added to ModParticles
        // needs its own line here.
        event.registerSpriteSet(ModParticles.ROSELIGHT_SUD_BUBBLE.get(),
                RoselightSudBubbleParticle.Provider::new);
        event.registerSpriteSet(ModParticles.WASTELAND_CAVE_BUBBLE.get(),
                WastelandCaveBubbleParticle.Provider::new);
        event.registerSpriteSet(ModParticles.SHOCK_ORB.get(),
                ShockOrbParticle.Provider::new);
        event.registerSpriteSet(ModParticles.FACILITY_LOCATOR_IMPLODE.get(),
                FacilityLocatorImplodeParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerAbilityModels(ModelEvent.RegisterAdditional event) {
        // Each ability model is registered as an extra model under its ability id with the
        // "ability" variant. A lookup must use the same id and variant to find it.
        event.register(new ModelResourceLocation(ModAbilities.BOMBER_EXPLOSION.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.DARK_TAINTED_CLIMB.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.WHITE_TAINTED_CLIMB.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.MUTANT_FAMILY_LAUGH.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.MUTANT_FAMILY_PHASE.getId(), "ability"));
    }

    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with its model's body-layer factory. A layer used by a
        // renderer but not registered here has no definition when the renderers are built.
        event.registerLayerDefinition(ModModelLayers.MUGLING_LAYER, MuglingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WITHERED_LATEX_PUDDING_LAYER, WitheredLatexPuddingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_TENTICLE_LIMBS_MUTANT_LAYER, LatexTenticleLimbsMutantModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.THUDRSCI_DRONE_LAYER, THUDRSCIDroneModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.BACTERIA_LAYER, BacteriaModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_BOMBER_MUTANT_LAYER, LatexBomberMutantModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.GIANT_PURE_WHITE_LATEX_LAYER, GiantPureWhiteLatexModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DEEPSLATE_LATEX_SQUID_DOG_FEMALE_LAYER, DeepSlateLatexSquidDogFemaleModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_HUMANITY_WATCHER_LAYER, CorruptedHumanityWatcherModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_BLOOD_WORM_MUTANT_LAYER, LatexBloodWormMutantModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LOOSE_BEHEMOTH_HAND_LAYER, LooseBehemothHandModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LOOSE_SQUID_DOG_LIMB_LAYER, LooseSquidDogLimbModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DARK_LATEX_CHARGER_MUTANT_LAYER, DarkLatexChargerMutantModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED_LAYER, TwoHeadedWhiteLatexMutantUnifiedModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_NETHER_MANTA_RAY_MALE_LAYER, LatexNetherMantaRayMaleModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_HUMAN_FLESH_LAYER, LatexHumanFleshModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WHITE_LATEX_FLYER_DRONE_LAYER, WhiteLatexFlyerDroneModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_MERMAID_LAYER, PureWhiteLatexMermaidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_HEAVY_UNITE_LAYER, PureWhiteLatexHeavyUniteModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER, PureWhiteLatexMilkPuddingFlyerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DARK_LATEX_CENTAUR_LAYER, DarkLatexCentaurModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DARK_LATEX_MANTA_RAY_FEMALE_LAYER, DarkLatexMantaRayFemaleModel::createBodyLayer);
    }
}
