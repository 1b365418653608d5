// Stand-in for Minecraft's SNBT parser (the text form of NBT the give and summon commands take):
// compounds, quoted and bare strings, numbers with their b/s/l/f/d suffixes, true/false. No lists.
package net.minecraft.nbt;

public final class TagParser {
    private final String text;
    private int at;

    private TagParser(String text) {
        this.text = text;
    }

    /** Parses a whole "{key:value,...}" text; throws IllegalArgumentException on a malformed one. */
    public static CompoundTag parseTag(String text) {
        // Malformed text raises an unchecked IllegalArgumentException here, where Minecraft's
        // parser throws the checked CommandSyntaxException.
        TagParser p = new TagParser(text);
        CompoundTag tag = p.compound();
        p.skip();
        if (p.at != text.length()) throw p.error("trailing text");
        return tag;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("bad nbt (" + what + " at " + at + "): " + text);
    }

    private void skip() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
    }

    private void expect(char c) {
        skip();
        if (at >= text.length() || text.charAt(at) != c) throw error("expected '" + c + "'");
        at++;
    }

    private boolean peek(char c) {
        skip();
        return at < text.length() && text.charAt(at) == c;
    }

    private CompoundTag compound() {
        expect('{');
        CompoundTag tag = new CompoundTag();
        if (peek('}')) {
            at++;
            return tag;
        }
        do {
            String key = string();
            expect(':');
            tag.put(key, value());
        } while (peek(',') && at++ >= 0);
        expect('}');
        return tag;
    }

    private Tag value() {
        if (peek('{')) return compound();
        boolean quoted = peek('"') || peek('\'');
        String s = string();
        if (quoted) return new ValueTag(Tag.TAG_STRING, s);
        if (s.equals("true")) return new ValueTag(Tag.TAG_BYTE, (byte) 1);
        if (s.equals("false")) return new ValueTag(Tag.TAG_BYTE, (byte) 0);
        try {
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String n = s.substring(0, s.length() - 1);
            switch (last) {
                case 'b': return new ValueTag(Tag.TAG_BYTE, Byte.parseByte(n));
                case 's': return new ValueTag(Tag.TAG_SHORT, Short.parseShort(n));
                case 'l': return new ValueTag(Tag.TAG_LONG, Long.parseLong(n));
                case 'f': return new ValueTag(Tag.TAG_FLOAT, Float.parseFloat(n));
                case 'd': return new ValueTag(Tag.TAG_DOUBLE, Double.parseDouble(n));
                default:
            }
            if (s.contains(".")) return new ValueTag(Tag.TAG_DOUBLE, Double.parseDouble(s));
            return new ValueTag(Tag.TAG_INT, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return new ValueTag(Tag.TAG_STRING, s); // a bare word is a string
        }
    }

    private String string() {
        skip();
        if (at >= text.length()) throw error("expected a value");
        char q = text.charAt(at);
        StringBuilder sb = new StringBuilder();
        if (q == '"' || q == '\'') {
            at++;
            while (at < text.length() && text.charAt(at) != q) {
                if (text.charAt(at) == '\\' && at + 1 < text.length()) at++;
                sb.append(text.charAt(at++));
            }
            if (at >= text.length()) throw error("unclosed string");
            at++;
            return sb.toString();
        }
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "_-.+".indexOf(text.charAt(at)) >= 0)) sb.append(text.charAt(at++));
        if (sb.length() == 0) throw error("expected a value");
        return sb.toString();
    }
}
