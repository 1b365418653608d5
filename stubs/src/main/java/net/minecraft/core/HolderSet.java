// Stand-in for Minecraft's holder set: a fixed list of holders (direct) or a registry tag (named).
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();

    int size();

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return new HolderSet<>() {
            @Override
            public Stream<Holder<T>> stream() {
                return list.stream();
            }

            @Override
            public int size() {
                return list.size();
            }

            @Override
            public java.util.Iterator<Holder<T>> iterator() {
                return list.iterator();
            }
        };
    }

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        return direct(holders);
    }

    /** A tag's members in a registry. */
    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        public Named(TagKey<T> key, List<Holder<T>> contents) {
            this.key = key;
            // The members are copied once here and never change, whereas Minecraft's named sets
            // are bound again whenever tags are reloaded.
            this.contents = List.copyOf(contents);
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public Stream<Holder<T>> stream() {
            return contents.stream();
        }

        @Override
        public int size() {
            return contents.size();
        }

        @Override
        public java.util.Iterator<Holder<T>> iterator() {
            return contents.iterator();
        }
    }
}
