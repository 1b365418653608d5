/*
 * Checks the host's client rendering. The render command reports the renderer, texture and
 * recorded draw calls for an entity, and screens, fog, particles, item properties and fluid looks
 * are read back as text in the same way. Tests are skipped unless the boot output shows client
 * layers. Tests that move the player return it to the overworld origin in finally blocks, so a
 * failure does not leave the player in another dimension. The two summon helpers return the id,
 * which is the second word of the summon reply.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The host's client side: renderers built at boot, drawn through the recording buffer. Runs when
 * Host boots with --client (skipped otherwise).
 */
class ClientRenderTest {
    @BeforeEach
    void needsClient() {
        // Skips the test, rather than failing it, when the boot output shows no client layers.
        assumeTrue(Host.bootOutput().contains("client: layers "), "host booted without --client");
    }

    /**
     * Summons at y -60 and returns the new id. A reply that does not start with "summoned " fails
     * the test.
     */
    private static String summon(String type, int x, int z) {
        String line = Host.text("summon " + type + " " + x + " -60 " + z);
        assertTrue(line.startsWith("summoned "), line);
        return line.split(" ")[1];
    }

    @Test
    void clientBootsAndBuildsRenderers() {
        // Passes only if the boot output has no "client error" text. The whole boot output serves
        // as the failure message.
        assertTrue(!Host.bootOutput().contains("client error"), Host.bootOutput());
    }

    @Test
    void aPlainCowIsDrawnWithTheVanillaTextureAndModel() {
        String id = summon("minecraft:cow", 5000, 5000);
        List<String> lines = Host.run("render " + id);
        assertTrue(lines.get(0).startsWith("render " + id + " minecraft:cow with "), lines.toString());
        assertTrue(lines.contains("texture minecraft:textures/entity/cow/cow.png"), lines.toString());
        // The cow is drawn with the entity_cutout_no_cull render type, using its body and head
        // parts, at scale 1.00.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("draw entity_cutout_no_cull minecraft:textures/entity/cow/cow.png parts body,head scale 1.00")),
                lines.toString());
    }

    @Test
    void renderOfAnUnknownEntityOrOneWithoutRendererIsAnError() {
        // Both an unknown id and a missing argument answer with a single error line.
        assertEquals(List.of("error: no entity 999999"), Host.run("render 999999"));
        assertEquals(List.of("error: usage: render <n>"), Host.run("render"));
    }

    @Test
    void deepInTheWastelandTheFogIsTheModsAndShort() {
        Host.run("tp 5500 -10 5500 furmutage:wasteland");
        try {
            List<String> fog = Host.run("fog");
            // The first fog line names the dimension, and the line at index 2 holds the near and
            // far distances.
            assertTrue(fog.get(0).endsWith(" in furmutage:wasteland"), fog.toString());
            // Low in the wasteland, at y -10, the fog runs from 0 to 24 blocks.
            assertEquals("fog near 0.00 far 24.00", fog.get(2), fog.toString());
            Host.run("tp 5500 80 5500 furmutage:wasteland");
            // At y 80 in the same column the fog runs from 144 to 192, so the fog changes with
            // height.
            assertEquals("fog near 144.00 far 192.00", Host.run("fog").get(2));
        } finally {
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    @Test
    void screenWithoutAnOpenMenuShowsNone() {
        assertEquals("screen none", Host.run("screen").get(0));
    }

    // ---- region x and z 17000..17999 ----

    /** Every mod entity type, summoned in the end (away from the other tests), is drawn by its renderer. */
    @Test
    void everyModEntityTypeIsDrawnByItsRenderer() {
        // Reads the entity type registry line from the boot output. The first three words are
        // skipped, and the rest are taken as type ids.
        String registry = Host.bootOutput().lines().filter(l -> l.startsWith("registry minecraft:entity_type: ")).findFirst().orElseThrow();
        List<String> types = java.util.Arrays.stream(registry.split(" ")).skip(3).toList();
        // Requiring more than 100 types makes the test fail on a short or cut registry line
        // instead of passing on too few types.
        assertTrue(types.size() > 100, registry);
        Host.run("tp 17000.5 4 17990.5 minecraft:the_end");
        try {
            int i = 0;
            for (String type : types) {
                // Lays the types out 100 per row, 4 blocks apart along x, with each row 4 blocks
                // lower in z. For example, i = 105 lands at x 17020 and z 17986.
                String id = summonAt(type, 17000 + 4 * (i % 100), 4, 17990 - 4 * (i / 100));
                i++;
                List<String> lines = Host.run("render " + id);
                assertTrue(lines.get(0).startsWith("render " + id + " " + type + " with "), lines.toString());
                // The line at index 1 must name a texture, and a "(missing)" suffix fails the
                // test.
                assertTrue(lines.get(1).startsWith("texture ") && !lines.get(1).endsWith("(missing)"), lines.toString());
                // Only the mobs the tree has no renderer for draw nothing (NoopRenderer).
                assertTrue(lines.get(0).endsWith(" with NoopRenderer") || lines.stream().anyMatch(l -> l.startsWith("draw ")), lines.toString());
            }
        } finally {
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    /**
     * Like summon, but with an explicit y, which the end platform at y 4 needs.
     */
    private static String summonAt(String type, int x, int y, int z) {
        String line = Host.text("summon " + type + " " + x + " " + y + " " + z);
        assertTrue(line.startsWith("summoned "), line);
        return line.split(" ")[1];
    }

    /** A cow a white latex mob assimilated is drawn with the white latex cow texture. */
    @Test
    void anAssimilatedCowIsDrawnWhite() {
        String cow = summon("minecraft:cow", 17000, 17600);
        Host.run("summon furmutage:white_latex_spider 17002 -60 17600");
        // Polls every 20 ticks, at most 30 times, until the cow carries the assimilation tag.
        for (int i = 0; i < 30 && !Host.text("entity " + cow).contains("changed:assimilated:1"); i++) Host.run("tick 20");
        List<String> lines = Host.run("render " + cow);
        assertTrue(lines.contains("texture furmutage:textures/entity/white_latex_cow.png"), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("draw entity_cutout_no_cull furmutage:textures/entity/white_latex_cow.png parts body,head")), lines.toString());
    }

    /** The crafting table, smeltery and plastic bin open their screens, and so does the tubs' menu. */
    @Test
    void theModsBlocksOpenTheirScreens() {
        Host.run("tp 17100.5 -60 17601.5");
        try {
            Host.run("setblock 17100 -60 17600 furmutage:thecompany_crafting_block");
            Host.run("useon 17100 -60 17600 up");
            List<String> crafting = Host.run("screen");
            assertEquals("screen TheCompanyCraftingScreen for furmutage:thecompany_crafting_menu", crafting.get(0));
            assertTrue(crafting.stream().anyMatch(l -> l.startsWith("blit furmutage:textures/gui/thecompany_crafting.png ")), crafting.toString());
            // The crafting screen puts slot 0 at 124,35 and slot 9 at 66,53.
            assertTrue(crafting.contains("slot 0 at 124 35") && crafting.contains("slot 9 at 66 53"), crafting.toString());
            // The recipe book starts closed and lists the search tab first, then the four category
            // tabs.
            assertTrue(crafting.contains("recipe book THECOMPANY_CRAFTING closed tabs THECOMPANY_CRAFTING_SEARCH,THECOMPANY_CRAFTING_EQUIPMENT,"
                    + "THECOMPANY_CRAFTING_BUILDING_BLOCKS,THECOMPANY_CRAFTING_MISC,THECOMPANY_CRAFTING_REDSTONE"), crafting.toString());
            Host.run("clear");
            Host.run("setblock 17102 -60 17600 furmutage:thecompany_smeltery_oven");
            Host.run("useon 17102 -60 17600 up");
            List<String> smeltery = Host.run("screen");
            assertEquals("screen TheCompanySmelteryScreen for furmutage:thecompany_smeltery_menu", smeltery.get(0));
            // The smeltery shows the blast furnace recipe book and its tabs.
            assertTrue(smeltery.contains("recipe book BLAST_FURNACE closed tabs BLAST_FURNACE_SEARCH,BLAST_FURNACE_BLOCKS,BLAST_FURNACE_MISC"), smeltery.toString());
            Host.run("clear");
            Host.run("setblock 17104 -60 17600 furmutage:plastic_bin");
            Host.run("useon 17104 -60 17600 up");
            List<String> bin = Host.run("screen");
            assertEquals("screen PlasticBinScreen for furmutage:plastic_bin_menu", bin.get(0));
            assertTrue(bin.stream().anyMatch(l -> l.startsWith("blit furmutage:textures/gui/plastic_bin.png ")), bin.toString());
            // No block of the mod opens the tubs' menu; opened directly, it shows its screen.
            Host.run("clear");
            Host.run("openmenu furmutage:small_plastic_tubs_menu");
            List<String> tubs = Host.run("screen");
            assertEquals("screen SmallPlasticTubsScreen for furmutage:small_plastic_tubs_menu", tubs.get(0));
            assertTrue(tubs.stream().anyMatch(l -> l.startsWith("blit furmutage:textures/gui/small_plastic_tubs.png ")), tubs.toString());
        } finally {
            Host.run("clear");
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    /** The four particle types have providers; a sud grenade's bubbles reach the client. */
    @Test
    void aSudGrenadesBubblesShowOnTheClient() {
        assertTrue(Host.bootOutput().contains(", particle providers 4,"), Host.bootOutput());
        Host.run("tp 17200.5 -60 17600.5");
        try {
            Host.run("give furmutage:roselight_sud_grenade_tier_1");
            Host.run("use");
            boolean seen = false;
            // Polls every 2 ticks, at most 40 times, and stops at the first sud bubble particle
            // the client reports.
            for (int i = 0; i < 40 && !seen; i++) {
                Host.run("tick 2");
                seen = Host.run("particles").stream().anyMatch(l -> l.startsWith("particle RoselightSudBubbleParticle furmutage:particle/roselight_sud_bubble"));
            }
            assertTrue(seen, "no sud bubble on the client");
        } finally {
            Host.run("clear");
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    /** In the wasteland, bubbles rise in the water near the player. */
    @Test
    void wastelandWaterBubbles() {
        // Standing at y 32, the client looks for water at y 0 only.
        Host.run("tp 17300.5 32 17600.5 furmutage:wasteland");
        try {
            // Stone under the player keeps it standing at y 32.
            Host.run("setblock 17300 31 17600 minecraft:stone");
            // Fills a 5 by 5 patch of water at y 0, centred under the player, which is the only
            // height where the client looks for water.
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) Host.run("setblock " + (17300 + dx) + " 0 " + (17600 + dz) + " minecraft:water");
            boolean seen = false;
            // Polls every 5 ticks, at most 60 times, and stops at the first wasteland bubble seen.
            for (int i = 0; i < 60 && !seen; i++) {
                Host.run("tick 5");
                seen = Host.run("particles").stream().anyMatch(l -> l.startsWith("particle WastelandCaveBubbleParticle furmutage:particle/wasteland_cave_bubble"));
            }
            assertTrue(seen, "no bubble in the wasteland water");
        } finally {
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    /** Client setup registers the compass angle, the fluid's render properties and the ability models. */
    @Test
    void clientSetupRegistersTheCompassAngleTheFluidLookAndTheAbilityModels() {
        // The boot output must report five extra models.
        assertTrue(Host.bootOutput().contains(", extra models 5,"), Host.bootOutput());
        // The compass angle must read as a value from 0.000 to 1.999, with three decimals.
        assertTrue(Host.text("item furmutage:locator_compass").matches("(?s).*item furmutage:locator_compass property minecraft:angle [01]\\.\\d{3}.*"),
                Host.text("item furmutage:locator_compass"));
        // The fluid names its still and flowing textures and a tint of FFFFFFFF, which is opaque
        // white and so no colour change.
        assertEquals("fluid furmutage:orange_chocolate still furmutage:block/fluid/orange_chocolate_still flowing furmutage:block/fluid/orange_chocolate_flow tint FFFFFFFF",
                Host.text("fluid furmutage:orange_chocolate"));
    }
}
