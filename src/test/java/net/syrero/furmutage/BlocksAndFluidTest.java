/*
 * Checks tainted blocks, plants and the orange chocolate fluid by sending commands to the host and
 * reading back block lines, each test at its own spot in the x 9000 range. A block's id and state
 * are taken from the last word of a "block x y z" reply through id. Random-tick work is sped up by
 * raising randomTickSpeed, which the spread test puts back to 3 in a finally block, so a failing
 * assert still leaves later tests at the usual rate.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The tainted blocks, plants and the orange chocolate fluid, run from the host (x 9000-9999). */
class BlocksAndFluidTest {
    /**
     * Keeps the text after the last space, e.g. "block 8540 -60 0 minecraft:air" gives
     * "minecraft:air", including any bracketed state.
     */
    private static String id(String blockLine) {
        return blockLine.substring(blockLine.lastIndexOf(' ') + 1);
    }

    @Test
    void taintedWhiteDirtConvertsTheDirtBesideIt() {
        Host.run("tp 9010 -60 9010");
        Host.run("gamerule randomTickSpeed 1000");
        try {
            Host.run("setblock 9000 -61 9000 furmutage:tainted_white_dirt");
            Host.run("setblock 9000 -60 9000 minecraft:stone"); // covered, the dirt cannot turn to grass (which stops its spread) first
            Host.run("setblock 9001 -61 9000 minecraft:dirt");
            Host.run("tick 100");
            // The prefix match accepts any tainted white block rather than one exact id.
            assertTrue(id(Host.text("block 9001 -61 9000")).startsWith("furmutage:tainted_white_"), Host.text("block 9001 -61 9000"));
        } finally {
            Host.run("gamerule randomTickSpeed 3");
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    @Test
    void aTaintedWhiteSaplingGrowsATreeFromTheTemplates() {
        Host.run("setblock 9100 -61 9100 furmutage:tainted_white_dirt");
        Host.run("setblock 9100 -60 9100 furmutage:tainted_white_sapling");
        Host.run("slot 0 minecraft:bone_meal 20");
        // Stops as soon as the block no longer contains "sapling", after at most 20 uses, the
        // amount of bone meal put in slot 0.
        for (int i = 0; i < 20 && Host.text("block 9100 -60 9100").contains("sapling"); i++) Host.run("useon 9100 -60 9100");
        // The log is read one block above the sapling's spot, so a trunk taller than one block is
        // required.
        assertEquals("furmutage:tainted_white_log[axis=y]", id(Host.text("block 9100 -59 9100")));
    }

    @Test
    void bonemealRipensTheReedAndAFlowerLeavesWithItsGround() {
        Host.run("setblock 9200 -61 9200 furmutage:tainted_white_dirt");
        Host.run("setblock 9200 -60 9200 furmutage:tainted_white_reed");
        Host.run("slot 0 minecraft:bone_meal 3");
        // Three bone meal uses raise fruit_age from 0 to 3 while age stays 0.
        for (int i = 0; i < 3; i++) Host.run("useon 9200 -60 9200");
        assertEquals("furmutage:tainted_white_reed[age=0,fruit_age=3]", id(Host.text("block 9200 -60 9200")));
        Host.run("setblock 9240 -61 9240 furmutage:tainted_white_roselight_flower");
        // Stone placed under the flower is ground it does not accept, so the flower is gone and
        // reads as air.
        Host.run("setblock 9240 -62 9240 minecraft:stone");
        assertEquals("minecraft:air", id(Host.text("block 9240 -61 9240")));
    }

    @Test
    void orangeChocolateFlowsFromItsSource() {
        Host.run("setblock 9300 -60 9300 furmutage:orange_chocolate");
        Host.run("tick 40");
        // After 40 ticks the flow reads level 1 one block from the source and level 2 two blocks
        // away.
        assertEquals("furmutage:orange_chocolate[level=1]", id(Host.text("block 9301 -60 9300")));
        assertEquals("furmutage:orange_chocolate[level=2]", id(Host.text("block 9302 -60 9300")));
    }
}
