/*
 * Tells whether an entity's type is registered under the "changed" or "changed_addon" namespace,
 * using the key from the Forge entity type registry.
 */
package net.syrero.furmutage.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Detects entities registered under the Changed or Changed addon namespaces.
 */
public final class ChangedModEntityHelper {
    private static final String CHANGED_NAMESPACE = "changed";
    private static final String CHANGED_ADDON_NAMESPACE = "changed_addon";

    private ChangedModEntityHelper() {
    }

    /**
     * A null entity and a type without a registry key both return false; the namespace must match
     * exactly.
     */
    public static boolean isChangedOrAddonEntity(Entity entity) {
        if (entity == null) {
            return false;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (key == null) {
            return false;
        }
        String namespace = key.m_135827_();
        return CHANGED_NAMESPACE.equals(namespace) || CHANGED_ADDON_NAMESPACE.equals(namespace);
    }
}
