package net.syrero.furmutage.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells the client that one bat is infected (or not). The client sets the same persistent
 * "furmutage_infected_bat" flag that util/InfectedBatHelper writes on the server.
 */
public final class InfectedBatSyncPacket {
    private static final String INFECTED_KEY = "furmutage_infected_bat";

    private final int entityId;
    private final boolean infected;

    public InfectedBatSyncPacket(int entityId, boolean infected) {
        this.entityId = entityId;
        this.infected = infected;
    }

    public static void encode(InfectedBatSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.writeBoolean(msg.infected);
    }

    public static InfectedBatSyncPacket decode(FriendlyByteBuf buf) {
        // Reads follow the write order in encode: entityId, then the flag.
        return new InfectedBatSyncPacket(buf.m_130242_(), buf.readBoolean());
    }

    public static void handle(InfectedBatSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientHandler.apply(msg)
        ));
        ctx.get().setPacketHandled(true);
    }

    /**
     * Client-only types such as Minecraft and ClientLevel are reached only through this class, and
     * only on the Dist.CLIENT branch.
     */
    private static final class ClientHandler {
        private static void apply(InfectedBatSyncPacket msg) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) {
                return;
            }

            // An unknown id, or an entity of another kind, is ignored.
            Entity e = level.m_6815_(msg.entityId);
            if (e instanceof Bat target) {
                target.getPersistentData().m_128379_(INFECTED_KEY, msg.infected);
            }
        }
    }
}
