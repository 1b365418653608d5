// Stand-in for the launcher's start: boots Mixin with the stand-in service, adds the configs the
// class path's jar manifests name under MixinConfigs (as Forge does), makes the transforming loader,
// loads every mixin target so a mixin that fails to apply fails the boot, and then starts the host
// program (standin.Server) inside that loader.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public final class MixinBoot {
    private static TransformingClassLoader loader;
    private static Object server;

    private MixinBoot() {
    }

    /** The mixin configs named by the MixinConfigs attribute of the manifests on the class path. */
    public static List<String> configs() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> urls = MixinBoot.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (urls.hasMoreElements()) {
            try (InputStream in = urls.nextElement().openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value == null) continue;
                for (String n : value.split(",")) if (!n.isBlank()) names.add(n.trim());
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * Boots Mixin once per JVM and returns the transforming loader; prints one line per config,
     * "mixins: N applied from NAME". Throws when a mixin of a config fails to apply.
     */
    public static synchronized ClassLoader boot(boolean client, PrintStream out) throws Exception {
        if (loader != null) return loader;
        StandInSideAgent.client = client;
        MixinBootstrap.init();
        List<String> configs = configs();
        for (String c : configs) Mixins.addConfiguration(c);
        StandInMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        if (StandInMixinService.transformer == null) throw new IllegalStateException("mixin: no transformer was offered");
        MixinExtrasBootstrap.init();
        TransformingClassLoader l = new TransformingClassLoader(MixinBoot.class.getClassLoader());
        StandInMixinService.gameLoader = l;
        for (String c : configs) {
            List<String> mixins = mixinsOf(c, client);
            String pkg = packageOf(c);
            List<String> failures = new ArrayList<>();
            Throwable first = null;
            for (String m : mixins) {
                for (String target : targetsOf(m)) {
                    try {
                        Class.forName(target, false, l);
                    } catch (Throwable t) {
                        if (first == null) first = t;
                        Throwable root = t;
                        while (root.getCause() != null) root = root.getCause();
                        failures.add(m + " on " + target + ": " + root);
                    }
                }
            }
            if (!failures.isEmpty()) throw new IllegalStateException("mixins failed to apply from " + c + ":\n  " + String.join("\n  ", failures), first);
            int applied = 0;
            List<String> missing = new ArrayList<>();
            for (String m : mixins) {
                // The audit trail names a mixin "config:relative.Name from mod ... -> target".
                String name = c + ":" + m.substring(pkg.length() + 1) + " ";
                boolean hit = StandInMixinService.APPLIED.stream().anyMatch(a -> a.startsWith(name));
                if (hit) applied++;
                else missing.add(m);
            }
            if (!missing.isEmpty()) throw new IllegalStateException("mixins not applied from " + c + ": " + missing);
            out.println("mixins: " + applied + " applied from " + c);
        }
        loader = l;
        return l;
    }

    static String packageOf(String config) throws IOException {
        try (InputStream in = MixinBoot.class.getClassLoader().getResourceAsStream(config)) {
            if (in == null) throw new IOException("mixin config not found: " + config);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("package").getAsString();
        }
    }

    /** The fully qualified mixin classes of a config for the side: "mixins", then "client" or "server". */
    static List<String> mixinsOf(String config, boolean client) throws IOException {
        try (InputStream in = MixinBoot.class.getClassLoader().getResourceAsStream(config)) {
            if (in == null) throw new IOException("mixin config not found: " + config);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            List<String> out = new ArrayList<>();
            for (String key : List.of("mixins", client ? "client" : "server")) {
                JsonArray arr = json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
                for (JsonElement e : arr) out.add(pkg + "." + e.getAsString());
            }
            return out;
        }
    }

    /** The target classes a mixin names in its @Mixin (value and targets). */
    static List<String> targetsOf(String mixin) throws Exception {
        ClassNode node = new StandInMixinService().getClassNode(mixin);
        List<String> targets = new ArrayList<>();
        List<AnnotationNode> anns = new ArrayList<>();
        if (node.invisibleAnnotations != null) anns.addAll(node.invisibleAnnotations);
        if (node.visibleAnnotations != null) anns.addAll(node.visibleAnnotations);
        for (AnnotationNode a : anns) {
            if (!a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || a.values == null) continue;
            for (int i = 0; i < a.values.size(); i += 2) {
                String key = (String) a.values.get(i);
                Object v = a.values.get(i + 1);
                if (!(v instanceof List<?> list)) continue;
                for (Object o : list) {
                    if (key.equals("value") && o instanceof Type t) targets.add(t.getClassName());
                    else if (key.equals("targets") && o instanceof String s) targets.add(s.replace('/', '.'));
                }
            }
        }
        if (targets.isEmpty()) throw new IllegalStateException("mixin " + mixin + " names no target");
        return targets;
    }

    /** Boots Mixin, then starts standin.Server in the transforming loader; returns that server. */
    public static synchronized Object start(PrintStream out, String... args) throws Exception {
        if (server != null) return server;
        ClassLoader l = boot(List.of(args).contains("--client"), out);
        Thread.currentThread().setContextClassLoader(l);
        Method start = Class.forName("standin.Server", true, l).getMethod("start", PrintStream.class, String[].class);
        server = unwrap(() -> start.invoke(null, out, args));
        return server;
    }

    /** Runs one command on a server {@link #start} returned. */
    @SuppressWarnings("unchecked")
    public static List<String> command(Object server, String line) throws Exception {
        Method m = server.getClass().getMethod("command", String.class);
        return (List<String>) unwrap(() -> m.invoke(server, line));
    }

    /** The host program's main, run inside the transforming loader. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ClassLoader l = boot(List.of(args).contains("--client"), out);
        Thread.currentThread().setContextClassLoader(l);
        Method main = Class.forName("standin.Server", true, l).getMethod("main", String[].class);
        unwrap(() -> main.invoke(null, (Object) args));
    }

    private interface Call {
        Object call() throws Exception;
    }

    private static Object unwrap(Call c) throws Exception {
        try {
            return c.call();
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception x) throw x;
            if (t instanceof Error x) throw x;
            throw e;
        }
    }
}
