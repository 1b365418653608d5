/*
 * Records which entity assimilated which victim. The map holds victims as weak keys, so an entry
 * lasts only while the victim object is still referenced elsewhere, and all access is
 * synchronized.
 */
package net.syrero.furmutage.util;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public final class LatexTeamSpreadHelper {
    private static final Map<LivingEntity, LivingEntity> ASSIMILATION_SOURCES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private LatexTeamSpreadHelper() {
    }

    /**
     * Null arguments and an entity paired with itself are ignored, and a later call for the same
     * victim replaces the stored source.
     */
    public static void noteAssimilationSource(LivingEntity victim, LivingEntity source) {
        if (victim == null || source == null || victim == source) {
            return;
        }
        ASSIMILATION_SOURCES.put(victim, source);
    }

}
