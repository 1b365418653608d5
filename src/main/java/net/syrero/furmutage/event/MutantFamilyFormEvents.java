/*
 * Handles players in mutant family form on the server side. On each END-phase tick, their
 * TRANSFUR_DAMAGE attribute is kept at 10.0. Empty left clicks and entity attacks trigger the
 * melee animation unless shouldBlockFamilyMelee blocks the player. Blocked attacks are cancelled
 * at highest priority, while blocked empty clicks simply do nothing.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Transfur-Schaden, Angriffsanimation und Melee-Sperre bei Mutant Family Form. */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MutantFamilyFormEvents {

    private MutantFamilyFormEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        Player player = event.player;
        if (!MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            return;
        }
        AttributeInstance attr =
                player.m_21051_(ChangedAttributes.TRANSFUR_DAMAGE.get());
        // Writes only when m_22115_() differs from 10.0, so most ticks change nothing; a player
        // without the attribute is skipped.
        if (attr != null && attr.m_22115_() != 10.0) {
            attr.m_22100_(10.0);
        }
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        // Blocked or m_5776_() players get no animation; the event is never cancelled here.
        if (player.m_9236_().m_5776_() || MutantFamilyFormAttackHelper.shouldBlockFamilyMelee(player)) {
            return;
        }
        triggerMeleeAnimation(player);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        // The cancel happens before the m_5776_() check, so the attack is blocked on both sides.
        if (MutantFamilyFormAttackHelper.shouldBlockFamilyMelee(player)) {
            event.setCanceled(true);
            return;
        }
        // Only the side where m_5776_() is false triggers the animation here; the client handler
        // triggers its own.
        if (player.m_9236_().m_5776_()) {
            return;
        }
        triggerMeleeAnimation(player);
    }

    private static void triggerMeleeAnimation(Player player) {
        MutantFamilyFormAttackHelper.triggerMeleeAnimation(player);
    }
}
