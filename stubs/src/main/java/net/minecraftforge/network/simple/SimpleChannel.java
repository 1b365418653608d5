// Stand-in for Forge's simple channel. Messages are registered by index and class; a message sent
// to players is delivered in-process to the client side: encoded into a buffer, decoded from it
// and handed to its handler with a client-bound context, once per receiving player. Each delivery
// is recorded in the sender's level events ("packet <channel> <Message> to <player>").
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Map<Class<?>, Message<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    /** Every delivery so far, for the host to print: "channel index Message to player". */
    public static final List<String> DELIVERED = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalStateException("message index " + index + " used twice on " + name);
        if (byClass.containsKey(messageType)) throw new IllegalStateException(messageType.getSimpleName() + " registered twice on " + name);
        Message<M> m = new Message<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, m);
        byClass.put(messageType, m);
    }

    public int indexOf(Class<?> messageType) {
        Message<?> m = byClass.get(messageType);
        return m == null ? -1 : m.index();
    }

    public String version() {
        return version;
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> message(M msg) {
        Message<M> m = (Message<M>) byClass.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("unregistered message " + msg.getClass().getName() + " on " + name);
        return m;
    }

    /** Sends to the client side of every player the target names. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        Message<M> m = message(msg);
        for (ServerPlayer player : target.players()) {
            deliver(m, msg, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
            String line = "packet " + name + " " + m.index() + " " + msg.getClass().getSimpleName() + " to " + player.getName().getString();
            DELIVERED.add(line);
            player.level().events.add(line);
        }
    }

    private <M> void deliver(Message<M> m, M msg, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeVarInt(m.index());
        m.encoder().accept(msg, buf);
        int index = buf.readVarInt();
        if (index != m.index()) throw new IllegalStateException("packet index mismatch");
        M decoded = m.decoder().apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(m.type().getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        m.handler().accept(decoded, () -> context);
    }
}
