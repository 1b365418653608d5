/*
 * Declares the mod's transfur variants in a deferred register bound to Changed's transfur variant
 * registry. Each constant pairs an entity type from ModEntities with a TransfurVariant.Builder
 * chain of traits and abilities. It is passed through the private register helper, which holds
 * back the final build until the registry fills. The public register(IEventBus) must be called on
 * the mod event bus first; until then none of these RegistryObject constants has a value.
 */
package net.syrero.furmutage.entity;

import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.entity.custom.DarkLatexCentaurEntity;
import net.syrero.furmutage.entity.custom.DarkLatexMantaRayFemaleEntity;
import net.syrero.furmutage.entity.custom.DeepSlateLatexSquidDog;
import net.syrero.furmutage.entity.custom.LatexBloodWormMutant;
import net.syrero.furmutage.entity.custom.LatexHumanFleshEntity;
import net.syrero.furmutage.entity.custom.LatexMutantBomberFormEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexHeavyUniteEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMermaidEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMilkPuddingFlyerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBenignWolfEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFlyerDroneEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.VisionType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModTransfurVariants {
    /**
     * Entries are keyed as furmutage plus the given name, for example
     * furmutage:form_latex_human_flesh. Every name below starts with form_ and must be unique,
     * because DeferredRegister rejects duplicate names.
     */
    public static final DeferredRegister<TransfurVariant<?>> TRANSFUR_VARIANTS =
            ChangedRegistry.TRANSFUR_VARIANT.createDeferred("furmutage");

    /**
     * The squid dog gets gills, extra hands and Changed's inkball ability, and it is marked
     * absorbing rather than replicating.
     */
    public static final RegistryObject<TransfurVariant<DeepSlateLatexSquidDog>> DEEPSLATE_LATEX_SQUID_DOG = register(
            "form_deepslate_latex_squid_dog",
            TransfurVariant.Builder.of(ModEntities.DEEPSLATE_LATEX_SQUID_DOG)
                    .gills()
                    .extraHands()
                    .addAbility(ChangedAbilities.CREATE_INKBALL)
                    .absorbing());

    /**
     * Absorbing and legless, with Changed's slither ability.
     */
    public static final RegistryObject<TransfurVariant<LatexBloodWormMutant>> LATEX_BLOOD_WORM_MUTANT = register(
            "form_latex_blood_worm_mutant",
            TransfurVariant.Builder.of(ModEntities.LATEX_BLOOD_WORM_MUTANT)
                    .absorbing()
                    .noLegs()
                    .addAbility(ChangedAbilities.SLITHER));

    /**
     * The plainest entry, which sets only replicating and adds no traits or abilities.
     */
    public static final RegistryObject<TransfurVariant<LatexHumanFleshEntity>> LATEX_HUMAN_FLESH = register(
            "form_latex_human_flesh",
            TransfurVariant.Builder.of(ModEntities.LATEX_HUMAN_FLESH).replicating());

    /**
     * Both abilities come from the mod's own ModAbilities rather than from ChangedAbilities.
     */
    public static final RegistryObject<TransfurVariant<LatexMutantFamilyFormEntity>> LATEX_MUTANT_FAMILY = register(
            "form_latex_mutant_family",
            TransfurVariant.Builder.of(ModEntities.LATEX_MUTANT_FAMILY_FORM)
                    .replicating()
                    .addAbility(ModAbilities.MUTANT_FAMILY_LAUGH)
                    .addAbility(ModAbilities.MUTANT_FAMILY_PHASE));

    /**
     * Replicating, with one mod ability, the bomber explosion.
     */
    public static final RegistryObject<TransfurVariant<LatexMutantBomberFormEntity>> LATEX_MUTANT_BOMBER = register(
            "form_latex_mutant_bomber",
            TransfurVariant.Builder.of(ModEntities.LATEX_MUTANT_BOMBER_FORM)
                    .replicating()
                    .addAbility(ModAbilities.BOMBER_EXPLOSION));

    /**
     * Scares(AbstractSkeleton.class) appears on this and the next four entries. All but the benign
     * wolf pair it with VisionType.REDUCED. The drone adds glide and replicating.
     */
    public static final RegistryObject<TransfurVariant<WhiteLatexFlyerDroneEntity>> WHITE_LATEX_FLYER_DRONE = register(
            "form_white_latex_flyer_drone",
            TransfurVariant.Builder.of(ModEntities.WHITE_LATEX_FLYER_DRONE)
                    .scares(AbstractSkeleton.class)
                    .visionType(VisionType.REDUCED)
                    .glide()
                    .replicating());

    /**
     * Gills with noLegs, as in the manta ray entry, but this one replicates instead of absorbing.
     */
    public static final RegistryObject<TransfurVariant<PureWhiteLatexMermaidEntity>> PURE_WHITE_LATEX_MERMAID = register(
            "form_pure_white_latex_mermaid",
            TransfurVariant.Builder.of(ModEntities.PURE_WHITE_LATEX_MERMAID)
                    .scares(AbstractSkeleton.class)
                    .visionType(VisionType.REDUCED)
                    .gills()
                    .noLegs()
                    .replicating());

    /**
     * Only the shared skeleton and vision settings plus replicating.
     */
    public static final RegistryObject<TransfurVariant<PureWhiteLatexHeavyUniteEntity>> PURE_WHITE_LATEX_HEAVY_UNITE = register(
            "form_pure_white_latex_heavy_unite",
            TransfurVariant.Builder.of(ModEntities.PURE_WHITE_LATEX_HEAVY_UNITE)
                    .scares(AbstractSkeleton.class)
                    .visionType(VisionType.REDUCED)
                    .replicating());

    /**
     * Glide like the drone, but without replicating or absorbing.
     */
    public static final RegistryObject<TransfurVariant<PureWhiteLatexMilkPuddingFlyerEntity>> PURE_WHITE_LATEX_MILK_PUDDING_FLYER = register(
            "form_pure_white_latex_milk_pudding_flyer",
            TransfurVariant.Builder.of(ModEntities.PURE_WHITE_LATEX_MILK_PUDDING_FLYER)
                    .scares(AbstractSkeleton.class)
                    .visionType(VisionType.REDUCED)
                    .glide());

    /**
     * Uses noVision in place of a vision type, is absorbing, and adds the disableItems and
     * weakMining restrictions.
     */
    public static final RegistryObject<TransfurVariant<WhiteLatexBenignWolfEntity>> WHITE_LATEX_BENIGN_WOLF = register(
            "form_white_latex_benign_wolf",
            TransfurVariant.Builder.of(ModEntities.WHITE_LATEX_BENIGN_WOLF)
                    .scares(AbstractSkeleton.class)
                    .noVision()
                    .absorbing()
                    .disableItems()
                    .weakMining());

    /**
     * The only quadrupedal and rideable entry. Its camera Z offset is 0.4375f, which is 7/16. It
     * sets neither absorbing nor replicating.
     */
    public static final RegistryObject<TransfurVariant<DarkLatexCentaurEntity>> DARK_LATEX_CENTAUR = register(
            "form_dark_latex_centaur",
            TransfurVariant.Builder.of(ModEntities.DARK_LATEX_CENTAUR)
                    .quadrupedal()
                    .cameraZOffset(0.4375f)
                    .rideable());

    /**
     * Gills, absorbing and noLegs, with no vision setting and no abilities.
     */
    public static final RegistryObject<TransfurVariant<DarkLatexMantaRayFemaleEntity>> DARK_LATEX_MANTA_RAY_FEMALE = register(
            "form_dark_latex_manta_ray_female",
            TransfurVariant.Builder.of(ModEntities.DARK_LATEX_MANTA_RAY_FEMALE)
                    .gills()
                    .absorbing()
                    .noLegs());

    /**
     * Only static constants live here, so no instance is ever created.
     */
    private ModTransfurVariants() {}

    /**
     * Passing builder::build as the supplier delays each TransfurVariant until the deferred
     * register fires. The Builder chains themselves run when the class initialises, so any
     * ModEntities value they read must be usable then.
     */
    private static <T extends ChangedEntity> RegistryObject<TransfurVariant<T>> register(final String name,
            final TransfurVariant.Builder<T> builder) {
        return TRANSFUR_VARIANTS.register(name, builder::build);
    }

    /**
     * Overloads the helper's name but takes the event bus. Calling it attaches the deferred
     * register so every variant above gets registered, and it has to happen during mod
     * construction.
     */
    public static void register(final IEventBus modEventBus) {
        TRANSFUR_VARIANTS.register(modEventBus);
    }
}
