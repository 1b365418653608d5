/*
 * On the client distribution only, intercepts attack key presses of the local player. Bomber
 * players, and family players whose melee shouldBlockFamilyMelee blocks, have the press cancelled.
 * For anyone else the press goes through, and MutantFamilyFormAttackHelper.triggerMeleeAnimation
 * is called.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.MutantBomberFormHelper;
import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MutantFamilyFormClientEvents {

    private MutantFamilyFormClientEvents() {
    }

    @SubscribeEvent
    public static void onAttackKeyPressed(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isAttack()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // There is no local player, for example before a world is joined, so nothing is checked.
        if (mc.f_91074_ == null) {
            return;
        }
        // The bomber check comes first, so a bomber never reaches the family checks or the
        // animation.
        if (MutantBomberFormHelper.isBomberPlayer(mc.f_91074_)) {
            event.setCanceled(true);
            return;
        }
        if (MutantFamilyFormAttackHelper.shouldBlockFamilyMelee(mc.f_91074_)) {
            event.setCanceled(true);
            return;
        }
        // Reached only when neither check cancelled the press.
        MutantFamilyFormAttackHelper.triggerMeleeAnimation(mc.f_91074_);
    }
}
