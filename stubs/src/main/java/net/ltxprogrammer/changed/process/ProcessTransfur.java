// Stand-in for Changed's transfur process: per-entity transfur progress and its tolerance, players'
// forms, transfur at the threshold (a player gets a variant instance; a mob is replaced by the
// variant's entity), and the assimilation behaviours gathered per entity type at load.
package net.ltxprogrammer.changed.process;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.EntityAssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.ImmediateTransfurDecision;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public final class ProcessTransfur {
    /** Persistent-data key marking a mob assimilated in place. */
    public static final String ASSIMILATED_TAG = "changed:assimilated";

    private static final Map<LivingEntity, Float> PROGRESS = new WeakHashMap<>();
    private static final Map<Player, TransfurVariantInstance<?>> PLAYER_VARIANTS = new WeakHashMap<>();
    private static final Map<EntityType<?>, EntityAssimilationBehavior<?>> BEHAVIORS = new HashMap<>();

    /**
     * Entity types a latex hit can turn by default (the humanoids): they take progress and are
     * replaced by the latex form at their tolerance. Other types need a gathered behaviour.
     */
    private static final Set<String> HUMANOIDS = Set.of("minecraft:villager", "minecraft:wandering_trader", "minecraft:pillager",
            "minecraft:vindicator", "minecraft:evoker", "minecraft:illusioner", "minecraft:witch", "minecraft:zombie",
            "minecraft:zombie_villager", "minecraft:husk", "minecraft:drowned", "minecraft:piglin", "minecraft:piglin_brute");

    private ProcessTransfur() {
    }

    // ---- progress ----

    public static float getEntityTransfurProgress(LivingEntity entity) {
        Float p = PROGRESS.get(entity);
        return p == null ? 0.0F : p;
    }

    public static void setEntityTransfurProgress(LivingEntity entity, float progress) {
        if (progress <= 0.0F) PROGRESS.remove(entity);
        else PROGRESS.put(entity, progress);
    }

    public static float getPlayerTransfurProgress(Player player) {
        return getEntityTransfurProgress(player);
    }

    public static void setPlayerTransfurProgress(Player player, float progress) {
        setEntityTransfurProgress(player, progress);
    }

    /** The progress at which the entity transfurs: its maximum health. */
    public static double getEntityTransfurTolerance(LivingEntity entity) {
        return Math.max(1.0, entity.getMaxHealth());
    }

    // ---- players' forms ----

    public static TransfurVariantInstance<?> getPlayerTransfurVariant(Player player) {
        // The client's own player carries the form synced from its server player (one process here).
        if (player instanceof net.minecraft.client.player.LocalPlayer local) player = local.serverPlayer();
        return player == null ? null : PLAYER_VARIANTS.get(player);
    }

    public static boolean ifPlayerTransfurred(Player player, BiConsumer<Player, TransfurVariantInstance<?>> action) {
        TransfurVariantInstance<?> v = getPlayerTransfurVariant(player);
        if (v == null) return false;
        action.accept(player, v);
        return true;
    }

    /** Gives the player the form (or takes it away with null); progress starts again from 0. */
    public static <T extends ChangedEntity> TransfurVariantInstance<T> setPlayerTransfurVariant(Player player, TransfurVariant<T> variant,
                                                                                              TransfurCause cause) {
        setEntityTransfurProgress(player, 0.0F);
        TransfurVariantInstance<?> old = PLAYER_VARIANTS.remove(player);
        if (old != null && old.getChangedEntity() != null) old.getChangedEntity().setUnderlyingPlayer(null);
        if (variant == null) return null;
        TransfurVariantInstance<T> instance = new TransfurVariantInstance<>(variant, player);
        PLAYER_VARIANTS.put(player, instance);
        return instance;
    }

    public static <T extends ChangedEntity> TransfurVariantInstance<T> setPlayerTransfurVariant(Player player, TransfurVariant<T> variant,
                                                                                              TransfurContext context) {
        return setPlayerTransfurVariant(player, variant, context == null ? TransfurCause.GRAB_REPLICATE : context.cause());
    }

    public static void removePlayerTransfurVariant(Player player) {
        setPlayerTransfurVariant(player, null, TransfurCause.GRAB_REPLICATE);
    }

    /** Ticks the player's form (its entity follows the player, its abilities tick). */
    public static void tickPlayer(Player player) {
        TransfurVariantInstance<?> v = getPlayerTransfurVariant(player);
        if (v != null) v.tick();
    }

    // ---- transfur ----

    /** Whether a latex hit can take a hold on the entity by default. */
    public static boolean isPossibleVictim(LivingEntity entity) {
        if (entity == null || !entity.isAlive()) return false;
        if (entity instanceof Player p) return getPlayerTransfurVariant(p) == null && !p.isSpectator();
        if (entity instanceof ChangedEntity || isMobAssimilated(entity)) return false;
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return id != null && HUMANOIDS.contains(id.toString()) || BEHAVIORS.containsKey(entity.getType());
    }

    /**
     * Adds {@code amount} of progress toward {@code variant}. At the tolerance a player gets the
     * form and any other non-latex entity is replaced by the variant's entity. Returns whether the
     * entity transfurred.
     */
    public static boolean progressTransfur(LivingEntity entity, float amount, TransfurVariant<?> variant, TransfurContext context) {
        if (entity == null || variant == null || amount <= 0.0F || entity.level().isClientSide() || !entity.isAlive()) return false;
        if (entity instanceof ChangedEntity || TransfurVariant.getEntityVariant(entity) != null) return false;
        float next = getEntityTransfurProgress(entity) + amount;
        if (next < getEntityTransfurTolerance(entity)) {
            setEntityTransfurProgress(entity, next);
            return false;
        }
        setEntityTransfurProgress(entity, 0.0F);
        if (entity instanceof Player player) {
            setPlayerTransfurVariant(player, variant, context);
            ChangedSounds.broadcastSound(player, ChangedSounds.TRANSFUR_BY_LATEX, 1.0F, 1.0F);
            return true;
        }
        return replaceWithVariant(entity, variant, context) != null;
    }

    /**
     * A latex hit decided by {@code decision}: the decision event is posted (a cancel refuses it,
     * a listener may change it), then players take its progress and other entities go through the
     * behaviour of their type. Returns whether anything was done.
     */
    public static boolean progressTransfur(LivingEntity entity, LatexAssimilationDecision<?> decision) {
        if (entity == null || decision == null || entity.level().isClientSide() || !entity.isAlive()) return false;
        TransfurEvents.LatexAssimilationDecisionEvent event = new TransfurEvents.LatexAssimilationDecisionEvent(entity, decision);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        decision = event.getDecision();
        if (entity instanceof Player) {
            progressTransfur(entity, decision.transfurProgress(), decision.variant(), decision.context());
            return true;
        }
        AssimilationBehavior behavior = computeAssimilationBehavior(entity, decision);
        if (behavior == null) return false;
        behavior.appendTransfurListener(decision.onTransfur());
        behavior.stepAssimilate();
        return true;
    }

    /** An assimilated (non-latex) mob's hit on {@code entity}, through the same event and behaviours. */
    public static boolean nonLatexAssimilate(LivingEntity entity, LivingEntity source, NonLatexAssimilationDecision<?> decision) {
        if (entity == null || decision == null || entity.level().isClientSide() || !entity.isAlive()) return false;
        TransfurEvents.NonLatexAssimilationDecisionEvent event = new TransfurEvents.NonLatexAssimilationDecisionEvent(entity, source, decision);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        AssimilationBehavior behavior = getEntityAssimilationBehavior(entity).nonLatexAssimilateVictimBehavior(entity, event.getDecision());
        if (behavior == null) return false;
        behavior.stepAssimilate();
        return true;
    }

    /** Turns the entity at once (no progress): players get the form, others their type's behaviour. */
    public static boolean transfurImmediately(LivingEntity entity, TransfurVariant<?> variant, TransfurContext context) {
        if (entity instanceof Player player) {
            setPlayerTransfurVariant(player, variant, context);
            return true;
        }
        AssimilationBehavior behavior = getEntityAssimilationBehavior(entity)
                .immediateTransfurTargetBehavior(entity, new ImmediateTransfurDecision<>(variant, context));
        if (behavior == null) return false;
        behavior.stepAssimilate();
        return true;
    }

    /** What the decision would do to the entity (null: nothing); nothing happens yet. */
    public static AssimilationBehavior computeAssimilationBehavior(LivingEntity entity, LatexAssimilationDecision<?> decision) {
        if (entity == null || decision == null) return null;
        return getEntityAssimilationBehavior(entity).latexAssimilateVictimBehavior(entity, decision);
    }

    /**
     * Replaces {@code victim} by a new entity of the variant at its place, carrying its name; the
     * victim is removed. Returns the new entity, or null if none could be made.
     */
    public static ChangedEntity replaceWithVariant(LivingEntity victim, TransfurVariant<?> variant, TransfurContext context) {
        Level level = victim.level();
        Entity made = variant.getEntityType().create(level);
        if (!(made instanceof ChangedEntity changed)) return null;
        changed.moveTo(victim.getX(), victim.getY(), victim.getZ(), victim.getYRot(), victim.getXRot());
        if (level instanceof ServerLevel server) {
            changed.finalizeSpawn(server, server.getCurrentDifficultyAt(victim.blockPosition()), MobSpawnType.CONVERSION, null, null);
        }
        if (victim.hasCustomName()) changed.setCustomName(victim.getCustomName());
        if (victim instanceof Mob mob && mob.isPersistenceRequired()) changed.setPersistenceRequired();
        ChangedSounds.broadcastSound(victim, ChangedSounds.TRANSFUR_BY_LATEX, 1.0F, 1.0F);
        level.addFreshEntity(changed);
        victim.discard();
        return changed;
    }

    // ---- assimilation ----

    public static boolean isMobAssimilated(LivingEntity entity) {
        return entity != null && entity.getPersistentData().getBoolean(ASSIMILATED_TAG);
    }

    public static void markMobAssimilated(LivingEntity entity) {
        entity.getPersistentData().putBoolean(ASSIMILATED_TAG, true);
    }

    @SuppressWarnings("unchecked")
    public static <T extends LivingEntity> EntityAssimilationBehavior<T> getEntityAssimilationBehavior(T entity) {
        EntityAssimilationBehavior<?> b = BEHAVIORS.get(entity.getType());
        return b != null ? (EntityAssimilationBehavior<T>) b : getDefaultEntityAssimilationBehavior(entity);
    }

    public static Map<EntityType<?>, EntityAssimilationBehavior<?>> getEntityAssimilationBehaviors() {
        return Collections.unmodifiableMap(BEHAVIORS);
    }

    /**
     * Changed's own behaviour for a type with none gathered: humanoids take the hit's progress and
     * are replaced by its form at their tolerance; anything else is left alone (null).
     */
    public static <T extends LivingEntity> EntityAssimilationBehavior<T> getDefaultEntityAssimilationBehavior(T entity) {
        return new EntityAssimilationBehavior<T>() {
            private boolean humanoid(T victim) {
                if (victim instanceof Player || victim instanceof ChangedEntity || isMobAssimilated(victim)) return false;
                ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType());
                return id != null && HUMANOIDS.contains(id.toString());
            }

            private AssimilationBehavior replacing(T victim, float progress, TransfurVariant<?> variant, TransfurContext context,
                                                   java.util.function.Consumer<IAbstractChangedEntity> after) {
                if (!humanoid(victim) || variant == null) return null;
                java.util.List<java.util.function.Consumer<IAbstractChangedEntity>> listeners = new java.util.ArrayList<>();
                if (after != null) listeners.add(after);
                AssimilationBehavior step = EntityAssimilationBehavior.progressStep(victim, progress, () -> {
                    ChangedEntity made = replaceWithVariant(victim, variant, context);
                    if (made != null) listeners.forEach(l -> l.accept(IAbstractChangedEntity.forEntity(made)));
                });
                return new AssimilationBehavior() {
                    @Override
                    public void stepAssimilate() {
                        step.stepAssimilate();
                    }

                    @Override
                    public boolean willAssimilate() {
                        return step.willAssimilate();
                    }

                    @Override
                    public AssimilationBehavior appendTransfurListener(java.util.function.Consumer<IAbstractChangedEntity> listener) {
                        listeners.add(listener);
                        return this;
                    }
                };
            }

            @Override
            public AssimilationBehavior latexAssimilateVictimBehavior(T victim, LatexAssimilationDecision<?> decision) {
                return replacing(victim, decision.transfurProgress(), decision.variant(), decision.context(), null);
            }

            @Override
            public AssimilationBehavior nonLatexAssimilateVictimBehavior(T victim, NonLatexAssimilationDecision<?> decision) {
                return replacing(victim, decision.transfurProgress(), decision.variant(), decision.context(), null);
            }

            @Override
            public AssimilationBehavior immediateTransfurTargetBehavior(T target, ImmediateTransfurDecision<?> decision) {
                if (!humanoid(target) || decision.variant() == null) return null;
                return AssimilationBehavior.instant(target.level(), () -> {
                    ChangedEntity made = replaceWithVariant(target, decision.variant(), decision.context());
                    return made == null ? null : IAbstractChangedEntity.forEntity(made);
                });
            }
        };
    }

    /** Posts GatherMobAssimilationsEvent on the mod bus and keeps what its listeners register. */
    public static void gatherMobAssimilations(net.minecraftforge.eventbus.api.IEventBus modBus) {
        BEHAVIORS.clear();
        modBus.post(new GatherMobAssimilationsEvent());
    }

    /** Fired once at load on the mod bus: listeners register a behaviour per entity type. */
    public static class GatherMobAssimilationsEvent extends Event implements IModBusEvent {
        public <T extends LivingEntity> void register(EntityType<T> type, EntityAssimilationBehavior<T> behavior) {
            BEHAVIORS.put(type, behavior);
        }
    }
}
