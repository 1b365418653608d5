/*
 * Mirrors the golem death handler for ravagers: when AssimilateAllLifeHelper is enabled, a vanilla
 * ravager killed by an attacker that WhiteLatexRavagerTransfurHelper accepts is replaced through
 * replaceWithWhiteLatexRavager. Checks run at HIGHEST priority, cheapest first: config, the
 * level's m_5776_ flag, ravager type, killer resolution through InfectedLatexAnimalHelper, then a
 * ServerLevel. The death event is cancelled only when the replacement reports success.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.WhiteLatexRavagerTransfurHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WhiteLatexRavagerTransfurEvents {
    private WhiteLatexRavagerTransfurEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!WhiteLatexRavagerTransfurHelper.isVanillaRavager(event.getEntity())) {
            return;
        }

        LivingEntity killer = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (!WhiteLatexRavagerTransfurHelper.isWhiteLatexAttacker(killer)) {
            return;
        }
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) {
            return;
        }
        if (WhiteLatexRavagerTransfurHelper.replaceWithWhiteLatexRavager(event.getEntity(), level)) {
            event.setCanceled(true);
        }
    }
}
