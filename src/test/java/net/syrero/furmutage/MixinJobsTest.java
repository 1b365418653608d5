/*
 * Checks block, entity and player behaviour that the mod changes through mixins, by sending Host
 * commands in the 16000..16999 region and reading back block, entity and player lines. Tests that
 * transfur the player rely on untransfur, which turns the player human, moves it to 16950, 16950
 * and asserts it is no longer in white latex. Helpers scan a square of blocks, break blocks near a
 * summoned mob, and drop the player in a given form onto a block, and each returns the text the
 * assertions match.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The jobs of the mixins applied at load (common side). Region x and z 16000..16999. */
class MixinJobsTest {
    @AfterEach
    void untransfur() {
        Host.run("transfur none");
        Host.run("tp 16950.5 -60 16950.5");
        assertTrue(!Host.text("player").contains("in white latex"), Host.text("player"));
    }

    /** The blocks of the square around (x, z) at heights -61 and -60. */
    private static List<String> around(int x, int z, int r) {
        // Returns (2r+1)² × 2 lines in x-then-z order. With r 8 that is 17 × 17 × 2 = 578 Host
        // calls per scan.
        List<String> out = new ArrayList<>();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                out.add(Host.text("block " + (x + dx) + " -61 " + (z + dz)));
                out.add(Host.text("block " + (x + dx) + " -60 " + (z + dz)));
            }
        }
        return out;
    }

    private static boolean any(List<String> blocks, String id) {
        // The id must be followed by a state bracket or end the line. So
        // furmutage:tainted_white_sculk does not match a sculk_vein line, and the leading space
        // keeps minecraft:sculk from matching inside another namespace.
        return blocks.stream().anyMatch(b -> b.contains(" " + id + "[") || b.endsWith(" " + id));
    }

    @Test
    void aTaintedCatalystSpreadsTaintedSculkAndVeins() {
        Host.run("setblock 16000 -61 16000 furmutage:tainted_white_catalyst");
        // A mob dying next to the catalyst is what sets off the spread; Host.summon returns the id
        // that kill takes.
        Host.run("kill " + Host.summon("minecraft:zombie", 16002, 16000));
        List<String> blocks = List.of();
        // Up to 10 rounds of 20 ticks, stopping once both tainted blocks appear. The empty
        // starting list makes the loop scan at least once.
        for (int i = 0; i < 10 && !(any(blocks, "furmutage:tainted_white_sculk") && any(blocks, "furmutage:tainted_white_sculk_vein")); i++) {
            Host.run("tick 20");
            blocks = around(16000, 16000, 8);
        }
        assertTrue(any(blocks, "furmutage:tainted_white_sculk") && any(blocks, "furmutage:tainted_white_sculk_vein"), blocks.toString());
        // The vanilla sculk blocks must be absent from the whole scanned square.
        assertTrue(!any(blocks, "minecraft:sculk") && !any(blocks, "minecraft:sculk_vein"), blocks.toString());
    }

    @Test
    void aTaintedSensorIgnoresItsOwnTeam() {
        Host.run("setblock 16100 -60 16100 furmutage:tainted_white_sculk_sensor");
        Host.run("setblock 16104 -60 16100 furmutage:tainted_dark_sculk_sensor");
        Host.run("transfur changed:form_pure_white_latex_wolf");
        // The break is 2 blocks along x and 1 along z from each sensor, so both are equally close.
        // Only the team of the white latex form decides which sensor powers.
        Host.run("break 16102 -61 16101");
        assertTrue(Host.text("block 16100 -60 16100").contains("powered=false"), Host.text("block 16100 -60 16100"));
        assertTrue(Host.text("block 16104 -60 16100").contains("powered=true"), Host.text("block 16104 -60 16100"));
    }

    /** Breaks three blocks beside (x, z), far from the player, and returns what the entity then targets. */
    private static String targetAfterThreeBreaks(String entity, int x, int z) {
        // Three blocks in a row along x at ground level, two blocks off along z from the mob.
        for (int i = 0; i < 3; i++) Host.run("break " + (x + i) + " -61 " + (z + 2));
        return Host.text("entity " + entity);
    }

    @Test
    void aWardenHearsVibrationsAWhiteLatexWardenDoesNot() {
        // The player waits hundreds of blocks away. "target 1 " means the mob targets entity 1,
        // which the player lines elsewhere show as the player's id ("player 1 at ...").
        Host.run("tp 16900.5 -60 16900.5");
        String warden = targetAfterThreeBreaks(Host.summon("minecraft:warden", 16400, 16400), 16400, 16400);
        assertTrue(warden.contains("target 1 "), warden);
        String white = targetAfterThreeBreaks(Host.summon("furmutage:white_latex_warden", 16500, 16500), 16500, 16500);
        assertTrue(white.contains("target none"), white);
    }

    @Test
    void aWhiteSensorAngersANearbyWhiteLatexWarden() {
        Host.run("tp 16900.5 -60 16900.5");
        Host.run("setblock 16200 -60 16200 furmutage:tainted_white_sculk_sensor");
        String white = Host.summon("furmutage:white_latex_warden", 16204, 16206);
        // 35 anger each time the sensor hears a break; the warden turns on the player from 80 on.
        for (int i = 0; i < 3; i++) {
            Host.run("break " + (16201 + i) + " -61 16200");
            // Between breaks it ticks in steps of 10 until the sensor unpowers, at most 100 ticks,
            // so each break counts as a separate hearing: three give 105 anger, past 80.
            for (int t = 0; t < 10 && Host.text("block 16200 -60 16200").contains("powered=true"); t++) Host.run("tick 10");
        }
        assertTrue(Host.text("entity " + white).contains("target 1 "), Host.text("entity " + white));
    }

    private static String landAt(String form, int x, int z, double fromY) {
        // Transfurs the player, drops it from fromY at the block centre and returns the player
        // text after 30 ticks. Its first line starts "player 1 at x y z".
        Host.run("transfur " + form);
        Host.run("tp " + x + ".5 " + fromY + " " + z + ".5");
        Host.run("tick 30");
        return Host.text("player");
    }

    @Test
    void aMutantFamilyPlayerStandsOnWhiteLatexPillarsAndBlocksAPureWhiteWolfSinksThrough() {
        Host.run("setblock 16600 -60 16600 changed:white_latex_pillar");
        String family = landAt("furmutage:form_latex_mutant_family", 16600, 16600, -58.9);
        // Dropped from -58.9 onto a pillar at -60, the player rests at -59.00 on top of it. The
        // wolf's -60.00 means it sank into the pillar's space.
        assertTrue(family.startsWith("player 1 at 16600.50 -59.00 16600.50 "), family);
        String wolf = landAt("changed:form_pure_white_latex_wolf", 16600, 16600, -58.9);
        assertTrue(wolf.startsWith("player 1 at 16600.50 -60.00 16600.50 "), wolf);
        Host.run("setblock 16610 -60 16610 changed:white_latex_block");
        family = landAt("furmutage:form_latex_mutant_family", 16610, 16610, -58.9);
        assertTrue(family.startsWith("player 1 at 16610.50 -59.00 16610.50 "), family);
    }

    @Test
    void aWhiteLatexPlayerFallingOntoTaintedWhiteGroundTakesNoDamageAndSinksIn() {
        Host.run("setblock 16620 -61 16620 furmutage:tainted_white_dirt");
        // Keeps the tail of the first player line from " health " on, so after the fall from -50
        // that line must end with the same health text.
        String before = Host.text("player").split("\n")[0].replaceAll(".* health ", "health ");
        String wolf = landAt("changed:form_pure_white_latex_wolf", 16620, 16620, -50);
        assertTrue(wolf.split("\n")[0].endsWith(before) && wolf.contains("in white latex"), before + " / " + wolf);
        // Out of the latex again: the mutant family's phase ability leaves it.
        Host.run("transfur furmutage:form_latex_mutant_family");
        Host.run("ability furmutage:mutant_family_phase");
    }

    @Test
    void darkAndWhiteLatexFormsGetTheTaintedClimb() {
        // The transfur command prints the player text. (?s) lets .* cross lines, while [^\n]*
        // keeps the climb ability on the abilities line itself.
        assertTrue(Host.text("transfur changed:form_dark_latex_wolf_male").matches("(?s).*\\nabilities [^\\n]*furmutage:dark_tainted_climb.*"),
                Host.text("player"));
        assertTrue(Host.text("transfur changed:form_pure_white_latex_wolf").matches("(?s).*\\nabilities [^\\n]*furmutage:white_tainted_climb.*"),
                Host.text("player"));
    }

    @Test
    void latexFlowsLikeLavaAndAFallIntoItDoesNoHarm() {
        assertTrue(Host.text("fluidtype changed:dark_latex").startsWith("fluidtype changed:dark_latex density 3000 viscosity 6000 temperature 300 motion 0.0070"),
                Host.text("fluidtype changed:dark_latex"));
        Host.run("setblock 16700 -60 16700 changed:dark_latex_fluid");
        // After 25 ticks nothing has flowed one block over. After 145 ticks in all, the fluid
        // reaches three blocks out and stops short of the fourth.
        Host.run("tick 25");
        assertTrue(Host.text("block 16701 -60 16700").endsWith("minecraft:air"), Host.text("block 16701 -60 16700"));
        Host.run("tick 120");
        assertTrue(Host.text("block 16703 -60 16700").startsWith("block 16703 -60 16700 changed:dark_latex_fluid["), Host.text("block 16703 -60 16700"));
        assertTrue(Host.text("block 16704 -60 16700").endsWith("minecraft:air"), Host.text("block 16704 -60 16700"));

        Host.run("setblock 16720 -60 16720 changed:white_latex_fluid");
        String before = Host.text("player").split("\\n")[0].replaceAll(".* health ", "health ");
        Host.run("tp 16720.5 -50 16720.5");
        Host.run("tick 30");
        String after = Host.text("player").split("\\n")[0];
        // Landing at -60.00 inside the white latex fluid after a 10-block fall, with the health
        // text unchanged, shows the fall did no harm.
        assertTrue(after.startsWith("player 1 at 16720.50 -60.00 16720.50 ") && after.endsWith(before), before + " / " + after);
    }

    @Test
    void crystalsSurviveOnEveryTaintedDarkGround() {
        List<String> crystals = List.of("changed:wolf_crystal_small", "changed:wolf_crystal", "changed:wolf_crystal_block", "changed:latex_crystal");
        List<String> grounds = List.of("grass", "dirt", "sand", "log", "planks");
        for (int c = 0; c < crystals.size(); c++) {
            // Each crystal gets its own column, three blocks apart along x.
            int x = 16800 + 3 * c;
            Host.run("setblock " + x + " -61 16800 furmutage:tainted_dark_grass");
            Host.run("setblock " + x + " -60 16800 " + crystals.get(c));
            // Each new ground below asks the crystal whether it can still stand there.
            for (String g : grounds) {
                Host.run("setblock " + x + " -61 16800 furmutage:tainted_dark_" + g);
                String above = Host.text("block " + x + " -60 16800");
                assertTrue(above.contains(" " + crystals.get(c)), g + ": " + above);
            }
            // Stone must make the crystal drop to air. This shows the survival check really runs
            // and that the tainted grounds pass it.
            Host.run("setblock " + x + " -61 16800 minecraft:stone");
            assertTrue(Host.text("block " + x + " -60 16800").endsWith("minecraft:air"), Host.text("block " + x + " -60 16800"));
        }
    }

    @Test
    void aWildGlidingMobSwapsToFlyingNavigationAndGlidesToItsTarget() {
        String drone = Host.summon("furmutage:white_latex_flyer_drone", 16850, 16850);
        // The drone starts without flying navigation. Within 40 ticks of a villager 8 blocks away,
        // it must target it and switch to the glide navigation and move control.
        assertTrue(!Host.text("entity " + drone).contains("navigation flying"), Host.text("entity " + drone));
        String villager = Host.summon("minecraft:villager", 16850, 16858);
        String seen = "";
        for (int i = 0; i < 20 && !seen.contains("navigation flying GlideFlyingPathNavigation move ChangedGlideMoveControl"); i++) {
            Host.run("tick 2");
            seen = Host.text("entity " + drone);
        }
        assertTrue(seen.contains("target " + villager + " ") && seen.contains("navigation flying GlideFlyingPathNavigation move ChangedGlideMoveControl"), seen);
        // Gliding, it leaves the ground on its way to the villager.
        for (int i = 0; i < 20 && Host.text("entity " + drone).matches("(?s)[^\\n]* at [0-9.]+ -60\\.00 .*"); i++) Host.run("tick 2");
        assertTrue(!Host.text("entity " + drone).matches("(?s)[^\\n]* at [0-9.]+ -60\\.00 .*"), Host.text("entity " + drone));
        // Both are killed here; untransfur removes no entities.
        Host.run("kill " + villager);
        Host.run("kill " + drone);
    }
}
