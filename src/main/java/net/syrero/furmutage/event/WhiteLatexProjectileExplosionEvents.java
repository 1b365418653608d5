/*
 * Filters LivingHurtEvent at HIGH priority, in levels without the m_5776_ flag, to sources passing
 * m_269533_ for DamageTypeTags.f_268415_. The source's m_7640_ entity must also be one of the two
 * projectile types. The hurt event is cancelled first, and then the victim, the projectile and the
 * event's current amount go to applyWhiteLatexExplosionHit. That amount reflects any change made
 * by HIGHEST listeners, and explosions from other direct entities are left alone.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.custom.InfectedLatexTransfurHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherSkullEntity;
import net.syrero.furmutage.entity.projectiles.WhiteLatexFireballEntity;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Explosion damage from White Latex fireballs and wither skulls is replaced by a white latex explosion hit.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WhiteLatexProjectileExplosionEvents {
    private WhiteLatexProjectileExplosionEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onExplosionLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
            return;
        }
        Entity direct = event.getSource().m_7640_();
        if (!(direct instanceof WhiteLatexFireballEntity) && !(direct instanceof WhiteLatexWitherSkullEntity)) {
            return;
        }

        LivingEntity victim = event.getEntity();
        event.setCanceled(true);
        InfectedLatexTransfurHelper.applyWhiteLatexExplosionHit(victim, direct, event.getAmount());
    }
}
