/*
 * Summons a pig and an area effect cloud and reads each one's entity lines. The living pig must
 * carry the corrupted humanity capability, and the non-living cloud must carry none.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Entities part: capabilities attached on creation (coordinates x 6000..6999). */
class EntityCapabilityTest {
    @Test
    void everyLivingEntityGetsCorruptedHumanity() {
        String summoned = Host.text("summon minecraft:pig 6000 -60 0");
        assertTrue(summoned.startsWith("summoned "), summoned);
        String id = summoned.split(" ")[1];
        assertTrue(Host.run("entity " + id).contains("capability furmutage:corrupted_humanity"), Host.text("entity " + id));
    }

    @Test
    void aNonLivingEntityGetsNone() {
        String summoned = Host.text("summon minecraft:area_effect_cloud 6010 -60 0");
        assertTrue(summoned.startsWith("summoned "), summoned);
        String id = summoned.split(" ")[1];
        // Checks every line for any capability, not just corrupted humanity, so any capability on
        // the cloud fails the test.
        assertTrue(Host.run("entity " + id).stream().noneMatch(l -> l.startsWith("capability ")), Host.text("entity " + id));
    }
}
