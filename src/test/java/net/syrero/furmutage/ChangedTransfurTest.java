/*
 * Drives the host through text commands to check three things: that a transfur sets the player's
 * form, latex type and abilities; that unknown variants and abilities outside the form are refused
 * with fixed messages; and that a latex wolf turns a nearby villager. Each test reads the host's
 * output lines by prefix. The after-each hook puts the player back to no form, so later tests
 * start untransfurred.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The stand-in Changed: variant registry, players' forms and abilities, transfur at the threshold. Region x 2000..2999. */
class ChangedTransfurTest {
    @AfterEach
    void untransfur() {
        // Runs after every test, failed ones included, so a form left by one test does not carry
        // into the next test on the same host.
        Host.run("transfur none");
    }

    @Test
    void transfurGivesThePlayerTheFormAndItsAbilities() {
        String out = Host.text("transfur changed:form_pure_white_latex_wolf");
        assertTrue(out.startsWith("transfurred player into changed:form_pure_white_latex_wolf"), out);
        List<String> player = Host.run("player");
        // The form line carries both the form id and its latex type, and the first ability on the
        // abilities line is marked selected.
        assertTrue(player.stream().anyMatch(l -> l.startsWith("form changed:form_pure_white_latex_wolf latex changed:white_latex")), player.toString());
        assertTrue(player.stream().anyMatch(l -> l.startsWith("abilities changed:grab_entity(selected)")), player.toString());
        Host.run("transfur none");
        assertTrue(Host.run("player").stream().noneMatch(l -> l.startsWith("form ")), Host.text("player"));
    }

    @Test
    void unknownVariantAndAbilityOutsideTheFormAreRefused() {
        assertEquals(List.of("error: unknown variant changed:nope"), Host.run("transfur changed:nope"));
        // This is asked before any transfur, so the untransfurred refusal is checked first and the
        // form-specific refusal only after the stiger form is taken.
        assertEquals(List.of("error: player is not transfurred"), Host.run("ability changed:grab_entity"));
        Host.run("transfur changed:form_latex_stiger");
        assertEquals(List.of("ability changed:grab_entity not in form changed:form_latex_stiger"), Host.run("ability changed:grab_entity"));
    }

    @Test
    void aLatexWolfTurnsAVillagerAtItsTolerance() {
        // The second word of the summon reply is the new entity's id. It is kept so the villager
        // can be looked up after the ticks.
        String villager = Host.text("summon minecraft:villager 2003 -60 0").split(" ")[1];
        Host.run("summon changed:pure_white_latex_wolf 2001 -60 0");
        Host.run("tick 400");
        String all = Host.text("entities");
        // The villager counts as turned if it reports removed or if the entities list no longer
        // names it as a villager.
        assertTrue(Host.text("entity " + villager).contains("removed") || !all.contains(villager + " minecraft:villager"), all);
        // The pattern counts wolves whose x is 1000..2999. These are the summoned wolf plus the
        // one the villager became, so exactly 2 are expected.
        long wolves = all.lines().filter(l -> l.matches("\\d+ changed:pure_white_latex_wolf at [12]\\d{3}\\.\\d+ .*")).count();
        assertEquals(2, wolves, all);
    }
}
