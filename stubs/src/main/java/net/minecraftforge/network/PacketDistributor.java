// Stand-in for Forge's packet distributor: who a server packet goes to (one player, every player
// tracking an entity, or those and the entity itself).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    /** How far (in blocks) a player tracks an entity. */
    public static final double TRACKING_RANGE = 128.0;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(PacketDistributor::tracking);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> {
        List<ServerPlayer> to = tracking(e);
        if (e instanceof ServerPlayer self) to.add(0, self);
        return to;
    });
    private final Function<T, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<T, List<ServerPlayer>> receivers) {
        this.receivers = receivers;
    }

    /** Players other than the entity itself, in its level, within tracking range of it. */
    private static List<ServerPlayer> tracking(Entity e) {
        List<ServerPlayer> to = new ArrayList<>();
        if (!(e.level() instanceof ServerLevel)) return to;
        for (ServerPlayer p : ((ServerLevel) e.level()).players()) {
            if (p != e && p.distanceToSqr(e) <= TRACKING_RANGE * TRACKING_RANGE) to.add(p);
        }
        return to;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> receivers.apply(input.get()));
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        public List<ServerPlayer> players() {
            return players.get();
        }
    }
}
