package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The white latex bosses, the boss conversions, a passive mob assimilated in place, an
 * infected vanilla mob's transfur hit, an infected blaze's gunk spit and the white latex ghast's
 * fireball. Region x 15000..15999, z 15000..15499 (tests at z 15100).
 */
class InfectedMobJobsTest {
    @AfterEach
    void restore() {
        Host.resetPlayer();
    }

    private static boolean gone(String n) {
        String out = Host.text("entity " + n);
        return out.startsWith("error: no entity") || out.contains(" removed");
    }

    /** The player as a pure white latex wolf (team 1), unhurt by anything, with a battle axe (15 a hit). */
    private static void armWhiteLatexPlayer(double x, double z) {
        Host.run("tp " + x + " -60 " + z);
        Host.run("transfur changed:form_pure_white_latex_wolf");
        Host.run("effect player minecraft:resistance 600 4");
        Host.run("clear"); // the axe goes to the selected slot
        Host.run("give furmutage:thunderium_battle_axe");
    }

    /** Hits the entity until it is gone (at most {@code max} hits); returns whether it went. */
    private static boolean hitUntilGone(String n, int max) {
        for (int i = 0; i < max && !gone(n); i++) {
            Host.run("attack " + n);
            Host.run("tick 11"); // past the hurt cooldown
        }
        return gone(n);
    }

    /** Ticks 10 at a time until the collected output matches {@code regex} (at most {@code max} times). */
    private static String tickUntil(String regex, int max) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < max && !out.toString().matches(regex); i++) out.append(Host.text("tick 10")).append('\n');
        return out.toString();
    }

    private static String progressOf(String entityOrPlayer) {
        return Host.run(entityOrPlayer).stream().filter(l -> l.startsWith("transfur progress ")).findFirst().orElse("none");
    }

    @Test
    void ironGolemRavagerAndWardenKilledByWhiteLatexAreReplacedByTheirVariant() {
        int x = 15020;
        for (String mob : new String[] {"iron_golem", "ravager", "warden"}) {
            armWhiteLatexPlayer(x + 0.5, 15100.5);
            String n = Host.summon("minecraft:" + mob, x + 2, 15100);
            assertTrue(hitUntilGone(n, 50), Host.text("entity " + n));
            String near = Host.text("entities 12");
            assertTrue(near.contains(" furmutage:white_latex_" + mob + " at "), mob + ": " + near);
            assertTrue(!near.contains(" minecraft:item at "), "the death was cancelled, nothing dropped: " + near);
            x += 50;
        }
    }

    @Test
    void whiteLatexGolemRavagerAndWardenGiveThePlayerProgressNotWounds() {
        int x = 15200;
        for (String mob : new String[] {"iron_golem", "ravager", "warden"}) {
            Host.run("transfur none");
            Host.run("tp " + x + ".5 -60 15100.5");
            Host.summon("furmutage:white_latex_" + mob, x + 3, 15100);
            for (int i = 0; i < 40 && progressOf("player").equals("none"); i++) Host.run("tick 5");
            String player = Host.text("player");
            assertTrue(player.matches("(?s).*transfur progress [1-9][0-9.]*/20\\.0.*") && player.contains("health 20.0"), mob + ": " + player);
            x += 50;
        }
    }

    @Test
    void whiteLatexWitherShootsSkullsThatCoverBlocksAndGiveProgress() {
        Host.run("tp 15400.5 -60 15100.5");
        Host.run("effect player minecraft:resistance 600 4");
        Host.summon("furmutage:white_latex_wither", 15406, 15100);
        // Explosions and cover anywhere in the world are printed; only those here count.
        String out = tickUntil("(?s).*latex cover 15[34]\\d\\d .*", 30);
        assertTrue(out.matches("(?s).*explosion at 15[34]\\d\\d\\.\\d \\S+ \\S+ radius 2\\.0.*"), "a white latex skull (power 2) went off: " + out);
        assertTrue(!progressOf("player").equals("none"), Host.text("player"));
    }

    @Test
    void aWitherHitByWhiteLatexTakesTransfurHitsAndTurnsWhite() {
        armWhiteLatexPlayer(15500.5, 15100.5);
        String wither = Host.summon("minecraft:wither", 15502, 15100);
        Host.run("attack " + wither);
        String first = Host.text("entity " + wither);
        // The axe's 15, and the 10 transfur damage of the latex the hit passes on.
        assertTrue(first.contains("health 300.0") && first.contains("furmutage_wither_transfur_damage:25.0"), first);
        assertTrue(hitUntilGone(wither, 40), Host.text("entity " + wither)); // 450 transfur damage turns it
        assertTrue(Host.run("entities").stream().anyMatch(l -> l.matches("\\d+ furmutage:white_latex_wither at 15[45]\\d\\d\\..*")), Host.text("entities"));
    }

    @Test
    void anInfectedPhantomsBiteGivesProgressInsteadOfAWound() {
        Host.run("tp 15900.5 -60 15300.5"); // out of the spider's sight
        String spider = Host.summon("furmutage:white_latex_spider", 15970, 15310);
        String phantom = Host.summon("minecraft:phantom", 15972, 15310);
        for (int i = 0; i < 60 && !Host.text("entity " + phantom).contains("furmutage_infected_phantom:1"); i++) Host.run("tick 5");
        Host.run("kill " + spider);
        Host.run("tp 15975.5 -60 15310.5");
        for (int i = 0; i < 40 && !Host.text("player").contains("transfur progress"); i++) Host.run("tick 5");
        String player = Host.text("player");
        assertTrue(player.contains("health 20.0") && player.matches("(?s).*transfur progress [1-9][0-9.]*/20\\.0.*"), player);
    }

    @Test
    void aCowHitByWhiteLatexIsAssimilatedInPlace() {
        String cow = Host.summon("minecraft:cow", 15603, 15100);
        Host.summon("changed:pure_white_latex_wolf", 15600, 15100);
        for (int i = 0; i < 40 && !Host.run("entity " + cow).contains("assimilated"); i++) Host.run("tick 5");
        String out = Host.text("entity " + cow);
        // The behaviour MobAssimilationEvents gathers for passive mobs keeps the cow's body (the
        // latex it passes on is the pure white latex wolf's) and marks it for AssimilatedMobEvents.
        assertTrue(out.startsWith(cow + " minecraft:cow") && out.contains("\nassimilated") && out.contains("furmutage_assimilated_mob:1"), out);
        // Latex now, it is no longer hunted: the wolf leaves it unhurt.
        Host.run("tick 100");
        assertTrue(Host.text("entity " + cow).contains(" health 10.0 "), Host.text("entity " + cow));
    }

    @Test
    void aPlayerTurnedByAWhiteLatexWolfIsLeftAlone() {
        Host.run("tp 15950.5 -60 15950.5");
        Host.summon("changed:pure_white_latex_wolf", 15950, 15953);
        for (int i = 0; i < 60 && !Host.text("player").contains("\nform "); i++) Host.run("tick 5");
        assertTrue(Host.text("player").contains("\nform changed:form_pure_white_latex_wolf "), Host.text("player"));
        Host.run("tick 100");
        assertTrue(Host.text("player").contains(" health 20.0 "), "the white team does not attack white latex: " + Host.text("player"));
    }

    @Test
    void anInfectedSpiderGivesThePlayerProgressInsteadOfItsBite() {
        String spider = Host.summon("minecraft:spider", 15703, 15100);
        String wolf = Host.summon("changed:pure_white_latex_wolf", 15700, 15100);
        for (int i = 0; i < 60 && !Host.text("entity " + spider).contains("furmutage_infected_spider:1"); i++) Host.run("tick 5");
        assertTrue(Host.text("entity " + spider).contains("furmutage_infected_spider:1"), Host.text("entity " + spider));
        // The infecting wolf goes, so only the spider is left to attack the player.
        armWhiteLatexPlayer(Double.parseDouble(Host.text("entity " + wolf).split(" ")[3]), 15100.5);
        assertTrue(hitUntilGone(wolf, 10), Host.text("entity " + wolf));
        Host.run("clear");
        Host.run("effect player minecraft:resistance 0");
        Host.run("transfur none");
        String[] at = Host.text("entity " + spider).split(" ");
        Host.run("tp " + at[3] + " " + at[4] + " " + at[5]);
        for (int i = 0; i < 40 && progressOf("player").equals("none"); i++) Host.run("tick 5");
        String player = Host.text("player");
        assertTrue(player.matches("(?s).*transfur progress [1-9][0-9.]*/20\\.0.*") && player.contains("health 20.0"), player);
    }

    @Test
    void anInfectedBlazeShootsWhiteLatexGunkSpit() {
        String blaze = Host.summon("minecraft:blaze", 15903, 15100);
        String wolf = Host.summon("changed:pure_white_latex_wolf", 15900, 15100);
        for (int i = 0; i < 60 && !Host.text("entity " + blaze).contains("furmutage_infected_blaze:1"); i++) Host.run("tick 5");
        assertTrue(Host.text("entity " + blaze).contains("furmutage_infected_blaze:1"), Host.text("entity " + blaze));
        Host.run("kill " + wolf); // it would stand in the way
        // A player in sight draws its fire; its small fireballs become gunk spit.
        Host.run("effect player minecraft:resistance 600 4");
        String[] at = Host.text("entity " + blaze).split(" ");
        Host.run("tp " + (Double.parseDouble(at[3]) - 8) + " -60 " + at[5]); // to its west: it turns to aim
        String out = tickUntil("(?s).*sound furmutage:latex_gunk_spit at 159\\d\\d\\..*", 30);
        assertTrue(out.matches("(?s).*sound furmutage:latex_gunk_spit at 159\\d\\d\\..*"), out);
        for (int i = 0; i < 20 && progressOf("player").equals("none"); i++) Host.run("tick 5");
        assertTrue(progressOf("player").startsWith("transfur progress "), Host.text("player"));
    }

    @Test
    void aSlimesTouchHurtsUnlessInfectedWhenItPassesLatexOn() {
        Host.run("tp 15000.5 -60 15400.5");
        String slime = Host.text("summon minecraft:slime 15000 -60 15500 {Size:1}").split(" ")[1];
        String spider = Host.summon("furmutage:white_latex_spider", 15002, 15500);
        for (int i = 0; i < 60 && !Host.text("entity " + slime).contains("furmutage_infected_slime:1"); i++) Host.run("tick 5");
        String[] at = Host.text("entity " + slime).split(" ");
        Host.run("kill " + spider);
        Host.run("tp " + at[3] + " -60 " + at[5]);
        Host.run("tick 5");
        String player = Host.text("player");
        assertTrue(player.contains("health 20.0") && player.contains("transfur progress 3.0/20.0"), player);

        Host.run("transfur none");
        Host.run("tp 15000.5 -60 15700.5");
        Host.run("tick 20"); // past the hurt cooldown
        Host.run("summon minecraft:slime 15000 -60 15600 {Size:1}");
        Host.run("tp 15000.5 -60 15600.5");
        Host.run("tick 5");
        assertTrue(Host.text("player").contains("health 18.0"), Host.text("player")); // its size, 2
    }

    @Test
    void theWhiteLatexGhastsFireballExplodesIntoWhiteLatex() {
        Host.run("tp 15830.5 -60 15100.5");
        Host.run("effect player minecraft:resistance 600 4");
        // Summoned in the air (low enough to find the player): a ghast floats, it does not fall.
        String ghast = Host.text("summon furmutage:white_latex_ghast 15840 -56.5 15100").split(" ")[1];
        StringBuilder first = new StringBuilder();
        for (int i = 0; i < 5; i++) first.append(Host.text("tick 1")).append('\n');
        double y = Double.parseDouble(Host.text("entity " + ghast).split(" ")[4]);
        assertTrue(Math.abs(y + 56.5) < 0.5, Host.text("entity " + ghast));
        String out = first + tickUntil("(?s).*explosion at 158\\d\\d\\..*", 20);
        assertTrue(out.matches("(?s).*explosion at 158\\d\\d\\.\\d \\S+ \\S+ radius 1\\.0.*"), out);
        assertTrue(out.matches("(?s).*latex cover 158\\d\\d -?\\d+ 1[45]\\d\\d\\d changed:white_latex\\[.*"), "the fireball spreads white latex: " + out);
    }
}
