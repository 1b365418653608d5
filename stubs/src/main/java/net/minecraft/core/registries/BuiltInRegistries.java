// Stand-in for Minecraft's built-in registries, and the registry of registries that the stand-in
// loader fires a RegisterEvent for, in order.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, MappedRegistry<?>> ALL = new LinkedHashMap<>();

    private BuiltInRegistries() {
    }

    // Registration order: sound events, fluids, blocks, items, then the rest.
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, null);
    public static final MappedRegistry<Fluid> FLUID = add(Registries.FLUID, "empty");
    public static final MappedRegistry<Block> BLOCK = add(Registries.BLOCK, "air");
    public static final MappedRegistry<Item> ITEM = add(Registries.ITEM, "air");
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE, "pig");
    public static final MappedRegistry<EntityType<?>> f_256780_ = ENTITY_TYPE;
    public static final MappedRegistry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT, null);
    /**
     * Made with no default here; Minecraft's painting variant registry defaults to kebab.
     */
    public static final MappedRegistry<PaintingVariant> PAINTING_VARIANT = add(Registries.PAINTING_VARIANT, null);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE, null);
    public static final MappedRegistry<MenuType<?>> MENU = add(Registries.MENU, null);
    public static final MappedRegistry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPE = add(Registries.RECIPE_TYPE, null);
    public static final MappedRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZER = add(Registries.RECIPE_SERIALIZER, null);

    // World generation codecs and features, block entity types.
    public static final MappedRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE, null);
    public static final MappedRegistry<com.mojang.serialization.Codec<? extends net.minecraft.world.level.chunk.ChunkGenerator>> CHUNK_GENERATOR = add(Registries.CHUNK_GENERATOR, null);
    public static final MappedRegistry<com.mojang.serialization.Codec<? extends net.minecraft.world.level.biome.BiomeSource>> BIOME_SOURCE = add(Registries.BIOME_SOURCE, null);
    public static final MappedRegistry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURE = add(Registries.FEATURE, null);

    /**
     * Each registry starts empty here, whereas Minecraft's bootstrap fills its built-in registries
     * with the vanilla entries and then freezes them.
     */
    private static <T> MappedRegistry<T> add(ResourceKey<? extends Registry<T>> key, String defaultId) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
        ALL.put(key.location(), registry);
        return registry;
    }

    /** Adds a registry that is not vanilla's own (a Forge or Changed registry). */
    public static <T> MappedRegistry<T> addRegistry(ResourceKey<? extends Registry<T>> key) {
        return add(key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = (MappedRegistry<T>) ALL.get(key.location());
        if (registry == null) throw new IllegalArgumentException("No registry " + key.location());
        return registry;
    }

    /** Every registry, in the order the loader fires their RegisterEvents. */
    public static Collection<MappedRegistry<?>> all() {
        return Collections.unmodifiableCollection(ALL.values());
    }
}
