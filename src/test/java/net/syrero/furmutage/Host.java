package net.syrero.furmutage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Server;

/** The stand-in host program, booted once per JVM; tests drive it through its commands. */
final class Host {
    private static final ByteArrayOutputStream BOOT = new ByteArrayOutputStream();
    private static Server server;

    private Host() {
    }

    static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(new PrintStream(BOOT, true, StandardCharsets.UTF_8), "--seed", "1", "--client");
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
        return server().command(command);
    }

    /** Runs a command and returns its output as one text. */
    static String text(String command) {
        return String.join("\n", run(command));
    }
}
