// Stand-in for Minecraft's damage type tags the mod names; vanilla members bound at start.
package net.minecraft.tags;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = create("is_fire");
    public static final TagKey<DamageType> f_268745_ = IS_FIRE; // what a fire-immune mob ignores
    public static final TagKey<DamageType> IS_EXPLOSION = create("is_explosion");
    public static final TagKey<DamageType> f_268415_ = IS_EXPLOSION;

    private DamageTypeTags() {
    }

    private static TagKey<DamageType> create(String id) {
        return TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(id));
    }

    /** Binds the vanilla members into the access's damage type registry (the host calls this at start). */
    public static void bindDefaults(RegistryAccess access) {
        MappedRegistry<DamageType> types = access.dynamic(Registries.DAMAGE_TYPE);
        // Minecraft fills these tags from data pack JSON, but this stub uses only this fixed list,
        // and bind drops any key the registry lacks without raising an error.
        bind(types, IS_FIRE, List.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.FIREBALL));
        bind(types, IS_EXPLOSION, List.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION));
    }

    private static void bind(MappedRegistry<DamageType> types, TagKey<DamageType> tag, List<ResourceKey<DamageType>> keys) {
        Set<DamageType> set = Collections.newSetFromMap(new IdentityHashMap<>());
        for (ResourceKey<DamageType> k : keys) {
            if (types.containsKey(k.location())) set.add(types.get(k));
        }
        types.bindTag(tag, set);
    }
}
