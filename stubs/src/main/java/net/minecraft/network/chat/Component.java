// Stand-in for Minecraft's chat component: literal text or a translation key with arguments.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent m_237115_(String key) {
        return translatable(key);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
