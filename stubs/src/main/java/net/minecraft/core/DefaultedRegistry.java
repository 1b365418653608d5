// Stand-in for Minecraft's DefaultedRegistry: a registry with a default entry (the blocks' air),
// and its tag lookup (getTag: the tag's members as a named holder set, empty when none).
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface DefaultedRegistry<T> extends Registry<T> {
    /** The id of the default entry, or null when the registry names none. */
    ResourceLocation getDefaultKey();

    default Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return m_203431_(tag);
    }

    /** The members of the tag in registration order; empty when no member is bound (getTag). */
    default Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        List<Holder<T>> members = stream().filter(v -> isInTag(tag, v)).map(this::wrapAsHolder).toList();
        return members.isEmpty() ? Optional.empty() : Optional.of(new HolderSet.Named<>(tag, members));
    }
}
