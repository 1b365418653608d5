package net.syrero.furmutage.corrupted;

import net.syrero.furmutage.corrupted.event.CorruptedHumanityEligibleEvent;
import net.syrero.furmutage.furmutage;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;

/**
 * Hook point for promoting a fully corrupted entity into a stronger form.
 * The conversion itself is not implemented.
 */
public final class CorruptedHumanityConversion {
    private CorruptedHumanityConversion() {
    }

    /**
     * Called when an entity first reaches full damage. Posts a {@link CorruptedHumanityEligibleEvent} on the server.
     */
    public static void onEligibleForConversion(LivingEntity entity) {
        // Client-side calls are ignored, so listeners only see the server-side threshold crossing.
        if (entity == null || entity.level().isClientSide) {
            return;
        }

        // Listeners on the Forge bus run before this returns, so any conversion they start happens
        // before the log line.
        MinecraftForge.EVENT_BUS.post(new CorruptedHumanityEligibleEvent(entity));
        furmutage.LOGGER.debug("Corrupted Humanity conversion eligible for {} (id={})",
                entity.getType().getDescriptionId(), entity.getId());
    }

    /**
     * Currently a no-op that always returns false.
     */
    public static boolean tryConvert(LivingEntity entity) {
        return false;
    }
}
