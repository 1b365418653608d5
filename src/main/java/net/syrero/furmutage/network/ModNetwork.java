/*
 * Sets up the mod's network channel and offers server-side helpers that push infection and
 * corrupted-humanity state to clients. register must have run before any helper sends, because the
 * channel needs each packet class registered under its numeric id. Each helper builds a packet
 * from the entity's m_19879_ id and sends it either to every player tracking that entity or to one
 * given player. Every infected-mob packet is built with true, so those helpers can only mark a mob
 * as infected and never clear the flag. The damage helpers read the current value from
 * CorruptedHumanityManager at the moment of sending.
 */
package net.syrero.furmutage.network;

import net.syrero.furmutage.corrupted.CorruptedHumanityManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Vex;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    /**
     * Both sides must report this exact string, so changing it makes clients and servers that hold
     * different values refuse to connect over this channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * The two equals predicates accept a remote version only when it matches PROTOCOL_VERSION
     * exactly.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("furmutage", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * This is a static holder only and is never instantiated.
     */
    private ModNetwork() {
    }

    public static void register() {
        // Ids are handed out in call order starting at 0: Phantom 0, Guardian 1, Slime 2, Blaze 3,
        // Zoglin 4, Bat 5, Ghast 6, Shulker 8, Vex 9, MagmaCube 10, Cat 11, Wolf 12 and
        // CorruptedHumanityDamage 13. Client and server must run the same sequence, so inserting,
        // removing or reordering a registration shifts the id of every later packet.
        int id = 0;

        CHANNEL.registerMessage(
                id++,
                InfectedPhantomSyncPacket.class,
                InfectedPhantomSyncPacket::encode,
                InfectedPhantomSyncPacket::decode,
                InfectedPhantomSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedGuardianSyncPacket.class,
                InfectedGuardianSyncPacket::encode,
                InfectedGuardianSyncPacket::decode,
                InfectedGuardianSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedSlimeSyncPacket.class,
                InfectedSlimeSyncPacket::encode,
                InfectedSlimeSyncPacket::decode,
                InfectedSlimeSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedBlazeSyncPacket.class,
                InfectedBlazeSyncPacket::encode,
                InfectedBlazeSyncPacket::decode,
                InfectedBlazeSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedZoglinSyncPacket.class,
                InfectedZoglinSyncPacket::encode,
                InfectedZoglinSyncPacket::decode,
                InfectedZoglinSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedBatSyncPacket.class,
                InfectedBatSyncPacket::encode,
                InfectedBatSyncPacket::decode,
                InfectedBatSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedGhastSyncPacket.class,
                InfectedGhastSyncPacket::encode,
                InfectedGhastSyncPacket::decode,
                InfectedGhastSyncPacket::handle
        );

        // id 7 is left unused
        id++;

        // Dropping the skip above would move Shulker and every packet after it down by one id.
        CHANNEL.registerMessage(
                id++,
                InfectedShulkerSyncPacket.class,
                InfectedShulkerSyncPacket::encode,
                InfectedShulkerSyncPacket::decode,
                InfectedShulkerSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedVexSyncPacket.class,
                InfectedVexSyncPacket::encode,
                InfectedVexSyncPacket::decode,
                InfectedVexSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedMagmaCubeSyncPacket.class,
                InfectedMagmaCubeSyncPacket::encode,
                InfectedMagmaCubeSyncPacket::decode,
                InfectedMagmaCubeSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedCatSyncPacket.class,
                InfectedCatSyncPacket::encode,
                InfectedCatSyncPacket::decode,
                InfectedCatSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                InfectedWolfSyncPacket.class,
                InfectedWolfSyncPacket::encode,
                InfectedWolfSyncPacket::decode,
                InfectedWolfSyncPacket::handle
        );

        // Because this packet is registered last, new packets appended after it leave all existing
        // ids unchanged.
        CHANNEL.registerMessage(
                id++,
                CorruptedHumanityDamageSyncPacket.class,
                CorruptedHumanityDamageSyncPacket::encode,
                CorruptedHumanityDamageSyncPacket::decode,
                CorruptedHumanityDamageSyncPacket::handle
        );
    }

    /**
     * Broadcasts the entity's current damage value to all players tracking that entity.
     */
    public static void syncCorruptedHumanityDamage(LivingEntity entity) {
        // A null entity is ignored, and nothing is sent when the level's f_46443_ flag is true, so
        // a call made on that side does nothing.
        if (entity == null || entity.m_9236_().f_46443_) {
            return;
        }

        // The value is read when the packet is built, so it reflects whatever the manager holds at
        // this moment.
        int damage = CorruptedHumanityManager.getDamage(entity);

        // The entity's m_19879_ value travels as the packet's entity id, and the client handler
        // uses it to find the entity in its own level.
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                new CorruptedHumanityDamageSyncPacket(entity.m_19879_(), damage)
        );
    }

    /**
     * Delivers the same packet through PacketDistributor.PLAYER, so only this player receives it.
     * Unlike the broadcast version, it does not check the level flag, so the caller decides which
     * side it runs on.
     */
    public static void syncCorruptedHumanityDamageTo(ServerPlayer player, LivingEntity entity) {
        if (player == null || entity == null) {
            return;
        }

        int damage = CorruptedHumanityManager.getDamage(entity);

        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new CorruptedHumanityDamageSyncPacket(entity.m_19879_(), damage)
        );
    }

    /**
     * This and the infected-mob helpers below share one shape: the flag is always true and no
     * argument is null-checked, so callers must pass a non-null entity, and for the To variants a
     * non-null player.
     */
    public static void syncInfectedPhantom(Phantom phantom) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> phantom),
                new InfectedPhantomSyncPacket(phantom.m_19879_(), true)
        );
    }

    /**
     * Uses the same packet as the broadcast version, but only the given player receives it.
     */
    public static void syncInfectedPhantomTo(ServerPlayer player, Phantom phantom) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedPhantomSyncPacket(phantom.m_19879_(), true)
        );
    }

    /**
     * The parameter is typed as Mob rather than a specific mob class, so whatever mob is passed
     * here is sent under the guardian packet type.
     */
    public static void syncInfectedGuardian(Mob guardian) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> guardian),
                new InfectedGuardianSyncPacket(guardian.m_19879_(), true)
        );
    }

    public static void syncInfectedGuardianTo(ServerPlayer player, Mob guardian) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedGuardianSyncPacket(guardian.m_19879_(), true)
        );
    }

    /**
     * This helper also takes any Mob, which means the packet type alone selects how the client
     * treats the id.
     */
    public static void syncInfectedSlime(Mob slime) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> slime),
                new InfectedSlimeSyncPacket(slime.m_19879_(), true)
        );
    }

    public static void syncInfectedSlimeTo(ServerPlayer player, Mob slime) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedSlimeSyncPacket(slime.m_19879_(), true)
        );
    }

    /**
     * Same pattern as the helpers above: a broadcast to trackers carrying the mob's id and true.
     */
    public static void syncInfectedBlaze(Mob blaze) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> blaze),
                new InfectedBlazeSyncPacket(blaze.m_19879_(), true)
        );
    }

    public static void syncInfectedBlazeTo(ServerPlayer player, Mob blaze) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedBlazeSyncPacket(blaze.m_19879_(), true)
        );
    }

    /**
     * The zoglin helpers, like the guardian, slime and blaze ones, accept any Mob.
     */
    public static void syncInfectedZoglin(Mob zoglin) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> zoglin),
                new InfectedZoglinSyncPacket(zoglin.m_19879_(), true)
        );
    }

    public static void syncInfectedZoglinTo(ServerPlayer player, Mob zoglin) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedZoglinSyncPacket(zoglin.m_19879_(), true)
        );
    }

    /**
     * Bat is one of the helpers that take a concrete entity class, so only bats can be passed
     * here.
     */
    public static void syncInfectedBat(Bat bat) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> bat),
                new InfectedBatSyncPacket(bat.m_19879_(), true)
        );
    }

    public static void syncInfectedBatTo(ServerPlayer player, Bat bat) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedBatSyncPacket(bat.m_19879_(), true)
        );
    }

    /**
     * The ghast helpers accept any Mob and send the Ghast packet type registered as id 6.
     */
    public static void syncInfectedGhast(Mob ghast) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> ghast),
                new InfectedGhastSyncPacket(ghast.m_19879_(), true)
        );
    }

    public static void syncInfectedGhastTo(ServerPlayer player, Mob ghast) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedGhastSyncPacket(ghast.m_19879_(), true)
        );
    }

    /**
     * Shulker uses the packet registered as id 8, directly after the unused id 7.
     */
    public static void syncInfectedShulker(Shulker shulker) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> shulker),
                new InfectedShulkerSyncPacket(shulker.m_19879_(), true)
        );
    }

    public static void syncInfectedShulkerTo(ServerPlayer player, Shulker shulker) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedShulkerSyncPacket(shulker.m_19879_(), true)
        );
    }

    /**
     * Vex is typed concretely as well, like Phantom, Bat, Shulker, Cat and Wolf.
     */
    public static void syncInfectedVex(Vex vex) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> vex),
                new InfectedVexSyncPacket(vex.m_19879_(), true)
        );
    }

    public static void syncInfectedVexTo(ServerPlayer player, Vex vex) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedVexSyncPacket(vex.m_19879_(), true)
        );
    }

    /**
     * Magma cubes have their own packet type (id 10), separate from the slime packet, even though
     * both helpers accept any Mob.
     */
    public static void syncInfectedMagmaCube(Mob magmaCube) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> magmaCube),
                new InfectedMagmaCubeSyncPacket(magmaCube.m_19879_(), true)
        );
    }

    public static void syncInfectedMagmaCubeTo(ServerPlayer player, Mob magmaCube) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedMagmaCubeSyncPacket(magmaCube.m_19879_(), true)
        );
    }

    /**
     * Cat and Wolf use ids 11 and 12 and are typed to their concrete classes.
     */
    public static void syncInfectedCat(Cat cat) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> cat),
                new InfectedCatSyncPacket(cat.m_19879_(), true)
        );
    }

    public static void syncInfectedCatTo(ServerPlayer player, Cat cat) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedCatSyncPacket(cat.m_19879_(), true)
        );
    }

    public static void syncInfectedWolf(Wolf wolf) {
        CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> wolf),
                new InfectedWolfSyncPacket(wolf.m_19879_(), true)
        );
    }

    /**
     * This single-player variant is the last helper; any new packet needs both a registration in
     * register and its own send helper here.
     */
    public static void syncInfectedWolfTo(ServerPlayer player, Wolf wolf) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new InfectedWolfSyncPacket(wolf.m_19879_(), true)
        );
    }
}
