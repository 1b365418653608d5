/*
 * Runs one session through the host's commands: a summoned cow appears in the entity list after a
 * few ticks, a placed block reads back, given items show in the player's hand, and an unknown
 * entity or command gets a single error line. Each check passes the actual output as its failure
 * message.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class HostCommandsTest {
    @Test
    void aSessionOfCommandsWorks() {
        String summoned = Host.run("summon minecraft:cow 5 -60 5").get(0);
        assertTrue(summoned.matches("summoned \\d+ minecraft:cow at 5.00 -60.00 5.00 health 10.0"), summoned);
        // The summon line's second word is the entity number, e.g. "summoned 42 minecraft:cow ..."
        // gives "42".
        String id = summoned.split(" ")[1];
        Host.run("tick 5");
        assertTrue(Host.text("entities").contains(id + " minecraft:cow at "), Host.text("entities"));

        assertEquals("set 7 -60 7 minecraft:stone", Host.text("setblock 7 -60 7 minecraft:stone"));
        assertEquals("block 7 -60 7 minecraft:stone", Host.text("block 7 -60 7"));

        Host.run("give minecraft:dirt 3");
        assertTrue(Host.run("player").contains("hand 3 minecraft:dirt"), Host.text("player"));

        assertEquals(List.of("error: unknown entity minecraft:nope"), Host.run("summon minecraft:nope 0 0 0"));
        assertEquals(List.of("error: unknown command fly"), Host.run("fly"));
        // The block under the origin, one below y -60, is grass.
        assertEquals("block 0 -61 0 minecraft:grass_block", Host.text("block 0 -61 0"));
    }
}
