/*
 * Carries one entity id and one corrupted-humanity damage value from server to client. encode and
 * decode must handle the two ints in the same order. handle defers to the main thread, where
 * ClientHandler runs on the client only, looks the entity up in the loaded level and passes the
 * value to CorruptedHumanityManager.
 */
package net.syrero.furmutage.network;

import java.util.function.Supplier;

import net.syrero.furmutage.corrupted.CorruptedHumanityManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class CorruptedHumanityDamageSyncPacket {
    private final int entityId;
    private final int corruptedHumanityDamage;

    public CorruptedHumanityDamageSyncPacket(int entityId, int corruptedHumanityDamage) {
        this.entityId = entityId;
        this.corruptedHumanityDamage = corruptedHumanityDamage;
    }

    /**
     * The entity id is written first and the damage second; decode depends on exactly this order.
     */
    public static void encode(CorruptedHumanityDamageSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.m_130130_(msg.corruptedHumanityDamage);
    }

    public static CorruptedHumanityDamageSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first read becomes entityId
        // and the second becomes the damage, mirroring encode.
        return new CorruptedHumanityDamageSyncPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(CorruptedHumanityDamageSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier and the separate ClientHandler class keep client-only classes such
        // as Minecraft and ClientLevel from being loaded when this runs on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientHandler.apply(msg)
        ));
        ctx.get().setPacketHandled(true);
    }

    private static final class ClientHandler {
        /**
         * The update is silently dropped when no client level is loaded, or when the id doesn't
         * resolve to a LivingEntity, for example because the entity left tracking range before the
         * packet arrived.
         */
        private static void apply(CorruptedHumanityDamageSyncPacket msg) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) {
                return;
            }

            Entity e = level.m_6815_(msg.entityId);
            if (e instanceof LivingEntity living) {
                CorruptedHumanityManager.applyClientDamage(living, msg.corruptedHumanityDamage);
            }
        }
    }
}
