// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public class EntityType<T extends Entity> {
    public boolean is(TagKey<EntityType<?>> tag) {
        return BuiltInRegistries.ENTITY_TYPE.isInTag(tag, this);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return is(tag);
    }
}
