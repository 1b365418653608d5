// The stand-in's data pack reader: every data/<namespace>/<kind>/<path>.json on the class path
// (directories and jars), with tags bound into their registries and loot tables handed to Loot.
package standin;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Gathers every file under each data root the class loader finds into one map keyed by namespace
 * and path, and parses one kind at a time on request. Tag files are expanded through "#"
 * references into identity sets bound on their registry, with a seen set stopping cycles. Each
 * load clears and refills that map, so json, bindTags and loadLootTables see only files from the
 * latest load.
 */
public final class Data {
    /** Each file by namespace and path below data/<namespace>/ (e.g. "furmutage" / "tags/blocks/x.json"). */
    private static final Map<ResourceLocation, byte[]> FILES = new LinkedHashMap<>();

    private Data() {
    }

    public static void load(ClassLoader loader) throws IOException, URISyntaxException {
        FILES.clear();
        Enumeration<URL> roots = loader.getResources("data");
        for (URL url : Collections.list(roots)) {
            String s = url.toString();
            if (s.startsWith("jar:")) {
                URI jar = new URI(s.substring(0, s.indexOf("!/") + 2));
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(jar, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(jar);
                }
                read(fs.getPath("/data"));
            } else {
                read(Paths.get(url.toURI()));
            }
        }
    }

    private static void read(Path dataDir) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dataDir)) {
            files = walk.filter(Files::isRegularFile).sorted().toList();
        }
        for (Path f : files) {
            Path rel = dataDir.relativize(f);
            if (rel.getNameCount() < 2) continue;
            String ns = rel.getName(0).toString();
            String path = rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/');
            FILES.put(new ResourceLocation(ns, path), Files.readAllBytes(f));
        }
    }

    /** The JSON files of one kind (e.g. "loot_tables"), by id without the kind and extension. */
    public static Map<ResourceLocation, JsonObject> json(String kind) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, byte[]> e : FILES.entrySet()) {
            String p = e.getKey().getPath();
            if (!p.startsWith(kind + "/") || !p.endsWith(".json")) continue;
            String id = p.substring(kind.length() + 1, p.length() - 5);
            out.put(new ResourceLocation(e.getKey().getNamespace(), id), JsonParser.parseString(new String(e.getValue(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return out;
    }

    public static byte[] file(ResourceLocation id) {
        return FILES.get(id);
    }

    public static void loadLootTables() {
        json("loot_tables").forEach(Loot::put);
    }

    /** Binds tags/<folder>/ files into the registry they name. */
    public static void bindTags(RegistryAccess access) {
        bind("blocks", BuiltInRegistries.BLOCK);
        bind("items", BuiltInRegistries.ITEM);
        bind("entity_types", BuiltInRegistries.ENTITY_TYPE);
        bind("fluids", BuiltInRegistries.FLUID);
    }

    public static <T> void bind(String folder, Registry<T> registry) {
        Map<ResourceLocation, JsonObject> tags = json("tags/" + folder);
        for (ResourceLocation id : tags.keySet()) {
            Set<T> members = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
            collect(id, tags, registry, members, new HashSet<>());
            @SuppressWarnings("unchecked")
            ResourceKey<? extends Registry<T>> key = (ResourceKey<? extends Registry<T>>) registry.key();
            ((MappedRegistry<T>) registry).bindTag(TagKey.create(key, id), members);
        }
    }

    private static <T> void collect(ResourceLocation tag, Map<ResourceLocation, JsonObject> tags, Registry<T> registry, Set<T> out, Set<ResourceLocation> seen) {
        if (!seen.add(tag) || !tags.containsKey(tag)) return;
        for (JsonElement v : tags.get(tag).getAsJsonArray("values")) {
            String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
            if (id.startsWith("#")) {
                collect(new ResourceLocation(id.substring(1)), tags, registry, out, seen);
            } else {
                ResourceLocation rl = new ResourceLocation(id);
                // Unknown ids are dropped and the "required" field is ignored, unlike Minecraft,
                // which fails a tag that lacks a required entry.
                if (registry.containsKey(rl)) out.add(registry.get(rl));
            }
        }
    }
}
