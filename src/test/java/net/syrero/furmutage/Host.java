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
}
