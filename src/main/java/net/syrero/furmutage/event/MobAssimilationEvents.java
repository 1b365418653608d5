/*
 * Registers custom mob assimilation behaviors with the Changed mod's transfur process when it
 * fires its gather event, and each routine catches any Throwable and logs a warning, so one failed
 * registration does not stop the others. Some mobs get a latexAssimilation behavior whose decider
 * may write a persistent-data tag and returns a weak-absorption decision. Others get an anonymous
 * EntityAssimilationBehavior whose latex path returns an instant behavior that marks the mob
 * infected through a helper and broadcasts a sound, while the other two paths fall back to the
 * default behavior. The largest mobs first check vanilla status and the attacker's team through
 * resolveDecisionAttacker, then hand off to a transfur helper.
 */
package net.syrero.furmutage.event;

import com.mojang.datafixers.util.Either;

import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.util.AssimilatedMobPersistenceHelper;
import net.syrero.furmutage.util.InfectedBatHelper;
import net.syrero.furmutage.util.InfectedBlazeHelper;
import net.syrero.furmutage.util.InfectedCatHelper;
import net.syrero.furmutage.util.InfectedGhastHelper;
import net.syrero.furmutage.util.InfectedGuardianHelper;
import net.syrero.furmutage.util.InfectedMagmaCubeHelper;
import net.syrero.furmutage.util.InfectedPhantomHelper;
import net.syrero.furmutage.util.InfectedShulkerHelper;
import net.syrero.furmutage.util.InfectedSlimeHelper;
import net.syrero.furmutage.util.InfectedSpiderHelper;
import net.syrero.furmutage.util.InfectedVexHelper;
import net.syrero.furmutage.util.InfectedZoglinHelper;
import net.syrero.furmutage.util.WhiteLatexIronGolemTransfurHelper;
import net.syrero.furmutage.util.WhiteLatexRavagerTransfurHelper;
import net.syrero.furmutage.util.WhiteLatexWardenTransfurHelper;
import net.syrero.furmutage.util.WhiteLatexWitherTransfurHelper;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.EntityAssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.ImmediateTransfurDecision;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.ai.TransfurDecider;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MobAssimilationEvents {

    /**
     * Keys for boolean flags kept in an entity's persistent data. In this class, only the spider,
     * fox and wolf keys are written, each by its decider lambda when assimilation is decided.
     */
    public static final String INFECTED_SPIDER_TAG = "furmutage_infected_spider";
    public static final String INFECTED_GUARDIAN_TAG = "furmutage_infected_guardian";
    public static final String INFECTED_PHANTOM_TAG = "furmutage_infected_phantom";
    public static final String INFECTED_SLIME_TAG = "furmutage_infected_slime";
    public static final String INFECTED_MAGMA_CUBE_TAG = "furmutage_infected_magma_cube";
    public static final String INFECTED_BLAZE_TAG = "furmutage_infected_blaze";
    public static final String INFECTED_GHAST_TAG = "furmutage_infected_ghast";
    public static final String INFECTED_ZOGLIN_TAG = "furmutage_infected_zoglin";
    public static final String INFECTED_FOX_TAG = "furmutage_infected_fox";
    public static final String INFECTED_WOLF_TAG = "furmutage_infected_wolf";
    public static final String INFECTED_RABBIT_TAG = "furmutage_infected_rabbit";
    public static final String INFECTED_BAT_TAG = "furmutage_infected_bat";
    public static final String INFECTED_CAT_TAG = "furmutage_infected_cat";
    public static final String INFECTED_SHULKER_TAG = "furmutage_infected_shulker";
    public static final String INFECTED_VEX_TAG = "furmutage_infected_vex";
    public static final String PHANTOM_MANTA_MALE_TAG = "furmutage_phantom_manta_male";

    /**
     * The private constructor keeps the class static-only. Forge reaches the handler through the
     * class-level annotation.
     */
    private MobAssimilationEvents() {
    }

    /**
     * Entry point that the Changed API fires to collect per-entity-type assimilation behaviors. It
     * calls every registration routine once, in a fixed order, against the same event. If two
     * routines registered the same EntityType, the outcome would depend on how event.register
     * treats repeats, which this class does not control.
     */
    @SubscribeEvent
    public static void onGatherMobAssimilations(ProcessTransfur.GatherMobAssimilationsEvent event) {
        // Each routine below catches its own Throwable, so this sequence always runs to the end
        // even if, for example, the wolf cast fails.
        registerUntamedWolfAssimilation(event);
        registerCatAssimilation(event);
        registerFoxAssimilation(event);
        registerSpiderAssimilation(event);
        registerGuardianAssimilation(event);
        registerPhantomAssimilation(event);
        registerBatAssimilation(event);
        registerSlimeAssimilation(event);
        registerMagmaCubeAssimilation(event);
        registerShulkerAssimilation(event);
        registerVexAssimilation(event);
        registerBlazeAssimilation(event);
        registerGhastAssimilation(event);
        registerHoglinAssimilation(event);
        registerZoglinAssimilation(event);
        registerRavagerAssimilation(event);
        registerWitherAssimilation(event);
        registerIronGolemAssimilation(event);
        registerWardenAssimilation(event);
        // Passive mobs are registered last, after every specialised routine.
        registerPassiveMobAssimilations(event);
    }

    /**
     * Registers the shared white-latex-wolf behavior for a fixed list of entity types. All of them
     * use speed modifier 0.9 except the f_20490_ entry, which uses 1.2.
     */
    private static void registerPassiveMobAssimilations(ProcessTransfur.GatherMobAssimilationsEvent event) {
        // The whole list shares one try block, so an exception on, say, the tenth entry leaves the
        // first nine registered and skips the rest before the warning is logged.
        try {
            // Passive mobs
            registerSimpleAssimilation(event, EntityType.f_20557_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20504_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20510_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20555_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20520_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20457_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20466_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20559_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20490_, 1.2);
            registerSimpleAssimilation(event, EntityType.f_147035_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20507_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_217012_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_271264_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20560_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20503_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20567_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20566_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20508_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20523_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_243976_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_217014_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20514_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_147039_, 0.9);
            registerSimpleAssimilation(event, EntityType.f_20505_, 0.9);
        } catch (Throwable t) {
            // Only the message is logged, not the stack trace, and the gather event goes on to
            // completion.
            furmutage.LOGGER.warn("Could not register passive mob assimilations with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Builds the simplest behavior: latexAssimilation with the given speed modifier, the flag
     * true, and a simpleMobDecider that turns the mob into PURE_WHITE_LATEX_WOLF with the value
     * 3.0f. The bound T extends PathfinderMob limits callers to pathfinding mob types at compile
     * time.
     */
    private static <T extends PathfinderMob> void registerSimpleAssimilation(
            ProcessTransfur.GatherMobAssimilationsEvent event, EntityType<T> type, double speedModifier) {
        // No tag is written to persistent data here, unlike the wolf, fox and spider deciders, so
        // these mobs carry no infected flag from this class.
        event.register(type, EntityAssimilationBehavior.latexAssimilation(
                speedModifier,
                true,
                TransfurDecider.simpleMobDecider(ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF, 3.0f)
        ));
    }

    /**
     * Builds one latexAssimilation behavior for wolves, shares it with
     * AssimilatedMobPersistenceHelper, and then registers a wrapper that screens each victim with
     * m_21824_ before delegating. Registration happens only if the cast and the helper call both
     * succeed, because they come first inside the same try.
     */
    private static void registerUntamedWolfAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            // The raw cast assumes latexAssimilation returns an InjectEntityWithTransfurGoals. If
            // it does not, a ClassCastException is thrown, nothing is registered for wolves, and
            // the catch below logs a warning.
            EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Wolf> untamedWolfAssimilation =
                    (EntityAssimilationBehavior.InjectEntityWithTransfurGoals) EntityAssimilationBehavior.latexAssimilation(
                            0.9,
                            true,
                            (assimilated, target) -> {
                                // The decider receives the assimilated entity as a general type,
                                // so it is cast to PathfinderMob to reach its persistent data.
                                PathfinderMob assimilatedMob = (PathfinderMob) assimilated;
                                // Tags the assimilated wolf with INFECTED_WOLF_TAG set to true
                                // through m_128379_. The tag is written when the decider runs,
                                // before the returned decision is carried out.
                                assimilatedMob.getPersistentData().m_128379_(INFECTED_WOLF_TAG, true);
                                // The decision targets PURE_WHITE_LATEX_WOLF with a hazard context
                                // of cause GRAB_REPLICATE and the value 3.0f. The fourth argument
                                // is a callback that adjusts attributes on the resulting changed
                                // entity.
                                return LatexAssimilationDecision.weakAbsorption(
                                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                                        TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                                        3.0f,
                                        changedEntity -> {
                                            // The callback works on the LivingEntity behind the
                                            // changed entity. Each attribute step checks for null
                                            // first, so an entity lacking the attribute is left as
                                            // it is.
                                            LivingEntity entity = changedEntity.getEntity();
                                            // When the f_22279_ attribute instance exists,
                                            // m_22100_ is called on it with 0.35.
                                            if (entity != null && entity.m_21051_(Attributes.f_22279_) != null) {
                                                entity.m_21051_(Attributes.f_22279_).m_22100_(0.35);
                                            }
                                            // Applies the same treatment to Forge's ENTITY_REACH
                                            // attribute, passing m_22100_ the instance's own
                                            // m_22115_() value multiplied by 0.0.
                                            if (entity != null && entity.m_21051_(ForgeMod.ENTITY_REACH.get()) != null) {
                                                AttributeInstance reach = entity.m_21051_(ForgeMod.ENTITY_REACH.get());
                                                if (reach != null) {
                                                    reach.m_22100_(reach.m_22115_() * 0.0);
                                                }
                                            }
                                        }
                                );
                            }
                    );

            // Hands the unwrapped behavior to the persistence helper before registration, so that
            // helper works with the same instance the wrapper delegates to.
            AssimilatedMobPersistenceHelper.registerUntamedWolfAssimilation(untamedWolfAssimilation);

            // The wrapper registered for wolves routes all three decision paths through the shared
            // behavior, but returns null whenever m_21824_ is true on the wolf. A null result
            // means this registration supplies no behavior for that wolf.
            event.register(EntityType.f_20499_, new EntityAssimilationBehavior<Wolf>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(
                        Wolf assimilationVictim,
                        @NotNull LatexAssimilationDecision<?> decision
                ) {
                    // The same m_21824_ guard is repeated in each override, so a wolf filtered
                    // here is also filtered on the non-latex and immediate paths.
                    if (assimilationVictim.m_21824_()) {
                        return null;
                    }

                    // Untouched wolves take the standard latexAssimilation path built above,
                    // including the tag write and attribute callback.
                    return untamedWolfAssimilation.latexAssimilateVictimBehavior(assimilationVictim, decision);
                }

                // Non-latex decisions follow the same rule: null when m_21824_ is true, otherwise
                // the shared behavior.
                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(
                        Wolf assimilationVictim,
                        @NotNull NonLatexAssimilationDecision<?> decision
                ) {
                    if (assimilationVictim.m_21824_()) {
                        return null;
                    }

                    return untamedWolfAssimilation.nonLatexAssimilateVictimBehavior(assimilationVictim, decision);
                }

                // Immediate-transfur decisions are guarded the same way as the other two paths.
                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(
                        Wolf assimilateTarget,
                        @NotNull ImmediateTransfurDecision<?> decision
                ) {
                    if (assimilateTarget.m_21824_()) {
                        return null;
                    }

                    return untamedWolfAssimilation.immediateTransfurTargetBehavior(assimilateTarget, decision);
                }
            });
        } catch (Throwable t) {
            // If this warning appears, neither the wolf helper handoff nor the wolf registration
            // may have taken effect.
            furmutage.LOGGER.warn("Could not register untamed wolf assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Follows the wolf pattern for cats: one shared latexAssimilation behavior, a handoff to
     * InfectedCatHelper, then a wrapper that returns null when m_21824_ is true.
     */
    private static void registerCatAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            // The same raw cast as for wolves. A mismatch skips both the helper handoff and the
            // registration.
            EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Cat> untamedCatAssimilation =
                    (EntityAssimilationBehavior.InjectEntityWithTransfurGoals) EntityAssimilationBehavior.latexAssimilation(
                            0.9,
                            true,
                            (assimilated, target) -> {
                                // Unlike the wolf decider, this one writes no persistent-data tag
                                // and passes no attribute callback. It yields a weak absorption
                                // into PURE_WHITE_LATEX_WOLF with GRAB_REPLICATE and 3.0f.
                                return LatexAssimilationDecision.weakAbsorption(
                                        ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                                        TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                                        3.0f
                                );
                            }
                    );

            // InfectedCatHelper receives the unwrapped behavior before the wrapper is registered.
            InfectedCatHelper.registerUntamedCatAssimilation(untamedCatAssimilation);

            // Each of the three overrides screens the cat with m_21824_ and returns null on true.
            // Otherwise it forwards to untamedCatAssimilation.
            event.register(EntityType.f_20553_, new EntityAssimilationBehavior<Cat>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(
                        Cat assimilationVictim,
                        @NotNull LatexAssimilationDecision<?> decision
                ) {
                    if (assimilationVictim.m_21824_()) {
                        return null;
                    }
                    return untamedCatAssimilation.latexAssimilateVictimBehavior(assimilationVictim, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(
                        Cat assimilationVictim,
                        @NotNull NonLatexAssimilationDecision<?> decision
                ) {
                    if (assimilationVictim.m_21824_()) {
                        return null;
                    }
                    return untamedCatAssimilation.nonLatexAssimilateVictimBehavior(assimilationVictim, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(
                        Cat assimilateTarget,
                        @NotNull ImmediateTransfurDecision<?> decision
                ) {
                    if (assimilateTarget.m_21824_()) {
                        return null;
                    }
                    return untamedCatAssimilation.immediateTransfurTargetBehavior(assimilateTarget, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register cat assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Foxes are registered directly with latexAssimilation and no wrapper, so no m_21824_
     * screening is done for them.
     */
    private static void registerFoxAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20452_, EntityAssimilationBehavior.latexAssimilation(
                    0.9,
                    true,
                    (assimilated, target) -> {
                        // The cast to Fox is safe only because this behavior is registered solely
                        // for the f_20452_ entity type.
                        Fox assimilatedMob = (Fox) assimilated;
                        // Writes INFECTED_FOX_TAG as true before the decision is returned,
                        // matching the wolf and spider pattern.
                        assimilatedMob.getPersistentData().m_128379_(INFECTED_FOX_TAG, true);
                        // Foxes become LATEX_FENNEC_FOX rather than the white latex wolf used by
                        // most other deciders in this class.
                        return LatexAssimilationDecision.weakAbsorption(
                                ChangedTransfurVariants.LATEX_FENNEC_FOX.get(),
                                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                                3.0f
                        );
                    }
            ));
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register fox assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Registers one identical behavior for two entity types through the shared helper below. Both
     * calls share this try, so a failure on the first skips the second.
     */
    private static void registerSpiderAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            registerSpiderTypeAssimilation(event, EntityType.f_20479_);
            registerSpiderTypeAssimilation(event, EntityType.f_20554_);
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register spider assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Shared spider-style registration: the decider tags the mob and delegates the decision itself
     * to InfectedSpiderHelper.
     */
    private static <T extends PathfinderMob> void registerSpiderTypeAssimilation(
            ProcessTransfur.GatherMobAssimilationsEvent event, EntityType<T> type) {
        event.register(type, EntityAssimilationBehavior.latexAssimilation(
                0.9,
                true,
                (assimilated, target) -> {
                    // The PathfinderMob cast matches the method's type bound, since T extends
                    // PathfinderMob.
                    PathfinderMob assimilatedMob = (PathfinderMob) assimilated;
                    assimilatedMob.getPersistentData().m_128379_(INFECTED_SPIDER_TAG, true);
                    // The form of the weak-absorption decision is left to InfectedSpiderHelper, so
                    // changes to the spider outcome belong there.
                    return InfectedSpiderHelper.createWeakAbsorptionDecision();
                }
        ));
    }

    /**
     * Registers the same guardian behavior for two entity types. The second call is skipped if the
     * first throws.
     */
    private static void registerGuardianAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            registerGuardianTypeAssimilation(event, EntityType.f_20455_);
            registerGuardianTypeAssimilation(event, EntityType.f_20563_);
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register guardian assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * The bound T extends Guardian lets the anonymous class hand the typed mob straight to
     * InfectedGuardianHelper.
     */
    private static <T extends Guardian> void registerGuardianTypeAssimilation(
            ProcessTransfur.GatherMobAssimilationsEvent event, EntityType<T> type) {
        // This behavior does not convert the guardian into a changed entity. The latex path only
        // flags it as infected through the helper, and the other two paths fall back to the
        // default behavior for that mob.
        event.register(type, new EntityAssimilationBehavior<T>() {
            @Override
            @Nullable
            public AssimilationBehavior latexAssimilateVictimBehavior(T guardian, @NotNull LatexAssimilationDecision<?> decision) {
                // An already-infected guardian gets null, so repeated latex contact does not mark
                // it again or replay the sound.
                if (InfectedGuardianHelper.isInfected(guardian)) {
                    return null;
                }

                // The instant behavior is built with the guardian's m_9236_() value, and its
                // supplier returns null.
                return AssimilationBehavior.instant(guardian.m_9236_(), () -> {
                    // The infected mark is applied before the sound broadcast. If markInfected
                    // throws, the sound is never played.
                    InfectedGuardianHelper.markInfected(guardian);
                    ChangedSounds.broadcastSound(guardian, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                    return null;
                });
            }

            // Non-latex decisions get whatever default ProcessTransfur provides for this guardian,
            // with no infected check.
            @Override
            @Nullable
            public AssimilationBehavior nonLatexAssimilateVictimBehavior(T guardian, @NotNull NonLatexAssimilationDecision<?> decision) {
                return ProcessTransfur.getDefaultEntityAssimilationBehavior(guardian)
                        .nonLatexAssimilateVictimBehavior(guardian, decision);
            }

            @Override
            @Nullable
            public AssimilationBehavior immediateTransfurTargetBehavior(T guardian, @NotNull ImmediateTransfurDecision<?> decision) {
                // Immediate-transfur decisions also use the default behavior, so they are not
                // blocked by the infected flag.
                return ProcessTransfur.getDefaultEntityAssimilationBehavior(guardian)
                        .immediateTransfurTargetBehavior(guardian, decision);
            }
        });
    }

    /**
     * Phantoms use the guardian pattern with InfectedPhantomHelper: skip if already infected,
     * otherwise mark infected and play the transfur sound in an instant behavior, and use the
     * defaults for the other paths.
     */
    private static void registerPhantomAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20509_, new EntityAssimilationBehavior<Phantom>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Phantom phantom, @NotNull LatexAssimilationDecision<?> decision) {
                    // The isInfected check makes the latex path a one-time event per phantom, as
                    // far as InfectedPhantomHelper's flag persists.
                    if (InfectedPhantomHelper.isInfected(phantom)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(phantom.m_9236_(), () -> {
                        InfectedPhantomHelper.markInfected(phantom);
                        ChangedSounds.broadcastSound(phantom, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Phantom phantom, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(phantom)
                            .nonLatexAssimilateVictimBehavior(phantom, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Phantom phantom, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(phantom)
                            .immediateTransfurTargetBehavior(phantom, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register phantom assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Bats follow the same mark-infected pattern, backed by InfectedBatHelper, and use the
     * defaults for non-latex and immediate decisions.
     */
    private static void registerBatAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20549_, new EntityAssimilationBehavior<Bat>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Bat bat, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedBatHelper.isInfected(bat)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(bat.m_9236_(), () -> {
                        InfectedBatHelper.markInfected(bat);
                        ChangedSounds.broadcastSound(bat, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Bat bat, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(bat)
                            .nonLatexAssimilateVictimBehavior(bat, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Bat bat, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(bat)
                            .immediateTransfurTargetBehavior(bat, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register bat assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Slimes use the same mark-infected instant behavior through InfectedSlimeHelper. Only the
     * latex path checks and sets the infected state.
     */
    private static void registerSlimeAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20526_, new EntityAssimilationBehavior<Slime>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Slime slime, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedSlimeHelper.isInfected(slime)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(slime.m_9236_(), () -> {
                        InfectedSlimeHelper.markInfected(slime);
                        ChangedSounds.broadcastSound(slime, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Slime slime, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(slime)
                            .nonLatexAssimilateVictimBehavior(slime, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Slime slime, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(slime)
                            .immediateTransfurTargetBehavior(slime, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register slime assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Magma cubes are registered separately from slimes, with their own helper and the same guard,
     * mark and sound sequence.
     */
    private static void registerMagmaCubeAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20468_, new EntityAssimilationBehavior<MagmaCube>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(MagmaCube magmaCube, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedMagmaCubeHelper.isInfected(magmaCube)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(magmaCube.m_9236_(), () -> {
                        InfectedMagmaCubeHelper.markInfected(magmaCube);
                        ChangedSounds.broadcastSound(magmaCube, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(MagmaCube magmaCube, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(magmaCube)
                            .nonLatexAssimilateVictimBehavior(magmaCube, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(MagmaCube magmaCube, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(magmaCube)
                            .immediateTransfurTargetBehavior(magmaCube, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register magma cube assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Shulkers follow the mark-infected pattern through InfectedShulkerHelper, and use the
     * defaults for the other two decision paths.
     */
    private static void registerShulkerAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20521_, new EntityAssimilationBehavior<Shulker>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Shulker shulker, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedShulkerHelper.isInfected(shulker)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(shulker.m_9236_(), () -> {
                        InfectedShulkerHelper.markInfected(shulker);
                        ChangedSounds.broadcastSound(shulker, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Shulker shulker, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(shulker)
                            .nonLatexAssimilateVictimBehavior(shulker, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Shulker shulker, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(shulker)
                            .immediateTransfurTargetBehavior(shulker, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register shulker assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Vexes follow the mark-infected pattern through InfectedVexHelper, with no conversion on the
     * latex path.
     */
    private static void registerVexAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20491_, new EntityAssimilationBehavior<Vex>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Vex vex, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedVexHelper.isInfected(vex)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(vex.m_9236_(), () -> {
                        InfectedVexHelper.markInfected(vex);
                        ChangedSounds.broadcastSound(vex, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Vex vex, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(vex)
                            .nonLatexAssimilateVictimBehavior(vex, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Vex vex, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(vex)
                            .immediateTransfurTargetBehavior(vex, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register vex assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Blazes follow the mark-infected pattern through InfectedBlazeHelper.
     */
    private static void registerBlazeAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20551_, new EntityAssimilationBehavior<Blaze>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Blaze blaze, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedBlazeHelper.isInfected(blaze)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(blaze.m_9236_(), () -> {
                        InfectedBlazeHelper.markInfected(blaze);
                        ChangedSounds.broadcastSound(blaze, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Blaze blaze, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(blaze)
                            .nonLatexAssimilateVictimBehavior(blaze, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Blaze blaze, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(blaze)
                            .immediateTransfurTargetBehavior(blaze, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register blaze assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Ghasts follow the mark-infected pattern through InfectedGhastHelper.
     */
    private static void registerGhastAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20453_, new EntityAssimilationBehavior<Ghast>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Ghast ghast, @NotNull LatexAssimilationDecision<?> decision) {
                    if (InfectedGhastHelper.isInfected(ghast)) {
                        return null;
                    }

                    return AssimilationBehavior.instant(ghast.m_9236_(), () -> {
                        InfectedGhastHelper.markInfected(ghast);
                        ChangedSounds.broadcastSound(ghast, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Ghast ghast, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(ghast)
                            .nonLatexAssimilateVictimBehavior(ghast, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Ghast ghast, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(ghast)
                            .immediateTransfurTargetBehavior(ghast, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register ghast assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Unlike the mark-infected mobs, hoglins have no already-infected guard. Their latex path
     * hands the hoglin and the decision to InfectedZoglinHelper.convertFromHoglin.
     */
    private static void registerHoglinAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20456_, new EntityAssimilationBehavior<Hoglin>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Hoglin hoglin, @NotNull LatexAssimilationDecision<?> decision) {
                    // The instant behavior runs the sound and the conversion together, and the
                    // supplier returns null.
                    return AssimilationBehavior.instant(hoglin.m_9236_(), () -> {
                        // The sound is broadcast from the hoglin before the conversion call, so it
                        // plays even if the conversion then throws.
                        ChangedSounds.broadcastSound(hoglin, ChangedSounds.TRANSFUR_BY_LATEX, 1.0f, 1.0f);
                        // The full decision is passed along, so the helper can read its context or
                        // progress when converting.
                        InfectedZoglinHelper.convertFromHoglin(hoglin, decision);
                        return null;
                    });
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Hoglin hoglin, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(hoglin)
                            .nonLatexAssimilateVictimBehavior(hoglin, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Hoglin hoglin, @NotNull ImmediateTransfurDecision<?> decision) {
                    return ProcessTransfur.getDefaultEntityAssimilationBehavior(hoglin)
                            .immediateTransfurTargetBehavior(hoglin, decision);
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register hoglin assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Zoglins, including any produced by the hoglin path, get a latexAssimilation behavior whose
     * decider marks them through InfectedZoglinHelper.
     */
    private static void registerZoglinAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20500_, EntityAssimilationBehavior.latexAssimilation(
                    0.9,
                    true,
                    (assimilated, target) -> {
                        // The cast to Zoglin relies on this behavior being registered only for the
                        // f_20500_ entity type.
                        Zoglin assimilatedMob = (Zoglin) assimilated;
                        // Marking happens inside the decider, before the decision from
                        // createWeakAbsorptionDecision is returned.
                        InfectedZoglinHelper.markInfected(assimilatedMob);
                        return InfectedZoglinHelper.createWeakAbsorptionDecision();
                    }
            ));
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register zoglin assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Ravagers react only to latex decisions. The other two paths return null, so this
     * registration supplies no behavior for them.
     */
    private static void registerRavagerAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20518_, new EntityAssimilationBehavior<Ravager>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Ravager ravager, @NotNull LatexAssimilationDecision<?> decision) {
                    // The isVanillaRavager check in the helper limits the behavior to mobs it
                    // accepts, and anything else gets null.
                    if (!WhiteLatexRavagerTransfurHelper.isVanillaRavager(ravager)) {
                        return null;
                    }

                    // An attacker is resolved only to screen by team. If none can be found, the
                    // screen is skipped and the hit behavior still applies.
                    LivingEntity attacker = resolveDecisionAttacker(decision);
                    // An attacker whose effective team is 2 gets null, so no behavior is produced
                    // for that pair.
                    if (attacker != null && LatexTeamEvents.getEffectiveTeam(attacker) == 2) {
                        return null;
                    }

                    // WhiteLatexRavagerTransfurHelper builds the physical-hit behavior from the
                    // ravager and the whole decision.
                    return WhiteLatexRavagerTransfurHelper.createPhysicalHitBehavior(ravager, decision);
                }

                // Non-latex and immediate decisions deliberately yield no ravager behavior here,
                // rather than the ProcessTransfur default used for smaller mobs.
                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Ravager ravager, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return null;
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Ravager ravager, @NotNull ImmediateTransfurDecision<?> decision) {
                    return null;
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register ravager assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Iron golems use the ravager scheme: vanilla check, then the team-2 attacker screen, then a
     * physical-hit behavior from WhiteLatexIronGolemTransfurHelper. The other paths return null.
     */
    private static void registerIronGolemAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20460_, new EntityAssimilationBehavior<IronGolem>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(IronGolem golem, @NotNull LatexAssimilationDecision<?> decision) {
                    // Golems that isVanillaIronGolem rejects get null before any attacker lookup
                    // is done.
                    if (!WhiteLatexIronGolemTransfurHelper.isVanillaIronGolem(golem)) {
                        return null;
                    }

                    LivingEntity attacker = resolveDecisionAttacker(decision);
                    if (attacker != null && LatexTeamEvents.getEffectiveTeam(attacker) == 2) {
                        return null;
                    }

                    // The whole decision is passed on, so the golem helper can use its context and
                    // progress.
                    return WhiteLatexIronGolemTransfurHelper.createPhysicalHitBehavior(golem, decision);
                }

                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(IronGolem golem, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return null;
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(IronGolem golem, @NotNull ImmediateTransfurDecision<?> decision) {
                    return null;
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register iron golem assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Wardens use the physical-hit scheme, but screen out attackers whose effective team is 1 or
     * 2, rather than only 2.
     */
    private static void registerWardenAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_217015_, new EntityAssimilationBehavior<Warden>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(Warden warden, @NotNull LatexAssimilationDecision<?> decision) {
                    // The vanilla check runs first, so a rejected warden never pays for the
                    // attacker lookup.
                    if (!WhiteLatexWardenTransfurHelper.isVanillaWarden(warden)) {
                        return null;
                    }

                    // A null attacker skips the team check. Example: a decision with no context
                    // source still reaches createPhysicalHitBehavior.
                    LivingEntity attacker = resolveDecisionAttacker(decision);
                    if (attacker != null) {
                        int team = LatexTeamEvents.getEffectiveTeam(attacker);
                        // Example: an attacker with team 1 is blocked here, yet the same attacker
                        // would pass the ravager, golem and wither screens, which reject only team
                        // 2.
                        if (team == 1 || team == 2) {
                            return null;
                        }
                    }

                    // WhiteLatexWardenTransfurHelper handles the hit outcome for wardens that pass
                    // both checks.
                    return WhiteLatexWardenTransfurHelper.createPhysicalHitBehavior(warden, decision);
                }

                // Only latex decisions are handled for wardens. The non-latex and immediate paths
                // return null.
                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(Warden warden, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return null;
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(Warden warden, @NotNull ImmediateTransfurDecision<?> decision) {
                    return null;
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register warden assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Withers are checked with isVanillaWither and screened against team-2 attackers. Unlike the
     * other large mobs, they get a counter behavior rather than a physical-hit one.
     */
    private static void registerWitherAssimilation(ProcessTransfur.GatherMobAssimilationsEvent event) {
        try {
            event.register(EntityType.f_20496_, new EntityAssimilationBehavior<WitherBoss>() {
                @Override
                @Nullable
                public AssimilationBehavior latexAssimilateVictimBehavior(WitherBoss wither, @NotNull LatexAssimilationDecision<?> decision) {
                    // Withers that the helper does not accept as vanilla get null right away.
                    if (!WhiteLatexWitherTransfurHelper.isVanillaWither(wither)) {
                        return null;
                    }

                    // As with the ravager and golem, only team 2 is blocked here, and an
                    // unresolved attacker never blocks.
                    LivingEntity attacker = resolveDecisionAttacker(decision);
                    if (attacker != null && LatexTeamEvents.getEffectiveTeam(attacker) == 2) {
                        return null;
                    }

                    // Only decision.transfurProgress() is passed on, not the whole decision, so
                    // the counter behavior cannot see the context or source.
                    return WhiteLatexWitherTransfurHelper.createCounterBehavior(wither, decision.transfurProgress());
                }

                // The non-latex and immediate paths are disabled for withers, matching the other
                // large mobs.
                @Override
                @Nullable
                public AssimilationBehavior nonLatexAssimilateVictimBehavior(WitherBoss wither, @NotNull NonLatexAssimilationDecision<?> decision) {
                    return null;
                }

                @Override
                @Nullable
                public AssimilationBehavior immediateTransfurTargetBehavior(WitherBoss wither, @NotNull ImmediateTransfurDecision<?> decision) {
                    return null;
                }
            });
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not register wither assimilation with Changed API: {}", t.getMessage());
        }
    }

    /**
     * Finds the living entity behind a latex decision's transfur source, or returns null when
     * there is none. Callers read null as "no attacker" and skip their team screens, so any
     * failure here makes the screen more permissive, not stricter.
     */
    private static LivingEntity resolveDecisionAttacker(LatexAssimilationDecision<?> decision) {
        try {
            // decision.context() is checked for null on the next line, so a decision without
            // context yields null rather than throwing.
            TransfurContext context = decision.context();
            // The source is an Either: the left side holds an IAbstractChangedEntity and the right
            // side an ILatexAssimilatedEntity. Each side exposes getEntity.
            Either<IAbstractChangedEntity, ILatexAssimilatedEntity> source = context == null ? null : context.source();
            // A null context or a null source both end here with no attacker.
            if (source == null) {
                return null;
            }

            // Either.map applies whichever getEntity matches the side that is present, then the
            // result is cast to LivingEntity. A failing cast is absorbed by the catch below.
            return (LivingEntity) source.map(IAbstractChangedEntity::getEntity, ILatexAssimilatedEntity::getEntity);
        } catch (Throwable ignored) {
            // Any Throwable from the lookup, cast or accessors yields null, so callers never see
            // an exception from attacker resolution.
            return null;
        }
    }
}
