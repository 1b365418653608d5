/*
 * Forge builds this class once when it loads the mod, and its constructor does all of the wiring
 * on the mod event bus. It attaches each of the mod's deferred registers, adds listeners for
 * common setup and for spawn placements, and registers the client and common config specs. The
 * registry entries are built later, when Forge fires the registry events, and the two listeners
 * run at their own lifecycle events after that.
 */
package net.syrero.furmutage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.block.entity.ModBlockEntities;
import net.syrero.furmutage.config.ModClientConfig;
import net.syrero.furmutage.config.ModCommonConfig;
import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.corrupted.ModCorruptedEntities;
import net.syrero.furmutage.entity.custom.DeepSlateLatexSquidDog;
import net.syrero.furmutage.entity.custom.GiantPureWhiteLatexEntity;
import net.syrero.furmutage.entity.custom.LatexHumanFleshEntity;
import net.syrero.furmutage.entity.custom.LatexMutantBomberEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.LatexNetherMantaRayMaleEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexHeavyUniteEntity;
import net.syrero.furmutage.entity.custom.TwoHeadedWhiteLatexMutantUnifiedEntity;
import net.syrero.furmutage.fluid.ModFluidTypes;
import net.syrero.furmutage.fluid.ModFluids;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.menu.ModMenuTypes;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.painting.ModPaintings;
import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.recipe.ModRecipeSerializers;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.worldgen.ModFeatures;
import net.syrero.furmutage.worldgen.facility.ModFacilityEvents;

/**
 * Forge finds and constructs this class by the id in the annotation. ModItems builds its register
 * with the same string written as a literal, so changing MOD_ID alone would leave item ids under
 * the old namespace.
 */
@Mod(furmutage.MOD_ID)
public class furmutage {
    public static final String MOD_ID = "furmutage";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public furmutage() {
        // This is the mod's own bus, not the game bus. Deferred registers, lifecycle events and
        // SpawnPlacementRegisterEvent are all posted here, so each hook below has to attach to
        // this bus to fire at all.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // These calls only attach listeners. Forge fires registry events by registry type in its
        // own order, with blocks before items, so this call order does not decide when entries are
        // built.
        ModSounds.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCorruptedEntities.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModEffects.register(modEventBus);
        ModAbilities.register(modEventBus);
        ModTransfurVariants.register(modEventBus);
        ModPaintings.register(modEventBus);
        ModParticles.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModFluids.register(modEventBus);
        ModFluidTypes.register(modEventBus);
        ModRecipeSerializers.SERIALIZERS.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModFacilityEvents.REGISTRY.register(modEventBus);

        // ModNetwork.register runs in common setup, after the registry events have filled every
        // registry.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(furmutage::registerSpawnPlacements);

        // The CLIENT spec is loaded only on a physical client and the COMMON spec on both sides;
        // their values cannot be read until Forge has loaded the files.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ModClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);
    }

    /**
     * The beasts' own natural spawn rules (their classes declare them; nothing else registers
     * them): the Nether-only ones, the heavy unite's and the deepslate squid dog's depth, the
     * giant's (never natural), the mutant family's (deep and dark) and the bomber's cave floor.
     */
    private static void registerSpawnPlacements(final SpawnPlacementRegisterEvent event) {
        // Shared arguments: the entities spawn standing on a block, the column's top comes from
        // the heightmap that ignores leaves, and REPLACE drops any predicate already set for a
        // type so only the check given here applies.
        var onGround = SpawnPlacements.Type.ON_GROUND;
        var heightmap = Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
        var replace = SpawnPlacementRegisterEvent.Operation.REPLACE;
        // Each get() works here because the entity types are already registered when this event
        // fires.
        event.register(ModEntities.LATEX_NETHER_MANTA_RAY_MALE.get(), onGround, heightmap, LatexNetherMantaRayMaleEntity::checkSpawnRules, replace);
        event.register(ModEntities.LATEX_HUMAN_FLESH.get(), onGround, heightmap, LatexHumanFleshEntity::checkSpawnRules, replace);
        event.register(ModEntities.TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED.get(), onGround, heightmap,
                TwoHeadedWhiteLatexMutantUnifiedEntity::checkSpawnRules, replace);
        event.register(ModEntities.PURE_WHITE_LATEX_HEAVY_UNITE.get(), onGround, heightmap, PureWhiteLatexHeavyUniteEntity::checkSpawnRules, replace);
        // The squid dog alone uses IN_WATER, so its spawn position must be in water rather than on
        // a solid floor.
        event.register(ModEntities.DEEPSLATE_LATEX_SQUID_DOG.get(), SpawnPlacements.Type.IN_WATER, heightmap,
                DeepSlateLatexSquidDog::checkDeepSlateSpawnRules, replace);
        event.register(ModEntities.GIANT_PURE_WHITE_LATEX.get(), onGround, heightmap,
                GiantPureWhiteLatexEntity::checkGiantPureWhiteLatexSpawnRules, replace);
        event.register(ModEntities.LATEX_MUTANT_FAMILY.get(), onGround, heightmap, LatexMutantFamilyEntity::checkMutantFamilySpawnRules, replace);
        event.register(ModEntities.LATEX_MUTANT_BOMBER.get(), onGround, heightmap, LatexMutantBomberEntity::checkLatexMutantBomberSpawnRules, replace);
    }

    /**
     * Fires on both client and server, so the network setup happens on each side.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        ModNetwork.register();
    }
}
