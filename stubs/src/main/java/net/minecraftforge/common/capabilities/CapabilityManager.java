// Stand-in for Forge's capability manager: one capability per interface name, handed out before
// or after it is registered through RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> BY_NAME = new HashMap<>();

    static {
        // The host's `entity` command lists an entity's attached capabilities.
        standin.Describers.register(e -> e.capabilityIds().stream().map(id -> "capability " + id).toList());
        // ... and, for each that is saved with the entity, what it saves.
        standin.Describers.register(e -> {
            net.minecraft.nbt.CompoundTag caps = e.saveWithoutId(new net.minecraft.nbt.CompoundTag()).getCompound("ForgeCaps");
            return caps.getAllKeys().stream().sorted().map(id -> "capability " + id + " saved " + caps.get(id)).toList();
        });
    }

    private CapabilityManager() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) BY_NAME.computeIfAbsent(token.type(), Capability::new);
    }

    static synchronized void register(Class<?> type) {
        BY_NAME.computeIfAbsent(type.getName().replace('$', '.'), Capability::new).markRegistered();
    }
}
