// Stand-in for Changed's tags.
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public final class ChangedTags {
    private ChangedTags() {
    }

    public static final class DamageTypes {
        private DamageTypes() {
        }

        public static final TagKey<DamageType> IS_TRANSFUR = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("changed", "is_transfur"));
    }

    public static final class EntityTypes {
        private EntityTypes() {
        }

        public static final TagKey<EntityType<?>> DARK_LATEXES = TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation("changed", "dark_latexes"));
        public static final TagKey<EntityType<?>> WHITE_LATEX_SWIMMING = TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation("changed", "white_latex_swimming"));
    }

    public static final class Fluids {
        private Fluids() {
        }

        public static final TagKey<Fluid> LATEX = TagKey.create(Registries.FLUID, new ResourceLocation("changed", "latex"));
    }
}
