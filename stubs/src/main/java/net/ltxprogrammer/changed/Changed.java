// Stand-in for the Changed mod itself, as the stand-in loader starts it before the add-on: its
// registries and own entries on the mod bus, its setup (attributes of its entity types, variant
// tags, the mob assimilations gathered from listeners), players' forms ticking with them, and its
// host commands and describer lines.
package net.ltxprogrammer.changed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.data.AccessorySlots;
import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public final class Changed {
    public static final String MODID = "changed";
    /** The damage type of a latex hit, in the tag changed:is_transfur. */
    public static final ResourceKey<DamageType> TRANSFUR_DAMAGE_TYPE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(MODID, "transfur"));
    public static final ResourceKey<DamageType> TRANSFUR_EXHAUSTION_DAMAGE_TYPE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(MODID, "transfur_exhaustion"));
    /** The facility structure, in the structure tag changed:facility. */
    public static final ResourceKey<Structure> FACILITY_STRUCTURE = ResourceKey.create(Registries.STRUCTURE, new ResourceLocation(MODID, "facility"));
    private static boolean started;

    private Changed() {
    }

    /** Starts Changed on the mod bus (once), before the add-on is constructed. */
    public static synchronized void bootstrap(IEventBus modBus) {
        if (started) return;
        started = true;
        Attributes.MAX_HEALTH.getClass(); // the attribute registry exists before the registry events
        ChangedRegistry.ABILITY.getClass();
        ChangedSounds.REGISTRY.register(modBus);
        net.ltxprogrammer.changed.init.ChangedBlocks.REGISTRY.register(modBus);
        net.ltxprogrammer.changed.init.ChangedFluids.FLUID_TYPES.register(modBus);
        net.ltxprogrammer.changed.init.ChangedFluids.REGISTRY.register(modBus);
        ChangedAttributes.REGISTRY.register(modBus);
        ChangedEntities.REGISTRY.register(modBus);
        ChangedLatexTypes.REGISTRY.register(modBus);
        ChangedAbilities.REGISTRY.register(modBus);
        ChangedTransfurVariants.REGISTRY.register(modBus);
        net.ltxprogrammer.changed.init.ChangedItems.REGISTRY.register(modBus);
        net.ltxprogrammer.changed.init.ChangedEffects.REGISTRY.register(modBus);
        net.ltxprogrammer.changed.init.ChangedAccessorySlots.REGISTRY.register(modBus);
        modBus.addListener(EventPriority.HIGH, false, FMLCommonSetupEvent.class, e -> {
            ChangedEntities.registerAttributes();
            ChangedTransfurVariants.bindTags();
            net.ltxprogrammer.changed.init.ChangedFluids.bindTags();
            ProcessTransfur.gatherMobAssimilations(modBus);
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, e -> {
            if (e.phase != TickEvent.Phase.END || e.player.level().isClientSide()) return;
            ProcessTransfur.tickPlayer(e.player);
            AccessorySlots.getForEntity(e.player).ifPresent(AccessorySlots::tick);
        });
        // A transfurred player's melee hit (one no listener cancelled) also passes its latex on to
        // one the latex can take, through its form's entity as a latex entity's hit does, by the
        // player's transfur damage.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, AttackEntityEvent.class, e -> {
            TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(e.getEntity());
            if (form != null && form.getChangedEntity() != null && e.getTarget() instanceof LivingEntity target
                    && ProcessTransfur.isPossibleVictim(target)) form.getChangedEntity().tryTransfurTarget(target);
        });
        registerHostCommands();
        net.ltxprogrammer.changed.client.ChangedClient.init(modBus);
    }

    /** Adds changed:transfur to the damage types, and the tag changed:is_transfur holding it. */
    public static void registerDamageTypes(RegistryAccess access) {
        MappedRegistry<DamageType> types = access.dynamic(Registries.DAMAGE_TYPE);
        if (!types.containsKey(TRANSFUR_DAMAGE_TYPE.location())) types.register(TRANSFUR_DAMAGE_TYPE, new DamageType("changed.transfur", 0.0F));
        // The exhaustion of a long transfur (the mod matches the changed: types whose path holds
        // "transfur_exhaust"); nothing in the stand-in deals it, the host's damage command can.
        if (!types.containsKey(TRANSFUR_EXHAUSTION_DAMAGE_TYPE.location())) types.register(TRANSFUR_EXHAUSTION_DAMAGE_TYPE, new DamageType("changed.transfur_exhaustion", 0.0F));
        TagKey<DamageType> isTransfur = net.ltxprogrammer.changed.init.ChangedTags.DamageTypes.IS_TRANSFUR;
        types.bindTag(isTransfur, java.util.Set.of(types.get(TRANSFUR_DAMAGE_TYPE)));
    }

    /** Adds changed:facility to the structures, and the tag changed:facility holding it, as Changed's data pack does. */
    public static void registerStructures(RegistryAccess access) {
        MappedRegistry<Structure> structures = access.dynamic(Registries.STRUCTURE);
        if (!structures.containsKey(FACILITY_STRUCTURE.location())) structures.register(FACILITY_STRUCTURE, new Structure() { });
        structures.bindTag(TagKey.create(Registries.STRUCTURE, FACILITY_STRUCTURE.location()), java.util.Set.of(structures.get(FACILITY_STRUCTURE)));
    }

    // ---- host commands and describer lines ----

    private static void registerHostCommands() {
        standin.Commands.register("transfur", (c, a) -> transfur(c.player(), a));
        standin.Commands.register("ability", (c, a) -> ability(c, a));
        standin.Commands.register("cover", (c, a) -> cover(c, a));
        standin.Commands.register("accessory", (c, a) -> accessory(c, a));
        standin.Describers.register(Changed::describe);
    }

    private static List<String> transfur(ServerPlayer player, String[] a) {
        // transfur none: back to a plain human (no form, no progress).
        if (a.length < 2) throw new IllegalArgumentException("usage: transfur <variant>|none");
        if (a[1].equals("none")) {
            ProcessTransfur.removePlayerTransfurVariant(player);
            ProcessTransfur.setEntityTransfurProgress(player, 0.0F);
            return List.of("untransfurred player");
        }
        ResourceLocation id = ResourceLocation.tryParse(a[1]);
        TransfurVariant<?> variant = id == null ? null : ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id);
        if (variant == null) throw new IllegalArgumentException("unknown variant " + a[1]);
        TransfurVariantInstance<?> instance = ProcessTransfur.setPlayerTransfurVariant(player, variant, TransfurCause.GRAB_REPLICATE);
        List<String> out = new ArrayList<>();
        out.add("transfurred player into " + variant.getFormId());
        out.addAll(describeForm(instance));
        return out;
    }

    /** ability <id> [ticks]: selects the form's ability, presses it, holds it for ticks, releases it. */
    private static List<String> ability(standin.Commands c, String[] a) {
        if (a.length < 2) throw new IllegalArgumentException("usage: ability <id> [ticks]");
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(c.player());
        if (instance == null) throw new IllegalArgumentException("player is not transfurred");
        ResourceLocation id = ResourceLocation.tryParse(a[1]);
        AbstractAbility<?> ability = id == null ? null : ChangedRegistry.ABILITY.get().getValue(id);
        if (ability == null) throw new IllegalArgumentException("unknown ability " + a[1]);
        if (!instance.setSelectedAbility(ability)) return List.of("ability " + id + " not in form " + instance.getFormId());
        AbstractAbilityInstance ai = instance.abilityInstances.get(ability);
        int ticks = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        int usesBefore = ai.getController().getUses();
        List<String> out = new ArrayList<>();
        if (!ai.getController().activate()) {
            out.add("ability " + id + " refused" + (ai.getController().isCoolingDown() ? " cooldown " + ai.getController().getCoolDownTicks() : ""));
            return out;
        }
        for (int i = 0; i < ticks; i++) c.server().tickServer();
        ai.getController().deactivate();
        int used = ai.getController().getUses() - usesBefore;
        out.add("ability " + id + (used > 0 ? " used" : " not used") + " cooldown " + ai.getController().getCoolDownTicks());
        return out;
    }

    private static List<String> cover(standin.Commands c, String[] a) {
        if (a.length < 4) throw new IllegalArgumentException("usage: cover <x> <y> <z>");
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        LatexCoverState s = LatexCoverState.getAt(c.level(), pos);
        return List.of("cover " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " " + (s.isAir() ? "none" : s.toString()));
    }

    /** accessory <slot> <item>|none: puts the item (one, new) into the player's slot, or clears it. */
    private static List<String> accessory(standin.Commands c, String[] a) {
        if (a.length < 3) throw new IllegalArgumentException("usage: accessory <slot> <item>|none");
        AccessorySlotType slot = ChangedRegistry.ACCESSORY_SLOTS.get().getValue(new ResourceLocation(a[1]));
        if (slot == null) throw new IllegalArgumentException("unknown accessory slot " + a[1]);
        AccessorySlots slots = AccessorySlots.getForEntity(c.player()).orElseThrow();
        if (a[2].equals("none")) {
            slots.setItem(slot, ItemStack.EMPTY);
            return List.of("accessory " + slot + " cleared");
        }
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(a[2]));
        if (item == null || item == Items.AIR) throw new IllegalArgumentException("unknown item " + a[2]);
        if (!slots.moveToSlot(slot, new ItemStack(item))) return List.of("accessory " + slot + " refused " + a[2]);
        return List.of("accessory " + slot + " " + a[2]);
    }

    private static List<String> describeForm(TransfurVariantInstance<?> instance) {
        List<String> out = new ArrayList<>();
        TransfurVariant<?> v = instance.getParent();
        LatexType latex = instance.getLatexType();
        out.add("form " + v.getFormId() + " latex " + latex + " mode " + v.getTransfurMode().name().toLowerCase(Locale.ROOT)
                + " vision " + v.getVisionType().name().toLowerCase(Locale.ROOT)
                + (v.getTraits().isEmpty() ? "" : " traits " + String.join(",", v.getTraits())));
        StringBuilder ab = new StringBuilder("abilities");
        if (instance.abilityInstances.isEmpty()) ab.append(" none");
        for (AbstractAbility<?> ability : instance.abilityInstances.keySet()) {
            ab.append(' ').append(ChangedRegistry.ABILITY.get().getKey(ability));
            if (ability == instance.selectedAbility) ab.append("(selected)");
        }
        out.add(ab.toString());
        return out;
    }

    private static List<String> describe(Entity e) {
        List<String> out = new ArrayList<>();
        if (e instanceof Player p) {
            TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(p);
            if (instance != null) out.addAll(describeForm(instance));
            if (instance != null && instance.abilityInstances.get(ChangedAbilities.GRAB_ENTITY_ABILITY.get()) instanceof net.ltxprogrammer.changed.ability.GrabEntityAbilityInstance grab
                    && grab.grabbedEntity != null) out.add("grabbing " + grab.grabbedEntity.getId());
            if (WhiteLatexTransportInterface.isEntityInWhiteLatex(p)) out.add("in white latex");
            AccessorySlots.getForEntity(p).ifPresent(slots -> slots.forEachSlot((slot, stack) ->
                    out.add("accessory " + slot + " " + BuiltInRegistries.ITEM.getKey(stack.getItem())
                            + (stack.isDamageableItem() ? " damage " + stack.getDamageValue() : ""))));
        } else if (e instanceof Exoskeleton exo) {
            out.add(String.format(Locale.ROOT, "exoskeleton charge %.2f damage %.1f%s", exo.getCharge(), exo.getDamage(), exo.isCharging() ? " charging" : ""));
        } else if (e instanceof ChangedEntity ce) {
            TransfurVariant<?> v = ce.getSelfVariant();
            out.add("form " + (v == null ? "none" : v.getFormId()) + " latex " + ce.getLatexType());
        }
        if (e instanceof LivingEntity le) {
            float progress = ProcessTransfur.getEntityTransfurProgress(le);
            if (progress > 0.0F) out.add(String.format(Locale.ROOT, "transfur progress %.1f/%.1f", progress, ProcessTransfur.getEntityTransfurTolerance(le)));
            if (ProcessTransfur.isMobAssimilated(le)) out.add("assimilated");
        }
        return out;
    }
}
