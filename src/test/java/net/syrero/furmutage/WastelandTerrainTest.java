package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class WastelandTerrainTest {
    /** The first air from the bottom of a wasteland column, minus one: the top of the ground. */
    private static int groundTop(int x, int z) {
        for (int y = -64; y < 0; y++) {
            if (Host.text("block " + x + " " + y + " " + z).endsWith(" minecraft:air")) return y - 1;
        }
        return Integer.MAX_VALUE;
    }

    @Test
    void aWastelandChunkIsGeneratedByTheModsGenerator() {
        assertTrue(Host.bootOutput().contains("dimension furmutage:wasteland: generator furmutage:wasteland, biomes 4"), Host.bootOutput());
        Host.run("tp 3500 0 3500 furmutage:wasteland");
        try {
            for (int x : new int[] {3500, 3700, 3950}) {
                int top = groundTop(x, 3500);
                // The surface never drops below y -56 (at least 8 blocks of ground) and the columns
                // hold no gaps, so the topmost ground block is at -57 or above, well under the sky.
                assertTrue(top >= -57 && top < 0, "ground top " + top + " at x " + x);
                // Below the ground's top block lie its soils and stone, never the surface blocks'
                // rubble (cobblestone) or leftover air.
                String under = Host.text("block " + x + " " + Math.max(top - 4, -64) + " 3500");
                String id = under.substring(under.lastIndexOf(' ') + 1);
                assertTrue(List.of("minecraft:deepslate", "minecraft:basalt", "minecraft:stone", "minecraft:dirt", "minecraft:coarse_dirt",
                        "minecraft:rooted_dirt", "minecraft:gravel", "minecraft:tuff").contains(id), under);
            }
        } finally {
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }
}
