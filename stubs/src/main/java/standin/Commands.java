// The host program's commands, each doing the plain real thing through the game's own code and
// printing what happened. Entities are named by their id, as summon and entities print them.
// A part of the mod may add its own command (transfur, screen, ...) through register().
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public final class Commands {
    private static final Map<String, BiFunction<Commands, String[], List<String>>> EXTRA = new LinkedHashMap<>();
    static {
        JobCommands.register();
        MixinJobCommands.register();
    }
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final PrintStream out;

    Commands(MinecraftServer server, ServerPlayer player, PrintStream out) {
        this.server = server;
        this.player = player;
        this.out = out;
    }

    /** Adds a command that a part of the mod or the stand-in host brings. */
    public static void register(String name, BiFunction<Commands, String[], List<String>> handler) {
        EXTRA.put(name, handler);
    }

    public MinecraftServer server() {
        return server;
    }

    public ServerPlayer player() {
        return player;
    }

    public List<String> run(String line) {
        List<String> lines = new ArrayList<>();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "summon" -> lines.add(summon(a));
                case "setblock" -> lines.add(setblock(a));
                case "block" -> lines.add(block(a));
                case "give" -> lines.add(give(a));
                case "use" -> lines.add(use());
                case "useon" -> lines.add(useOn(a));
                case "release" -> lines.add(release());
                case "attack" -> lines.add(attack(a));
                case "interact" -> lines.add(interact(a));
                case "tp" -> lines.add(tp(a));
                case "tick" -> lines.add(tick(a));
                case "entities" -> lines.addAll(entities(a));
                case "entity" -> lines.addAll(entity(a));
                case "player" -> lines.addAll(playerInfo());
                case "effect" -> lines.add(effect(a));
                case "menu" -> lines.addAll(menu());
                case "slot" -> lines.add(slot(a));
                case "take" -> lines.add(take(a));
                case "config" -> lines.add(config(a));
                case "gamerule" -> lines.add(gamerule(a));
                case "clear" -> lines.add(clear());
                case "food" -> {
                    need(a, 2, "food <level>");
                    player.getFoodData().setFoodLevel(Integer.parseInt(a[1]));
                    lines.add("food " + player.getFoodData().getFoodLevel());
                }
                case "sneak" -> {
                    need(a, 2, "sneak on|off");
                    player.setShiftKeyDown(a[1].equals("on"));
                    lines.add("sneaking " + player.isShiftKeyDown());
                }
                default -> {
                    BiFunction<Commands, String[], List<String>> extra = EXTRA.get(a[0]);
                    if (extra == null) throw new IllegalArgumentException("unknown command " + a[0]);
                    lines.addAll(extra.apply(this, a));
                }
            }
        } catch (RuntimeException e) {
            lines.add("error: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
        flushEvents(lines);
        return lines;
    }

    /** Adds the sounds, particles and explosions of every level, and the player's messages. */
    private void flushEvents(List<String> lines) {
        for (ServerLevel l : server.getAllLevels()) {
            lines.addAll(l.events);
            l.events.clear();
        }
        for (String m : player.messages) lines.add("message " + m);
        player.messages.clear();
    }

    // ---- helpers ----

    static String pos(Vec3 v) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", v.x, v.y, v.z);
    }

    public ServerLevel level() {
        return (ServerLevel) player.level();
    }

    private static void need(String[] a, int n, String usage) {
        if (a.length < n) throw new IllegalArgumentException("usage: " + usage);
    }

    private static ResourceLocation id(String s) {
        ResourceLocation id = ResourceLocation.tryParse(s);
        if (id == null) throw new IllegalArgumentException("bad id " + s);
        return id;
    }

    public Entity entityArg(String s) {
        if (s.equals("player")) return player;
        Entity e = null;
        try {
            int n = Integer.parseInt(s);
            for (ServerLevel l : server.getAllLevels()) if (e == null) e = l.getEntity(n);
        } catch (NumberFormatException ignored) {
            throw new IllegalArgumentException("bad entity " + s);
        }
        if (e == null) throw new IllegalArgumentException("no entity " + s);
        return e;
    }

    /** A held stack: its count and item, and its tag when it has one. */
    private static String describeHand(ItemStack stack) {
        return stack.isEmpty() ? "empty" : stack + (stack.hasTag() ? " " + stack.getTag() : "");
    }

    public static String describe(Entity e) {
        StringBuilder sb = new StringBuilder();
        sb.append(e.getId()).append(' ').append(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())).append(" at ").append(pos(e.position()));
        if (e instanceof LivingEntity le) sb.append(String.format(Locale.ROOT, " health %.1f", le.getHealth()));
        if (e.isRemoved()) sb.append(" removed");
        return sb.toString();
    }

    // ---- commands ----

    private String summon(String[] a) {
        need(a, 5, "summon <id> <x> <y> <z> [{nbt}]");
        ResourceLocation id = id(a[1]);
        if (!BuiltInRegistries.ENTITY_TYPE.containsKey(id)) throw new IllegalArgumentException("unknown entity " + id);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        Entity e = type.create(level());
        if (e == null) throw new IllegalArgumentException("cannot summon " + id);
        e.moveTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0.0F, 0.0F);
        if (a.length > 5) { // vanilla's summon NBT, merged into what the new entity saves and loaded back
            String text = String.join(" ", java.util.Arrays.copyOfRange(a, 5, a.length));
            e.load(e.saveWithoutId(new net.minecraft.nbt.CompoundTag()).merge(net.minecraft.nbt.TagParser.parseTag(text)));
        }
        // Vanilla summon calls finalizeSpawn only when no NBT is given. Here every mob gets it,
        // after the NBT has been loaded, so spawn setup runs on top of the loaded values.
        if (e instanceof Mob mob) net.minecraftforge.event.ForgeEventFactory.onFinalizeSpawn(mob, level(), level().getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.COMMAND, null, null);
        if (!level().addFreshEntity(e)) return "summon of " + id + " was refused";
        return "summoned " + describe(e);
    }

    /** Parses "namespace:block[prop=value,...]". */
    public static BlockState parseState(String text) {
        int br = text.indexOf('[');
        ResourceLocation id = id(br < 0 ? text : text.substring(0, br));
        if (!BuiltInRegistries.BLOCK.containsKey(id)) throw new IllegalArgumentException("unknown block " + id);
        Block block = BuiltInRegistries.BLOCK.get(id);
        BlockState state = block.defaultBlockState();
        if (br >= 0) {
            for (String kv : text.substring(br + 1, text.length() - 1).split(",")) {
                if (kv.isBlank()) continue;
                String[] p = kv.split("=");
                Property<?> prop = block.getStateDefinition().getProperty(p[0]);
                if (prop == null) throw new IllegalArgumentException("unknown property " + p[0] + " of " + id);
                state = with(state, prop, p[1]);
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> prop, String value) {
        return state.setValue(prop, prop.getValue(value).orElseThrow(() -> new IllegalArgumentException("bad value " + value + " for " + prop.getName())));
    }

    private static BlockPos blockPos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private String setblock(String[] a) {
        need(a, 5, "setblock <x> <y> <z> <block>[props]");
        BlockPos pos = blockPos(a, 1);
        BlockState state = parseState(a[4]);
        level().setBlock(pos, state, 3);
        return "set " + pos + " " + level().getBlockState(pos);
    }

    private String block(String[] a) {
        need(a, 4, "block <x> <y> <z>");
        BlockPos pos = blockPos(a, 1);
        return "block " + pos + " " + level().getBlockState(pos);
    }

    private String give(String[] a) {
        need(a, 2, "give <item>[{nbt}] [count]");
        int brace = a[1].indexOf('{'); // vanilla's item{tag} form, e.g. {Damage:149}
        ResourceLocation id = id(brace < 0 ? a[1] : a[1].substring(0, brace));
        if (!BuiltInRegistries.ITEM.containsKey(id)) throw new IllegalArgumentException("unknown item " + id);
        Item item = BuiltInRegistries.ITEM.get(id);
        int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        ItemStack stack = new ItemStack(item, count);
        if (brace >= 0) stack.getOrCreateTag().merge(net.minecraft.nbt.TagParser.parseTag(a[1].substring(brace)));
        // One stack of the requested count goes to inventory.add, and "gave" reports that count.
        // Whatever stays in the passed copy is not dropped, whereas vanilla give hands out stacks
        // of at most the max size and drops what does not fit at the player.
        player.getInventory().add(stack.copy());
        return "gave " + count + " " + id;
    }

    /** Closes an open menu, empties the player's inventory and armor and stops any item use (like vanilla's /clear). */
    private String clear() {
        player.stopUsingItem();
        if (player.f_36096_ != player.inventoryMenu) player.closeContainer(); // an open grid gives its items back first
        player.getInventory().clearContent();
        return "cleared inventory";
    }

    private String use() {
        InteractionResultHolder<ItemStack> r = player.getMainHandItem().use(level(), player, InteractionHand.MAIN_HAND);
        if (r.getObject() != player.getMainHandItem()) player.setItemInHand(InteractionHand.MAIN_HAND, r.getObject());
        return "use " + r.getResult() + (player.isUsingItem() ? " using" : "") + " hand " + describeHand(player.getMainHandItem());
    }

    private String useOn(String[] a) {
        need(a, 4, "useon <x> <y> <z> [face]");
        BlockPos pos = blockPos(a, 1);
        Direction face = a.length > 4 ? Direction.byName(a[4]) : Direction.UP;
        if (face == null) throw new IllegalArgumentException("bad face " + a[4]);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, pos, false);
        InteractionResult result = Interaction.useItemOn(player, level(), InteractionHand.MAIN_HAND, hit);
        return "useon " + result + " hand " + describeHand(player.getMainHandItem());
    }

    private String release() {
        boolean was = player.isUsingItem();
        player.releaseUsingItem();
        return "release " + (was ? "done" : "nothing in use") + " hand " + describeHand(player.getMainHandItem());
    }

    private String attack(String[] a) {
        need(a, 2, "attack <n>");
        Entity target = entityArg(a[1]);
        player.attack(target);
        return "attacked " + describe(target);
    }

    private String interact(String[] a) {
        need(a, 2, "interact <n>");
        Entity target = entityArg(a[1]);
        InteractionResult r = Interaction.interactOn(player, target, InteractionHand.MAIN_HAND);
        return "interact " + r + " with " + describe(target) + " hand " + describeHand(player.getMainHandItem());
    }

    private String tp(String[] a) {
        need(a, 4, "tp <x> <y> <z> [dimension]");
        ServerLevel target = level();
        if (a.length > 4) {
            target = server.getLevel(ResourceKey.create(Registries.DIMENSION, id(a[4])));
            if (target == null) throw new IllegalArgumentException("unknown dimension " + a[4]);
        }
        double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
        if (target != level()) {
            level().removeEntityFromLevel(player);
            player.setLevel(target);
            player.moveTo(x, y, z);
            target.addFreshEntity(player);
        } else {
            player.teleportTo(x, y, z);
        }
        // As the game's teleport command does: the vertical motion is dropped and the player stands.
        player.setDeltaMovement(player.getDeltaMovement().multiply(1.0, 0.0, 1.0));
        player.setOnGround(true);
        return "teleported to " + pos(player.position()) + " in " + target.dimension().location();
    }

    private String tick(String[] a) {
        int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
        for (int i = 0; i < n; i++) server.tickServer();
        return "ticked " + n;
    }

    private List<String> entities(String[] a) {
        double radius = a.length > 1 ? Double.parseDouble(a[1]) : -1;
        List<String> lines = new ArrayList<>();
        for (Entity e : level().getAllEntities()) {
            if (e.isRemoved() || (radius >= 0 && e.distanceTo(player) > radius)) continue;
            lines.add(describe(e));
        }
        lines.add(lines.size() + " entities");
        return lines;
    }

    private List<String> entity(String[] a) {
        need(a, 2, "entity <n>");
        Entity e = entityArg(a[1]);
        List<String> lines = new ArrayList<>();
        lines.add(describe(e) + " in " + e.level().dimension().location());
        if (e instanceof Mob mob) lines.add("target " + (mob.getTarget() == null ? "none" : describe(mob.getTarget())));
        if (e instanceof net.minecraft.world.entity.NeutralMob n && n.getPersistentAngerTarget() != null) lines.add("anger " + n.getPersistentAngerTarget());
        if (e instanceof LivingEntity le) {
            for (MobEffectInstance i : le.getActiveEffects()) lines.add("effect " + i);
            lines.add("hand " + describeHand(le.getMainHandItem()));
        }
        if (!e.getPersistentData().isEmpty()) lines.add("data " + e.getPersistentData());
        for (String extra : Describers.describe(e)) lines.add(extra);
        return lines;
    }

    private List<String> playerInfo() {
        List<String> lines = new ArrayList<>();
        lines.add(String.format(Locale.ROOT, "player %d at %s in %s health %.1f food %d", player.getId(), pos(player.position()),
                player.level().dimension().location(), player.getHealth(), player.getFoodData().getFoodLevel()));
        lines.add("hand " + describeHand(player.getMainHandItem()));
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (!s.isEmpty()) lines.add("inventory " + i + " " + s + (s.isDamaged() ? " damage " + s.getDamageValue() : "")
                    + (player.getCooldowns().isOnCooldown(s.getItem()) ? " cooldown" : ""));
        }
        for (MobEffectInstance i : player.getActiveEffects()) lines.add("effect " + i);
        if (!player.getPersistentData().isEmpty()) lines.add("data " + player.getPersistentData());
        lines.addAll(Describers.describe(player));
        return lines;
    }

    private String effect(String[] a) {
        need(a, 4, "effect <n|player> <effect> <seconds> [amplifier]");
        Entity e = entityArg(a[1]);
        if (!(e instanceof LivingEntity le)) throw new IllegalArgumentException("not a living entity: " + a[1]);
        ResourceLocation id = id(a[2]);
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(id);
        if (effect == null) throw new IllegalArgumentException("unknown effect " + id);
        int amp = a.length > 4 ? Integer.parseInt(a[4]) : 0;
        // Vanilla's effect give accepts only 1 second or more and removes effects through effect
        // clear; here 0 seconds removes. Otherwise seconds become ticks at 20 per second, so 5
        // gives 100.
        if (Integer.parseInt(a[3]) == 0) return "effect " + id + (le.removeEffect(effect) ? " removed from " : " not on ") + describe(e); // 0 seconds clears it
        boolean added = le.addEffect(new MobEffectInstance(effect, Integer.parseInt(a[3]) * 20, amp));
        return "effect " + id + (added ? " given to " : " not given to ") + describe(e);
    }

    private List<String> menu() {
        AbstractContainerMenu m = player.f_36096_;
        List<String> lines = new ArrayList<>();
        if (m == player.inventoryMenu) {
            lines.add("menu none");
            return lines;
        }
        lines.add("menu " + BuiltInRegistries.MENU.getKey(m.getType()) + " (" + m.getClass().getSimpleName() + ") slots " + m.slots.size());
        for (Slot s : m.slots) if (s.hasItem()) lines.add("slot " + s.index + " " + s.getItem());
        return lines;
    }

    private Slot menuSlot(String s) {
        AbstractContainerMenu m = player.f_36096_;
        int i = Integer.parseInt(s);
        if (i < 0 || i >= m.slots.size()) throw new IllegalArgumentException("no slot " + i);
        return m.getSlot(i);
    }

    private String slot(String[] a) {
        need(a, 3, "slot <i> <item> [count]");
        Slot s = menuSlot(a[1]);
        ResourceLocation id = id(a[2]);
        if (!BuiltInRegistries.ITEM.containsKey(id)) throw new IllegalArgumentException("unknown item " + id);
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(id), a.length > 3 ? Integer.parseInt(a[3]) : 1);
        if (!s.mayPlace(stack)) return "slot " + s.index + " refuses " + stack;
        s.setByPlayer(stack);
        player.f_36096_.slotsChanged(s.container);
        return "slot " + s.index + " " + s.getItem();
    }

    private String take(String[] a) {
        need(a, 2, "take <i>");
        Slot s = menuSlot(a[1]);
        if (!s.hasItem()) return "slot " + s.index + " is empty";
        if (!s.mayPickup(player)) return "slot " + s.index + " cannot be taken";
        ItemStack taken = s.remove(s.getItem().getCount());
        s.onTake(player, taken);
        player.getInventory().add(taken.copy());
        player.f_36096_.slotsChanged(s.container);
        return "took " + taken;
    }

    private String config(String[] a) {
        need(a, 3, "config <key> <value>");
        for (ModConfig c : ModLoadingContext.CONFIGS) {
            for (Map.Entry<String, ForgeConfigSpec.ConfigValue<?>> e : c.getSpec().getValues().entrySet()) {
                String key = e.getKey();
                if (key.equals(a[1]) || key.endsWith("." + a[1])) {
                    e.getValue().setFromString(a[2]);
                    return "config " + key + " = " + e.getValue().get();
                }
            }
        }
        throw new IllegalArgumentException("unknown config key " + a[1]);
    }

    private String gamerule(String[] a) {
        need(a, 3, "gamerule <rule> <value>");
        if (!server.getGameRules().set(a[1], a[2])) throw new IllegalArgumentException("unknown game rule " + a[1]);
        return "gamerule " + a[1] + " = " + server.getGameRules().get(a[1]);
    }
}
