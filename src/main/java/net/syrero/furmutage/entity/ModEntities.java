/*
 * Declares the mod's entity types on one deferred register. Each static field makes an
 * EntityType.Builder from a factory, a mob category and a hitbox size, with fire immunity and
 * network tracking on some. It hands the builder to the private register helper, which only queues
 * the build. The groups are mod mobs, Changed beasts, latex copies of vanilla mobs, projectiles
 * and boats. The public register(IEventBus) hooks the queue to the event bus, and only after that
 * do the RegistryObjects here resolve.
 */
package net.syrero.furmutage.entity;

import net.syrero.furmutage.entity.custom.DarkLatexCentaurEntity;
import net.syrero.furmutage.entity.custom.DarkLatexChargerMutantEntity;
import net.syrero.furmutage.entity.custom.DarkLatexChickenEntity;
import net.syrero.furmutage.entity.custom.DarkLatexCowEntity;
import net.syrero.furmutage.entity.custom.DarkLatexDolphinEntity;
import net.syrero.furmutage.entity.custom.DarkLatexGoatEntity;
import net.syrero.furmutage.entity.custom.DarkLatexHorseEntity;
import net.syrero.furmutage.entity.custom.DarkLatexLlamaEntity;
import net.syrero.furmutage.entity.custom.DarkLatexMantaRayFemaleEntity;
import net.syrero.furmutage.entity.custom.DarkLatexPigEntity;
import net.syrero.furmutage.entity.custom.DarkLatexRabbitEntity;
import net.syrero.furmutage.entity.custom.DarkLatexSheepEntity;
import net.syrero.furmutage.entity.custom.DeepSlateLatexSquidDog;
import net.syrero.furmutage.entity.custom.EUGCDroneBossEntity;
import net.syrero.furmutage.entity.custom.GiantPureWhiteLatexEntity;
import net.syrero.furmutage.entity.custom.LatexBacteriaEntity;
import net.syrero.furmutage.entity.custom.LatexBloodWormMutant;
import net.syrero.furmutage.entity.custom.LatexHumanFleshEntity;
import net.syrero.furmutage.entity.custom.LatexMutantBomberEntity;
import net.syrero.furmutage.entity.custom.LatexMutantBomberFormEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.syrero.furmutage.entity.custom.LatexNetherMantaRayMaleEntity;
import net.syrero.furmutage.entity.custom.LatexTenticleLimbsMutantEntity;
import net.syrero.furmutage.entity.custom.LooseBehemothHand;
import net.syrero.furmutage.entity.custom.LooseSquidDogLimbEntity;
import net.syrero.furmutage.entity.custom.MuglingEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexHeavyUniteEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMermaidEntity;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMilkPuddingFlyerEntity;
import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.syrero.furmutage.entity.custom.THUDRSCIDroneBossEntity;
import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.syrero.furmutage.entity.custom.TwoHeadedWhiteLatexMutantUnifiedEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexAllayEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexAxolotlEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBeeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBenignWolfEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBlazeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCamelEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCaveSpiderEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexChickenEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCowEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexDolphinEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexDonkeyEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexElderGuardianEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexEndermanEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexEndermiteEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFlyerDroneEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFoxEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFrogEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGhastEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGoatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGuardianEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexHorseEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexIronGolemEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexLlamaEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexMagmaCubeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexMuleEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexOcelotEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPandaEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexParrotEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPhantomEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPigEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPolarBearEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexRabbitEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexRavagerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSheepEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexShulkerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSilverfishEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSlimeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSnifferEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSpiderEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexTurtleEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexVexEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherSkullEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWolfEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexZoglinEntity;
import net.syrero.furmutage.entity.custom.WitheredLatexPuddingEntity;
import net.syrero.furmutage.entity.projectiles.DarkLatexGunkSpitProjectile;
import net.syrero.furmutage.entity.projectiles.EmptyCanProjectile;
import net.syrero.furmutage.entity.projectiles.LargeWhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.entity.projectiles.LatexTaintGrenadeProjectile;
import net.syrero.furmutage.entity.projectiles.RoselightSudGrenadeProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIBreachingPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIDroneBulletProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIExplosiveGrenadeProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIShockGrenadeProjectile;
import net.syrero.furmutage.entity.projectiles.WhiteLatexFireballEntity;
import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.entity.vehicle.TaintedDarkBoatEntity;
import net.syrero.furmutage.entity.vehicle.TaintedDarkChestBoatEntity;
import net.syrero.furmutage.entity.vehicle.TaintedWhiteBoatEntity;
import net.syrero.furmutage.entity.vehicle.TaintedWhiteChestBoatEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every furmutage entity type. Attributes are not set here: event/ModEventBusEvents puts them for
 * each living type. The registry name of each entry is its field name in lower case, which is the
 * id config/LatexTeamConfig lists. Sizes and categories follow the vanilla mob (or Changed beast)
 * each class extends.
 */
public class ModEntities {
    /**
     * Declared first because static fields initialize in source order, and every field below calls
     * register, which adds to this register. The namespace gives ids such as furmutage:mugling.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "furmutage");

    // Mod mobs
    public static final RegistryObject<EntityType<MuglingEntity>> MUGLING = register("mugling",
            EntityType.Builder.<MuglingEntity>of(MuglingEntity::new, MobCategory.CREATURE).sized(0.4F, 0.4F));
    /**
     * MONSTER, 0.84 wide and deep and 2.3 tall. Unless the class overrides it, the eye height is
     * 0.85 × 2.3 = 1.955, and 2.3 is over two blocks, so it needs three free blocks of headroom.
     */
    public static final RegistryObject<EntityType<LatexMutantFamilyEntity>> LATEX_MUTANT_FAMILY = register("latex_mutant_family",
            EntityType.Builder.<LatexMutantFamilyEntity>of(LatexMutantFamilyEntity::new, MobCategory.MONSTER).sized(0.84F, 2.3F));
    /**
     * Same 0.84 × 2.3 box as LATEX_MUTANT_FAMILY, so both types take the same space and collide
     * alike.
     */
    public static final RegistryObject<EntityType<LatexMutantFamilyFormEntity>> LATEX_MUTANT_FAMILY_FORM = register("latex_mutant_family_form",
            EntityType.Builder.<LatexMutantFamilyFormEntity>of(LatexMutantFamilyFormEntity::new, MobCategory.MONSTER).sized(0.84F, 2.3F));
    /**
     * Same 0.84 × 2.3 box again. The footprint is 0.84 × 0.84 ≈ 0.71 square blocks, so it still
     * fits one-block-wide passages.
     */
    public static final RegistryObject<EntityType<DarkLatexChargerMutantEntity>> DARK_LATEX_CHARGER_MUTANT = register("dark_latex_charger_mutant",
            EntityType.Builder.<DarkLatexChargerMutantEntity>of(DarkLatexChargerMutantEntity::new, MobCategory.MONSTER).sized(0.84F, 2.3F));
    /**
     * A 0.72 cube, under one block each way, so it fits through any single open block space.
     */
    public static final RegistryObject<EntityType<WitheredLatexPuddingEntity>> WITHERED_LATEX_PUDDING = register("withered_latex_pudding",
            EntityType.Builder.<WitheredLatexPuddingEntity>of(WitheredLatexPuddingEntity::new, MobCategory.MONSTER).sized(0.72F, 0.72F));
    /**
     * Same 0.84 × 2.3 box as the two family types above.
     */
    public static final RegistryObject<EntityType<LatexTenticleLimbsMutantEntity>> LATEX_TENTICLE_LIMBS_MUTANT = register("latex_tenticle_limbs_mutant",
            EntityType.Builder.<LatexTenticleLimbsMutantEntity>of(LatexTenticleLimbsMutantEntity::new, MobCategory.MONSTER).sized(0.84F, 2.3F));
    /**
     * A 0.75 cube, smaller than one block in every direction.
     */
    public static final RegistryObject<EntityType<THUDRSCIDroneEntity>> THUDRSCI_DRONE = register("thudrsci_drone",
            EntityType.Builder.<THUDRSCIDroneEntity>of(THUDRSCIDroneEntity::new, MobCategory.MONSTER).sized(0.75F, 0.75F));
    /**
     * A 2.0 cube, 2.0 / 0.75 ≈ 2.67 times the edge of THUDRSCI_DRONE, so it needs an opening at
     * least two blocks wide.
     */
    public static final RegistryObject<EntityType<THUDRSCIDroneBossEntity>> THUDRSCI_DRONE_BOSS = register("thudrsci_drone_boss",
            EntityType.Builder.<THUDRSCIDroneBossEntity>of(THUDRSCIDroneBossEntity::new, MobCategory.MONSTER).sized(2.0F, 2.0F));
    /**
     * Same 2.0 cube as THUDRSCI_DRONE_BOSS, so the two boss types have identical collision boxes.
     */
    public static final RegistryObject<EntityType<EUGCDroneBossEntity>> EUGC_DRONE_BOSS = register("eugc_drone_boss",
            EntityType.Builder.<EUGCDroneBossEntity>of(EUGCDroneBossEntity::new, MobCategory.MONSTER).sized(2.0F, 2.0F));
    /**
     * A 0.6 cube in the MONSTER category.
     */
    public static final RegistryObject<EntityType<LatexBacteriaEntity>> LATEX_BACTERIA = register("latex_bacteria",
            EntityType.Builder.<LatexBacteriaEntity>of(LatexBacteriaEntity::new, MobCategory.MONSTER).sized(0.6F, 0.6F));
    /**
     * 0.6 wide and 1.7 tall, giving a default eye height of 0.85 × 1.7 = 1.445. It fits a
     * two-block-tall gap.
     */
    public static final RegistryObject<EntityType<LatexMutantBomberEntity>> LATEX_MUTANT_BOMBER = register("latex_mutant_bomber",
            EntityType.Builder.<LatexMutantBomberEntity>of(LatexMutantBomberEntity::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    /**
     * Shares the bomber's 0.6 × 1.7 box exactly.
     */
    public static final RegistryObject<EntityType<LatexMutantBomberFormEntity>> LATEX_MUTANT_BOMBER_FORM = register("latex_mutant_bomber_form",
            EntityType.Builder.<LatexMutantBomberFormEntity>of(LatexMutantBomberFormEntity::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    /**
     * 0.7 wide and 1.93 tall. Many later entries reuse this box, and its default eye height is
     * 0.85 × 1.93 ≈ 1.64.
     */
    public static final RegistryObject<EntityType<RogueExoskeletonEntity>> ROGUE_EXOSKELETON = register("rogue_exoskeleton",
            EntityType.Builder.<RogueExoskeletonEntity>of(RogueExoskeletonEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box as ROGUE_EXOSKELETON.
     */
    public static final RegistryObject<EntityType<LatexBloodWormMutant>> LATEX_BLOOD_WORM_MUTANT = register("latex_blood_worm_mutant",
            EntityType.Builder.<LatexBloodWormMutant>of(LatexBloodWormMutant::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * A 0.9 cube, under one block tall.
     */
    public static final RegistryObject<EntityType<LooseBehemothHand>> LOOSE_BEHEMOTH_HAND = register("loose_behemoth_hand",
            EntityType.Builder.<LooseBehemothHand>of(LooseBehemothHand::new, MobCategory.MONSTER).sized(0.9F, 0.9F));
    /**
     * 0.6 wide and 1.2 tall, so it needs two blocks of headroom but only one of width.
     */
    public static final RegistryObject<EntityType<LooseSquidDogLimbEntity>> LOOSE_SQUID_DOG_LIMB = register("loose_squid_dog_limb",
            EntityType.Builder.<LooseSquidDogLimbEntity>of(LooseSquidDogLimbEntity::new, MobCategory.MONSTER).sized(0.6F, 1.2F));

    // Changed beasts
    public static final RegistryObject<EntityType<GiantPureWhiteLatexEntity>> GIANT_PURE_WHITE_LATEX = register("giant_pure_white_latex",
            EntityType.Builder.<GiantPureWhiteLatexEntity>of(GiantPureWhiteLatexEntity::new, MobCategory.MONSTER).sized(1.4F, 3.86F));
    /**
     * 0.7 × 1.93, the box shared by most entries in this group, with a footprint of 0.7 × 0.7 =
     * 0.49 square blocks.
     */
    public static final RegistryObject<EntityType<DeepSlateLatexSquidDog>> DEEPSLATE_LATEX_SQUID_DOG = register("deepslate_latex_squid_dog",
            EntityType.Builder.<DeepSlateLatexSquidDog>of(DeepSlateLatexSquidDog::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box as DEEPSLATE_LATEX_SQUID_DOG.
     */
    public static final RegistryObject<EntityType<TwoHeadedWhiteLatexMutantUnifiedEntity>> TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED = register("two_headed_white_latex_mutant_unified",
            EntityType.Builder.<TwoHeadedWhiteLatexMutantUnifiedEntity>of(TwoHeadedWhiteLatexMutantUnifiedEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box again, in the MONSTER category.
     */
    public static final RegistryObject<EntityType<LatexNetherMantaRayMaleEntity>> LATEX_NETHER_MANTA_RAY_MALE = register("latex_nether_manta_ray_male",
            EntityType.Builder.<LatexNetherMantaRayMaleEntity>of(LatexNetherMantaRayMaleEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box again.
     */
    public static final RegistryObject<EntityType<LatexHumanFleshEntity>> LATEX_HUMAN_FLESH = register("latex_human_flesh",
            EntityType.Builder.<LatexHumanFleshEntity>of(LatexHumanFleshEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box. This builder gives it no size of its own.
     */
    public static final RegistryObject<EntityType<WhiteLatexFlyerDroneEntity>> WHITE_LATEX_FLYER_DRONE = register("white_latex_flyer_drone",
            EntityType.Builder.<WhiteLatexFlyerDroneEntity>of(WhiteLatexFlyerDroneEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * Same 0.7 × 1.93 box as the entries above.
     */
    public static final RegistryObject<EntityType<PureWhiteLatexMermaidEntity>> PURE_WHITE_LATEX_MERMAID = register("pure_white_latex_mermaid",
            EntityType.Builder.<PureWhiteLatexMermaidEntity>of(PureWhiteLatexMermaidEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * 1.09 wide and exactly 3.0 tall, giving a default eye height of 0.85 × 3.0 = 2.55. At over
     * one block wide it cannot pass one-block-wide openings.
     */
    public static final RegistryObject<EntityType<PureWhiteLatexHeavyUniteEntity>> PURE_WHITE_LATEX_HEAVY_UNITE = register("pure_white_latex_heavy_unite",
            EntityType.Builder.<PureWhiteLatexHeavyUniteEntity>of(PureWhiteLatexHeavyUniteEntity::new, MobCategory.MONSTER).sized(1.09F, 3.0F));
    /**
     * 0.625 wide and exactly 1.0 tall, so it fits a one-block-tall gap.
     */
    public static final RegistryObject<EntityType<PureWhiteLatexMilkPuddingFlyerEntity>> PURE_WHITE_LATEX_MILK_PUDDING_FLYER = register("pure_white_latex_milk_pudding_flyer",
            EntityType.Builder.<PureWhiteLatexMilkPuddingFlyerEntity>of(PureWhiteLatexMilkPuddingFlyerEntity::new, MobCategory.MONSTER).sized(0.625F, 1.0F));
    /**
     * Same 0.7 × 1.93 box as the other humanoid-sized entries here.
     */
    public static final RegistryObject<EntityType<WhiteLatexBenignWolfEntity>> WHITE_LATEX_BENIGN_WOLF = register("white_latex_benign_wolf",
            EntityType.Builder.<WhiteLatexBenignWolfEntity>of(WhiteLatexBenignWolfEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));
    /**
     * 1.1 wide and 2.0 tall. Its width is over one block, so one-block-wide passages block it.
     */
    public static final RegistryObject<EntityType<DarkLatexCentaurEntity>> DARK_LATEX_CENTAUR = register("dark_latex_centaur",
            EntityType.Builder.<DarkLatexCentaurEntity>of(DarkLatexCentaurEntity::new, MobCategory.MONSTER).sized(1.1F, 2.0F));
    /**
     * Same 0.7 × 1.93 box as DARK_LATEX_CENTAUR's neighbours above.
     */
    public static final RegistryObject<EntityType<DarkLatexMantaRayFemaleEntity>> DARK_LATEX_MANTA_RAY_FEMALE = register("dark_latex_manta_ray_female",
            EntityType.Builder.<DarkLatexMantaRayFemaleEntity>of(DarkLatexMantaRayFemaleEntity::new, MobCategory.MONSTER).sized(0.7F, 1.93F));

    // White latex vanilla mobs
    public static final RegistryObject<EntityType<WhiteLatexCowEntity>> WHITE_LATEX_COW = register("white_latex_cow",
            EntityType.Builder.<WhiteLatexCowEntity>of(WhiteLatexCowEntity::new, MobCategory.CREATURE).sized(0.9F, 1.4F));
    /**
     * CREATURE, a 0.9 cube. The category chooses which natural spawn cap counts this type.
     */
    public static final RegistryObject<EntityType<WhiteLatexPigEntity>> WHITE_LATEX_PIG = register("white_latex_pig",
            EntityType.Builder.<WhiteLatexPigEntity>of(WhiteLatexPigEntity::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    /**
     * 0.4 wide and 0.7 tall, CREATURE.
     */
    public static final RegistryObject<EntityType<WhiteLatexChickenEntity>> WHITE_LATEX_CHICKEN = register("white_latex_chicken",
            EntityType.Builder.<WhiteLatexChickenEntity>of(WhiteLatexChickenEntity::new, MobCategory.CREATURE).sized(0.4F, 0.7F));
    /**
     * 0.9 wide and 1.3 tall. WHITE_LATEX_GOAT uses the same numbers.
     */
    public static final RegistryObject<EntityType<WhiteLatexSheepEntity>> WHITE_LATEX_SHEEP = register("white_latex_sheep",
            EntityType.Builder.<WhiteLatexSheepEntity>of(WhiteLatexSheepEntity::new, MobCategory.CREATURE).sized(0.9F, 1.3F));
    /**
     * 0.4 wide and 0.5 tall, among the smallest mob boxes in this group.
     */
    public static final RegistryObject<EntityType<WhiteLatexRabbitEntity>> WHITE_LATEX_RABBIT = register("white_latex_rabbit",
            EntityType.Builder.<WhiteLatexRabbitEntity>of(WhiteLatexRabbitEntity::new, MobCategory.CREATURE).sized(0.4F, 0.5F));
    /**
     * Width 1.3964844 and height 1.6. WHITE_LATEX_MULE and DARK_LATEX_HORSE repeat both numbers,
     * and donkey and zoglin reuse the width.
     */
    public static final RegistryObject<EntityType<WhiteLatexHorseEntity>> WHITE_LATEX_HORSE = register("white_latex_horse",
            EntityType.Builder.<WhiteLatexHorseEntity>of(WhiteLatexHorseEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));
    /**
     * 0.9 wide and 1.87 tall, so it fits a two-block-tall gap.
     */
    public static final RegistryObject<EntityType<WhiteLatexLlamaEntity>> WHITE_LATEX_LLAMA = register("white_latex_llama",
            EntityType.Builder.<WhiteLatexLlamaEntity>of(WhiteLatexLlamaEntity::new, MobCategory.CREATURE).sized(0.9F, 1.87F));
    /**
     * WATER_CREATURE, so it counts under that spawn cap and not under CREATURE. The box is 0.9
     * wide and 0.6 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexDolphinEntity>> WHITE_LATEX_DOLPHIN = register("white_latex_dolphin",
            EntityType.Builder.<WhiteLatexDolphinEntity>of(WhiteLatexDolphinEntity::new, MobCategory.WATER_CREATURE).sized(0.9F, 0.6F));
    /**
     * 1.2 wide but only 0.4 tall, so it is flat and cannot pass one-block-wide openings.
     */
    public static final RegistryObject<EntityType<WhiteLatexTurtleEntity>> WHITE_LATEX_TURTLE = register("white_latex_turtle",
            EntityType.Builder.<WhiteLatexTurtleEntity>of(WhiteLatexTurtleEntity::new, MobCategory.CREATURE).sized(1.2F, 0.4F));
    /**
     * Same 0.9 × 1.3 box as WHITE_LATEX_SHEEP.
     */
    public static final RegistryObject<EntityType<WhiteLatexGoatEntity>> WHITE_LATEX_GOAT = register("white_latex_goat",
            EntityType.Builder.<WhiteLatexGoatEntity>of(WhiteLatexGoatEntity::new, MobCategory.CREATURE).sized(0.9F, 1.3F));
    /**
     * 0.6 wide and 0.7 tall, CREATURE.
     */
    public static final RegistryObject<EntityType<WhiteLatexFoxEntity>> WHITE_LATEX_FOX = register("white_latex_fox",
            EntityType.Builder.<WhiteLatexFoxEntity>of(WhiteLatexFoxEntity::new, MobCategory.CREATURE).sized(0.6F, 0.7F));
    /**
     * CREATURE, 0.6 wide and 0.85 tall, while the spider entries that follow are MONSTER.
     */
    public static final RegistryObject<EntityType<WhiteLatexWolfEntity>> WHITE_LATEX_WOLF = register("white_latex_wolf",
            EntityType.Builder.<WhiteLatexWolfEntity>of(WhiteLatexWolfEntity::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    /**
     * MONSTER, 1.4 wide and 0.9 tall. It is under one block tall but too wide for a one-block
     * hole.
     */
    public static final RegistryObject<EntityType<WhiteLatexSpiderEntity>> WHITE_LATEX_SPIDER = register("white_latex_spider",
            EntityType.Builder.<WhiteLatexSpiderEntity>of(WhiteLatexSpiderEntity::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    /**
     * 0.7 wide and 0.5 tall, so it fits through a 1 × 1 gap that blocks WHITE_LATEX_SPIDER at 1.4
     * wide.
     */
    public static final RegistryObject<EntityType<WhiteLatexCaveSpiderEntity>> WHITE_LATEX_CAVE_SPIDER = register("white_latex_cave_spider",
            EntityType.Builder.<WhiteLatexCaveSpiderEntity>of(WhiteLatexCaveSpiderEntity::new, MobCategory.MONSTER).sized(0.7F, 0.5F));
    /**
     * MONSTER, 0.9 wide and 0.5 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexPhantomEntity>> WHITE_LATEX_PHANTOM = register("white_latex_phantom",
            EntityType.Builder.<WhiteLatexPhantomEntity>of(WhiteLatexPhantomEntity::new, MobCategory.MONSTER).sized(0.9F, 0.5F));
    /**
     * CREATURE, 0.7 wide and 0.6 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexBeeEntity>> WHITE_LATEX_BEE = register("white_latex_bee",
            EntityType.Builder.<WhiteLatexBeeEntity>of(WhiteLatexBeeEntity::new, MobCategory.CREATURE).sized(0.7F, 0.6F));
    /**
     * AMBIENT, the only category of its kind in this class. The box is 0.5 wide and 0.9 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexBatEntity>> WHITE_LATEX_BAT = register("white_latex_bat",
            EntityType.Builder.<WhiteLatexBatEntity>of(WhiteLatexBatEntity::new, MobCategory.AMBIENT).sized(0.5F, 0.9F));
    /**
     * 0.6 wide and 0.7 tall, the same as WHITE_LATEX_FOX.
     */
    public static final RegistryObject<EntityType<WhiteLatexCatEntity>> WHITE_LATEX_CAT = register("white_latex_cat",
            EntityType.Builder.<WhiteLatexCatEntity>of(WhiteLatexCatEntity::new, MobCategory.CREATURE).sized(0.6F, 0.7F));
    /**
     * Same 0.6 × 0.7 box as WHITE_LATEX_CAT.
     */
    public static final RegistryObject<EntityType<WhiteLatexOcelotEntity>> WHITE_LATEX_OCELOT = register("white_latex_ocelot",
            EntityType.Builder.<WhiteLatexOcelotEntity>of(WhiteLatexOcelotEntity::new, MobCategory.CREATURE).sized(0.6F, 0.7F));
    /**
     * A 0.85 cube in the MONSTER category.
     */
    public static final RegistryObject<EntityType<WhiteLatexGuardianEntity>> WHITE_LATEX_GUARDIAN = register("white_latex_guardian",
            EntityType.Builder.<WhiteLatexGuardianEntity>of(WhiteLatexGuardianEntity::new, MobCategory.MONSTER).sized(0.85F, 0.85F));
    /**
     * A 1.9975 cube, 1.9975 / 0.85 = 2.35 times the edge of WHITE_LATEX_GUARDIAN.
     */
    public static final RegistryObject<EntityType<WhiteLatexElderGuardianEntity>> WHITE_LATEX_ELDER_GUARDIAN = register("white_latex_elder_guardian",
            EntityType.Builder.<WhiteLatexElderGuardianEntity>of(WhiteLatexElderGuardianEntity::new, MobCategory.MONSTER).sized(1.9975F, 1.9975F));
    /**
     * A fixed 2.04 cube. Any scaling by size would have to come from the entity class, since this
     * builder sets one size.
     */
    public static final RegistryObject<EntityType<WhiteLatexSlimeEntity>> WHITE_LATEX_SLIME = register("white_latex_slime",
            EntityType.Builder.<WhiteLatexSlimeEntity>of(WhiteLatexSlimeEntity::new, MobCategory.MONSTER).sized(2.04F, 2.04F));
    /**
     * Same 2.04 cube as WHITE_LATEX_SLIME. fireImmune makes the type take no fire or lava damage
     * and not burn.
     */
    public static final RegistryObject<EntityType<WhiteLatexMagmaCubeEntity>> WHITE_LATEX_MAGMA_CUBE = register("white_latex_magma_cube",
            EntityType.Builder.<WhiteLatexMagmaCubeEntity>of(WhiteLatexMagmaCubeEntity::new, MobCategory.MONSTER).sized(2.04F, 2.04F).fireImmune());
    /**
     * 0.6 wide and 1.8 tall, with fireImmune, and a default eye height of 0.85 × 1.8 = 1.53.
     */
    public static final RegistryObject<EntityType<WhiteLatexBlazeEntity>> WHITE_LATEX_BLAZE = register("white_latex_blaze",
            EntityType.Builder.<WhiteLatexBlazeEntity>of(WhiteLatexBlazeEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).fireImmune());
    /**
     * A 4.0 cube, the largest box in this class at 16 square blocks of footprint, and fireImmune.
     */
    public static final RegistryObject<EntityType<WhiteLatexGhastEntity>> WHITE_LATEX_GHAST = register("white_latex_ghast",
            EntityType.Builder.<WhiteLatexGhastEntity>of(WhiteLatexGhastEntity::new, MobCategory.MONSTER).sized(4.0F, 4.0F).fireImmune());
    /**
     * Horse width 1.3964844 and 1.4 tall, with fireImmune.
     */
    public static final RegistryObject<EntityType<WhiteLatexZoglinEntity>> WHITE_LATEX_ZOGLIN = register("white_latex_zoglin",
            EntityType.Builder.<WhiteLatexZoglinEntity>of(WhiteLatexZoglinEntity::new, MobCategory.MONSTER).sized(1.3964844F, 1.4F).fireImmune());
    /**
     * A 1.0 cube that fills exactly one block space, with fireImmune.
     */
    public static final RegistryObject<EntityType<WhiteLatexShulkerEntity>> WHITE_LATEX_SHULKER = register("white_latex_shulker",
            EntityType.Builder.<WhiteLatexShulkerEntity>of(WhiteLatexShulkerEntity::new, MobCategory.MONSTER).sized(1.0F, 1.0F).fireImmune());
    /**
     * CREATURE, 1.3 wide and 1.25 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexPandaEntity>> WHITE_LATEX_PANDA = register("white_latex_panda",
            EntityType.Builder.<WhiteLatexPandaEntity>of(WhiteLatexPandaEntity::new, MobCategory.CREATURE).sized(1.3F, 1.25F));
    /**
     * A 0.5 cube in the CREATURE category.
     */
    public static final RegistryObject<EntityType<WhiteLatexFrogEntity>> WHITE_LATEX_FROG = register("white_latex_frog",
            EntityType.Builder.<WhiteLatexFrogEntity>of(WhiteLatexFrogEntity::new, MobCategory.CREATURE).sized(0.5F, 0.5F));
    /**
     * 1.9 wide and 1.75 tall, nearly two blocks across.
     */
    public static final RegistryObject<EntityType<WhiteLatexSnifferEntity>> WHITE_LATEX_SNIFFER = register("white_latex_sniffer",
            EntityType.Builder.<WhiteLatexSnifferEntity>of(WhiteLatexSnifferEntity::new, MobCategory.CREATURE).sized(1.9F, 1.75F));
    /**
     * Horse width 1.3964844, but 1.5 tall, 0.1 lower than WHITE_LATEX_HORSE.
     */
    public static final RegistryObject<EntityType<WhiteLatexDonkeyEntity>> WHITE_LATEX_DONKEY = register("white_latex_donkey",
            EntityType.Builder.<WhiteLatexDonkeyEntity>of(WhiteLatexDonkeyEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.5F));
    /**
     * Identical box to WHITE_LATEX_HORSE, 1.3964844 × 1.6.
     */
    public static final RegistryObject<EntityType<WhiteLatexMuleEntity>> WHITE_LATEX_MULE = register("white_latex_mule",
            EntityType.Builder.<WhiteLatexMuleEntity>of(WhiteLatexMuleEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));
    /**
     * 0.4 wide and 0.3 tall. WHITE_LATEX_SILVERFISH repeats these numbers.
     */
    public static final RegistryObject<EntityType<WhiteLatexEndermiteEntity>> WHITE_LATEX_ENDERMITE = register("white_latex_endermite",
            EntityType.Builder.<WhiteLatexEndermiteEntity>of(WhiteLatexEndermiteEntity::new, MobCategory.MONSTER).sized(0.4F, 0.3F));
    /**
     * 0.6 wide and 2.9 tall, giving a default eye height of 0.85 × 2.9 = 2.465. It needs three
     * blocks of headroom.
     */
    public static final RegistryObject<EntityType<WhiteLatexEndermanEntity>> WHITE_LATEX_ENDERMAN = register("white_latex_enderman",
            EntityType.Builder.<WhiteLatexEndermanEntity>of(WhiteLatexEndermanEntity::new, MobCategory.MONSTER).sized(0.6F, 2.9F));
    /**
     * CREATURE, 0.5 wide and 0.9 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexParrotEntity>> WHITE_LATEX_PARROT = register("white_latex_parrot",
            EntityType.Builder.<WhiteLatexParrotEntity>of(WhiteLatexParrotEntity::new, MobCategory.CREATURE).sized(0.5F, 0.9F));
    /**
     * Same 0.4 × 0.3 box as WHITE_LATEX_ENDERMITE.
     */
    public static final RegistryObject<EntityType<WhiteLatexSilverfishEntity>> WHITE_LATEX_SILVERFISH = register("white_latex_silverfish",
            EntityType.Builder.<WhiteLatexSilverfishEntity>of(WhiteLatexSilverfishEntity::new, MobCategory.MONSTER).sized(0.4F, 0.3F));
    /**
     * 1.7 wide and 2.375 tall, so it needs a space at least two blocks wide and three blocks tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexCamelEntity>> WHITE_LATEX_CAMEL = register("white_latex_camel",
            EntityType.Builder.<WhiteLatexCamelEntity>of(WhiteLatexCamelEntity::new, MobCategory.CREATURE).sized(1.7F, 2.375F));
    /**
     * CREATURE, 0.35 wide and 0.6 tall, the narrowest mob box in this group.
     */
    public static final RegistryObject<EntityType<WhiteLatexAllayEntity>> WHITE_LATEX_ALLAY = register("white_latex_allay",
            EntityType.Builder.<WhiteLatexAllayEntity>of(WhiteLatexAllayEntity::new, MobCategory.CREATURE).sized(0.35F, 0.6F));
    /**
     * CREATURE, 1.4 wide and 1.4 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexPolarBearEntity>> WHITE_LATEX_POLAR_BEAR = register("white_latex_polar_bear",
            EntityType.Builder.<WhiteLatexPolarBearEntity>of(WhiteLatexPolarBearEntity::new, MobCategory.CREATURE).sized(1.4F, 1.4F));
    /**
     * AXOLOTLS category, its own spawn cap, apart from WATER_CREATURE. The box is 0.75 wide and
     * 0.42 tall.
     */
    public static final RegistryObject<EntityType<WhiteLatexAxolotlEntity>> WHITE_LATEX_AXOLOTL = register("white_latex_axolotl",
            EntityType.Builder.<WhiteLatexAxolotlEntity>of(WhiteLatexAxolotlEntity::new, MobCategory.AXOLOTLS).sized(0.75F, 0.42F));
    /**
     * 0.4 wide and 0.8 tall, with fireImmune.
     */
    public static final RegistryObject<EntityType<WhiteLatexVexEntity>> WHITE_LATEX_VEX = register("white_latex_vex",
            EntityType.Builder.<WhiteLatexVexEntity>of(WhiteLatexVexEntity::new, MobCategory.MONSTER).sized(0.4F, 0.8F).fireImmune());
    /**
     * MISC, unlike the other mobs here. Natural spawning skips MISC, so this type counts against
     * no mob spawn cap.
     */
    public static final RegistryObject<EntityType<WhiteLatexIronGolemEntity>> WHITE_LATEX_IRON_GOLEM = register("white_latex_iron_golem",
            EntityType.Builder.<WhiteLatexIronGolemEntity>of(WhiteLatexIronGolemEntity::new, MobCategory.MISC).sized(1.4F, 2.7F));
    /**
     * MONSTER, 1.95 wide and 2.2 tall, so it needs two blocks of width and three of height.
     */
    public static final RegistryObject<EntityType<WhiteLatexRavagerEntity>> WHITE_LATEX_RAVAGER = register("white_latex_ravager",
            EntityType.Builder.<WhiteLatexRavagerEntity>of(WhiteLatexRavagerEntity::new, MobCategory.MONSTER).sized(1.95F, 2.2F));
    /**
     * 0.9 wide and 2.9 tall, with fireImmune. It is as tall as WHITE_LATEX_ENDERMAN but wider.
     */
    public static final RegistryObject<EntityType<WhiteLatexWardenEntity>> WHITE_LATEX_WARDEN = register("white_latex_warden",
            EntityType.Builder.<WhiteLatexWardenEntity>of(WhiteLatexWardenEntity::new, MobCategory.MONSTER).sized(0.9F, 2.9F).fireImmune());

    // Dark latex vanilla mobs
    public static final RegistryObject<EntityType<WhiteLatexWitherEntity>> WHITE_LATEX_WITHER = register("white_latex_wither",
            EntityType.Builder.<WhiteLatexWitherEntity>of(WhiteLatexWitherEntity::new, MobCategory.MONSTER).sized(0.9F, 3.5F).fireImmune());
    /**
     * Same category and 0.9 × 1.4 box as WHITE_LATEX_COW. Each dark entry below copies its white
     * counterpart's numbers in the same way.
     */
    public static final RegistryObject<EntityType<DarkLatexCowEntity>> DARK_LATEX_COW = register("dark_latex_cow",
            EntityType.Builder.<DarkLatexCowEntity>of(DarkLatexCowEntity::new, MobCategory.CREATURE).sized(0.9F, 1.4F));
    /**
     * Same 0.9 cube as WHITE_LATEX_PIG.
     */
    public static final RegistryObject<EntityType<DarkLatexPigEntity>> DARK_LATEX_PIG = register("dark_latex_pig",
            EntityType.Builder.<DarkLatexPigEntity>of(DarkLatexPigEntity::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    /**
     * Same 0.4 × 0.7 box as WHITE_LATEX_CHICKEN.
     */
    public static final RegistryObject<EntityType<DarkLatexChickenEntity>> DARK_LATEX_CHICKEN = register("dark_latex_chicken",
            EntityType.Builder.<DarkLatexChickenEntity>of(DarkLatexChickenEntity::new, MobCategory.CREATURE).sized(0.4F, 0.7F));
    /**
     * Same 0.9 × 1.3 box as WHITE_LATEX_SHEEP.
     */
    public static final RegistryObject<EntityType<DarkLatexSheepEntity>> DARK_LATEX_SHEEP = register("dark_latex_sheep",
            EntityType.Builder.<DarkLatexSheepEntity>of(DarkLatexSheepEntity::new, MobCategory.CREATURE).sized(0.9F, 1.3F));
    /**
     * Same 0.4 × 0.5 box as WHITE_LATEX_RABBIT.
     */
    public static final RegistryObject<EntityType<DarkLatexRabbitEntity>> DARK_LATEX_RABBIT = register("dark_latex_rabbit",
            EntityType.Builder.<DarkLatexRabbitEntity>of(DarkLatexRabbitEntity::new, MobCategory.CREATURE).sized(0.4F, 0.5F));
    /**
     * Same 1.3964844 × 1.6 box as WHITE_LATEX_HORSE.
     */
    public static final RegistryObject<EntityType<DarkLatexHorseEntity>> DARK_LATEX_HORSE = register("dark_latex_horse",
            EntityType.Builder.<DarkLatexHorseEntity>of(DarkLatexHorseEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));
    /**
     * Same 0.9 × 1.87 box as WHITE_LATEX_LLAMA.
     */
    public static final RegistryObject<EntityType<DarkLatexLlamaEntity>> DARK_LATEX_LLAMA = register("dark_latex_llama",
            EntityType.Builder.<DarkLatexLlamaEntity>of(DarkLatexLlamaEntity::new, MobCategory.CREATURE).sized(0.9F, 1.87F));
    /**
     * WATER_CREATURE with a 0.9 × 0.6 box, matching WHITE_LATEX_DOLPHIN.
     */
    public static final RegistryObject<EntityType<DarkLatexDolphinEntity>> DARK_LATEX_DOLPHIN = register("dark_latex_dolphin",
            EntityType.Builder.<DarkLatexDolphinEntity>of(DarkLatexDolphinEntity::new, MobCategory.WATER_CREATURE).sized(0.9F, 0.6F));
    /**
     * Same 0.9 × 1.3 box as WHITE_LATEX_GOAT.
     */
    public static final RegistryObject<EntityType<DarkLatexGoatEntity>> DARK_LATEX_GOAT = register("dark_latex_goat",
            EntityType.Builder.<DarkLatexGoatEntity>of(DarkLatexGoatEntity::new, MobCategory.CREATURE).sized(0.9F, 1.3F));

    // Projectiles. The EUGC_* entries hold the THUDRSCI projectile classes.
    public static final RegistryObject<EntityType<WhiteLatexWitherSkullEntity>> WHITE_LATEX_WITHER_SKULL = register("white_latex_wither_skull",
            EntityType.Builder.<WhiteLatexWitherSkullEntity>of(WhiteLatexWitherSkullEntity::new, MobCategory.MISC).sized(0.3125F, 0.3125F).clientTrackingRange(4).updateInterval(10));
    /**
     * A 1.0 cube. clientTrackingRange(4) counts in chunks, so clients within 4 × 16 = 64 blocks
     * track it, and updateInterval(10) sends its position every 10 ticks.
     */
    public static final RegistryObject<EntityType<WhiteLatexFireballEntity>> WHITE_LATEX_FIREBALL = register("white_latex_fireball",
            EntityType.Builder.<WhiteLatexFireballEntity>of(WhiteLatexFireballEntity::new, MobCategory.MISC).sized(1.0F, 1.0F).clientTrackingRange(4).updateInterval(10));
    /**
     * A 0.25 cube with the same 4-chunk range and 10-tick interval as every projectile here.
     */
    public static final RegistryObject<EntityType<DarkLatexGunkSpitProjectile>> DARK_LATEX_GUNK_SPIT_PROJECTILE = register("dark_latex_gunk_spit_projectile",
            EntityType.Builder.<DarkLatexGunkSpitProjectile>of(DarkLatexGunkSpitProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Identical settings to DARK_LATEX_GUNK_SPIT_PROJECTILE.
     */
    public static final RegistryObject<EntityType<WhiteLatexGunkSpitProjectile>> WHITE_LATEX_GUNK_SPIT_PROJECTILE = register("white_latex_gunk_spit_projectile",
            EntityType.Builder.<WhiteLatexGunkSpitProjectile>of(WhiteLatexGunkSpitProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * A 0.5 cube, twice the edge of the small spit and 2³ = 8 times its volume.
     */
    public static final RegistryObject<EntityType<LargeWhiteLatexGunkSpitProjectile>> LARGE_WHITE_LATEX_GUNK_SPIT_PROJECTILE = register("large_white_latex_gunk_spit_projectile",
            EntityType.Builder.<LargeWhiteLatexGunkSpitProjectile>of(LargeWhiteLatexGunkSpitProjectile::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(4).updateInterval(10));
    /**
     * A 0.25 cube with the shared projectile tracking settings.
     */
    public static final RegistryObject<EntityType<EmptyCanProjectile>> EMPTY_CAN_PROJECTILE = register("empty_can_projectile",
            EntityType.Builder.<EmptyCanProjectile>of(EmptyCanProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * A 0.25 cube, MISC, with the shared 4-chunk range and 10-tick interval.
     */
    public static final RegistryObject<EntityType<THUDRSCIPipeBombProjectile>> EUGC_PIPE_BOMB_PROJECTILE = register("eugc_pipe_bomb_projectile",
            EntityType.Builder.<THUDRSCIPipeBombProjectile>of(THUDRSCIPipeBombProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Same 0.25 box and tracking settings as EUGC_PIPE_BOMB_PROJECTILE.
     */
    public static final RegistryObject<EntityType<THUDRSCIShockGrenadeProjectile>> EUGC_SHOCK_GRENADE_PROJECTILE = register("eugc_shock_grenade_projectile",
            EntityType.Builder.<THUDRSCIShockGrenadeProjectile>of(THUDRSCIShockGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Same 0.25 box and tracking settings.
     */
    public static final RegistryObject<EntityType<THUDRSCIExplosiveGrenadeProjectile>> EUGC_EXPLOSIVE_GRENADE_PROJECTILE = register("eugc_explosive_grenade_projectile",
            EntityType.Builder.<THUDRSCIExplosiveGrenadeProjectile>of(THUDRSCIExplosiveGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Same 0.25 box and tracking settings.
     */
    public static final RegistryObject<EntityType<THUDRSCIBreachingPipeBombProjectile>> EUGC_BREACHING_PIPE_BOMB_PROJECTILE = register("eugc_breaching_pipe_bomb_projectile",
            EntityType.Builder.<THUDRSCIBreachingPipeBombProjectile>of(THUDRSCIBreachingPipeBombProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Same 0.25 box and tracking settings as the other EUGC entries.
     */
    public static final RegistryObject<EntityType<THUDRSCIDroneBulletProjectile>> EUGC_DRONE_BULLET_PROJECTILE = register("eugc_drone_bullet_projectile",
            EntityType.Builder.<THUDRSCIDroneBulletProjectile>of(THUDRSCIDroneBulletProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * LatexTaintGrenadeProjectile backs two types here. Each instance gets its own EntityType from
     * the factory, and the registry names are what set the two apart.
     */
    public static final RegistryObject<EntityType<LatexTaintGrenadeProjectile>> ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE = register("roselight_dark_latex_gunk_grenade_projectile",
            EntityType.Builder.<LatexTaintGrenadeProjectile>of(LatexTaintGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Second type on LatexTaintGrenadeProjectile, with settings identical to the entry above.
     */
    public static final RegistryObject<EntityType<LatexTaintGrenadeProjectile>> THUNDERIUM_WHITE_LATEX_GUNK_GRENADE_PROJECTILE = register("thunderium_white_latex_gunk_grenade_projectile",
            EntityType.Builder.<LatexTaintGrenadeProjectile>of(LatexTaintGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Three types share RoselightSudGrenadeProjectile. Tiers differ only in registry name and in
     * the EntityType each instance receives.
     */
    public static final RegistryObject<EntityType<RoselightSudGrenadeProjectile>> ROSELIGHT_SUD_GRENADE_TIER_1_PROJECTILE = register("roselight_sud_grenade_tier_1_projectile",
            EntityType.Builder.<RoselightSudGrenadeProjectile>of(RoselightSudGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Tier 2 on the same class, with the same 0.25 box and tracking settings.
     */
    public static final RegistryObject<EntityType<RoselightSudGrenadeProjectile>> ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE = register("roselight_sud_grenade_tier_2_projectile",
            EntityType.Builder.<RoselightSudGrenadeProjectile>of(RoselightSudGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));
    /**
     * Tier 3 on the same class, with the same settings.
     */
    public static final RegistryObject<EntityType<RoselightSudGrenadeProjectile>> ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE = register("roselight_sud_grenade_tier_3_projectile",
            EntityType.Builder.<RoselightSudGrenadeProjectile>of(RoselightSudGrenadeProjectile::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));

    // Vehicles: the tainted wood boats, the size of a vanilla boat.
    public static final RegistryObject<EntityType<TaintedWhiteBoatEntity>> TAINTED_WHITE_BOAT = register("tainted_white_boat",
            EntityType.Builder.<TaintedWhiteBoatEntity>of(TaintedWhiteBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10));
    /**
     * 1.375 wide and 0.5625 tall. clientTrackingRange(10) lets clients within 10 × 16 = 160 blocks
     * track it, and with no updateInterval the builder's default interval applies.
     */
    public static final RegistryObject<EntityType<TaintedWhiteChestBoatEntity>> TAINTED_WHITE_CHEST_BOAT = register("tainted_white_chest_boat",
            EntityType.Builder.<TaintedWhiteChestBoatEntity>of(TaintedWhiteChestBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10));
    /**
     * Same box and tracking range as the white boats.
     */
    public static final RegistryObject<EntityType<TaintedDarkBoatEntity>> TAINTED_DARK_BOAT = register("tainted_dark_boat",
            EntityType.Builder.<TaintedDarkBoatEntity>of(TaintedDarkBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10));
    /**
     * Same box and tracking range as TAINTED_DARK_BOAT.
     */
    public static final RegistryObject<EntityType<TaintedDarkChestBoatEntity>> TAINTED_DARK_CHEST_BOAT = register("tainted_dark_chest_boat",
            EntityType.Builder.<TaintedDarkChestBoatEntity>of(TaintedDarkChestBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10));

    /**
     * builder::build runs when the registry event fires, not when this class loads.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        // The builder is already made during class load. Only build runs inside the supplier, and
        // it gets the same string as the registry path.
        return ENTITY_TYPES.register(name, () -> builder.build(name));
    }

    /**
     * Must be given the mod event bus during construction, or the RegistryObjects never resolve.
     */
    public static void register(IEventBus eventBus) {
        // Hooks the deferred register to the given bus so it adds its queued entries when the
        // registry event fires.
        ENTITY_TYPES.register(eventBus);
    }
}
