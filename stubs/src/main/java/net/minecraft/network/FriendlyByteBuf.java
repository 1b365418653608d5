// Stand-in for Minecraft's packet buffer: an in-memory byte buffer (no netty here) with the
// primitive, var-int, string, enum, id and item stack reads and writes the mod's packets and recipe
// serializers use. Reads come back in the order they were written.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;
    private int readFrom;

    public FriendlyByteBuf() {
    }

    private DataInputStream in() {
        byte[] all = bytes.toByteArray();
        if (in == null || readFrom != all.length) {
            // New writes since the last read: reread from where the reader had got to.
            int consumed = 0;
            if (in != null) {
                try {
                    consumed = readFrom - in.available();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            in = new DataInputStream(new ByteArrayInputStream(all, consumed, all.length - consumed));
            readFrom = all.length;
        }
        return in;
    }

    private interface Write {
        void run() throws IOException;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private FriendlyByteBuf w(Write w) {
        try {
            w.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T r(Read<T> r) {
        try {
            // Reading past the end gives an UncheckedIOException here, where Minecraft's
            // netty-backed buffer throws IndexOutOfBoundsException.
            return r.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readableBytes() {
        return r(() -> in().available());
    }

    public FriendlyByteBuf writeByte(int v) {
        return w(() -> out.writeByte(v));
    }

    public byte readByte() {
        return r(() -> in().readByte());
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        return w(() -> out.writeBoolean(v));
    }

    public boolean readBoolean() {
        return r(() -> in().readBoolean());
    }

    public FriendlyByteBuf writeInt(int v) {
        return w(() -> out.writeInt(v));
    }

    public int readInt() {
        return r(() -> in().readInt());
    }

    public FriendlyByteBuf writeLong(long v) {
        return w(() -> out.writeLong(v));
    }

    public long readLong() {
        return r(() -> in().readLong());
    }

    public FriendlyByteBuf writeFloat(float v) {
        return w(() -> out.writeFloat(v));
    }

    public float readFloat() {
        return r(() -> in().readFloat());
    }

    public FriendlyByteBuf writeDouble(double v) {
        return w(() -> out.writeDouble(v));
    }

    public double readDouble() {
        return r(() -> in().readDouble());
    }

    /** Seven bits a byte, the high bit saying another byte follows. */
    public FriendlyByteBuf writeVarInt(int v) {
        return w(() -> {
            int x = v;
            while ((x & ~0x7F) != 0) {
                out.writeByte((x & 0x7F) | 0x80);
                x >>>= 7;
            }
            out.writeByte(x);
        });
    }

    public FriendlyByteBuf m_130130_(int v) {
        return writeVarInt(v);
    }

    public int readVarInt() {
        return r(() -> {
            int value = 0;
            for (int shift = 0; ; shift += 7) {
                if (shift >= 35) throw new IOException("VarInt too big");
                byte b = in().readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
        });
    }

    public int m_130242_() {
        return readVarInt();
    }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b.length);
        return w(() -> out.write(b));
    }

    public FriendlyByteBuf m_130070_(String s) {
        return writeUtf(s);
    }

    public String readUtf() {
        // No length limit is checked here, while Minecraft's readUtf rejects strings longer than
        // 32767 characters.
        int n = readVarInt();
        return r(() -> new String(in().readNBytes(n), StandardCharsets.UTF_8));
    }

    public String m_130277_() {
        return readUtf();
    }

    public FriendlyByteBuf writeEnum(Enum<?> e) {
        return writeVarInt(e.ordinal());
    }

    public FriendlyByteBuf m_130068_(Enum<?> e) {
        return writeEnum(e);
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return readEnum(type);
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
        return writeUtf(id.toString());
    }

    public ResourceLocation readResourceLocation() {
        return new ResourceLocation(readUtf());
    }

    /** An item stack: present flag, item id and count (the stand-in sends no tag). */
    public FriendlyByteBuf writeItem(ItemStack stack) {
        if (stack.isEmpty()) return writeBoolean(false);
        writeBoolean(true);
        // The item goes out as its id text, where Minecraft writes the item's numeric registry id.
        // The count is a var-int rather than a single byte, so these bytes do not match
        // Minecraft's layout.
        writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        return writeVarInt(stack.getCount());
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return writeItem(stack);
    }

    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.EMPTY;
        ResourceLocation id = readResourceLocation();
        int count = readVarInt();
        return new ItemStack(BuiltInRegistries.ITEM.get(id), count);
    }

    public ItemStack m_130267_() {
        return readItem();
    }
}
