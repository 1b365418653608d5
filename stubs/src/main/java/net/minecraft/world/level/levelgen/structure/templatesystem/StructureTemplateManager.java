// Stand-in for Minecraft's structure template manager: the templates of data/<ns>/structures/<path>.nbt
// (gzipped binary NBT), read once each by id.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private static final StructureTemplateManager SHARED = new StructureTemplateManager();
    private final Map<ResourceLocation, Optional<StructureTemplate>> cache = new HashMap<>();

    public static StructureTemplateManager shared() {
        return SHARED;
    }

    public Optional<StructureTemplate> get(ResourceLocation id) {
        return cache.computeIfAbsent(id, this::load);
    }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return get(id);
    }

    @SuppressWarnings("unchecked")
    private Optional<StructureTemplate> load(ResourceLocation id) {
        byte[] bytes = standin.Data.file(new ResourceLocation(id.getNamespace(), "structures/" + id.getPath() + ".nbt"));
        if (bytes == null) return Optional.empty();
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes)))) {
            int type = in.readByte();
            if (type != 10) return Optional.empty();
            in.readUTF();
            // The compound goes straight to StructureTemplate.read, while Minecraft first upgrades
            // it from its DataVersion with the data fixer.
            return Optional.of(StructureTemplate.read((Map<String, Object>) tag(in, 10)));
        } catch (IOException | RuntimeException e) {
            return Optional.empty();
        }
    }

    /** One binary NBT value: numbers, strings, lists and compounds (as maps), arrays. */
    private static Object tag(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case 8: {
                byte[] b = new byte[in.readUnsignedShort()];
                in.readFully(b);
                // Decoded as standard UTF-8, while Minecraft's reader uses Java's modified UTF-8
                // (readUTF); the two differ for NUL and for characters outside the Basic
                // Multilingual Plane.
                return new String(b, StandardCharsets.UTF_8);
            }
            case 9: {
                int element = in.readByte();
                int n = in.readInt();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < n; i++) list.add(tag(in, element));
                return list;
            }
            case 10: {
                Map<String, Object> map = new LinkedHashMap<>();
                while (true) {
                    int t = in.readByte();
                    if (t == 0) return map;
                    String name = in.readUTF();
                    map.put(name, tag(in, t));
                }
            }
            case 11: {
                int n = in.readInt();
                int[] a = new int[n];
                for (int i = 0; i < n; i++) a[i] = in.readInt();
                return a;
            }
            case 12: {
                int n = in.readInt();
                long[] a = new long[n];
                for (int i = 0; i < n; i++) a[i] = in.readLong();
                return a;
            }
            default:
                throw new IOException("bad NBT tag type " + type);
        }
    }
}
