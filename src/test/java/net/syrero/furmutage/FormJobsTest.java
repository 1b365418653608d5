/*
 * Exercises the mod's latex forms through host commands. The tests cover registering and
 * transfurring into each form, the bomber, laugh and phase abilities, team taint weakness, melee
 * limits, entering latex transport, blessing bonuses to transfur damage, and charged swings. All
 * tests share one player, so the after-each hook first leaves white latex transport if the player
 * is in it, then clears the form and returns to the origin. Tests use separate x columns in
 * 11000..11999, so the blocks and mobs of one test stay clear of another.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The furmutage forms, their abilities, the latex teams and the player forms. Region x 11000..11999. */
class FormJobsTest {
    /**
     * The first test transfurs into every listed form in turn, so a form added here is added to
     * that check.
     */
    private static final List<String> FORMS = List.of("form_deepslate_latex_squid_dog", "form_latex_blood_worm_mutant",
            "form_latex_human_flesh", "form_latex_mutant_family", "form_latex_mutant_bomber", "form_white_latex_flyer_drone",
            "form_pure_white_latex_mermaid", "form_pure_white_latex_heavy_unite", "form_pure_white_latex_milk_pudding_flyer",
            "form_white_latex_benign_wolf", "form_dark_latex_centaur", "form_dark_latex_manta_ray_female");

    @AfterEach
    void reset() {
        if (Host.run("player").contains("in white latex")) { // the phase ability is the way out of latex transport
            Host.run("transfur furmutage:form_latex_mutant_family");
            Host.run("ability furmutage:mutant_family_phase");
        }
        Host.run("transfur none");
        Host.run("tp 0.5 -60 0.5");
    }

    @Test
    void eachFurmutageFormIsRegisteredAndTurnsThePlayer() {
        for (String form : FORMS) {
            String out = Host.text("transfur furmutage:" + form);
            assertTrue(out.startsWith("transfurred player into furmutage:" + form), out);
            // The trailing space stops a longer form id that begins with this one from matching.
            assertTrue(Host.text("player").contains("form furmutage:" + form + " "), Host.text("player"));
        }
        Host.run("transfur furmutage:form_white_latex_benign_wolf");
        String benign = Host.text("player");
        // The benign wolf form has blind vision and the disable_items and weak_mining traits.
        assertTrue(benign.contains("vision blind traits ") && benign.contains("disable_items") && benign.contains("weak_mining"), benign);
        Host.run("transfur furmutage:form_latex_mutant_family");
        assertTrue(Host.run("player").stream().anyMatch(l -> l.startsWith("abilities furmutage:mutant_family_laugh(selected) furmutage:mutant_family_phase")), Host.text("player"));
    }

    @Test
    void bomberExplosionChargesExplodesCoversAndTurnsIntoAWolf() {
        // A stone block near the blast point. The output must report white latex covering some
        // block.
        Host.run("setblock 11002 -61 0 minecraft:stone");
        Host.run("tp 11000.5 -60 0.5");
        Host.run("transfur furmutage:form_latex_mutant_bomber");
        // The ability takes an argument, here 45. The output must report a 200-tick cooldown, a
        // radius 3.0 explosion at the player's own position, a drip sound and latex cover.
        String out = Host.text("ability furmutage:bomber_explosion 45");
        assertTrue(out.contains("ability furmutage:bomber_explosion used cooldown 200"), out);
        assertTrue(out.contains("explosion at 11000.5 -60.0 0.5 radius 3.0"), out);
        assertTrue(out.contains("sound changed:latex_drip"), out);
        assertTrue(out.contains("latex cover ") && out.contains(" changed:white_latex["), out);
        String player = Host.text("player");
        // After the blast, the player is at health 20.0 and has become a pure white latex wolf.
        assertTrue(player.contains("health 20.0") && player.contains("form changed:form_pure_white_latex_wolf "), player);
    }

    @Test
    void mutantFamilyLaughCallsThreeWolvesThenCoolsDown() {
        Host.run("tp 11200.5 -60 0.5");
        Host.run("transfur furmutage:form_latex_mutant_family");
        String out = Host.text("ability furmutage:mutant_family_laugh");
        assertTrue(out.contains("used cooldown 3600") && out.contains("sound furmutage:latex_mutant_family_laugh"), out);
        // Counts the wolves in the six-block listing whose x starts with 11, which means near this
        // test's column. Three are expected.
        long wolves = Host.text("entities 6").lines().filter(l -> l.contains(" changed:pure_white_latex_wolf at 11")).count();
        assertEquals(3, wolves, Host.text("entities 6"));
        // A second use right away is refused and reports the same 3600-tick cooldown.
        assertEquals(List.of("ability furmutage:mutant_family_laugh refused cooldown 3600"), Host.run("ability furmutage:mutant_family_laugh"));
    }

    @Test
    void mutantFamilyPhaseTogglesWhiteLatexTransport() {
        // Tainted white dirt under the player is the white latex that the phase enters.
        Host.run("setblock 11020 -61 0 furmutage:tainted_white_dirt");
        Host.run("tp 11020.5 -60 0.5");
        Host.run("transfur furmutage:form_latex_mutant_family");
        Host.run("ability furmutage:mutant_family_phase");
        assertTrue(Host.run("player").contains("in white latex"), Host.text("player"));
        Host.run("ability furmutage:mutant_family_phase");
        assertTrue(!Host.run("player").contains("in white latex"), Host.text("player"));
    }

    @Test
    void phaseFindsNoWayInAwayFromWhiteLatex() {
        // No tainted block is placed at x 11030, so the phase has no white latex to enter and the
        // player stays out.
        Host.run("tp 11030.5 -60 0.5");
        Host.run("transfur furmutage:form_latex_mutant_family");
        Host.run("ability furmutage:mutant_family_phase");
        assertTrue(!Host.run("player").contains("in white latex"), Host.text("player"));
    }

    @Test
    void anEnemyTeamsTaintWeakensAStandingDarkForm() {
        Host.run("setblock 11060 -61 0 furmutage:tainted_white_dirt");
        Host.run("tp 11060.5 -60 0.5");
        Host.run("transfur changed:form_dark_latex_wolf_male");
        // Ten ticks standing on white taint are enough to give the dark form weakness.
        Host.run("tick 10");
        assertTrue(Host.text("player").contains("effect minecraft:weakness"), Host.text("player"));
        Host.run("tp 11900.5 -60 0.5");
        Host.run("tick 26"); // away from the taint the weakness (25 ticks) runs out
        assertTrue(!Host.text("player").contains("effect minecraft:weakness"), Host.text("player"));
    }

    @Test
    void theBomberFormCannotMelee() {
        Host.run("tp 11080.5 -60 0.5");
        String cow = Host.summon("minecraft:cow", 11081.5, 0.5);
        Host.run("transfur furmutage:form_latex_mutant_bomber");
        Host.run("attack " + cow);
        // A cow has 10.0 health. If it still has 10.0, the bomber's attack did nothing; without a
        // form, the same attack lowers it.
        assertTrue(Host.text("entity " + cow).contains("health 10.0"), Host.text("entity " + cow));
        Host.run("transfur none");
        Host.run("attack " + cow);
        assertTrue(!Host.text("entity " + cow).contains("health 10.0"), Host.text("entity " + cow));
    }

    @Test
    void anEmptyHandedUseOnTaintedWhiteEntersLatexTransport() {
        Host.run("clear");
        Host.run("setblock 11100 -61 0 furmutage:tainted_white_dirt");
        Host.run("tp 11100.5 -60 0.5");
        Host.run("transfur furmutage:form_pure_white_latex_mermaid");
        // Uses the top face of the tainted dirt under the player with an empty hand, since the
        // inventory was cleared first.
        Host.run("useon 11100 -61 0 up");
        assertTrue(Host.run("player").contains("in white latex"), Host.text("player"));
    }

    /** The progress a latex entity's first hit gives the (human) player, with an optional effect on the attacker or the player. */
    private static String firstHitProgress(int x, String attacker, String effectOnAttacker, String effectOnPlayer) {
        Host.run("tp " + x + ".5 -60 0.5");
        String n = Host.summon(attacker, x + 1.5, 0.5);
        if (effectOnAttacker != null) Host.run("effect " + n + " " + effectOnAttacker + " 10");
        if (effectOnPlayer != null) Host.run("effect player " + effectOnPlayer + " 10");
        String player = Host.text("player");
        // Ticks one at a time, at most 100 ticks, until any progress shows, so the value returned
        // is the progress from the first hit alone.
        for (int i = 0; i < 100 && !player.contains("transfur progress"); i++) { // to the first hit
            Host.run("tick 1");
            player = Host.text("player");
        }
        // Clears the progress and moves 600 or more blocks away, so the attacker cannot hit again
        // before the next call.
        Host.run("transfur none");
        Host.run("tp 11900.5 -60 0.5");
        return player;
    }

    @Test
    void blessingsAddTheirTransfurDamage() {
        // Worked numbers: a plain pure white wolf gives 3.0. The same wolf with the thunderium
        // blessing gives 4.5, which is 1.5 more. A dark wolf with the roselight blessing gives
        // 4.0.
        String plain = firstHitProgress(11300, "changed:pure_white_latex_wolf", null, null);
        assertTrue(plain.contains("transfur progress 3.0/"), plain);
        String thunder = firstHitProgress(11400, "changed:pure_white_latex_wolf", "furmutage:thunderium_blessing", null);
        assertTrue(thunder.contains("transfur progress 4.5/"), thunder);
        String rose = firstHitProgress(11500, "changed:dark_latex_wolf_male", "furmutage:roselight_blessing", null);
        assertTrue(rose.contains("transfur progress 4.0/"), rose);
    }

    @Test
    void theMutantFamilyFormHitsOnlyWhenItsSwingIsCharged() {
        Host.run("tp 11700.5 -60 0.5");
        Host.run("transfur furmutage:form_latex_mutant_family");
        String villager = Host.summon("minecraft:villager", 11701.5, 0.5);
        // Thirty ticks next to the villager let the swing charge before the first attack.
        Host.run("tick 30");
        // The base transfur damage is 10.00 with no modifiers, which is the amount the charged hit
        // adds.
        assertEquals("attribute changed:transfur_damage 10.00 base 10.00", Host.text("attribute player changed:transfur_damage"));
        // A charged hit takes 1 health from the villager's 20 and adds 10.0 progress out of 20.0.
        // The repeated attack right after must change neither value.
        assertTrue(Host.text("attack " + villager).contains("health 19.0"), Host.text("entity " + villager));
        assertTrue(Host.text("entity " + villager).contains("transfur progress 10.0/20.0"), Host.text("entity " + villager));
        assertTrue(Host.text("attack " + villager).contains("health 19.0"), Host.text("entity " + villager)); // swing not charged again
        assertTrue(Host.text("entity " + villager).contains("transfur progress 10.0/20.0"), Host.text("entity " + villager));
    }
}
