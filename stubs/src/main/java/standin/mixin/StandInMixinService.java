// Stand-in for ModLauncher's mixin service: Mixin's own class and bytecode provider (class bytes
// read from the class path), handing the transformer, the phase consumer and the side to the
// stand-in boot, and logging what Mixin says to standard error.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Acts as Mixin's service, class provider, bytecode provider and audit trail: offer keeps the
 * transformer a factory creates and wire keeps the phase consumer, both in static fields that
 * MixinBoot reads, and onApply records each "mixin -> target" pair, which MixinBoot matches by
 * prefix. Classes load through gameLoader once it is set, else through this class's own loader,
 * which also serves agents, resources and class bytes; getClassNode parses those raw bytes and
 * ignores runTransformers. The log methods print only levels whose ordinal is at most WARN's,
 * filling {} placeholders in order; catching prints every throwable.
 */
public class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IMixinAuditTrail {
    static volatile IMixinTransformer transformer;
    static volatile IConsumer<MixinEnvironment.Phase> phaseConsumer;
    static volatile ClassLoader gameLoader;
    /** Each mixin applied so far, as "mixin -> target". */
    static final Set<String> APPLIED = ConcurrentHashMap.newKeySet();

    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return this; }
    @Override public Collection<String> getPlatformAgents() { return List.of(StandInSideAgent.class.getName()); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ownLoader().getResourceAsStream(name); }

    private static ClassLoader ownLoader() { return StandInMixinService.class.getClassLoader(); }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) transformer = f.createTransformer();
        super.offer(internal);
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
        super.wire(phase, consumer);
        phaseConsumer = consumer;
    }

    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterAbstract(name) {
            @Override public String getType() { return "stand-in"; }
            @Override public void catching(Level level, Throwable t) { System.err.println("[mixin " + level + "] " + t); }
            @Override public void log(Level level, String message, Object... params) {
                if (level.ordinal() <= Level.WARN.ordinal()) System.err.println("[mixin " + level + "] " + format(message, params));
            }
            @Override public void log(Level level, String message, Throwable t) {
                if (level.ordinal() <= Level.WARN.ordinal()) System.err.println("[mixin " + level + "] " + message + ": " + t);
            }
            @Override public <T extends Throwable> T throwing(T t) { return t; }
        };
    }

    private static String format(String m, Object... p) {
        for (Object o : p) {
            int i = m.indexOf("{}");
            if (i < 0) break;
            m = m.substring(0, i) + o + m.substring(i + 2);
        }
        return m;
    }

    // audit trail: which mixin reached which target
    @Override public void onApply(String className, String mixinName) { APPLIED.add(mixinName + " -> " + className); }
    @Override public void onPostProcess(String className) { }
    @Override public void onGenerate(String className, String generatorName) { }

    // class provider
    private static ClassLoader loader() { ClassLoader l = gameLoader; return l != null ? l : ownLoader(); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader()); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ownLoader()); }

    // bytecode provider: the untransformed bytes from the class path
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = ownLoader().getResourceAsStream(path)) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }
}
