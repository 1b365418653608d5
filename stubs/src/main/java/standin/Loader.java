// Stand-in for Forge's mod loader: finds the mod through META-INF/mods.toml, scans its compiled
// classes for @Mod and @Mod.EventBusSubscriber, constructs the mod, registers the subscribers on
// their bus and side, then fires the registry and setup events in Forge's order.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static Dist side;
    private static String modId;
    private static Object mod;
    private static final List<String> BOOT_LINES = new ArrayList<>();

    private Loader() {
    }

    public static Dist side() {
        return side;
    }

    public static String modId() {
        return modId;
    }

    public static Object mod() {
        return mod;
    }

    public static IEventBus modBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }

    /** What the scan of one class found. */
    private static final class Found {
        String className;
        String modValue;
        boolean subscriber;
        String subscriberModId = "";
        String bus = "FORGE";
        List<String> dists = new ArrayList<>();
    }

    /** Boots the mod once per JVM, printing what it loaded to {@code out} (again on a later call). */
    public static synchronized void boot(Dist dist, PrintStream out) {
        if (side != null) {
            BOOT_LINES.forEach(out::println);
            return;
        }
        side = dist;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
            modId = readModId(toml);
            List<Found> found = scan(toml);

            Bootstrap.bootStrap();
            net.ltxprogrammer.changed.Changed.bootstrap(modBus()); // the Changed library mod starts first
            ModLoadingContext.get().setActiveModId(modId);
            Found modClass = found.stream().filter(f -> modId.equals(f.modValue)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            mod = Class.forName(modClass.className, true, loader).getConstructor().newInstance();
            say(out, "mod constructed: " + modId + " (" + modClass.className + ")");

            int subscribers = 0;
            for (Found f : found) {
                if (!f.subscriber || !(f.subscriberModId.isEmpty() || f.subscriberModId.equals(modId))) continue;
                if (!f.dists.isEmpty() && !f.dists.contains(dist.name())) continue;
                Class<?> c = Class.forName(f.className, true, loader);
                ("MOD".equals(f.bus) ? modBus() : MinecraftForge.EVENT_BUS).register(c);
                subscribers++;
            }
            say(out, "event subscribers registered: " + subscribers + " (" + dist + ")");

            net.minecraftforge.common.ForgeMod.register(modBus());
            for (MappedRegistry<?> registry : new ArrayList<>(BuiltInRegistries.all())) {
                modBus().post(new RegisterEvent(registry));
                List<String> ids = new ArrayList<>();
                for (ResourceLocation id : registry.keySet()) if (id.getNamespace().equals(modId)) ids.add(id.toString());
                if (!ids.isEmpty()) say(out, "registry " + registry.key().location() + ": " + ids.size() + " " + String.join(" ", ids));
            }

            modBus().post(new net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent());
            modBus().post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
            modBus().post(new net.minecraftforge.event.entity.SpawnPlacementRegisterEvent());
            postSetup(new FMLCommonSetupEvent());
            // Forge also fires FMLDedicatedServerSetupEvent on a dedicated server, and then
            // InterModEnqueueEvent, InterModProcessEvent and FMLLoadCompleteEvent; this loader
            // fires none of them, so handlers for those events never run here.
            if (dist.isClient()) {
                postSetup(new FMLClientSetupEvent());
                for (String line : Client.boot()) say(out, line);
            }

            for (ModConfig config : ModLoadingContext.CONFIGS) {
                StringBuilder sb = new StringBuilder("config " + config.getType() + " " + config.getFileName() + ":");
                for (Map.Entry<String, ForgeConfigSpec.ConfigValue<?>> e : config.getSpec().getValues().entrySet()) {
                    sb.append(' ').append(e.getKey()).append('=').append(e.getValue().get());
                }
                say(out, sb);
            }
            say(out, "loaded " + modId);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void say(PrintStream out, Object line) {
        BOOT_LINES.add(String.valueOf(line));
        out.println(line);
    }

    private static void postSetup(Event event) {
        // Forge dispatches these events to mods on worker threads and runs work queued with
        // enqueueWork later on the main thread; here the handlers run on the calling thread, and
        // the queued work runs straight after them.
        modBus().post(event);
        if (event instanceof ParallelDispatchEvent p) p.runEnqueuedWork();
    }

    private static String readModId(URL toml) throws IOException {
        try (InputStream in = toml.openStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Only the first modId after the first [[mods]] header is read, whereas Forge loads
            // every [[mods]] entry in the file.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(text.substring(text.indexOf("[[mods]]")));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            return m.group(1);
        }
    }

    /** Reads the annotations of every class beside mods.toml, without loading any of them. */
    private static List<Found> scan(URL toml) throws IOException, URISyntaxException {
        List<Found> found = new ArrayList<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            Path jar = Paths.get(new java.net.URI(url.substring(4, url.indexOf("!/"))));
            try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                scanRoot(fs.getPath("/"), found);
            }
        } else {
            scanRoot(Paths.get(toml.toURI()).getParent().getParent(), found);
        }
        return found;
    }

    private static void scanRoot(Path root, List<Found> found) throws IOException {
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(root)) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : classes) {
            Found f = read(Files.readAllBytes(p));
            if (f.modValue != null || f.subscriber) found.add(f);
        }
    }

    private static Found read(byte[] bytes) {
        Found f = new Found();
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                f.className = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (MOD_DESC.equals(descriptor)) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("value".equals(name)) f.modValue = (String) value;
                        }
                    };
                }
                if (SUBSCRIBER_DESC.equals(descriptor)) {
                    f.subscriber = true;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("modid".equals(name)) f.subscriberModId = (String) value;
                        }

                        @Override
                        public void visitEnum(String name, String descriptor, String value) {
                            if ("bus".equals(name)) f.bus = value;
                        }

                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String n, String descriptor, String value) {
                                    f.dists.add(value);
                                }
                            };
                        }
                    };
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return f;
    }

    /** Boots the mod and prints what it loaded ({@code --client} boots the client side). */
    public static void main(String[] args) {
        boot(List.of(args).contains("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER, System.out);
    }
}
