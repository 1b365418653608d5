// Stand-in for Minecraft's fluid tags the mod names; vanilla members bound at start, data may add more.
package net.minecraft.tags;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidTags {
    public static final TagKey<Fluid> WATER = create("water");
    public static final TagKey<Fluid> f_13131_ = WATER;
    public static final TagKey<Fluid> LAVA = create("lava");
    public static final TagKey<Fluid> f_13132_ = LAVA;

    private FluidTags() {
    }

    private static TagKey<Fluid> create(String id) {
        return TagKey.create(Registries.FLUID, new ResourceLocation(id));
    }

    /** Binds the vanilla members (the host calls this before the data tags are bound). */
    public static void bindDefaults() {
        bind(WATER, Fluids.WATER);
        bind(LAVA, Fluids.LAVA);
    }

    private static void bind(TagKey<Fluid> tag, Fluid... members) {
        Set<Fluid> set = Collections.newSetFromMap(new IdentityHashMap<>());
        Collections.addAll(set, members);
        BuiltInRegistries.FLUID.bindTag(tag, set);
    }
}
