package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.custom.WhiteLatexEndermanEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPhantomEntity;
import net.syrero.furmutage.util.AssimilatedMobHelper;
import net.minecraft.world.entity.LivingEntity;

/**
 * Small helper to decide whether a LivingEntity is currently rendered
 * as "assimilated" :3
 */
public final class AssimilatedRenderHelper {

    /**
     * Static-only holder; never instantiated.
     */
    private AssimilatedRenderHelper() {}

    /**
     * True if this entity should be treated as assimilated by
     * rendering code.
     */
    public static boolean isAssimilated(LivingEntity entity) {
        // General case: mobs flagged as assimilated by AssimilatedMobHelper
        if (AssimilatedMobHelper.isAssimilatedMob(entity)) {
            // A flagged mob is enough here. The instanceof checks below only matter when
            // AssimilatedMobHelper returns false.
            return true;
        }

        // Dedicated white latex entities always count as assimilated
        return entity instanceof WhiteLatexEndermanEntity
                || entity instanceof WhiteLatexPhantomEntity;
    }
}
