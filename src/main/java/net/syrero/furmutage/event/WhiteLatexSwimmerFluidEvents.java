/*
 * On each living tick, in a level without the m_5776_ flag and for an entity passing m_6084_, sets
 * the entity's m_20301_ value to its m_6062_ value while WhiteLatexSwimmerHelper reports it in
 * white latex fluid. The value is reset on every tick it stays there.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.WhiteLatexSwimmerHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WhiteLatexSwimmerFluidEvents {
    private WhiteLatexSwimmerFluidEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_() || !entity.m_6084_()) {
            return;
        }
        if (!WhiteLatexSwimmerHelper.isSwimmerInWhiteLatexFluid(entity)) {
            return;
        }
        entity.m_20301_(entity.m_6062_());
    }
}
