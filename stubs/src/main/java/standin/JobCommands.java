// More of the host program's commands, after the game's own (kill, damage, ride, attribute) and the
// host's (openmenu, respawn), plus the air line of the entity and player descriptions.
package standin;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;

final class JobCommands {
    private JobCommands() {
    }

    static void register() {
        Commands.register("openmenu", JobCommands::openMenu);
        Commands.register("kill", JobCommands::kill);
        Commands.register("respawn", JobCommands::respawn);
        Commands.register("seed", JobCommands::seed);
        Commands.register("fuel", JobCommands::fuel);
        Commands.register("ride", JobCommands::ride);
        Commands.register("damage", JobCommands::damage);
        Commands.register("attribute", JobCommands::attribute);
        Commands.register("spawncheck", JobCommands::spawncheck);
        Describers.register(e -> e.getAirSupply() < e.getMaxAirSupply()
                ? List.of("air " + e.getAirSupply() + "/" + e.getMaxAirSupply()) : List.of());
    }

    private static void need(String[] a, int n, String usage) {
        if (a.length < n) throw new IllegalArgumentException("usage: " + usage);
    }

    private static ResourceLocation id(String s) {
        ResourceLocation id = ResourceLocation.tryParse(s);
        if (id == null) throw new IllegalArgumentException("bad id " + s);
        return id;
    }

    private static LivingEntity living(Commands c, String s) {
        if (!(c.entityArg(s) instanceof LivingEntity le)) throw new IllegalArgumentException("not a living entity: " + s);
        return le;
    }

    /**
     * openmenu <menu type>: opens a menu of that type built by the type's own factory (the way the
     * client builds its copy when the server opens a screen), for menus no block of the mod opens.
     */
    private static List<String> openMenu(Commands c, String[] a) {
        need(a, 2, "openmenu <menu type>");
        ResourceLocation id = id(a[1]);
        if (!BuiltInRegistries.MENU.containsKey(id)) throw new IllegalArgumentException("unknown menu type " + id);
        MenuType<?> type = BuiltInRegistries.MENU.get(id);
        c.player().openMenu(new SimpleMenuProvider((containerId, inventory, player) -> type.create(containerId, inventory), Component.literal(id.toString())));
        return List.of("opened " + id + " (" + c.player().f_36096_.getClass().getSimpleName() + ") slots " + c.player().f_36096_.slots.size());
    }

    /** kill <n|player>: a living entity takes endless out-of-world damage (and dies through the death pipeline); others are removed. */
    private static List<String> kill(Commands c, String[] a) {
        need(a, 2, "kill <n|player>");
        Entity e = c.entityArg(a[1]);
        if (e instanceof LivingEntity le) le.hurt(le.damageSources().fellOutOfWorld(), Float.MAX_VALUE);
        else e.kill();
        return List.of("killed " + Commands.describe(e));
    }

    /** fuel <item>: the burn time a vanilla furnace gives the item (through the fuel event). */
    private static List<String> fuel(Commands c, String[] a) {
        need(a, 2, "fuel <item>");
        Item item = BuiltInRegistries.ITEM.getOptional(id(a[1])).orElseThrow(() -> new IllegalArgumentException("unknown item " + a[1]));
        return List.of("fuel " + a[1] + " burns " + ForgeHooks.getBurnTime(new ItemStack(item), RecipeType.SMELTING) + " ticks");
    }

    /** seed <n>: every random source starts again from n (the levels', the player's and each new one's). */
    private static List<String> seed(Commands c, String[] a) {
        need(a, 2, "seed <n>");
        long seed = Long.parseLong(a[1]);
        RandomSource.Seeds.setSeed(seed);
        for (ServerLevel level : c.server().getAllLevels()) level.random.setSeed(RandomSource.create().nextLong());
        c.player().getRandom().setSeed(RandomSource.create().nextLong());
        return List.of("seed " + seed);
    }

    /** respawn: the dead player stands up again (before the death animation removes it); a living one is healed and fed. */
    private static List<String> respawn(Commands c, String[] a) {
        ServerPlayer p = c.player();
        if (!p.isDeadOrDying()) {
            p.setHealth(p.getMaxHealth());
            p.getFoodData().setFoodLevel(20);
            return List.of("player is alive; healed " + Commands.describe(p));
        }
        if (!p.respawn()) throw new IllegalArgumentException("player cannot respawn");
        return List.of("respawned " + Commands.describe(p));
    }

    /** ride <n|player> <vehicle n>|dismount: the first starts riding the second (or gets off). */
    private static List<String> ride(Commands c, String[] a) {
        need(a, 3, "ride <n|player> <vehicle>|dismount");
        Entity rider = c.entityArg(a[1]);
        if (a[2].equals("dismount")) {
            rider.stopRiding();
            return List.of("ride " + rider.getId() + (rider.isPassenger() ? " still riding" : " on nothing"));
        }
        Entity vehicle = c.entityArg(a[2]);
        boolean ok = rider.startRiding(vehicle);
        return List.of("ride " + rider.getId() + (ok ? " mounted " : " refused by ") + vehicle.getId());
    }

    /** damage <n|player> <amount> <damage type> [by <n|player>]: hurts the entity with a source of that type. */
    private static List<String> damage(Commands c, String[] a) {
        need(a, 4, "damage <n|player> <amount> <damage type> [by <n|player>]");
        LivingEntity target = living(c, a[1]);
        float amount = Float.parseFloat(a[2]);
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, id(a[3]));
        if (!c.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).containsKey(key.location()))
            throw new IllegalArgumentException("unknown damage type " + a[3]);
        DamageSource source = a.length > 5 && a[4].equals("by")
                ? target.damageSources().source(key, c.entityArg(a[5]))
                : target.damageSources().source(key);
        boolean hurt = target.hurt(source, amount);
        return List.of("damage " + (hurt ? "dealt to " : "refused by ") + Commands.describe(target));
    }

    /**
     * spawncheck <entity type> <x> <y> <z> [dimension]: whether a natural spawn of that type may be
     * placed there, as the type's registered spawn rule and Forge's SpawnPlacementCheck answer.
     */
    private static List<String> spawncheck(Commands c, String[] a) {
        need(a, 5, "spawncheck <entity type> <x> <y> <z> [dimension]");
        ResourceLocation id = id(a[1]);
        if (!BuiltInRegistries.ENTITY_TYPE.containsKey(id)) throw new IllegalArgumentException("unknown entity type " + id);
        net.minecraft.world.entity.EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        ServerLevel level = a.length > 5 ? c.server().getLevel(ResourceKey.create(Registries.DIMENSION, id(a[5]))) : c.level();
        if (level == null) throw new IllegalArgumentException("unknown dimension " + a[5]);
        net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
        boolean allowed = net.minecraft.world.entity.SpawnPlacements.checkSpawnRules(type, level, net.minecraft.world.entity.MobSpawnType.NATURAL, pos, level.random);
        return List.of("spawn " + id + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " in " + level.dimension().location()
                + (allowed ? " allowed" : " refused") + (net.minecraft.world.entity.SpawnPlacements.data(type) == null ? " (no rule registered)" : ""));
    }

    /** attribute <n|player> <attribute>: the attribute's value, with its modifiers applied. */
    private static List<String> attribute(Commands c, String[] a) {
        need(a, 3, "attribute <n|player> <attribute>");
        LivingEntity le = living(c, a[1]);
        ResourceLocation id = id(a[2]);
        Attribute attribute = BuiltInRegistries.byKey(Registries.ATTRIBUTE).get(id);
        AttributeInstance instance = attribute == null ? null : le.getAttribute(attribute);
        if (instance == null) throw new IllegalArgumentException("no attribute " + id + " on " + a[1]);
        return List.of(String.format(Locale.ROOT, "attribute %s %.2f base %.2f", id, instance.getValue(), instance.getBaseValue()));
    }
}
