/*
 * Holds tag keys the mod looks up, grouped by registry, with EntityTypes holding entity-type tags.
 * Each key is built by tag from a path in the furmutage namespace plus the entity type registry
 * key, so CORRUPTED_HUMANITIES names furmutage:corrupted_humanities.
 */
package net.syrero.furmutage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public final class FurmutageTags {
    private FurmutageTags() {
    }

    public static final class EntityTypes {
        private EntityTypes() {
        }

        public static final TagKey<EntityType<?>> CORRUPTED_HUMANITIES =
                tag("corrupted_humanities");

        /**
         * Only builds the key; which entity types belong to the tag is decided by tag data.
         */
        private static TagKey<EntityType<?>> tag(String path) {
            return TagKey.m_203882_(
                    ForgeRegistries.ENTITY_TYPES.getRegistryKey(),
                    new ResourceLocation("furmutage", path)
            );
        }
    }
}
