// Stand-in for JEI's runtime: at client start it finds the classes marked @JeiPlugin among the
// mod's compiled classes, builds each plugin and calls its category, recipe and catalyst
// registration in that order, then prints each category with its catalysts and the slots each of
// its recipes lays out. The `jei` host command prints the same lines again.
package mezz.jei.library;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class JeiRuntime {
    private static final String PLUGIN_DESC = "Lmezz/jei/api/JeiPlugin;";
    private static final List<String> LINES = new ArrayList<>();
    private static final Map<ResourceLocation, IRecipeCategory<?>> CATEGORIES = new LinkedHashMap<>();
    private static final Map<ResourceLocation, List<Object>> RECIPES = new LinkedHashMap<>();
    private static final Map<ResourceLocation, List<ItemStack>> CATALYSTS = new LinkedHashMap<>();
    private static boolean started;

    private JeiRuntime() {
    }

    /** Finds and runs the plugins once, printing what they registered to {@code out}. */
    public static synchronized void start(PrintStream out) {
        if (started) {
            LINES.forEach(out::println);
            return;
        }
        started = true;
        standin.Commands.register("jei", (c, a) -> List.copyOf(LINES));
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names;
        try {
            names = scan(loader);
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("JEI plugin scan failed", e);
        }
        for (String name : names) {
            IModPlugin plugin;
            try {
                plugin = (IModPlugin) Class.forName(name, true, loader).getConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                say(out, "jei plugin " + name + " failed: " + e);
                continue;
            }
            say(out, "jei plugin " + plugin.getPluginUid() + " (" + name + ")");
            run(out, plugin);
        }
        for (Map.Entry<ResourceLocation, IRecipeCategory<?>> e : CATEGORIES.entrySet()) describe(out, e.getKey(), e.getValue());
    }

    /**
     * Only these three hooks run; JEI also calls its other registration methods, such as subtypes,
     * transfer handlers and GUI handlers.
     */
    private static void run(PrintStream out, IModPlugin plugin) {
        try {
            plugin.registerCategories(new IRecipeCategoryRegistration() {
                @Override
                public void addRecipeCategories(IRecipeCategory<?>... categories) {
                    // A second category with the same uid silently replaces the first here; JEI
                    // refuses the duplicate with an exception.
                    for (IRecipeCategory<?> c : categories) CATEGORIES.put(c.getRecipeType().getUid(), c);
                }

                @Override
                public IJeiHelpers getJeiHelpers() {
                    return () -> GUI;
                }
            });
            plugin.registerRecipes(new IRecipeRegistration() {
                @Override
                public <T> void addRecipes(RecipeType<T> type, List<T> recipes) {
                    RECIPES.computeIfAbsent(type.getUid(), k -> new ArrayList<>()).addAll(recipes);
                }
            });
            plugin.registerRecipeCatalysts((catalyst, types) -> {
                for (RecipeType<?> t : types) CATALYSTS.computeIfAbsent(t.getUid(), k -> new ArrayList<>()).add(catalyst);
            });
        } catch (RuntimeException e) {
            say(out, "jei plugin " + plugin.getPluginUid() + " failed: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void describe(PrintStream out, ResourceLocation uid, IRecipeCategory<T> category) {
        List<Object> recipes = RECIPES.getOrDefault(uid, List.of());
        StringBuilder cat = new StringBuilder("jei category " + uid + " \"" + category.getTitle().getString() + "\" recipes " + recipes.size());
        for (ItemStack s : CATALYSTS.getOrDefault(uid, List.of())) cat.append(" catalyst ").append(id(s));
        say(out, cat.toString());
        for (Object r : recipes) {
            List<String> in = new ArrayList<>();
            List<String> outSlots = new ArrayList<>();
            IRecipeLayoutBuilder builder = new IRecipeLayoutBuilder() {
                @Override
                public IRecipeSlotBuilder addInputSlot(int x, int y) {
                    return slot(in);
                }

                @Override
                public IRecipeSlotBuilder addOutputSlot(int x, int y) {
                    return slot(outSlots);
                }
            };
            String line;
            try {
                category.setRecipe(builder, (T) r, IFocusGroup.EMPTY);
                line = String.join(" ", in) + " -> " + String.join(" ", outSlots);
            } catch (RuntimeException e) {
                line = "failed: " + e;
            }
            String name = r instanceof Recipe<?> rec ? String.valueOf(rec.getId()) : r.toString();
            say(out, "jei recipe " + uid + " " + name + ": " + line);
        }
    }

    private static IRecipeSlotBuilder slot(List<String> into) {
        int index = into.size();
        into.add("[]");
        return new IRecipeSlotBuilder() {
            @Override
            public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
                // Each call replaces the slot's text, so only the last stack or ingredient shows;
                // JEI's slot keeps all of them in order.
                into.set(index, "[" + ingredient + "]");
                return this;
            }

            @Override
            public IRecipeSlotBuilder addItemStack(ItemStack stack) {
                into.set(index, "[" + stack + "]");
                return this;
            }
        };
    }

    private static String id(ItemStack s) {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(s.getItem()));
    }

    private static final IGuiHelper GUI = new IGuiHelper() {
        @Override
        public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            // Nothing is drawn, only the size is kept; JEI's drawable renders that region of the
            // texture.
            return drawable(width, height);
        }

        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            return drawable(16, 16);
        }
    };

    private static IDrawable drawable(int w, int h) {
        return new IDrawable() {
            @Override
            public int getWidth() {
                return w;
            }

            @Override
            public int getHeight() {
                return h;
            }
        };
    }

    private static void say(PrintStream out, String line) {
        LINES.add(line);
        out.println(line);
    }

    /** The @JeiPlugin classes beside META-INF/mods.toml (the mod's own compiled classes). */
    private static List<String> scan(ClassLoader loader) throws IOException, java.net.URISyntaxException {
        // Only classes under the root holding the first META-INF/mods.toml the loader finds are
        // scanned; JEI reads Forge's annotation data for every loaded mod.
        URL toml = loader.getResource("META-INF/mods.toml");
        List<String> out = new ArrayList<>();
        if (toml == null) return out;
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            Path jar = Paths.get(new java.net.URI(url.substring(4, url.indexOf("!/"))));
            try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                scanRoot(fs.getPath("/"), out);
            }
        } else {
            scanRoot(Paths.get(toml.toURI()).getParent().getParent(), out);
        }
        return out;
    }

    private static void scanRoot(Path root, List<String> out) throws IOException {
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(root)) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : classes) {
            String[] name = new String[1];
            boolean[] plugin = new boolean[1];
            new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int version, int access, String n, String signature, String superName, String[] interfaces) {
                    name[0] = n.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (PLUGIN_DESC.equals(descriptor)) plugin[0] = true;
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            if (plugin[0]) out.add(name[0]);
        }
    }
}
