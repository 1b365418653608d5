/*
 * Drives a running game through Host commands such as tp, summon, tick, setblock and spawncheck,
 * then asserts on the text those commands print. That text includes player lines with health, form
 * and transfur progress, entity lines whose fourth and sixth words are x and z, and tick output
 * that names sounds and explosions with their coordinates. Each test works in its own coordinate
 * patch, so mobs from different tests stay apart. Waiting is done by ticking in fixed steps up to
 * a cap and stopping as soon as the awaited text shows up.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Latex beasts' hits, the mutants (charger, bomber, bacteria, the plain hitters), the
 * drones and the drone boss, the rogue exoskeleton's hunt and drop, corrupted humanity from hits,
 * and the wasteland's loose-entity spawner. Region x 15000..15999, z 15500..15999.
 */
class BeastJobsTest {
    /**
     * JUnit runs this after every test, failed ones too, so the next test starts from
     * Host.resetPlayer() and not from a form or position left behind.
     */
    @AfterEach
    void restore() {
        Host.resetPlayer();
    }

    /**
     * Ticks in steps of {@code step} until the collected output matches {@code regex} (at most
     * {@code max} steps). Sounds and explosions anywhere in the world are printed, so the regex
     * names the place.
     */
    private static String tickUntil(String regex, int step, int max) {
        StringBuilder out = new StringBuilder();
        // The match is tested before every step, so at most max steps run. With step 5 and max 60
        // that is 300 ticks. All output is returned even without a match, and callers assert on it
        // afterwards.
        for (int i = 0; i < max && !out.toString().matches(regex); i++) out.append(Host.text("tick " + step)).append('\n');
        return out.toString();
    }

    private static boolean hasProgress(String player) {
        // The number must start with 1 to 9. So "2.0/20.0" and "10.5/20.0" count as progress, but
        // "0.0/20.0" and "0.5/20.0" do not.
        return player.matches("(?s).*transfur progress [1-9][0-9.]*/20\\.0.*");
    }

    @Test
    void theChargerAnnouncesItsTargetAndItsHitsGiveProgressNotWounds() {
        Host.run("tp 15020.5 -60 15500.5");
        Host.summon("furmutage:dark_latex_charger_mutant", 15023, 15500);
        StringBuilder out = new StringBuilder();
        // Stops at the first sign of progress while keeping every tick's output for the sound
        // check. That is at most 40 steps of 5 ticks.
        for (int i = 0; i < 40 && !hasProgress(Host.text("player")); i++) out.append(Host.text("tick 5")).append('\n');
        // 150\d\d only matches x 15000..15099, so the target sound must come from this test's
        // patch.
        assertTrue(out.toString().matches("(?s).*sound furmutage:latex_charger_targets at 150\\d\\d\\..*"), out.toString());
        String player = Host.text("player");
        // Health must still be 20.0 after progress appears: the hits count toward transfur but
        // take no health.
        assertTrue(hasProgress(player) && player.contains("health 20.0"), player);
    }

    @Test
    void latexBeastsTurnThePlayerIntoTheirVariant() {
        // The milk pudding flyer replicates its victims into flyer drones.
        String[][] beasts = {{"furmutage:dark_latex_centaur", "15800", "furmutage:form_dark_latex_centaur"},
                {"furmutage:pure_white_latex_milk_pudding_flyer", "15850", "furmutage:form_white_latex_flyer_drone"}};
        for (String[] b : beasts) {
            // Clears the form the previous beast gave, otherwise the wait below would end at once
            // on the old form.
            Host.run("transfur none");
            Host.run("tp " + b[1] + ".5 -60 15500.5");
            Host.summon(b[0], Integer.parseInt(b[1]) + 3, 15500);
            for (int i = 0; i < 60 && !Host.text("player").contains("\nform "); i++) Host.run("tick 5");
            String player = Host.text("player");
            // The space after the form id keeps a longer id that starts with the same text from
            // passing.
            assertTrue(player.contains("form " + b[2] + " ") && player.contains("health 20.0"), b[0] + ": " + player);
        }
    }

    @Test
    void theBomberBlowsUpIntoWhiteLatex() {
        Host.run("tp 15150.5 -60 15500.5");
        // Keeps the player alive through the blast so its latex can be checked afterwards.
        Host.run("effect player minecraft:resistance 600 4");
        Host.summon("furmutage:latex_mutant_bomber", 15153, 15500);
        String out = tickUntil("(?s).*explosion at 151\\d\\d\\..*", 5, 60);
        assertTrue(out.matches("(?s).*explosion at 151\\d\\d\\.\\d \\S+ \\S+ radius 3\\.0.*"), out);
        // The explosion must leave a changed:white_latex block within x 15100..15199.
        assertTrue(out.matches("(?s).*latex cover 151\\d\\d -?\\d+ 15\\d\\d\\d changed:white_latex\\[.*"), "the explosion covers blocks with white latex: " + out);
        String player = Host.text("player");
        // Either result passes: progress, or a form already complete.
        assertTrue(hasProgress(player) || player.contains("\nform "), "and the player takes its latex: " + player);
    }

    @Test
    void latexBacteriaGiveThePlayerProgressButNoDamage() {
        Host.run("tp 15200.5 -60 15500.5");
        Host.summon("furmutage:latex_bacteria", 15203, 15500);
        for (int i = 0; i < 40 && !hasProgress(Host.text("player")); i++) Host.run("tick 5");
        String player = Host.text("player");
        assertTrue(hasProgress(player) && player.contains("health 20.0"), player);
    }

    @Test
    void theBloodWormHuntsThePlayerWithDamageAndProgress() {
        Host.run("tp 15240.5 -60 15500.5");
        Host.summon("furmutage:latex_blood_worm_mutant", 15243, 15500);
        for (int i = 0; i < 40 && !hasProgress(Host.text("player")); i++) Host.run("tick 5");
        String player = Host.text("player");
        // Progress must read exactly 2.0 when first seen, and health must have fallen below 20.0.
        assertTrue(player.contains("transfur progress 2.0/") && !player.contains("health 20.0"), player);
    }

    @Test
    void theTentacleLimbsWitheredPuddingAndLooseHandAndLimbHitVillagers() {
        int x = 15000;
        for (String mob : new String[] {"latex_tenticle_limbs_mutant", "withered_latex_pudding", "loose_behemoth_hand", "loose_squid_dog_limb"}) {
            String villager = Host.summon("minecraft:villager", x + 3, 15700);
            Host.summon("furmutage:" + mob, x, 15700);
            String out = "";
            // The assignment in the loop condition keeps the last entity text in out, even when
            // the 60-step cap ends the loop.
            for (int i = 0; i < 60 && (out = Host.text("entity " + villager)).contains("health 20.0"); i++) Host.run("tick 5");
            assertTrue(!out.contains("health 20.0"), mob + ": " + out);
            // The tentacle limbs mutant and the withered pudding hit plainly, with no transfur progress.
            assertTrue(mob.contains("loose") || !out.contains("transfur progress"), mob + ": " + out);
            // A 100-block step keeps each mob and its villager away from the previous pair.
            x += 100;
        }
    }

    /** In water the tentacle limbs mutant swims to its target at a bounded speed and does not shoot past it. */
    @Test
    void theTentacleLimbsMutantDoesNotRunAwayInWater() {
        // Builds a 61-block water channel at y -60 on stone, from x 15500 to 15560.
        for (int x = 15500; x <= 15560; x++) {
            Host.run("setblock " + x + " -61 15760 minecraft:stone");
            Host.run("setblock " + x + " -60 15760 minecraft:water");
        }
        Host.run("tp 15516.5 -60 15760.5");
        String mob = Host.summon("furmutage:latex_tenticle_limbs_mutant", 15500.5, 15760.5);
        Host.run("tick 20");
        String out = Host.text("entity " + mob);
        // Word 3 of the entity line is x. Starting at 15500.5, the mob must still be west of the
        // player's 15516.5 after 20 ticks.
        assertTrue(Double.parseDouble(out.split(" ")[3]) < 15516.5, out);
    }

    @Test
    void aDroneAttacksAVillagerWhateverItsType() {
        String villager = Host.summon("minecraft:villager", 15308, 15500);
        String drone = Host.summon("furmutage:thudrsci_drone", 15300, 15500);
        for (int i = 0; i < 60 && Host.text("entity " + villager).contains("health 20.0"); i++) Host.run("tick 5");
        String out = Host.text("entity " + villager);
        // A villager no longer present ("error: no entity") also counts as attacked.
        assertTrue(out.startsWith("error: no entity") || !out.contains("health 20.0"), out + "\n" + Host.text("entity " + drone));
    }

    /** A drone loaded with its saved kind keeps it: a grenade drone throws grenades. */
    @Test
    void aDroneKeepsItsSavedKind() {
        Host.summon("minecraft:villager", 15358, 15600);
        Host.run("summon furmutage:thudrsci_drone 15350.5 -60 15600.5 {DroneType:2}");
        // "at 1535" limits the throw sound to x 15350..15359, the drone's own spot.
        assertTrue(Host.text("tick 100").contains("sound minecraft:entity.snowball.throw at 1535"));
    }

    @Test
    void killedDronesMayDropARawThunderiumNugget() {
        Host.run("tp 15320.5 -60 15540.5");
        // Five drones at x 15300, 15308, ..., 15332 are each killed right after being summoned.
        // The single tick after that lets their drops appear.
        for (int x = 15300; x < 15340; x += 8) Host.run("kill " + Host.summon("furmutage:thudrsci_drone", x, 15560));
        Host.run("tick 1");
        // Keeps the item entities at z 15560 with x 153xx, then opens each to look for the nugget.
        assertTrue(Host.run("entities 40").stream().filter(l -> l.matches("\\d+ minecraft:item at 153\\d\\d\\.\\d+ \\S+ 15560\\..*"))
                .anyMatch(l -> Host.text("entity " + l.split(" ")[0]).contains("furmutage:thunderium_raw_nugget")), Host.text("entities 40"));
    }

    @Test
    void theDroneBossShowsItsBarAndFiresVolleys() {
        Host.run("tp 15400.5 -60 15500.5");
        Host.run("effect player minecraft:resistance 600 4");
        String boss = Host.summon("furmutage:thudrsci_drone_boss", 15403, 15500);
        Host.run("tick 2"); // the player starts seeing it
        assertTrue(Host.run("entity " + boss).contains("bossbar entity.furmutage.THUDRSCI_drone_boss 100% red players 1"), Host.text("entity " + boss));
        // Waits for the first bullet sound from x 15300..15499 in steps of 10 ticks. The grenade
        // sound must show up in that same output, so no later than the step that ended the wait.
        String out = tickUntil("(?s).*sound furmutage:thudrsci_drone_bullet_throw at 15[34]\\d\\d\\..*", 10, 60);
        assertTrue(out.matches("(?s).*sound furmutage:thudrsci_shock_grenade_throw at 15[34]\\d\\d\\..*"), out);
    }

    @Test
    void theRogueExoskeletonHuntsWithItsLaserTransfursAndDropsAnExoskeleton() {
        Host.run("tp 15500.5 -60 15500.5");
        String exo = Host.summon("furmutage:rogue_exoskeleton", 15503, 15500);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 40 && !Host.text("player").contains("\nform "); i++) out.append(Host.text("tick 5")).append('\n');
        // The laser sound must be in the output gathered until the player gained a form.
        assertTrue(out.toString().matches("(?s).*sound changed:laser_fire at 15[45]\\d\\d\\..*"), out.toString());
        assertTrue(Host.text("player").contains("form furmutage:form_white_latex_benign_wolf "), Host.text("player")); // 50 progress a hit
        Host.run("give furmutage:thunderium_battle_axe");
        // Attacks up to ten times with 11 ticks in between. It stops once the entity text reports
        // removed or an error.
        for (int i = 0; i < 10 && !Host.text("entity " + exo).contains(" removed") && !Host.text("entity " + exo).startsWith("error"); i++) {
            Host.run("attack " + exo);
            Host.run("tick 11");
        }
        boolean dropped = Host.run("entities 12").stream().filter(l -> l.contains(" minecraft:item at "))
                .anyMatch(l -> Host.text("entity " + l.split(" ")[0]).contains("item 1 changed:exoskeleton"));
        assertTrue(dropped, Host.text("entities 12"));
    }

    private static int corruptedHumanity(String n) {
        // With no matching line the value is "", and parseInt then throws. A line without
        // corruptedHumanityDamage is left whole by replaceAll and fails in the same way.
        String line = Host.run("entity " + n).stream().filter(l -> l.startsWith("capability furmutage:corrupted_humanity saved ")).findFirst().orElse("");
        return Integer.parseInt(line.replaceAll(".*corruptedHumanityDamage:(\\d+).*", "$1"));
    }

    @Test
    void eachHitOfACorruptedHumanAddsTenCorruptedHumanityUpTo100() {
        Host.run("tp 15600.5 -60 15500.5");
        Host.run("effect player minecraft:resistance 600 4");
        int before = corruptedHumanity("player"); // no command resets it, so the test reads where it starts
        String human = Host.summon("furmutage:corrupted_human", 15602, 15500);
        // Waits up to 100 ticks for the first change; it skips waiting if the value is already at
        // 100. Example: from 95 the expected value is min(100, 105) = 100.
        for (int i = 0; i < 100 && corruptedHumanity("player") == before && before < 100; i++) Host.run("tick 1");
        assertEquals(Math.min(100, before + 10), corruptedHumanity("player"), () -> Host.text("entity " + human) + "\n" + Host.text("player"));
        for (int i = 0; i < 80 && corruptedHumanity("player") < 100; i++) Host.run("tick 5");
        assertEquals(100, corruptedHumanity("player"), () -> Host.text("entity " + human) + "\n" + Host.text("player"));
        // 60 more ticks must not push the value past 100.
        Host.run("tick 60");
        assertEquals(100, corruptedHumanity("player"), "it stays at 100");
    }

    @Test
    void looseEntitiesSpawnOnWastelandCaveFloors() {
        Host.run("effect player minecraft:resistance 600 4"); // the drop to the wasteland's ground and its bombers
        Host.run("tp 15700.5 -40 15700.5 furmutage:wasteland");
        // A roofed floor (stone at y 9, roof at 14) in the spawner's band y 2..32.
        for (int x = 15710; x <= 15718; x++) {
            for (int z = 15700; z <= 15708; z++) {
                Host.run("setblock " + x + " 9 " + z + " minecraft:stone");
                Host.run("setblock " + x + " 14 " + z + " minecraft:stone");
            }
        }
        // Any of these three types counts as a loose entity.
        List<String> loose = List.of(" furmutage:loose_behemoth_hand at ", " furmutage:loose_squid_dog_limb at ", " furmutage:latex_mutant_bomber at ");
        String found = "";
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            Host.run("tick 30");
            // " 10.00 157" requires y exactly 10.00, on top of the stone at y 9, and a z that
            // starts with 157.
            found = Host.run("entities").stream().filter(l -> loose.stream().anyMatch(l::contains) && l.contains(" 10.00 157")).findFirst().orElse("");
        }
        assertTrue(!found.isEmpty(), Host.text("entities"));
        String[] at = found.split(" ");
        double x = Double.parseDouble(at[3]), z = Double.parseDouble(at[5]);
        // Stone covers block columns 15710..15718 and 15700..15708, so a mob standing on it has
        // 15710 < x < 15719 and 15700 < z < 15709.
        assertTrue(x > 15710 && x < 15719 && z > 15700 && z < 15709, found);
    }

    /** A dark room: a stone floor at y and a stone roof at y + 4, over x..x+2, z..z+2. */
    private static void roofedFloor(int x, int y, int z) {
        for (int dx = 0; dx < 3; dx++) {
            for (int dz = 0; dz < 3; dz++) {
                Host.run("setblock " + (x + dx) + " " + y + " " + (z + dz) + " minecraft:stone");
                // Clears y+1 to y+3 to air, so the room is three blocks tall whatever stood there
                // before.
                for (int dy = 1; dy < 4; dy++) Host.run("setblock " + (x + dx) + " " + (y + dy) + " " + (z + dz) + " minecraft:air");
                Host.run("setblock " + (x + dx) + " " + (y + 4) + " " + (z + dz) + " minecraft:stone");
            }
        }
    }

    /** The giant never spawns naturally, the mutant family only low and dark, the bomber only in wasteland caves. */
    @Test
    void theGiantFamilyAndBomberSpawnRulesAreAsked() {
        Host.run("tp 15961.5 -59 15961.5 minecraft:overworld");
        roofedFloor(15960, -60, 15960);
        roofedFloor(15960, 20, 15960);
        assertTrue(Host.text("spawncheck furmutage:giant_pure_white_latex 15961 -59 15961").endsWith(" refused"));
        boolean allowed = false;
        // Asked up to ten times, and any single allowed answer passes. So a check that refuses
        // some of the time still passes.
        for (int i = 0; i < 10 && !allowed; i++) {
            allowed = Host.text("spawncheck furmutage:latex_mutant_family 15961 -59 15961").endsWith(" allowed");
        }
        assertTrue(allowed, "never allowed in a dark room at y -59");
        // The same kind of room at y 21 must be refused.
        assertTrue(Host.text("spawncheck furmutage:latex_mutant_family 15961 21 15961").endsWith(" refused"));
        assertTrue(Host.text("spawncheck furmutage:latex_mutant_bomber 15961 -59 15961").endsWith(" refused"));
    }

    @Test
    void netherOnlyBeastsSpawnInTheNetherAndTheSquidDogOnlyDeepInCoveredWater() {
        Host.run("tp 15901.5 71 15901.5 minecraft:the_nether");
        roofedFloor(15900, 70, 15900);
        Host.run("tp 15901.5 -59 15901.5 minecraft:overworld");
        roofedFloor(15900, -60, 15900);
        // The exact text of the spawncheck line is asserted here: id, block position, dimension
        // and verdict.
        assertEquals("spawn furmutage:latex_nether_manta_ray_male at 15901 71 15901 in minecraft:the_nether allowed",
                Host.text("spawncheck furmutage:latex_nether_manta_ray_male 15901 71 15901 minecraft:the_nether"));
        assertEquals("spawn furmutage:latex_nether_manta_ray_male at 15901 -59 15901 in minecraft:overworld refused",
                Host.text("spawncheck furmutage:latex_nether_manta_ray_male 15901 -59 15901"));
        // The squid dog: natural spawns only in water at y -64..-30 with no open sky.
        for (int y : new int[] {-40, -25}) {
            // Water at y with stone three blocks above it as a cover. y -40 lies inside the band
            // given above, and y -25 lies outside it.
            Host.run("setblock 15950 " + y + " 15950 minecraft:water");
            Host.run("setblock 15950 " + (y + 3) + " 15950 minecraft:stone");
        }
        assertTrue(Host.text("spawncheck furmutage:deepslate_latex_squid_dog 15950 -40 15950").endsWith(" allowed"));
        assertTrue(Host.text("spawncheck furmutage:deepslate_latex_squid_dog 15950 -25 15950").endsWith(" refused"));
    }

    @Test
    void theWastelandAllowsFeralSharksInItsDeepWaterAndDeniesOtherOceanLatex() {
        Host.run("effect player minecraft:resistance 600 4");
        Host.run("tp 15980.5 20 15980.5 furmutage:wasteland");
        Host.run("setblock 15980 -10 15980 minecraft:water");
        Host.run("setblock 15982 5 15980 minecraft:water");
        String at = " 15980 -10 15980 furmutage:wasteland";
        assertTrue(Host.text("spawncheck changed:latex_shark_feral" + at).endsWith(" allowed"), Host.text("spawncheck changed:latex_shark_feral" + at));
        // contains is used instead of endsWith, so more text after " refused" still passes.
        assertTrue(Host.text("spawncheck changed:latex_manta_ray_male" + at).contains(" refused"));
        assertTrue(Host.text("spawncheck changed:latex_manta_ray_male 15980 -10 15980 minecraft:overworld").contains(" allowed"), "denied in the wasteland only");
        // The same shark is refused at y 5, in water above the allowed depth.
        assertTrue(Host.text("spawncheck changed:latex_shark_feral 15982 5 15980 furmutage:wasteland").endsWith(" refused"), "above y 0");
    }

    @Test
    void corruptedHumanitySurvivesDeathAndRespawn() {
        Host.run("tp 15850.5 -60 15850.5");
        // The value carries over from earlier tests, so a corrupted human is summoned only when
        // the player has none yet.
        if (corruptedHumanity("player") == 0) {
            String human = Host.summon("furmutage:corrupted_human", 15852, 15850);
            for (int i = 0; i < 100 && corruptedHumanity("player") == 0; i++) Host.run("tick 1");
            Host.run("kill " + human);
        }
        int before = corruptedHumanity("player");
        assertTrue(before > 0, Host.text("player"));
        Host.run("kill player");
        // The player is then checked after respawn, and its value must equal the one read before
        // death.
        assertTrue(Host.text("respawn").startsWith("respawned "));
        assertEquals(before, corruptedHumanity("player"), Host.text("player"));
    }
}
