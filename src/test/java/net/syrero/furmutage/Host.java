package net.syrero.furmutage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.mixin.MixinBoot;

/**
 * The stand-in host program, booted once per JVM through the mixin-transforming class loader
 * (standin.mixin.MixinBoot); tests drive it through its commands. The server lives in that loader,
 * so it is reached only by reflection.
 */
final class Host {
    private static final ByteArrayOutputStream BOOT = new ByteArrayOutputStream();
    private static Object server;

    private Host() {
    }

    static synchronized Object server() {
        if (server == null) {
            try {
                server = MixinBoot.start(new PrintStream(BOOT, true, StandardCharsets.UTF_8), "--seed", "1", "--client");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** What the host printed while booting. */
    static String bootOutput() {
        server();
        return BOOT.toString(StandardCharsets.UTF_8);
    }

    static List<String> run(String command) {
        try {
            return MixinBoot.command(server(), command);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a command and returns its output as one text. */
    static String text(String command) {
        return String.join("\n", run(command));
    }

    /** Summons a mob on the flat ground (y -60) at (x, z); returns its number. */
    static String summon(String type, double x, double z) {
        return text("summon " + type + " " + x + " -60 " + z).split(" ")[1];
    }

    /** Takes the player's resistance, form and inventory, and brings it back to the overworld's origin. */
    static void resetPlayer() {
        run("effect player minecraft:resistance 0");
        run("transfur none");
        run("clear");
        run("tp 0.5 -60 0.5 minecraft:overworld");
    }
}
