/*
 * Supplies a default attribute set for each of the mod's custom living entity types when the mod
 * loader fires its attribute creation event, once during loading. The single handler pairs each
 * entity type held by ModEntities or ModCorruptedEntities with the result of a static factory on
 * the matching entity class, passed through m_22265_, and hands each pair to the event. No state
 * is kept here. The entity types must already be available from their holders when the event
 * fires, because every entry calls get() on them at that moment.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.corrupted.CorruptedHumanEntity;
import net.syrero.furmutage.entity.corrupted.CorruptedHumanityWatcher;
import net.syrero.furmutage.entity.corrupted.ModCorruptedEntities;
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
import net.syrero.furmutage.entity.custom.EUGCDroneBossEntity;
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
import net.syrero.furmutage.entity.custom.WhiteLatexWolfEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexZoglinEntity;
import net.syrero.furmutage.entity.custom.WitheredLatexPuddingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Binding to the MOD bus matters because EntityAttributeCreationEvent is posted on the mod event
 * bus, not the game bus; with the default bus this static handler would never be called and none
 * of these types would receive attributes.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    /**
     * Runs once per load and makes one put call per entry, so any living entity type added to the
     * mod needs its own line here. A type left out gets no default attributes from this handler.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The factory's result is passed through m_22265_ before put; every entry below follows
        // the same two-step chain, so a new entry should keep it.
        event.put(ModEntities.MUGLING.get(), MuglingEntity.createAttributes().m_22265_());
        // m_21552_ is a static method, and static methods are resolved at compile time against the
        // class named here, so this call reaches whichever m_21552_ is visible from
        // LatexMutantFamilyEntity, its own or one inherited. If the class does not declare its
        // own, the entry gets the inherited attribute set.
        event.put(ModEntities.LATEX_MUTANT_FAMILY.get(), LatexMutantFamilyEntity.m_21552_().m_22265_());
        event.put(ModEntities.LATEX_MUTANT_FAMILY_FORM.get(), LatexMutantFamilyFormEntity.createAttributes().m_22265_());
        event.put(ModEntities.DARK_LATEX_CHARGER_MUTANT.get(), DarkLatexChargerMutantEntity.m_21552_().m_22265_());
        event.put(ModEntities.WITHERED_LATEX_PUDDING.get(), WitheredLatexPuddingEntity.m_21552_().m_22265_());
        event.put(ModEntities.LATEX_TENTICLE_LIMBS_MUTANT.get(), LatexTenticleLimbsMutantEntity.m_21552_().m_22265_());
        event.put(ModEntities.THUDRSCI_DRONE.get(), THUDRSCIDroneEntity.m_21552_().m_22265_());
        // The two drone bosses take createBossAttributes instead of the factory the plain drone on
        // the line above uses, so boss and non-boss drones can be tuned separately. Changing one
        // factory does not touch the other.
        event.put(ModEntities.THUDRSCI_DRONE_BOSS.get(), THUDRSCIDroneBossEntity.createBossAttributes().m_22265_());
        event.put(ModEntities.EUGC_DRONE_BOSS.get(), EUGCDroneBossEntity.createBossAttributes().m_22265_());
        event.put(ModEntities.LATEX_BACTERIA.get(), LatexBacteriaEntity.m_21552_().m_22265_());
        event.put(ModEntities.LATEX_MUTANT_BOMBER.get(), LatexMutantBomberEntity.m_21552_().m_22265_());
        event.put(ModEntities.LATEX_MUTANT_BOMBER_FORM.get(), LatexMutantBomberFormEntity.createAttributes().m_22265_());
        // Ends the group of standalone mutant types. The white latex animal variants begin below.
        event.put(ModEntities.ROGUE_EXOSKELETON.get(), RogueExoskeletonEntity.createAttributes().m_22265_());

        // From here the white latex variants mostly call factory names like m_28307_ or m_29503_
        // instead of createAttributes. The same static-method rule applies, so each entry gets the
        // set visible from its class, which may be inherited unchanged.
        event.put(ModEntities.WHITE_LATEX_COW.get(), WhiteLatexCowEntity.m_28307_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_PIG.get(), WhiteLatexPigEntity.m_29503_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_CHICKEN.get(), WhiteLatexChickenEntity.m_28263_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_SHEEP.get(), WhiteLatexSheepEntity.m_29873_().m_22265_());

        // The horse entry breaks the pattern of the lines around it by calling createAttributes,
        // as the donkey, mule, phantom and slime entries do further down.
        event.put(ModEntities.WHITE_LATEX_RABBIT.get(), WhiteLatexRabbitEntity.m_29717_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_HORSE.get(), WhiteLatexHorseEntity.createAttributes().m_22265_());
        event.put(ModEntities.WHITE_LATEX_LLAMA.get(), WhiteLatexLlamaEntity.m_30824_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_DOLPHIN.get(), WhiteLatexDolphinEntity.m_28379_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_TURTLE.get(), WhiteLatexTurtleEntity.m_30207_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_GOAT.get(), WhiteLatexGoatEntity.m_149401_().m_22265_());

        event.put(ModEntities.WHITE_LATEX_FOX.get(), WhiteLatexFoxEntity.m_28553_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_WOLF.get(), WhiteLatexWolfEntity.m_30425_().m_22265_());
        // The spider and cave spider entries both call m_33815_. Unless one of the two classes
        // declares its own version, both types end up with the same attribute values.
        event.put(ModEntities.WHITE_LATEX_SPIDER.get(), WhiteLatexSpiderEntity.m_33815_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_CAVE_SPIDER.get(), WhiteLatexCaveSpiderEntity.m_33815_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_PHANTOM.get(), WhiteLatexPhantomEntity.createAttributes().m_22265_());

        event.put(ModEntities.WHITE_LATEX_BEE.get(), WhiteLatexBeeEntity.m_27858_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_BAT.get(), WhiteLatexBatEntity.m_27455_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_CAT.get(), WhiteLatexCatEntity.m_28168_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_OCELOT.get(), WhiteLatexOcelotEntity.m_29036_().m_22265_());

        // The guardian and elder guardian call different factories, m_32853_ and m_32471_, so
        // their attribute sets can differ even though the types are closely related.
        event.put(ModEntities.WHITE_LATEX_GUARDIAN.get(), WhiteLatexGuardianEntity.m_32853_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_ELDER_GUARDIAN.get(), WhiteLatexElderGuardianEntity.m_32471_().m_22265_());

        // The slime uses createAttributes while the magma cube on the next line uses m_33000_. The
        // two are not routed through a common factory here.
        event.put(ModEntities.WHITE_LATEX_SLIME.get(), WhiteLatexSlimeEntity.createAttributes().m_22265_());
        event.put(ModEntities.WHITE_LATEX_MAGMA_CUBE.get(), WhiteLatexMagmaCubeEntity.m_33000_().m_22265_());

        // The blaze and ghast each use their own factory name, so editing one leaves the other's
        // attributes unchanged.
        event.put(ModEntities.WHITE_LATEX_BLAZE.get(), WhiteLatexBlazeEntity.m_32238_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_GHAST.get(), WhiteLatexGhastEntity.m_32752_().m_22265_());

        event.put(ModEntities.WHITE_LATEX_ZOGLIN.get(), WhiteLatexZoglinEntity.m_34257_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_SHULKER.get(), WhiteLatexShulkerEntity.m_33477_().m_22265_());

        // The panda, frog and sniffer entries follow the same pattern, one factory per class. None
        // of them shares a factory call with another entry in this group.
        event.put(ModEntities.WHITE_LATEX_PANDA.get(), WhiteLatexPandaEntity.m_29157_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_FROG.get(), WhiteLatexFrogEntity.m_218525_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_SNIFFER.get(), WhiteLatexSnifferEntity.m_271876_().m_22265_());

        // The donkey and mule both call createAttributes on their own classes, so each can declare
        // its own values independently of the horse entry above.
        event.put(ModEntities.WHITE_LATEX_DONKEY.get(), WhiteLatexDonkeyEntity.createAttributes().m_22265_());
        event.put(ModEntities.WHITE_LATEX_MULE.get(), WhiteLatexMuleEntity.createAttributes().m_22265_());

        // The endermite and enderman use different factories, m_32619_ and m_32541_, so their
        // attributes are set independently.
        event.put(ModEntities.WHITE_LATEX_ENDERMITE.get(), WhiteLatexEndermiteEntity.m_32619_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_ENDERMAN.get(), WhiteLatexEndermanEntity.m_32541_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_PARROT.get(), WhiteLatexParrotEntity.m_29438_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_SILVERFISH.get(), WhiteLatexSilverfishEntity.m_33551_().m_22265_());

        // The camel, allay, polar bear and axolotl each call a distinct factory name, so every
        // type in this group can carry its own values.
        event.put(ModEntities.WHITE_LATEX_CAMEL.get(), WhiteLatexCamelEntity.m_247319_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_ALLAY.get(), WhiteLatexAllayEntity.m_218388_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_POLAR_BEAR.get(), WhiteLatexPolarBearEntity.m_29560_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_AXOLOTL.get(), WhiteLatexAxolotlEntity.m_149176_().m_22265_());

        // The vex, iron golem, ravager, warden and wither entries close the white latex set, each
        // with its own factory call.
        event.put(ModEntities.WHITE_LATEX_VEX.get(), WhiteLatexVexEntity.m_34040_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_IRON_GOLEM.get(), WhiteLatexIronGolemEntity.m_28883_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_RAVAGER.get(), WhiteLatexRavagerEntity.m_33371_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_WARDEN.get(), WhiteLatexWardenEntity.m_219463_().m_22265_());
        event.put(ModEntities.WHITE_LATEX_WITHER.get(), WhiteLatexWitherEntity.m_31501_().m_22265_());

        // The dark latex animals call the same factory names as their white latex counterparts,
        // for example m_28307_ for both cows. If neither class declares its own version, each pair
        // resolves to the same inherited set and has identical attributes.
        event.put(ModEntities.DARK_LATEX_COW.get(), DarkLatexCowEntity.m_28307_().m_22265_());
        event.put(ModEntities.DARK_LATEX_PIG.get(), DarkLatexPigEntity.m_29503_().m_22265_());
        event.put(ModEntities.DARK_LATEX_CHICKEN.get(), DarkLatexChickenEntity.m_28263_().m_22265_());
        event.put(ModEntities.DARK_LATEX_SHEEP.get(), DarkLatexSheepEntity.m_29873_().m_22265_());
        event.put(ModEntities.DARK_LATEX_RABBIT.get(), DarkLatexRabbitEntity.m_29717_().m_22265_());
        // As with the white latex horse, the dark latex horse uses createAttributes rather than a
        // shared inherited factory.
        event.put(ModEntities.DARK_LATEX_HORSE.get(), DarkLatexHorseEntity.createAttributes().m_22265_());
        event.put(ModEntities.DARK_LATEX_LLAMA.get(), DarkLatexLlamaEntity.m_30824_().m_22265_());
        event.put(ModEntities.DARK_LATEX_DOLPHIN.get(), DarkLatexDolphinEntity.m_28379_().m_22265_());
        event.put(ModEntities.DARK_LATEX_GOAT.get(), DarkLatexGoatEntity.m_149401_().m_22265_());

        // Uses createAttributes on the giant entity itself, so its values come only from that
        // class.
        event.put(ModEntities.GIANT_PURE_WHITE_LATEX.get(), GiantPureWhiteLatexEntity.createAttributes().m_22265_());

        // This entity class is named without the Entity suffix used elsewhere. The lookup through
        // ModEntities and createAttributes works the same way.
        event.put(ModEntities.DEEPSLATE_LATEX_SQUID_DOG.get(), DeepSlateLatexSquidDog.createAttributes().m_22265_());

        // These entries read their types from ModCorruptedEntities rather than ModEntities, so
        // that holder must also be populated before this event fires.
        event.put(ModCorruptedEntities.CORRUPTED_HUMANITY_WATCHER.get(),
                CorruptedHumanityWatcher.createAttributes().m_22265_());
        event.put(ModCorruptedEntities.CORRUPTED_HUMAN.get(),
                CorruptedHumanEntity.createAttributes().m_22265_());
        // The corrupted white latex and corrupted dark latex types both reuse
        // CorruptedHumanEntity.createAttributes. All three corrupted types therefore share one
        // attribute set, and editing that method changes them together.
        event.put(ModCorruptedEntities.CORRUPTED_WHITE_LATEX.get(),
                CorruptedHumanEntity.createAttributes().m_22265_());
        event.put(ModCorruptedEntities.CORRUPTED_DARK_LATEX.get(),
                CorruptedHumanEntity.createAttributes().m_22265_());

        // The blood worm mutant class lacks the Entity suffix, like the squid dog above. Its
        // attributes still come from its own createAttributes.
        event.put(ModEntities.LATEX_BLOOD_WORM_MUTANT.get(), LatexBloodWormMutant.createAttributes().m_22265_());

        // The loose hand and loose limb are registered as living types here, so they also need
        // entries to get default attributes.
        event.put(ModEntities.LOOSE_BEHEMOTH_HAND.get(), LooseBehemothHand.createAttributes().m_22265_());
        event.put(ModEntities.LOOSE_SQUID_DOG_LIMB.get(), LooseSquidDogLimbEntity.createAttributes().m_22265_());

        // A single factory covers the unified two-headed mutant.
        event.put(ModEntities.TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED.get(), TwoHeadedWhiteLatexMutantUnifiedEntity.createAttributes().m_22265_());

        event.put(ModEntities.LATEX_NETHER_MANTA_RAY_MALE.get(), LatexNetherMantaRayMaleEntity.createAttributes().m_22265_());

        // The flesh entity and the flyer drone each take createAttributes from their own classes.
        event.put(ModEntities.LATEX_HUMAN_FLESH.get(), LatexHumanFleshEntity.createAttributes().m_22265_());
        event.put(ModEntities.WHITE_LATEX_FLYER_DRONE.get(), WhiteLatexFlyerDroneEntity.createAttributes().m_22265_());

        // The mermaid uses its own createAttributes, separate from the other pure white latex
        // types below it.
        event.put(ModEntities.PURE_WHITE_LATEX_MERMAID.get(), PureWhiteLatexMermaidEntity.createAttributes().m_22265_());

        // The heavy, milk pudding flyer and benign wolf entries each take createAttributes from
        // their own classes. The benign wolf does not share the m_30425_ factory used by the white
        // latex wolf above.
        event.put(ModEntities.PURE_WHITE_LATEX_HEAVY_UNITE.get(), PureWhiteLatexHeavyUniteEntity.createAttributes().m_22265_());
        event.put(ModEntities.PURE_WHITE_LATEX_MILK_PUDDING_FLYER.get(), PureWhiteLatexMilkPuddingFlyerEntity.createAttributes().m_22265_());
        event.put(ModEntities.WHITE_LATEX_BENIGN_WOLF.get(), WhiteLatexBenignWolfEntity.createAttributes().m_22265_());

        // The centaur's attributes come from its own createAttributes, not from the dark latex
        // horse's factory.
        event.put(ModEntities.DARK_LATEX_CENTAUR.get(), DarkLatexCentaurEntity.createAttributes().m_22265_());

        // This is the last entry. A newly registered living type can be added anywhere in this
        // method, since each entry is a separate put call.
        event.put(ModEntities.DARK_LATEX_MANTA_RAY_FEMALE.get(), DarkLatexMantaRayFemaleEntity.createAttributes().m_22265_());

    }
}
