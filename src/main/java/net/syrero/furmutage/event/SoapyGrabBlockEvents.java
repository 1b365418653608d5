/*
 * Strips grabbing and riding from entities under the SOAPY effect. Each tick, the player and
 * living-entity handlers pass qualifying entities to releaseGrabAbility, which drops any held
 * target and reapplies a cooldown, so the ability stays blocked for as long as the effect holds.
 * The player handler limits this to transfurred players, and the living handler to ChangedEntity
 * mobs, which also shed any Player passengers. The mount handler uses isSoapyGrabber to cancel any
 * attempt by a living entity to mount a soapy grabber.
 */
package net.syrero.furmutage.event;

import java.util.Objects;

import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.effect.ModEffects;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.GrabEntityAbilityInstance;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Soapy releases entity grabs while active, and nothing can mount a soapy Latex.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SoapyGrabBlockEvents {

    private SoapyGrabBlockEvents() {
    }

    /**
     * True for a ChangedEntity with SOAPY, or for a player with SOAPY whom TransfurTeamHelper
     * reports as transfurred; anything without the effect, or any other entity type, gives false.
     */
    private static boolean isSoapyGrabber(LivingEntity entity) {
        // requireNonNull throws here if the registry entry yields null, rather than passing null
        // into m_21023_.
        MobEffect soapy = Objects.requireNonNull(ModEffects.SOAPY.get());
        if (!entity.m_21023_(soapy)) return false;

        // Player is a grabber only when they're Latex/transfurred.
        if (entity instanceof ChangedEntity) return true;
        if (entity instanceof Player player) {
            return TransfurTeamHelper.isPlayerTransfurred(player);
        }
        return false;
    }

    /**
     * Entities with no grab ability instance return early. The cooldown is forced on every call,
     * even when nothing was held, and both tick handlers call this once per tick while their
     * conditions hold, so the cooldown keeps being renewed.
     */
    private static void releaseGrabAbility(LivingEntity entity) {
        GrabEntityAbilityInstance ability = (GrabEntityAbilityInstance) AbstractAbility.getAbilityInstance(entity,
                ChangedAbilities.GRAB_ENTITY_ABILITY.get());
        if (ability == null) return;

        if (ability.grabbedEntity != null) {
            ability.releaseEntity(false);
        }
        // Put the grab ability on a short cooldown
        ability.getController().forceCooldown(10);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so handling only END does the work
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;

        MobEffect soapy = Objects.requireNonNull(ModEffects.SOAPY.get());
        if (!player.m_6084_()) return;
        if (!player.m_21023_(soapy)) return;
        if (!TransfurTeamHelper.isPlayerTransfurred(player)) return;

        releaseGrabAbility(player);

        if (player.m_20160_()) {
            player.m_20153_();
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffect soapy = Objects.requireNonNull(ModEffects.SOAPY.get());
        if (entity.m_9236_().f_46443_) return;
        if (!entity.m_6084_()) return;
        // Only ChangedEntity mobs are handled here; soapy players go through onPlayerTick instead.
        if (!(entity instanceof ChangedEntity)) return;
        if (!entity.m_21023_(soapy)) return;

        releaseGrabAbility(entity);

        if (!entity.m_20160_()) return;
        // Only Player passengers get m_8127_; passengers of any other type stay mounted.
        for (Entity passenger : entity.m_20197_()) {
            if (passenger instanceof Player) passenger.m_8127_();
        }
    }

    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        // The event also fires for dismounting, which is left alone so riders can always get off.
        if (!event.isMounting()) return;
        // Both sides must be living. For example, a player mounting a soapy ChangedEntity is
        // cancelled, while a non-living entity mounting it is not.
        if (event.getEntityBeingMounted() instanceof LivingEntity mounted
                && event.getEntityMounting() instanceof LivingEntity) {
            if (isSoapyGrabber(mounted)) {
                event.setCanceled(true);
            }
        }
    }
}
