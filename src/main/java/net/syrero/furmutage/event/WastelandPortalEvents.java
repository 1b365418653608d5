/*
 * Clears an entity's wasteland portal progress as soon as it stops intersecting a portal. Each
 * living tick returns early if the level's f_46443_ flag is set or the entity's persistent data
 * lacks the furmutage_wasteland_portal_ticks key. This way the intersection test runs only for
 * entities with recorded progress.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.block.custom.WastelandPortalBlock;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WastelandPortalEvents {
    private WastelandPortalEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (!entity.getPersistentData().m_128441_("furmutage_wasteland_portal_ticks")) {
            return;
        }
        if (!WastelandPortalBlock.entityIntersectsPortal(entity)) {
            WastelandPortalBlock.clearPortalProgress(entity);
        }
    }
}
