/*
 * On each END-phase player tick where m_5776_() of the level is false, runs per-player drip-sound
 * countdowns for the bomber form, and it cancels every melee attack made by a bomber player. While
 * the bomber explosion ability is selected and charging, a drip plays every third tick. When it is
 * not charging, idle drips play after a countdown taken from nextIdleCooldown. Both countdown maps
 * are keyed by player UUID. A player's entries are removed as soon as they stop being a bomber or
 * select another ability, so a later return starts both countdowns fresh.
 */
package net.syrero.furmutage.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.syrero.furmutage.ability.BomberExplosionAbility;
import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.util.MutantBomberDripSoundHelper;
import net.syrero.furmutage.util.MutantBomberFormHelper;
import net.ltxprogrammer.changed.ability.SimpleAbilityInstance;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Blockiert Nahkampf der Bomber-Form und spielt Tropfgeräusche; Explosion = {@link BomberExplosionAbility}.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MutantBomberFormEvents {

    /**
     * Ticks left before the next charging drip for each player UUID; a missing entry counts as 0,
     * so the first charging tick plays at once.
     */
    private static final Map<UUID, Integer> CHARGE_DRIP_COOLDOWN = new ConcurrentHashMap<>();
    /**
     * Ticks left before the next idle drip; a missing entry means no idle countdown has been
     * started yet.
     */
    private static final Map<UUID, Integer> IDLE_DRIP_COOLDOWN = new ConcurrentHashMap<>();

    private MutantBomberFormEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        Player player = event.player;
        UUID playerId = player.m_20148_();

        if (!MutantBomberFormHelper.isBomberPlayer(player)) {
            CHARGE_DRIP_COOLDOWN.remove(playerId);
            IDLE_DRIP_COOLDOWN.remove(playerId);
            return;
        }

        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        // Clearing both maps here too means that switching to another ability and back restarts
        // both countdowns.
        if (variant == null || !ModAbilities.BOMBER_EXPLOSION.get().equals(variant.selectedAbility)) {
            CHARGE_DRIP_COOLDOWN.remove(playerId);
            IDLE_DRIP_COOLDOWN.remove(playerId);
            return;
        }

        SimpleAbilityInstance abilityInstance =
                variant.getAbilityInstance(ModAbilities.BOMBER_EXPLOSION.get());
        // Without an instance, both maps keep their entries unchanged, so the countdowns resume
        // once it is found again.
        if (abilityInstance == null) {
            return;
        }

        float charge = abilityInstance.getController().chargePercent();
        // Any charge above zero counts as charging; resetting to 2 gives the sequence play, 2, 1,
        // 0, play, which is one drip every three ticks.
        if (charge > 0f) {
            int cooldown = CHARGE_DRIP_COOLDOWN.getOrDefault(playerId, 0);
            if (cooldown <= 0) {
                MutantBomberDripSoundHelper.playDrip(
                        player.m_9236_(), player, 0.75f, 1.15f);
                CHARGE_DRIP_COOLDOWN.put(playerId, 2);
            } else {
                CHARGE_DRIP_COOLDOWN.put(playerId, cooldown - 1);
            }
        } else {
            // Dropping the charge countdown makes the next charge begin with an immediate drip.
            CHARGE_DRIP_COOLDOWN.remove(playerId);
            tickPlayerIdleDripSounds(player, playerId);
        }
    }

    private static void tickPlayerIdleDripSounds(Player player, UUID playerId) {
        Integer cooldown = IDLE_DRIP_COOLDOWN.get(playerId);
        // The first idle tick only arms the countdown and plays nothing.
        if (cooldown == null) {
            IDLE_DRIP_COOLDOWN.put(playerId,
                    MutantBomberDripSoundHelper.nextIdleCooldown(player.m_9236_()));
            return;
        }
        if (cooldown > 0) {
            IDLE_DRIP_COOLDOWN.put(playerId, cooldown - 1);
            return;
        }

        // Countdown reached 0: the two-argument playDrip is used here rather than the
        // louder-pitched charging call, then the countdown is re-armed.
        MutantBomberDripSoundHelper.playDrip(player.m_9236_(), player);
        IDLE_DRIP_COOLDOWN.put(playerId,
                MutantBomberDripSoundHelper.nextIdleCooldown(player.m_9236_()));
    }

    /**
     * Highest priority cancels the attack before lower-priority listeners see it; the target does
     * not matter, only whether the attacker is a bomber.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        if (blockBomberMelee(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    private static boolean blockBomberMelee(Player player) {
        return MutantBomberFormHelper.isBomberPlayer(player);
    }
}
