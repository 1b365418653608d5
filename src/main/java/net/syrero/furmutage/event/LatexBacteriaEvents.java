/*
 * Cancels damage to entities accepted by InfectedLatexAnimalHelper.isPlayerTransfurOnlyTarget
 * whenever resolveAttacker attributes it to a LatexBacteriaEntity. No enable check gates it, and
 * nothing here replaces the cancelled hit.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.custom.LatexBacteriaEntity;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LatexBacteriaEvents {
    private LatexBacteriaEvents() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        // Checking the target first means entities it rejects never reach the attacker lookup.
        if (!InfectedLatexAnimalHelper.isPlayerTransfurOnlyTarget(event.getEntity())) return;

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (attacker instanceof LatexBacteriaEntity) {
            event.setCanceled(true);
        }
    }
}
