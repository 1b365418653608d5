// The stand-in host program: a dedicated server that boots the mod through the stand-in loader,
// makes the levels, puts one player ("Player") in the overworld and then takes commands from
// standard input, one a line, printing what happened in plain lines. --seed N seeds every random
// source; --client boots the client side too.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraftforge.api.distmarker.Dist;

public final class Server {
    private static Server instance;
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Commands commands;
    private final PrintStream out;

    private Server(long seed, Dist dist, PrintStream out) throws Exception {
        this.out = out;
        RandomSource.Seeds.setSeed(seed);
        Loader.boot(dist, out);
        Data.load(Thread.currentThread().getContextClassLoader());
        Data.loadLootTables();
        RegistryAccess access = new RegistryAccess();
        net.ltxprogrammer.changed.Changed.registerStructures(access);
        DamageTypes.definitions().forEach((k, v) -> access.dynamic(Registries.DAMAGE_TYPE).register(k, v));
        net.ltxprogrammer.changed.Changed.registerDamageTypes(access);
        net.minecraft.tags.DamageTypeTags.bindDefaults(access);
        net.minecraft.tags.FluidTags.bindDefaults();
        Data.bindTags(access);
        server = new MinecraftServer(access, seed);
        server.addLevel(flat(server, Level.OVERWORLD, -64, 384, Blocks.BEDROCK.defaultBlockState(), Blocks.DIRT.defaultBlockState(), Blocks.DIRT.defaultBlockState(), Blocks.GRASS_BLOCK.defaultBlockState()));
        server.addLevel(flat(server, Level.NETHER, 0, 256, Blocks.BEDROCK.defaultBlockState(), Blocks.NETHERRACK.defaultBlockState(), Blocks.NETHERRACK.defaultBlockState(), Blocks.NETHERRACK.defaultBlockState()));
        server.addLevel(flat(server, Level.END, 0, 256, Blocks.END_STONE.defaultBlockState(), Blocks.END_STONE.defaultBlockState(), Blocks.END_STONE.defaultBlockState(), Blocks.END_STONE.defaultBlockState()));
        for (Map.Entry<ResourceLocation, JsonObject> dim : Data.json("dimension").entrySet()) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, dim.getKey());
            if (server.getLevel(key) != null) continue;
            server.addLevel(Dimensions.create(server, key, dim.getValue(), out));
        }
        for (ResourceKey<Level> k : server.levelKeys()) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Load(server.getLevel(k)));
        StringBuilder levels = new StringBuilder("levels:");
        for (ResourceKey<Level> k : server.levelKeys()) levels.append(' ').append(k.location());
        out.println(levels);
        ServerLevel overworld = server.overworld();
        player = new ServerPlayer(server, overworld, "Player");
        player.moveTo(0.5, overworld.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0.0F, 0.0F);
        overworld.addFreshEntity(player);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.OnDatapackSyncEvent(List.of(player), player));
        // What the login sent (packets, sounds) belongs to the boot, not to the first command.
        for (ResourceKey<Level> k : server.levelKeys()) {
            server.getLevel(k).events.forEach(out::println);
            server.getLevel(k).events.clear();
        }
        commands = new Commands(server, player, out);
        if (dist.isClient()) {
            // The client joins the world: JEI starts once the recipes reached the client level.
            net.minecraft.client.Minecraft.getInstance().follow(player);
            mezz.jei.library.JeiRuntime.start(out);
        }
        out.println("player " + player.getId() + " Player at " + Commands.pos(player.position()) + " in " + overworld.dimension().location());
        out.println("ready");
    }

    /** A flat level: its flat generator lays the given states from the bottom of the level up in each chunk. */
    public static ServerLevel flat(MinecraftServer server, ResourceKey<Level> key, int minY, int height, BlockState... layers) {
        return Dimensions.generated(server, key, minY, height, new FlatLevelSource(minY, height, layers));
    }

    /** Boots the host once per JVM (the registries are static), printing to {@code out}. */
    public static synchronized Server start(PrintStream out, String... args) throws Exception {
        if (instance != null) return instance;
        long seed = 0L;
        boolean client = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed") && i + 1 < args.length) seed = Long.parseLong(args[++i]);
            else if (args[i].equals("--client")) client = true;
        }
        instance = new Server(seed, client ? Dist.CLIENT : Dist.DEDICATED_SERVER, out);
        return instance;
    }

    /** Runs one command line and returns the lines it printed. */
    public List<String> command(String line) {
        return commands.run(line);
    }

    /** Stops the server: posts the stopping event, then unloads each level. */
    public void stop() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppingEvent(server));
        for (ResourceKey<Level> k : server.levelKeys()) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Unload(server.getLevel(k)));
    }

    public static void main(String[] args) throws Exception {
        if (!(Server.class.getClassLoader() instanceof standin.mixin.TransformingClassLoader)) {
            // Started from the class path: boot Mixin and run again inside the transforming loader.
            standin.mixin.MixinBoot.main(args);
            return;
        }
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        Server host = start(out, args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.trim().equals("stop")) break;
            for (String l : host.command(line)) out.println(l);
        }
        host.stop();
        out.println("stopped");
    }

}
