/*
 * Runs when a player dies, and only if the game rule read from the level is on. It scans every mob
 * in a large box around the player and clears each reference the mob holds to that player. Two
 * entity references are compared by identity and reset with null. Neutral mobs also have their
 * anger UUID compared by equality and reset when it matches. References to any other player are
 * left untouched.
 */
package net.syrero.furmutage.event;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * When the forgive-dead-players game rule is on and a player dies, nearby mobs drop that player as
 * their target and last attacker, and {@link NeutralMob}s angry at the dead player's UUID stop being angry.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ForgiveDeadPlayersEvents {

    private ForgiveDeadPlayersEvents() {}

    private static final double RADIUS_XZ = 512.0;
    private static final double RADIUS_Y = 384.0;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) {
            return;
        }
        // The mob search below is a ServerLevel call, so other level types end the handler here.
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!player.m_9236_().m_46469_().m_46207_(GameRules.f_46126_)) {
            return;
        }

        // RADIUS_XZ is passed for both horizontal axes and RADIUS_Y for the vertical one, so the
        // search area is a box rather than a sphere.
        AABB box = player.m_20191_().m_82377_(RADIUS_XZ, RADIUS_Y, RADIUS_XZ);
        List<Mob> mobs = serverLevel.m_45976_(Mob.class, box);
        UUID deadUuid = player.m_20148_();

        for (Mob mob : mobs) {
            if (mob.m_5448_() == player) {
                mob.m_6710_(null);
            }
            if (mob.m_21188_() == player) {
                mob.m_6703_(null);
            }
            // Anger is held as a UUID rather than an entity, so it needs its own check. A null
            // UUID is skipped before the equality test.
            if (mob instanceof NeutralMob neutral) {
                UUID angeredAt = neutral.m_6120_();
                if (angeredAt != null && angeredAt.equals(deadUuid)) {
                    neutral.m_21662_();
                }
            }
        }
    }
}
