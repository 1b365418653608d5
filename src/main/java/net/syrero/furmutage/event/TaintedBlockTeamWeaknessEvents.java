/*
 * Weakens blessing-team members touching the opposing team's tainted blocks. Every 5th tick, for
 * living entities passing the side, m_6084_ and player-mode checks, team 2 is tested against white
 * taint and team 1 against dark. A match applies a fresh 25-tick, amplifier-0 effect instance.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.BlessingEffectHelper;
import net.syrero.furmutage.util.TaintedBlocks;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies Weakness I while an entity:
 *
 * - is a member of a blessing team,
 * - is touching a tainted block from the opposite team.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TaintedBlockTeamWeaknessEvents {

    /**
     * Checks come every 5 ticks but the effect lasts 25, so it stays on without gaps during
     * contact and wears off within 25 ticks after contact ends.
     */
    private static final int CHECK_INTERVAL = 5;
    private static final int WEAKNESS_DURATION_TICKS = 25;

    private TaintedBlockTeamWeaknessEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return;
        if (!entity.m_6084_()) return;
        // Players for whom m_5833_ or m_7500_ holds are never affected.
        if (entity instanceof Player player && (player.m_5833_() || player.m_7500_())) return;
        if ((entity.f_19797_ % CHECK_INTERVAL) != 0) return;

        // Team 0 means the entity belongs to no team
        int team = BlessingEffectHelper.getEntityTeam(entity);
        if (team == 0) return;

        // Team numbers other than 0, 1 or 2 match neither branch, so those entities are never
        // weakened.
        boolean touchingEnemyTaint =
                (team == 2 && TaintedBlocks.isTouchingTaintedWhite(entity))
                        || (team == 1 && TaintedBlocks.isTouchingTaintedDark(entity));

        if (touchingEnemyTaint) {
            // The arguments are duration 25, amplifier 0, not ambient, with particles and icon
            // shown.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, WEAKNESS_DURATION_TICKS, 0, false, true, true));
        }
    }
}
