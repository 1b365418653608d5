/*
 * Drives the game host through text commands to check two status effects: soapy lowers transfur
 * progress over time, and roselight blessing adds haste only once the player has a dark latex
 * form. Each test reads the player's status line with Host.text("player") and matches substrings
 * in it. The after-each step removes any form and returns the player to the spawn, so a form or
 * position left by one test does not carry into the next.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Soapy relieves transfur progress over time; roselight blessing gives a dark form haste. Region x 8000..8999. */
class BlessingAndSoapyEffectsTest {
    @AfterEach
    void reset() {
        Host.run("transfur none");
        Host.run("tp 0.5 -60 0.5");
    }

    /** One second in a crystal gives the player 4 progress. */
    private static void gainFourProgress() {
        Host.run("setblock 8600 -61 0 changed:dark_latex_block");
        Host.run("setblock 8600 -60 0 changed:wolf_crystal_small");
        Host.run("tp 8600.5 -60 0.5");
        Host.run("tick 20");
        // Stepping three blocks off the crystal stops further gain, so the counts that follow
        // start from exactly 4.0.
        Host.run("tp 8603.5 -60 0.5");
        assertTrue(Host.text("player").contains("transfur progress 4.0/"), Host.text("player"));
    }

    @Test
    void soapyTakesOneProgressEveryThreeSeconds() {
        gainFourProgress();
        Host.run("effect player furmutage:soapy 4");
        // 60 ticks is three seconds, so one step of relief takes the progress from 4.0 to 3.0.
        Host.run("tick 60");
        assertTrue(Host.text("player").contains("transfur progress 3.0/"), Host.text("player"));
        Host.run("tick 40");
    }

    @Test
    void withoutSoapyProgressStays() {
        gainFourProgress();
        // Run for the same 60 ticks without soapy, the progress stays at 4.0, which shows the drop
        // above comes from the effect.
        Host.run("tick 60");
        assertTrue(Host.text("player").contains("transfur progress 4.0/"), Host.text("player"));
    }

    @Test
    void roselightBlessingGivesADarkFormHasteButNotAHuman() {
        Host.run("effect player furmutage:roselight_blessing 2");
        Host.run("tick 1");
        // A human given the blessing shows no haste after a tick.
        assertTrue(!Host.text("player").contains("minecraft:haste"), Host.text("player"));
        Host.run("transfur changed:form_dark_latex_wolf_male");
        // The blessing is given again after the transfur, so the check one tick later sees it act
        // on the dark form.
        Host.run("effect player furmutage:roselight_blessing 2");
        Host.run("tick 1");
        assertTrue(Host.text("player").contains("minecraft:haste"), Host.text("player"));
        Host.run("tick 60");
    }
}
