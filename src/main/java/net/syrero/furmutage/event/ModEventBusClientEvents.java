/*
 * Wires up the client side of furmutage during startup. It sets the fluid's render layer and
 * render properties, registers the compass angle property, menu screens, spawn-egg tints, particle
 * providers and extra ability models, and maps model layers and entity types to their renderers.
 * Forge calls each method once for its own registration event on the mod bus. The methods share no
 * state; they only read registry objects from ModBlocks, ModItems, ModEntities,
 * ModCorruptedEntities and the other holders. Setup work that touches shared client registries is
 * queued with enqueueWork, so it runs on the main thread after the parallel setup step.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.client.model.BacteriaModel;
import net.syrero.furmutage.entity.client.model.CorruptedHumanityWatcherModel;
import net.syrero.furmutage.entity.client.model.DarkLatexCentaurModel;
import net.syrero.furmutage.entity.client.model.DarkLatexChargerMutantModel;
import net.syrero.furmutage.entity.client.model.DarkLatexMantaRayFemaleModel;
import net.syrero.furmutage.entity.client.model.DeepSlateLatexSquidDogFemaleModel;
import net.syrero.furmutage.entity.client.model.EUGCDroneModel;
import net.syrero.furmutage.entity.client.model.GiantPureWhiteLatexModel;
import net.syrero.furmutage.entity.client.model.LatexBloodWormMutantModel;
import net.syrero.furmutage.entity.client.model.LatexBomberMutantModel;
import net.syrero.furmutage.entity.client.model.LatexHumanFleshModel;
import net.syrero.furmutage.entity.client.model.LatexMutantFamilyGeoModel;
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
import net.syrero.furmutage.entity.client.renderer.AssimilatedAllayRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedAxolotlRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedBatRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedBeeRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedBlazeRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedCamelRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedCatRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedCaveSpiderRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedChickenRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedCowRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedDolphinRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedDonkeyRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedElderGuardianRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedEndermanRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedEndermiteRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedFoxRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedFrogRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedGhastRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedGoatRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedGuardianRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedLlamaRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedMagmaCubeRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedMooshroomRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedMuleRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedOcelotRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedPandaRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedParrotRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedPhantomRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedPigRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedPolarBearRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedRabbitRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedSheepRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedShulkerRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedSilverfishRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedSlimeRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedSnifferRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedSpiderRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedTurtleRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedVexRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedWolfRenderer;
import net.syrero.furmutage.entity.client.renderer.AssimilatedZoglinRenderer;
import net.syrero.furmutage.entity.client.renderer.DarkLatexCentaurRenderer;
import net.syrero.furmutage.entity.client.renderer.DarkLatexChargerMutantRenderer;
import net.syrero.furmutage.entity.client.renderer.DarkLatexMantaRayFemaleRenderer;
import net.syrero.furmutage.entity.client.renderer.EUGCDroneBossRenderer;
import net.syrero.furmutage.entity.client.renderer.EUGCDroneRenderer;
import net.syrero.furmutage.entity.client.renderer.LatexBacteriaRenderer;
import net.syrero.furmutage.entity.client.renderer.LatexMutantBomberFormRenderer;
import net.syrero.furmutage.entity.client.renderer.LatexMutantBomberRenderer;
import net.syrero.furmutage.entity.client.renderer.LatexMutantFamilyFormRenderer;
import net.syrero.furmutage.entity.client.renderer.LatexTenticleLimbsMutantRenderer;
import net.syrero.furmutage.entity.client.renderer.MuglingRenderer;
import net.syrero.furmutage.entity.client.renderer.PureWhiteLatexHeavyUniteRenderer;
import net.syrero.furmutage.entity.client.renderer.PureWhiteLatexMermaidRenderer;
import net.syrero.furmutage.entity.client.renderer.PureWhiteLatexMilkPuddingFlyerRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexAllayRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexAxolotlRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexBatRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexBeeRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexBenignWolfRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexBlazeRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexCamelRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexCatRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexCaveSpiderRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexDonkeyRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexElderGuardianRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexEndermanRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexEndermiteRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexFlyerDroneRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexFoxRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexFrogRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexGhastRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexGuardianRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexIronGolemRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexMagmaCubeRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexMuleRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexOcelotRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexPandaRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexParrotRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexPhantomRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexPolarBearRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexRavagerRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexShulkerRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexSilverfishRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexSlimeRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexSnifferRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexSpiderRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexTurtleRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexVexRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexWardenRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexWitherRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexWitherSkullRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexWolfRenderer;
import net.syrero.furmutage.entity.client.renderer.WhiteLatexZoglinRenderer;
import net.syrero.furmutage.entity.client.renderer.WitheredLatexPuddingRenderer;
import net.syrero.furmutage.entity.corrupted.ModCorruptedEntities;
import net.syrero.furmutage.fluid.ModFluidTypes;
import net.syrero.furmutage.fluid.OrangeChocolateFluidType;
import net.syrero.furmutage.item.LocatorCompassItem;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.menu.ModMenuTypes;
import net.syrero.furmutage.menu.client.PlasticBinScreen;
import net.syrero.furmutage.menu.client.SmallPlasticTubsScreen;
import net.syrero.furmutage.menu.client.TheCompanyCraftingScreen;
import net.syrero.furmutage.menu.client.TheCompanySmelteryScreen;
import net.syrero.furmutage.mixins.FluidTypeRenderPropertiesAccessor;
import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.particle.client.FacilityLocatorImplodeParticle;
import net.syrero.furmutage.particle.client.RoselightSudBubbleParticle;
import net.syrero.furmutage.particle.client.ShockOrbParticle;
import net.syrero.furmutage.particle.client.WastelandCaveBubbleParticle;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.DolphinRenderer;
import net.minecraft.client.renderer.entity.GoatRenderer;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.LlamaRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.client.renderer.entity.RabbitRenderer;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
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

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer, screen
 * and model classes it imports do not exist.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {

    /**
     * Sets the orange chocolate block's render layer straight from the setup event, then queues
     * the fluid, item property and screen registrations to run later on the main thread.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Terrain render mode for the fluid (so it shows correctly)
        ItemBlockRenderTypes.setRenderLayer(
                ModBlocks.ORANGE_CHOCOLATE.get(),
                RenderType.m_110466_()
        );

        // The lambda runs on the main thread once parallel setup is done. ItemProperties and
        // MenuScreens are plain maps that are not meant for concurrent writes, so their
        // registration goes here.
        event.enqueueWork(() -> {
            // ifPresent does nothing when the registry object holds no value. Otherwise the
            // registered fluid type is cast to FluidTypeRenderPropertiesAccessor and receives the
            // client extensions built by OrangeChocolateFluidType.clientExtensions().
            ModFluidTypes.ORANGE_CHOCOLATE_TYPE.ifPresent(type ->
                    ((FluidTypeRenderPropertiesAccessor) (Object) type).furmutage$setRenderProperties(
                            OrangeChocolateFluidType.clientExtensions()
                    )
            );
            // Item model overrides for the locator compass can select on the "angle" property.
            // With no namespace given, ResourceLocation gives minecraft:angle. Each query passes
            // the stack, level and entity to LocatorCompassItem.getAngle, and the seed argument is
            // not used.
            ItemProperties.register(ModItems.LOCATOR_COMPASS.get(),
                    new ResourceLocation("angle"),
                    (stack, level, entity, seed) ->
                            LocatorCompassItem.getAngle(stack, level, entity));
            // Each menu type opens its screen from menu/client.
            MenuScreens.register(ModMenuTypes.THECOMPANY_CRAFTING_MENU.get(), TheCompanyCraftingScreen::new);
            // Each screen constructor is given as a method reference. The screen is built when the
            // server opens a menu of that type on this client.
            MenuScreens.register(ModMenuTypes.THECOMPANY_SMELTERY_MENU.get(), TheCompanySmelteryScreen::new);
            MenuScreens.register(ModMenuTypes.PLASTIC_BIN_MENU.get(), PlasticBinScreen::new);
            MenuScreens.register(ModMenuTypes.SMALL_PLASTIC_TUBS_MENU.get(), SmallPlasticTubsScreen::new);
        });
    }

    /**
     * Walks every entry of the ModItems deferred register. Only ForgeSpawnEggItem instances get a
     * colour handler; every other item is left without one.
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        for (RegistryObject<Item> holder : ModItems.ITEMS.getEntries()) {
            Item item = holder.get();
            if (item instanceof ForgeSpawnEggItem spawnEgg) {
                // The lambda captures its own spawnEgg, so each handler returns that egg's
                // m_43211_ value for the tint index asked for, with no lookup by item.
                event.register((stack, tintIndex) -> spawnEgg.m_43211_(tintIndex), item);
            }
        }
    }

    /**
     * Each particle type is paired with the Provider of its own particle class. registerSpriteSet
     * hands that provider the sprite set loaded for the type, so the particle's textures come from
     * its particle definition, not from this code.
     */
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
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
        // Registers extra models that no block or item references, so they are loaded and baked
        // with the rest. Each location pairs an ability's registry id with the variant "ability",
        // and a lookup must use the same id and the same variant to find the baked model.
        event.register(new ModelResourceLocation(ModAbilities.BOMBER_EXPLOSION.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.DARK_TAINTED_CLIMB.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.WHITE_TAINTED_CLIMB.getId(), "ability"));
        event.register(new ModelResourceLocation(ModAbilities.MUTANT_FAMILY_LAUGH.getId(), "ability"));
        // A new ability that needs its own model must be added to this list as well, or its model
        // is never loaded.
        event.register(new ModelResourceLocation(ModAbilities.MUTANT_FAMILY_PHASE.getId(), "ability"));
    }

    /**
     * Pairs each ModModelLayers key with a createBodyLayer method reference. The references are
     * suppliers, called when entity models are baked on resource load, not during this event. A
     * renderer that bakes a layer whose key is not registered here fails when renderers are built.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.MUGLING_LAYER, MuglingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WITHERED_LATEX_PUDDING_LAYER, WitheredLatexPuddingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LATEX_TENTICLE_LIMBS_MUTANT_LAYER, LatexTenticleLimbsMutantModel::createBodyLayer);
        // The THUDRSCI and EUGC drones each get their own layer key and model definition.
        event.registerLayerDefinition(ModModelLayers.THUDRSCI_DRONE_LAYER, THUDRSCIDroneModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.EUGC_DRONE_LAYER, EUGCDroneModel::createBodyLayer);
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
        // The human flesh, blood worm, behemoth hand, squid dog limb and the other layers above
        // are registered whatever renderer their entity type is given below.
        event.registerLayerDefinition(ModModelLayers.LATEX_HUMAN_FLESH_LAYER, LatexHumanFleshModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WHITE_LATEX_FLYER_DRONE_LAYER, WhiteLatexFlyerDroneModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_MERMAID_LAYER, PureWhiteLatexMermaidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_HEAVY_UNITE_LAYER, PureWhiteLatexHeavyUniteModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER, PureWhiteLatexMilkPuddingFlyerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DARK_LATEX_CENTAUR_LAYER, DarkLatexCentaurModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DARK_LATEX_MANTA_RAY_FEMALE_LAYER, DarkLatexMantaRayFemaleModel::createBodyLayer);
    }

    /**
     * Maps entity types to renderer factories, which Forge calls with a context each time entity
     * renderers are rebuilt. A later registration for the same type replaces an earlier one, and
     * this is how the vanilla types near the end get their replacement renderers.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Mod mobs with their own renderer.
        event.registerEntityRenderer(ModEntities.MUGLING.get(), MuglingRenderer::new);
        // The mutant family is drawn through GeckoLib. Each renderer that is built gets a new
        // LatexMutantFamilyGeoModel, and the diamond infers the entity type from the registered
        // entity type.
        event.registerEntityRenderer(ModEntities.LATEX_MUTANT_FAMILY.get(),
                context -> new GeoEntityRenderer<>(context, new LatexMutantFamilyGeoModel<>()));
        event.registerEntityRenderer(ModEntities.LATEX_MUTANT_FAMILY_FORM.get(), LatexMutantFamilyFormRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_CHARGER_MUTANT.get(), DarkLatexChargerMutantRenderer::new);
        event.registerEntityRenderer(ModEntities.WITHERED_LATEX_PUDDING.get(), WitheredLatexPuddingRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_TENTICLE_LIMBS_MUTANT.get(), LatexTenticleLimbsMutantRenderer::new);
        // The THUDRSCI drone and its boss both use EUGCDroneRenderer, while the EUGC drone boss
        // uses the separate EUGCDroneBossRenderer.
        event.registerEntityRenderer(ModEntities.THUDRSCI_DRONE.get(), EUGCDroneRenderer::new);
        event.registerEntityRenderer(ModEntities.THUDRSCI_DRONE_BOSS.get(), EUGCDroneRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_DRONE_BOSS.get(), EUGCDroneBossRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_BACTERIA.get(), LatexBacteriaRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_MUTANT_BOMBER.get(), LatexMutantBomberRenderer::new);
        // The bomber and its form are two entity types with two renderer classes, as are the
        // mutant family and its form above.
        event.registerEntityRenderer(ModEntities.LATEX_MUTANT_BOMBER_FORM.get(), LatexMutantBomberFormRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_FLYER_DRONE.get(), WhiteLatexFlyerDroneRenderer::new);
        event.registerEntityRenderer(ModEntities.PURE_WHITE_LATEX_MERMAID.get(), PureWhiteLatexMermaidRenderer::new);
        event.registerEntityRenderer(ModEntities.PURE_WHITE_LATEX_HEAVY_UNITE.get(), PureWhiteLatexHeavyUniteRenderer::new);
        event.registerEntityRenderer(ModEntities.PURE_WHITE_LATEX_MILK_PUDDING_FLYER.get(), PureWhiteLatexMilkPuddingFlyerRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_BENIGN_WOLF.get(), WhiteLatexBenignWolfRenderer::new);
        // The centaur and the female manta ray each have a model layer registered in registerLayer
        // as well as a renderer class here.
        event.registerEntityRenderer(ModEntities.DARK_LATEX_CENTAUR.get(), DarkLatexCentaurRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_MANTA_RAY_FEMALE.get(), DarkLatexMantaRayFemaleRenderer::new);

        // Mod mobs that have no renderer in entity/client/renderer draw nothing, so spawning one
        // does not leave the client without a renderer.
        event.registerEntityRenderer(ModEntities.ROGUE_EXOSKELETON.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_BLOOD_WORM_MUTANT.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.LOOSE_BEHEMOTH_HAND.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.LOOSE_SQUID_DOG_LIMB.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.GIANT_PURE_WHITE_LATEX.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.DEEPSLATE_LATEX_SQUID_DOG.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_NETHER_MANTA_RAY_MALE.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.LATEX_HUMAN_FLESH.get(), NoopRenderer::new);
        // The corrupted entities come from ModCorruptedEntities, not ModEntities, so adding one
        // means reading that holder.
        event.registerEntityRenderer(ModCorruptedEntities.CORRUPTED_HUMANITY_WATCHER.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModCorruptedEntities.CORRUPTED_HUMAN.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModCorruptedEntities.CORRUPTED_WHITE_LATEX.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModCorruptedEntities.CORRUPTED_DARK_LATEX.get(), NoopRenderer::new);

        // White latex vanilla-mob variants with their fixed-texture renderers.
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_TURTLE.get(), WhiteLatexTurtleRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_FOX.get(), WhiteLatexFoxRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_WOLF.get(), WhiteLatexWolfRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SPIDER.get(), WhiteLatexSpiderRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_CAVE_SPIDER.get(), WhiteLatexCaveSpiderRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_PHANTOM.get(), WhiteLatexPhantomRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_BEE.get(), WhiteLatexBeeRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_BAT.get(), WhiteLatexBatRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_CAT.get(), WhiteLatexCatRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_OCELOT.get(), WhiteLatexOcelotRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_GUARDIAN.get(), WhiteLatexGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_ELDER_GUARDIAN.get(), WhiteLatexElderGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SLIME.get(), WhiteLatexSlimeRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_MAGMA_CUBE.get(), WhiteLatexMagmaCubeRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_BLAZE.get(), WhiteLatexBlazeRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_GHAST.get(), WhiteLatexGhastRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_ZOGLIN.get(), WhiteLatexZoglinRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SHULKER.get(), WhiteLatexShulkerRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_PANDA.get(), WhiteLatexPandaRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_FROG.get(), WhiteLatexFrogRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SNIFFER.get(), WhiteLatexSnifferRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_DONKEY.get(), WhiteLatexDonkeyRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_MULE.get(), WhiteLatexMuleRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_ENDERMITE.get(), WhiteLatexEndermiteRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_ENDERMAN.get(), WhiteLatexEndermanRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_PARROT.get(), WhiteLatexParrotRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SILVERFISH.get(), WhiteLatexSilverfishRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_CAMEL.get(), WhiteLatexCamelRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_ALLAY.get(), WhiteLatexAllayRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_POLAR_BEAR.get(), WhiteLatexPolarBearRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_AXOLOTL.get(), WhiteLatexAxolotlRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_VEX.get(), WhiteLatexVexRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_IRON_GOLEM.get(), WhiteLatexIronGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_RAVAGER.get(), WhiteLatexRavagerRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_WARDEN.get(), WhiteLatexWardenRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_WITHER.get(), WhiteLatexWitherRenderer::new);
        // The wither skull is a projectile-style entity, yet it gets its own white latex renderer
        // class, not ThrownItemRenderer.
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_WITHER_SKULL.get(), WhiteLatexWitherSkullRenderer::new);

        // White latex farm animals have no renderer of their own here; they take the assimilated
        // renderer of their vanilla kind (the white latex texture when the mob counts as
        // assimilated), and the horse the vanilla one.
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_COW.get(), AssimilatedCowRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_PIG.get(), AssimilatedPigRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_CHICKEN.get(), AssimilatedChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_SHEEP.get(), AssimilatedSheepRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_RABBIT.get(), AssimilatedRabbitRenderer::new);
        // The white latex horse uses the plain vanilla HorseRenderer, the same class the dark
        // latex horse uses below.
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_HORSE.get(), HorseRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_LLAMA.get(), AssimilatedLlamaRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_DOLPHIN.get(), AssimilatedDolphinRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_GOAT.get(), AssimilatedGoatRenderer::new);

        // Dark latex farm animals keep the vanilla renderer of their kind.
        event.registerEntityRenderer(ModEntities.DARK_LATEX_COW.get(), CowRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_PIG.get(), PigRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_CHICKEN.get(), ChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_SHEEP.get(), SheepRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_RABBIT.get(), RabbitRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_HORSE.get(), HorseRenderer::new);
        // LlamaRenderer takes the model layer to bake, so this lambda passes the vanilla
        // ModelLayers.LLAMA layer; the other dark latex animals need only the context.
        event.registerEntityRenderer(ModEntities.DARK_LATEX_LLAMA.get(), context -> new LlamaRenderer(context, ModelLayers.LLAMA));
        event.registerEntityRenderer(ModEntities.DARK_LATEX_DOLPHIN.get(), DolphinRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LATEX_GOAT.get(), GoatRenderer::new);

        // Thrown projectiles draw their item; the fireball is drawn like the vanilla one.
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_FIREBALL.get(), context -> new ThrownItemRenderer<>(context, 3.0F, true));
        // The one-argument ThrownItemRenderer uses a scale of 1 and normal lighting. Each
        // projectile type here must also supply the item stack to draw, since that is what the
        // renderer's type bound requires.
        event.registerEntityRenderer(ModEntities.DARK_LATEX_GUNK_SPIT_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.LARGE_WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EMPTY_CAN_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_PIPE_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_SHOCK_GRENADE_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_EXPLOSIVE_GRENADE_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_BREACHING_PIPE_BOMB_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.EUGC_DRONE_BULLET_PROJECTILE.get(), ThrownItemRenderer::new);
        // The grenade tiers are listed out of order, 2, 1, 3. Each is a separate entity type, so
        // the order has no effect.
        event.registerEntityRenderer(ModEntities.ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.ROSELIGHT_SUD_GRENADE_TIER_1_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.THUNDERIUM_WHITE_LATEX_GUNK_GRENADE_PROJECTILE.get(), ThrownItemRenderer::new);

        // The tainted boats set no boat type of their own, so they are drawn as the vanilla boat.
        event.registerEntityRenderer(ModEntities.TAINTED_WHITE_BOAT.get(), context -> new BoatRenderer(context, false));
        event.registerEntityRenderer(ModEntities.TAINTED_DARK_BOAT.get(), context -> new BoatRenderer(context, false));
        // Chest boats are registered with true so that the chest model part is baked and drawn.
        event.registerEntityRenderer(ModEntities.TAINTED_WHITE_CHEST_BOAT.get(), context -> new BoatRenderer(context, true));
        event.registerEntityRenderer(ModEntities.TAINTED_DARK_CHEST_BOAT.get(), context -> new BoatRenderer(context, true));

        // Vanilla mobs re-textured when assimilated. These replace the vanilla renderers for the
        // same types, so each keeps the vanilla look until the mob counts as assimilated.
        event.registerEntityRenderer(EntityType.ALLAY, AssimilatedAllayRenderer::new);
        event.registerEntityRenderer(EntityType.AXOLOTL, AssimilatedAxolotlRenderer::new);
        event.registerEntityRenderer(EntityType.f_20549_, AssimilatedBatRenderer::new);
        event.registerEntityRenderer(EntityType.BEE, AssimilatedBeeRenderer::new);
        event.registerEntityRenderer(EntityType.f_20551_, AssimilatedBlazeRenderer::new);
        event.registerEntityRenderer(EntityType.CAMEL, AssimilatedCamelRenderer::new);
        event.registerEntityRenderer(EntityType.f_20553_, AssimilatedCatRenderer::new);
        event.registerEntityRenderer(EntityType.f_20554_, AssimilatedCaveSpiderRenderer::new);
        event.registerEntityRenderer(EntityType.f_20555_, AssimilatedChickenRenderer::new);
        event.registerEntityRenderer(EntityType.f_20557_, AssimilatedCowRenderer::new);
        event.registerEntityRenderer(EntityType.f_20559_, AssimilatedDolphinRenderer::new);
        event.registerEntityRenderer(EntityType.DONKEY, AssimilatedDonkeyRenderer::new);
        // The elder guardian and the guardian get separate renderer classes, matching the separate
        // white latex guardian classes above.
        event.registerEntityRenderer(EntityType.ELDER_GUARDIAN, AssimilatedElderGuardianRenderer::new);
        event.registerEntityRenderer(EntityType.ENDERMAN, AssimilatedEndermanRenderer::new);
        event.registerEntityRenderer(EntityType.ENDERMITE, AssimilatedEndermiteRenderer::new);
        event.registerEntityRenderer(EntityType.f_20452_, AssimilatedFoxRenderer::new);
        event.registerEntityRenderer(EntityType.FROG, AssimilatedFrogRenderer::new);
        event.registerEntityRenderer(EntityType.f_20453_, AssimilatedGhastRenderer::new);
        event.registerEntityRenderer(EntityType.f_147035_, AssimilatedGoatRenderer::new);
        event.registerEntityRenderer(EntityType.GUARDIAN, AssimilatedGuardianRenderer::new);
        event.registerEntityRenderer(EntityType.f_20466_, AssimilatedLlamaRenderer::new);
        event.registerEntityRenderer(EntityType.f_20468_, AssimilatedMagmaCubeRenderer::new);
        // Mooshroom, donkey and mule each have an assimilated renderer here, and only the donkey
        // and mule have white latex entity types registered above.
        event.registerEntityRenderer(EntityType.MOOSHROOM, AssimilatedMooshroomRenderer::new);
        event.registerEntityRenderer(EntityType.MULE, AssimilatedMuleRenderer::new);
        event.registerEntityRenderer(EntityType.OCELOT, AssimilatedOcelotRenderer::new);
        event.registerEntityRenderer(EntityType.PANDA, AssimilatedPandaRenderer::new);
        event.registerEntityRenderer(EntityType.PARROT, AssimilatedParrotRenderer::new);
        event.registerEntityRenderer(EntityType.f_20509_, AssimilatedPhantomRenderer::new);
        event.registerEntityRenderer(EntityType.f_20510_, AssimilatedPigRenderer::new);
        event.registerEntityRenderer(EntityType.POLAR_BEAR, AssimilatedPolarBearRenderer::new);
        event.registerEntityRenderer(EntityType.f_20517_, AssimilatedRabbitRenderer::new);
        event.registerEntityRenderer(EntityType.f_20520_, AssimilatedSheepRenderer::new);
        event.registerEntityRenderer(EntityType.f_20521_, AssimilatedShulkerRenderer::new);
        event.registerEntityRenderer(EntityType.SILVERFISH, AssimilatedSilverfishRenderer::new);
        event.registerEntityRenderer(EntityType.f_20526_, AssimilatedSlimeRenderer::new);
        event.registerEntityRenderer(EntityType.SNIFFER, AssimilatedSnifferRenderer::new);
        event.registerEntityRenderer(EntityType.f_20479_, AssimilatedSpiderRenderer::new);
        event.registerEntityRenderer(EntityType.f_20490_, AssimilatedTurtleRenderer::new);
        event.registerEntityRenderer(EntityType.f_20491_, AssimilatedVexRenderer::new);
        event.registerEntityRenderer(EntityType.f_20499_, AssimilatedWolfRenderer::new);
        // This is the last override in the list. A vanilla type missing from it keeps its vanilla
        // renderer, and is never drawn with an assimilated texture.
        event.registerEntityRenderer(EntityType.f_20500_, AssimilatedZoglinRenderer::new);
    }
}
