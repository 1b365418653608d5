// Stand-in for ModLauncher's transforming class loader: child-first for the game's, the stand-ins'
// and the mods' packages (their bytes go through the mixin transformer as each class is defined),
// the libraries (Java, Mixin, ASM, logging, gson, fastutil, JOML, JUnit) from the parent.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TransformingClassLoader extends ClassLoader {
    /** The packages this loader defines itself. */
    public static final List<String> OWN = List.of("net.minecraft.", "net.minecraftforge.", "net.ltxprogrammer.",
            "software.bernie.", "mezz.jei.", "com.mojang.", "standin.", "net.syrero.");
    /** Of those, the ones that stay with the parent (the mixin machinery itself). */
    public static final List<String> PARENT = List.of("standin.mixin.");

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super("standin-transforming", parent);
    }

    public static boolean own(String name) {
        return OWN.stream().anyMatch(name::startsWith) && PARENT.stream().noneMatch(name::startsWith);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                if (own(name)) {
                    String path = name.replace('.', '/') + ".class";
                    byte[] bytes;
                    try (InputStream in = getParent().getResourceAsStream(path)) {
                        if (in == null) throw new ClassNotFoundException(name);
                        bytes = in.readAllBytes();
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    // A mixin that fails to apply throws here, and so fails the load (and the boot).
                    bytes = StandInMixinService.transformer.transformClassBytes(name, name, bytes);
                    c = defineClass(name, bytes, 0, bytes.length);
                } else {
                    c = getParent().loadClass(name);
                }
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
