/*
 * Summons infected mobs, latex beasts and mutants next to villagers, animals or the player, runs
 * ticks, and checks health, transfur progress, conversions and spawned companions in the Host
 * output. Each test uses its own x offset inside the two regions so their mobs do not meet.
 * restore puts the player back in the overworld spawn as a human with no full body accessory and
 * an empty inventory. It also turns Latex.assimilateAllLife back on, which one test switches off.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Infected mobs and assimilation (region x 7000..7999); latex beasts and mutants (x 10000..10999). */
class MobJobsTest {
    @AfterEach
    void restore() {
        Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        Host.run("transfur none");
        Host.run("config Latex.assimilateAllLife true");
        Host.run("accessory changed:full_body none");
        Host.run("clear");
    }

    private static String id(String summoned) {
        // Second word of a summon line: the new entity's id.
        return summoned.split(" ")[1];
    }

    @Test
    void darkLatexAnimalHitsAVillagerWithDamageAndProgress() {
        Host.run("summon furmutage:dark_latex_cow 7000 -60 0");
        String villager = id(Host.text("summon minecraft:villager 7003 -60 0"));
        Host.run("tick 100");
        String out = Host.text("entity " + villager);
        // Progress must be a positive whole number over 20.0, since [1-9]\d* rules out 0.0. Health
        // below 20.0 shows the hit also did damage.
        assertTrue(out.matches("(?s).*transfur progress [1-9]\\d*\\.0/20\\.0.*"), out);
        assertTrue(!out.contains("health 20.0"), out);
    }

    @Test
    void darkLatexAnimalGivesAnUntransfurredPlayerProgress() {
        Host.run("summon furmutage:dark_latex_pig 7100 -60 0");
        Host.run("tp 7101 -60 0");
        Host.run("tick 30");
        String player = Host.text("player");
        // The player must keep full health and still gain progress.
        assertTrue(player.contains("health 20.0") && player.matches("(?s).*transfur progress [1-9]\\d*\\.0/20\\.0.*"), player);
    }

    @Test
    void whiteLatexTeamDoesNotAttackWhiteLatex() {
        String spider = id(Host.text("summon furmutage:white_latex_spider 7200 -60 0"));
        String wolf = id(Host.text("summon changed:pure_white_latex_wolf 7202 -60 0"));
        Host.run("tick 200");
        // After 200 ticks both must still have the health asserted as their full value, 16.0 and
        // 24.0, so no fight took place.
        assertTrue(Host.text("entity " + spider).contains("health 16.0"), Host.text("entity " + spider));
        assertTrue(Host.text("entity " + wolf).contains("health 24.0"), Host.text("entity " + wolf));
    }

    @Test
    void whiteLatexInfectsABatInPlaceAndTurnsAHoglinIntoAZoglin() {
        Host.run("summon furmutage:white_latex_spider 7300 -60 0");
        String bat = id(Host.text("summon minecraft:bat 7302 -60 0"));
        Host.run("tick 300");
        // The bat keeps its id and gains an infected marker in its data, so it was infected where
        // it stood rather than replaced.
        assertTrue(Host.text("entity " + bat).contains("furmutage_infected_bat:1"), Host.text("entity " + bat));
        Host.run("summon furmutage:white_latex_spider 7400 -60 0");
        Host.run("summon minecraft:hoglin 7402 -60 0");
        String out = Host.text("tick 300");
        assertTrue(out.contains("InfectedZoglinSyncPacket"), out);
        // The conversion is reported by a sync packet in the tick output. The zoglin may have
        // wandered anywhere within x 7300..7499.
        assertTrue(Host.text("entities").lines().anyMatch(l -> l.matches("\\d+ minecraft:zoglin at 7[34]\\d\\d\\..*")), Host.text("entities"));
    }

    @Test
    void assimilateAllLifeOffKeepsTheHoglin() {
        // config echoes the new value.
        assertEquals("config Latex.assimilateAllLife = false", Host.text("config Latex.assimilateAllLife false"));
        Host.run("summon furmutage:white_latex_spider 7600 -60 0");
        String hoglin = id(Host.text("summon minecraft:hoglin 7602 -60 0"));
        Host.run("tick 300");
        String out = Host.text("entity " + hoglin);
        // The hoglin keeps its id and type and is not removed.
        assertTrue(out.startsWith(hoglin + " minecraft:hoglin") && !out.contains("removed"), out);
    }

    @Test
    void infectedBlazeHitsAVillagerFromRange() {
        Host.run("summon furmutage:white_latex_blaze 7950 -60 0");
        String villager = id(Host.text("summon minecraft:villager 7953 -60 0"));
        // Its fireballs come in bursts after a warm-up and may miss a fleeing villager.
        for (int i = 0; i < 40 && Host.text("entity " + villager).contains("health 20.0"); i++) Host.run("tick 10");
        String out = Host.text("entity " + villager);
        // "removed" also passes, since the villager may have died from the fireballs.
        assertTrue(out.contains("removed") || !out.contains("health 20.0"), out);
    }

    @Test
    void muglingFollowsRoselight() {
        String mugling = id(Host.text("summon furmutage:mugling 10300 -60 0"));
        Host.run("give furmutage:roselight 1");
        Host.run("tp 10305 -60 0");
        Host.run("tick 60");
        String out = Host.text("entity " + mugling);
        // Word 3 is the x in an "id type at x y z" line. After 60 ticks the mugling must be past
        // 10303, on its way to the player holding roselight at 10305.
        double x = Double.parseDouble(out.split(" ")[3]);
        assertTrue(x > 10303.0, out);
    }

    /** Muglings have their own attributes (health 5), and two fed roselight breed and stay where they met. */
    @Test
    void muglingsFedRoselightBreedAndStayNearby() {
        String a = id(Host.text("summon furmutage:mugling 10320 -60 200"));
        String b = id(Host.text("summon furmutage:mugling 10322 -60 200"));
        assertEquals("attribute minecraft:generic.max_health 5.00 base 5.00", Host.text("attribute " + a + " minecraft:generic.max_health"));
        Host.run("tp 10321 -60 196");
        Host.run("give furmutage:roselight 2");
        Host.run("interact " + a);
        Host.run("interact " + b);
        Host.run("tick 100");
        String near = Host.text("entities 12");
        // split with limit -1 keeps trailing pieces, so three matches give four pieces: the two
        // parents and one baby.
        assertEquals(3, near.split("furmutage:mugling", -1).length - 1, near);
    }

    @Test
    void usingTheRogueExoskeletonPutsItOn() {
        String exo = id(Host.text("summon furmutage:rogue_exoskeleton 10100 -60 0"));
        Host.run("tp 10101 -60 0");
        String out = Host.text("interact " + exo);
        try {
            assertTrue(out.startsWith("interact CONSUME") && out.contains("removed"), out);
            assertTrue(Host.text("player").contains("accessory changed:full_body furmutage:"), Host.text("player"));
        } finally {
            Host.run("accessory changed:full_body none");
        }
    }

    @Test
    void latexBeastsSpawnAsTheirVariant() {
        String centaur = id(Host.text("summon furmutage:dark_latex_centaur 10000 -60 0"));
        assertTrue(Host.text("entity " + centaur).contains("form furmutage:form_dark_latex_centaur latex changed:dark_latex"));
        String wolf = id(Host.text("summon furmutage:white_latex_benign_wolf 10010 -60 0"));
        assertTrue(Host.text("entity " + wolf).contains("form furmutage:form_white_latex_benign_wolf latex changed:white_latex"));
    }

    @Test
    void mutantFamilyBringsPureWhiteLatexWolves() {
        Host.run("summon furmutage:latex_mutant_family 10060 -60 0");
        Host.run("tick 5");
        // At least one wolf must appear within x 10050..10069, around the family at 10060, after
        // only 5 ticks.
        long wolves = Host.run("entities").stream().filter(l -> l.matches("\\d+ changed:pure_white_latex_wolf at 100[56]\\d\\..*")).count();
        assertTrue(wolves >= 1, Host.text("entities"));
    }

    @Test
    void corruptedEntitiesSummonWithTheirAttributesAndCapability() {
        String out = Host.text("summon furmutage:corrupted_human 10050 -60 0");
        // The summon line itself ends with the new entity's health.
        assertTrue(out.endsWith("health 20.0"), out);
        assertTrue(Host.text("entity " + id(out)).contains("capability furmutage:corrupted_humanity"));
    }
}
