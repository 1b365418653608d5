/*
 * On each server-side hurt event, adds a fixed amount of Corrupted Humanity damage to the victim.
 * This happens only when the attacker is in the corrupted humanities entity tag and the victim is
 * not.
 */
package net.syrero.furmutage.corrupted;

import net.syrero.furmutage.init.FurmutageTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage")
public final class CorruptedHumanityDamageSources {
    /**
     * Corrupted Humanity damage added when a corrupted humanity attacker hurts a non-corrupted entity.
     */
    public static final int MELEE_DAMAGE_AMOUNT = 10;

    private CorruptedHumanityDamageSources() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().level().isClientSide) {
            return;
        }
        // Only living attackers count, so damage with no source entity, or a non-living one,
        // leaves the event untouched.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) {
            return;
        }
        if (!attacker.getType().is(FurmutageTags.EntityTypes.CORRUPTED_HUMANITIES)) {
            return;
        }
        // Tagged victims are skipped, so corrupted entities never build up this damage against
        // each other.
        if (event.getEntity().getType().is(FurmutageTags.EntityTypes.CORRUPTED_HUMANITIES)) {
            return;
        }

        CorruptedHumanityManager.addDamage(event.getEntity(), MELEE_DAMAGE_AMOUNT);
    }
}
