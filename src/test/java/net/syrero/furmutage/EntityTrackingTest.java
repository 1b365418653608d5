package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Entities part: a player starts tracking a new entity on the level's next tick, and the corrupted
 * humanity value reaches the tracking client then (coordinates x 7000..7999).
 */
class EntityTrackingTest {
    private static final String SYNC = "packet furmutage:main \\d+ CorruptedHumanityDamageSyncPacket to Player";

    @Test
    void aNewMobsCorruptedHumanityIsSentToThePlayerOnTheNextTick() {
        Host.run("tick 1"); // entities other tests added are tracked first
        String summoned = Host.text("summon minecraft:pig 7000.5 -60 0.5");
        assertTrue(summoned.startsWith("summoned "), summoned);
        assertFalse(summoned.lines().anyMatch(l -> l.matches(SYNC)), "not before the tick: " + summoned);
        String ticked = Host.text("tick 1");
        assertTrue(ticked.lines().filter(l -> l.matches(SYNC)).count() == 1, ticked);
        assertFalse(Host.text("tick 1").lines().anyMatch(l -> l.matches(SYNC)), "tracking starts once");
    }

    @Test
    void aNonLivingEntityIsSentNoCorruptedHumanity() {
        Host.run("tick 1");
        String summoned = Host.text("summon minecraft:area_effect_cloud 7010.5 -60 0.5");
        assertTrue(summoned.startsWith("summoned "), summoned);
        String ticked = Host.text("tick 1");
        assertFalse(ticked.lines().anyMatch(l -> l.matches(SYNC)), "a non-living entity has no corrupted humanity: " + ticked);
    }
}
