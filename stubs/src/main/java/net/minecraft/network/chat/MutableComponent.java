// Stand-in for Minecraft's mutable chat component.
package net.minecraft.network.chat;

import java.util.Arrays;

/** Literal or translatable text; a translation shows as its key with its arguments. */
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final StringBuilder siblings = new StringBuilder();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent append(String more) {
        siblings.append(more);
        return this;
    }

    public MutableComponent append(Component more) {
        siblings.append(more.getString());
        return this;
    }

    public MutableComponent withStyle(Object... styles) {
        return this;
    }

    /** Formats the text with a colour or style; the plain text (what the host prints) stays as it is. */
    public MutableComponent withStyle(net.minecraft.ChatFormatting format) {
        return this;
    }

    public MutableComponent m_130940_(net.minecraft.ChatFormatting format) {
        return withStyle(format);
    }

    @Override
    public String getString() {
        String base = args == null ? text : args.length == 0 ? text : text + Arrays.toString(args);
        return base + siblings;
    }

    @Override
    public String toString() {
        return getString();
    }
}
