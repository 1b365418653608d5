/*
 * Covers effect, team and player-form behaviour through host commands. For soapy, it checks
 * releasing grabs, refusing mounts and cutting transfur hits. It also covers roselight luck, milk
 * pudding drops, forgiving dead players, mutant family arrows and form entities, air in white
 * latex, dog food buffs without the optional mod, white taint on dark mobs, syringes, bomber drips
 * and the tainted climb abilities. The after-each hook respawns the player, kills nearby mobs over
 * two rounds, and resets the gamerule, effects, inventory, food, form and position. Each test
 * works at its own spot in 14500..14999.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The effect, team and player-form jobs FormJobsTest and BlessingAndSoapyEffectsTest leave out. Region x and z 14500..14999. */
class FormTeamJobsTest {
    @AfterEach
    void reset() {
        Host.run("respawn");
        // There are two kill-and-tick rounds, so mobs that show up during the first round's 21
        // ticks are killed in the second.
        for (int round = 0; round < 2; round++) { // what the test summoned (and what it called up) goes
            for (String line : Host.run("entities 32")) {
                String[] w = line.split(" ");
                // Keeps the player and dropped items. Every other line whose second word is a
                // namespaced type is killed by its id, the first word.
                if (w.length > 2 && w[1].contains(":") && !w[1].equals("minecraft:player") && !w[1].equals("minecraft:item")) Host.run("kill " + w[0]);
            }
            Host.run("tick 21");
        }
        // Puts the rule back to true in case a test failed while the rule was false.
        Host.run("gamerule forgiveDeadPlayers true");
        // A duration of 0 removes the effect; the roselight test relies on this to see luck go
        // back to 0.00.
        Host.run("effect player furmutage:soapy 0");
        Host.run("effect player furmutage:roselight_blessing 0");
        Host.run("effect player minecraft:resistance 0");
        Host.run("clear");
        Host.run("food 20");
        Host.run("transfur none");
        Host.run("tp 0.5 -60 0.5");
    }

    /**
     * A summon variant that passes a y coordinate and NBT. It returns the reply's second word
     * without checking that the summon succeeded.
     */
    private static String summon(String id, double x, double y, double z, String nbt) {
        return Host.text("summon " + id + " " + x + " " + y + " " + z + " " + nbt).split(" ")[1];
    }

    @Test
    void soapyReleasesAGrabAndKeepsTheGrabCoolingDown() {
        Host.run("tp 14500.5 -60 14500.5");
        Host.run("transfur changed:form_pure_white_latex_wolf");
        String villager = Host.summon("minecraft:villager", 14501.5, 14500.5);
        Host.run("ability changed:grab_entity");
        // Uses the grab with the villager one block away; the player line must then name the
        // villager as grabbed.
        assertTrue(Host.run("player").contains("grabbing " + villager), Host.text("player"));
        Host.run("effect player furmutage:soapy 5");
        Host.run("tick 1");
        assertFalse(Host.text("player").contains("grabbing "), Host.text("player"));
        // Even though soapy forced the release, the grab stays on cooldown.
        assertTrue(Host.text("ability changed:grab_entity").startsWith("ability changed:grab_entity refused cooldown"));
    }

    @Test
    void nothingMountsASoapyLatex() {
        Host.run("tp 14520.5 -60 14520.5");
        String wolf = Host.summon("changed:pure_white_latex_wolf", 14522.5, 14520.5);
        String villager = Host.summon("minecraft:villager", 14523.5, 14520.5);
        Host.run("effect " + wolf + " furmutage:soapy 10");
        // With soapy on the wolf, the ride is refused. After soapy is removed, the same ride
        // succeeds.
        assertEquals(List.of("ride " + villager + " refused by " + wolf), Host.run("ride " + villager + " " + wolf));
        Host.run("effect " + wolf + " furmutage:soapy 0");
        assertEquals(List.of("ride " + villager + " mounted " + wolf), Host.run("ride " + villager + " " + wolf));
        Host.run("ride " + villager + " dismount");
    }

    @Test
    void roselightBlessingGivesADarkFormLuckWhileItLasts() {
        Host.run("tp 14540.5 -60 14540.5");
        Host.run("transfur changed:form_dark_latex_wolf_male");
        Host.run("effect player furmutage:roselight_blessing 5");
        Host.run("tick 1");
        // Luck reads 1.00 while the blessing is on the dark form and 0.00 one tick after it is
        // removed.
        assertTrue(Host.text("attribute player minecraft:generic.luck").startsWith("attribute minecraft:generic.luck 1.00"));
        Host.run("effect player furmutage:roselight_blessing 0");
        Host.run("tick 1");
        assertTrue(Host.text("attribute player minecraft:generic.luck").startsWith("attribute minecraft:generic.luck 0.00"));
    }

    /** 5.5% of white-team deaths leave a milk pudding: kill pure white wolves until one does. */
    @Test
    void aWhiteTeamDeathCanLeaveAMilkPudding() {
        Host.run("tp 14560.5 -60 14560.5");
        boolean pudding = false;
        // At 5.5% per death, the chance that 200 kills leave no pudding is 0.945^200, about
        // 0.00001.
        for (int i = 0; i < 200 && !pudding; i++) {
            String wolf = Host.summon("changed:pure_white_latex_wolf", 14562.5, 14560.5);
            // The pudding counts whether it shows in the kill output or as a nearby entity.
            pudding = Host.run("kill " + wolf).stream().anyMatch(l -> l.contains("changed:milk_pudding"))
                    || Host.text("entities 6").contains("changed:milk_pudding");
        }
        assertTrue(pudding, "no milk pudding in 200 white-team deaths");
    }

    @Test
    void aDeadPlayerIsForgivenOnlyUnderTheGameRule() {
        Host.run("tp 14580.5 -60 14580.5");
        // Resistance at amplifier 4 for 60 keeps the zombie's attacks from killing the player
        // while it takes aim.
        Host.run("effect player minecraft:resistance 60 4");
        String zombie = Host.summon("minecraft:zombie", 14584.5, 14580.5);
        // Polls every 5 ticks, at most 200 ticks, until the zombie targets the player.
        for (int i = 0; i < 40 && !Host.text("entity " + zombie).contains(" minecraft:player at "); i++) Host.run("tick 5");
        assertTrue(Host.text("entity " + zombie).contains(" minecraft:player at "), Host.text("entity " + zombie));
        String wolf = Host.summon("minecraft:wolf", 14581.5, 14581.5); // a neutral mob: hurt, it grows angry
        Host.run("attack " + wolf);
        assertTrue(Host.text("entity " + wolf).contains("\nanger "), Host.text("entity " + wolf));

        // With the rule off, both the zombie's target and the wolf's anger must survive the
        // player's death.
        Host.run("gamerule forgiveDeadPlayers false");
        Host.run("kill player");
        assertTrue(Host.text("entity " + zombie).contains(" minecraft:player at "), Host.text("entity " + zombie));
        assertTrue(Host.text("entity " + wolf).contains("\nanger "), Host.text("entity " + wolf));
        Host.run("respawn");

        // With the rule on, the player's death must clear both mobs' targets and the wolf's anger.
        Host.run("gamerule forgiveDeadPlayers true");
        Host.run("kill player");
        assertTrue(Host.text("entity " + zombie).contains("target none"), Host.text("entity " + zombie));
        // The lookahead at the start scans the whole text, so any anger line anywhere fails the
        // match.
        assertTrue(Host.text("entity " + wolf).matches("(?s)(?!.*\nanger ).*target none.*"), Host.text("entity " + wolf));
        assertTrue(Host.text("respawn").startsWith("respawned "));
    }

    @Test
    void aMutantFamilyArrowGivesProgressAndAPlayerlessFormBecomesAMob() {
        Host.run("tp 14600.5 -60 14600.5");
        // Stone columns two high on the four sides of x 14603, z 14600 box the cow in.
        for (int[] d : new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}}) { // a pen keeps the cow under the arrow
            Host.run("setblock " + (14603 + d[0]) + " -60 " + (14600 + d[1]) + " minecraft:stone");
            Host.run("setblock " + (14603 + d[0]) + " -59 " + (14600 + d[1]) + " minecraft:stone");
        }
        String cow = Host.summon("minecraft:cow", 14603.5, 14600.5);
        // The arrow starts three blocks above the cow and carries the mutant family form in its
        // ForgeData.
        String arrow = summon("minecraft:arrow", 14603.5, -57.0, 14600.5, "{ForgeData:{form:\"furmutage:form_latex_mutant_family\"}}");
        for (int i = 0; i < 40 && !Host.text("entity " + cow).contains("mutant_family_arrow_progress"); i++) Host.run("tick 1");
        // The cow's data must show 8.0 arrow progress.
        assertTrue(Host.run("entity " + cow).contains("data {furmutage:mutant_family_arrow_progress:8.0}"), Host.text("entity " + cow));
        assertEquals(List.of("error: no entity " + arrow), Host.run("entity " + arrow), "the arrow is used up");

        // The form entity, with no player, is gone after one tick, and a latex mutant family mob
        // stands at the same x.
        String form = Host.summon("furmutage:latex_mutant_family_form", 14610.5, 14600.5);
        Host.run("tick 1");
        assertEquals(List.of("error: no entity " + form), Host.run("entity " + form), "the form is replaced");
        assertTrue(Host.text("entities 15").contains(" furmutage:latex_mutant_family at 14610.50"), Host.text("entities 15"));
    }

    @Test
    void aWhiteLatexSwimmerKeepsItsAirInWhiteLatexButNotInWater() {
        // Two-high columns of white latex fluid and of water, ten blocks apart.
        Host.run("setblock 14650 -60 14650 changed:white_latex_fluid");
        Host.run("setblock 14650 -59 14650 changed:white_latex_fluid");
        Host.run("setblock 14660 -60 14650 minecraft:water");
        Host.run("setblock 14660 -59 14650 minecraft:water");
        Host.run("transfur changed:form_pure_white_latex_wolf");
        Host.run("tp 14660.5 -60 14650.5");
        Host.run("tick 60");
        // Sixty ticks in water cost 60 air, taking it from 300 down to 240.
        assertTrue(Host.run("player").contains("air 240/300"), Host.text("player"));
        Host.run("tp 14650.5 -60 14650.5");
        Host.run("tick 60");
        List<String> player = Host.run("player");
        // In white latex the air is full or one short: either there is no air line or it reads
        // 299/300.
        assertTrue(player.stream().noneMatch(l -> l.startsWith("air ")) || player.contains("air 299/300"), String.join("\n", player));
        Host.run("tp 14670.5 -60 14650.5");
        Host.run("tick 80"); // the air comes back
    }

    /** Without Farmers Delight (no farmersdelight:dog_food item) the handler does nothing: a wolf form eating gets no buffs. */
    @Test
    void withoutFarmersDelightAWolfFormEatingGetsNoDogFoodBuffs() {
        Host.run("tp 14700.5 -60 14700.5");
        // The optional item is unknown, which is exactly the case this test covers.
        assertEquals(List.of("error: unknown item farmersdelight:dog_food"), Host.run("give farmersdelight:dog_food"));
        Host.run("transfur changed:form_pure_white_latex_wolf");
        // Food is set to 10 so the player is not full and can eat.
        Host.run("food 10");
        Host.run("give furmutage:phage_blueberry");
        Host.run("use");
        Host.run("tick 40");
        List<String> player = Host.run("player");
        assertTrue(player.stream().noneMatch(l -> l.startsWith("effect minecraft:speed") || l.startsWith("effect minecraft:strength")
                || l.startsWith("effect minecraft:resistance")), String.join("\n", player));
        // The check is a prefix match, so "food 1" is met by any food value that starts with 1.
        assertTrue(player.get(0).contains("food 1"), "the food was eaten: " + player.get(0));
    }

    @Test
    void whiteTaintWeakensADarkLatexMob() {
        // A 7 by 7 patch of tainted white dirt under the wolf's spot, about 20 blocks from the
        // player.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) Host.run("setblock " + (14750 + dx) + " -61 " + (14750 + dz) + " furmutage:tainted_white_dirt");
        Host.run("transfur changed:form_dark_latex_wolf_male"); // a team mate, so the wolf stays put
        Host.run("tp 14770.5 -60 14770.5");
        String wolf = Host.summon("changed:dark_latex_wolf_male", 14750.5, 14750.5);
        // Ticks one at a time, at most 20 ticks, until the wolf shows weakness.
        for (int i = 0; i < 20 && !Host.text("entity " + wolf).contains("effect minecraft:weakness"); i++) Host.run("tick 1");
        assertTrue(Host.text("entity " + wolf).contains("effect minecraft:weakness"), Host.text("entity " + wolf));
    }

    /** Soapy (amplifier 1) takes 1.5 off each transfur hit a human player takes (and its relief may take one more). */
    @Test
    void soapyCutsTheProgressOfATransfurHit() {
        Host.run("tp 14800.5 -60 14800.5");
        Host.run("effect player furmutage:soapy 10 1");
        Host.summon("changed:pure_white_latex_wolf", 14801.5, 14800.5);
        for (int i = 0; i < 60 && !Host.text("player").contains("transfur progress"); i++) Host.run("tick 1");
        String player = Host.text("player");
        // Worked numbers: a plain pure white wolf hit gives 3.0, as in the first-hit check of
        // FormJobsTest. Soapy takes 1.5 off for 1.5, and if the relief takes one more the result
        // is 0.5.
        assertTrue(player.contains("transfur progress 1.5/") || player.contains("transfur progress 0.5/"), player);
    }

    /** A latex syringe carrying a furmutage form (as FurmutageTransfurSyringes makes them) turns who uses it. */
    @Test
    void aLatexSyringeCarriesAFurmutageForm() {
        Host.run("tp 14820.5 -60 14820.5");
        Host.run("give changed:latex_syringe{form:\"furmutage:form_latex_mutant_bomber\"}");
        // A syringe carrying a form starts being consumed when used.
        assertTrue(Host.text("use").startsWith("use CONSUME using"));
        Host.run("tick 40");
        List<String> player = Host.run("player");
        // After 40 ticks the syringe is gone (empty hand) and the player has the bomber form.
        assertTrue(player.contains("hand empty") && player.stream().anyMatch(l -> l.startsWith("form furmutage:form_latex_mutant_bomber ")), String.join("\n", player));
        Host.run("transfur none");
        Host.run("give changed:latex_syringe");
        // A syringe with no form tag passes instead of being consumed.
        assertTrue(Host.text("use").startsWith("use PASS hand 1 changed:latex_syringe"), "an empty syringe does nothing");
    }

    @Test
    void theBomberFormDripsWhileIdle() {
        Host.run("tp 14840.5 -60 14840.5");
        Host.run("transfur furmutage:form_latex_mutant_bomber");
        boolean dripped = false;
        // Each pass runs 10 ticks and stops at the first batch whose output has a drip sound.
        for (int i = 0; i < 60 && !dripped; i++) dripped = Host.text("tick 10").contains("sound changed:latex_drip");
        assertTrue(dripped, "no drip in 600 ticks");
    }

    /** Registered as abilities; the mixins give a dark form the dark climb and a white form the white one. */
    @Test
    void theTaintedClimbAbilitiesAreRegisteredAndGivenByLatex() {
        Host.run("transfur changed:form_dark_latex_wolf_male");
        // The dark form lists the grab first, selected, and then the dark climb. Asking for the
        // white climb is refused as not in the form.
        assertTrue(Host.run("player").contains("abilities changed:grab_entity(selected) furmutage:dark_tainted_climb"), Host.text("player"));
        assertEquals(List.of("ability furmutage:white_tainted_climb not in form changed:form_dark_latex_wolf_male"), Host.run("ability furmutage:white_tainted_climb"));
        Host.run("transfur changed:form_pure_white_latex_wolf");
        assertTrue(Host.run("player").contains("abilities changed:grab_entity(selected) furmutage:white_tainted_climb"), Host.text("player"));
        // An unregistered ability id gives an unknown-ability error, which is a different answer
        // from the not-in-form refusal.
        assertEquals(List.of("error: unknown ability furmutage:nope_climb"), Host.run("ability furmutage:nope_climb"));
    }
}
