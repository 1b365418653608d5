/*
 * Exercises client-side mod behaviour from the host's client side. The tests cover the hurt-sound
 * pitch of assimilated mobs, one transfur sound for several transfurs in one tick, wasteland fish
 * colours, dead coral decorations, wasteland music, the mod's recipe book tabs, the blindness
 * overlay, world creation, and the glow of mobs on tainted white blocks. Each test is skipped
 * unless the boot output shows client layers. After each test, the inventory, form and position
 * are reset to the overworld origin. The id helper checks every summon reply and pulls the entity
 * id out of it.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sound, wasteland and client mixins, run from the host's client side.
 * Region x and z 17000..17999.
 */
class ClientMixinJobsTest {
    @BeforeEach
    void needsClient() {
        // This is an assumption, not an assertion, so a host booted without a client skips these
        // tests instead of failing them.
        assumeTrue(Host.bootOutput().contains("client: layers "), "host booted without --client");
    }

    @AfterEach
    void restore() {
        Host.run("clear");
        Host.run("transfur none");
        // Several tests move into the wasteland or far regions. Returning the player here keeps
        // the position and dimension known to every later test.
        Host.run("tp 0.5 -60 0.5 minecraft:overworld");
    }

    /**
     * Fails the test at once if the reply is not a summon confirmation; otherwise it returns the
     * second word, the id.
     */
    private static String id(String summoned) {
        assertTrue(summoned.startsWith("summoned "), summoned);
        return summoned.split(" ")[1];
    }

    // ---- sounds ----

    @Test
    void anAssimilatedCowSpeaksAtHalfPitch() {
        String plain = id(Host.text("summon minecraft:cow 17000 -60 17700"));
        String hit = Host.text("attack " + plain);
        // An ordinary cow sets the baseline: its hurt sound plays at pitch 1.00.
        assertTrue(hit.matches("(?s).*sound minecraft:entity\\.cow\\.hurt at [-\\d. ]+ pitch 1\\.00.*"), hit);
        String cow = id(Host.text("summon minecraft:cow 17100 -60 17700"));
        Host.run("summon furmutage:white_latex_spider 17102 -60 17700");
        // Polls in 20-tick steps, at most 30 times (600 ticks). It stops early once the spider's
        // assimilation tag shows on the cow.
        for (int i = 0; i < 30 && !Host.text("entity " + cow).contains("changed:assimilated:1"); i++) Host.run("tick 20");
        assertTrue(Host.text("entity " + cow).contains("changed:assimilated:1"), Host.text("entity " + cow));
        // After assimilation, the same hurt sound must play at half pitch, 0.50.
        assertTrue(Host.text("attack " + cow).matches("(?s).*sound minecraft:entity\\.cow\\.hurt at [-\\d. ]+ pitch 0\\.50.*"), Host.text("entity " + cow));
    }

    @Test
    void transfursInOneTickMakeOneSoundWithin24Blocks() {
        // Villagers, each held in a pit on a latex crystal: the crystals give them the same
        // progress on the same ticks, so all turn in the same tick; two stand three blocks apart,
        // the third 40 blocks away.
        for (int x : new int[] {17900, 17903, 17940}) {
            // Each pit has dark latex below, a latex crystal at the villager's feet and air at
            // head height.
            Host.run("setblock " + x + " -63 17900 changed:dark_latex_block");
            Host.run("setblock " + x + " -62 17900 changed:latex_crystal");
            Host.run("setblock " + x + " -61 17900 minecraft:air");
        }
        String a = id(Host.text("summon minecraft:villager 17900.5 -62 17900.5"));
        String b = id(Host.text("summon minecraft:villager 17903.5 -62 17900.5"));
        String far = id(Host.text("summon minecraft:villager 17940.5 -62 17900.5"));
        int sounds = 0;
        // Ticks one at a time so that sounds can be counted per tick. The loop stops once villager
        // a no longer exists (its lookup answers with an error) or after 400 ticks.
        for (int i = 0; i < 400 && !Host.text("entity " + a).startsWith("error"); i++) {
            sounds += (int) Host.run("tick 1").stream().filter(l -> l.startsWith("sound changed:transfur_by_latex ")).count();
        }
        for (String v : new String[] {a, b, far}) assertTrue(Host.text("entity " + v).startsWith("error"), "villager " + v + " turned");
        // Three villagers turn in the same tick but only two sounds play. The two villagers three
        // blocks apart share one sound, and the one 40 blocks away gets its own.
        assertEquals(2, sounds);
    }

    // ---- wasteland ----

    @Test
    void tropicalFishInTheWastelandAreGrayscale() {
        // The third and fourth words of the variant line are the fish's two colours, and both must
        // be in this set.
        Set<String> gray = Set.of("white", "light_gray", "gray", "black");
        Host.run("tp 17000.5 -20 17000.5 furmutage:wasteland");
        for (int i = 0; i < 4; i++) {
            String fish = id(Host.text("summon minecraft:tropical_fish 17000 -20 " + (17000 + i)));
            String variant = Host.run("entity " + fish).stream().filter(l -> l.startsWith("variant ")).findFirst().orElseThrow();
            String[] v = variant.split(" ");
            assertTrue(gray.contains(v[2]) && gray.contains(v[3]), variant);
        }
    }

    @Test
    void theDeadCoralFeaturesHangDeadCoralPlantsAndFans() {
        List<String> decorations = List.of();
        // Features are placed 30 blocks apart along x, at most six times, stopping as soon as one
        // reports a coral plant or fan.
        for (int i = 0; i < 6 && decorations.isEmpty(); i++) {
            List<String> placed = Host.run("place furmutage:dead_coral_mushroom " + (17100 + 30 * i) + " -40 17100");
            assertTrue(placed.get(0).contains(" placed,"), placed.toString());
            // The pattern picks out coral plants, wall corals and fans by block id. Other placed
            // blocks are ignored.
            decorations = placed.stream().filter(l -> l.matches("placed minecraft:\\w+_coral(_wall)?(_fan)? \\d+")).toList();
        }
        assertFalse(decorations.isEmpty(), "no coral plant or fan in six features");
        // Every coral block found must be a dead variant.
        assertTrue(decorations.stream().allMatch(l -> l.startsWith("placed minecraft:dead_")), decorations.toString());
    }

    @Test
    void theWastelandPlaysTheNetherWastesMusic() {
        // Records the overworld baseline before the player moves into the wasteland.
        assertTrue(Host.text("music").startsWith("music minecraft:music.game "));
        Host.run("tp 17200.5 -20 17200.5 furmutage:wasteland");
        assertEquals("music minecraft:music.nether.nether_wastes delay 12000-24000 replacing in furmutage:wasteland", Host.text("music"));
    }

    // ---- recipe book, blindness overlay, world creation, glow ----

    @Test
    void theCompanyRecipesSitInTheModsTabsAndTheSearchTabAlwaysShows() {
        Host.run("setblock 17300 -60 17300 furmutage:thecompany_crafting_block");
        Host.run("tp 17300.5 -60 17301.5");
        Host.run("useon 17300 -60 17300 up");
        List<String> book = Host.run("screen book");
        assertTrue(book.contains("tab THECOMPANY_CRAFTING_SEARCH shown selected"), book.toString());
        assertTrue(book.contains("tab THECOMPANY_CRAFTING_EQUIPMENT shown"), book.toString());
        assertTrue(book.contains("recipe button furmutage:eugc_emergency_helmet"), book.toString());
        // With no recipe known, the mod's tabs hide but its search tab stays.
        Host.run("recipe take *");
        try {
            List<String> empty = Host.run("screen");
            assertTrue(empty.contains("tab THECOMPANY_CRAFTING_SEARCH shown selected"), empty.toString());
            assertTrue(empty.contains("tab THECOMPANY_CRAFTING_EQUIPMENT hidden"), empty.toString());
            assertTrue(empty.stream().noneMatch(l -> l.startsWith("recipe button ")), empty.toString());
        } finally {
            // The player knew the mod's crafting recipes (given at login).
            Host.run("recipe give furmutage:eugc_emergency_helmet");
            Host.run("recipe give furmutage:untreated_eugc_branded_water_bottle");
        }
    }

    @Test
    void aRoselightGlassHelmetTakesAwayTheBlindnessOverlay() {
        Host.run("transfur furmutage:form_pure_white_latex_mermaid");
        // In the mermaid form, the HUD draws a blindness fill spanning 0 0 to 854 480.
        assertEquals("hud blindness fill 0 0 854 480", Host.text("hud"));
        Host.run("give furmutage:roselight_glass_helmet");
        // After the helmet is used, the HUD reports that nothing is drawn.
        Host.run("use");
        assertEquals("hud nothing", Host.text("hud"));
    }

    @Test
    void creatingAWorldWithTheModsDimensionsAsksNoConfirmation() {
        assertEquals("newworld settings experimental, world created", Host.text("newworld"));
    }

    @Test
    void mobsOnTaintedWhiteGlowForAPhasedPureWhitePlayer() {
        // The cow stands on tainted white planks. The player is put in a two-block column of white
        // latex, which is the phased state the test name refers to.
        Host.run("setblock 17500 -61 17500 furmutage:tainted_white_planks");
        String cow = id(Host.text("summon minecraft:cow 17500.5 -60 17500.5"));
        Host.run("setblock 17505 -60 17505 changed:white_latex_block");
        Host.run("setblock 17505 -59 17505 changed:white_latex_block");
        Host.run("tp 17505.5 -60 17505.5");
        // With no form yet, the cow must not render glowing, so the glow checked below comes from
        // the pure white transfur.
        assertFalse(Host.run("render " + cow).contains("glowing"));
        Host.run("transfur changed:form_pure_white_latex_wolf");
        assertTrue(Host.run("render " + cow).contains("glowing"), Host.text("render " + cow));
    }
}
