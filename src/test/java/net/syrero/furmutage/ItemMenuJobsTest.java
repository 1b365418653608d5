package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The item and menu jobs ItemsJobsTest leaves out. Region x and z 14000..14499. */
class ItemMenuJobsTest {
    @BeforeEach
    void start() {
        Host.run("clear");
    }

    @AfterEach
    void restore() {
        Host.run("clear");
        Host.run("effect player minecraft:resistance 0");
        Host.run("effect player minecraft:slowness 0");
        Host.run("food 20");
        Host.run("transfur none");
        Host.run("tp 0.5 -60 0.5");
    }

    private static String summon(String what) {
        return Host.run("summon " + what).get(0).split(" ")[1];
    }

    private static float health() {
        String line = Host.run("player").get(0); // "player N at x y z in dim health H food F"
        return Float.parseFloat(line.replaceAll(".* health ([0-9.]+) .*", "$1"));
    }

    /** No block opens the tubs: the menu is reached through its menu type's factory (the client's copy of a screen the server opens). */
    @Test
    void reedsAndClumpsAreFurnaceFuel() {
        assertEquals("fuel furmutage:tainted_white_reed burns 50 ticks", Host.text("fuel furmutage:tainted_white_reed"));
        assertEquals("fuel furmutage:dark_latex_clump burns 600 ticks", Host.text("fuel furmutage:dark_latex_clump"));
        assertEquals("fuel minecraft:dirt burns 0 ticks", Host.text("fuel minecraft:dirt"));
    }

    @Test
    void smallPlasticTubsMenuHolds27Slots() {
        Host.run("tp 14000.5 -60 14000.5");
        assertEquals(List.of("opened furmutage:small_plastic_tubs_menu (SmallPlasticTubsMenu) slots 63"),
                Host.run("openmenu furmutage:small_plastic_tubs_menu"));
        Host.run("slot 26 minecraft:dirt 5");
        assertTrue(Host.run("menu").contains("slot 26 5 minecraft:dirt"), Host.text("menu"));
        assertTrue(Host.text("slot 63 minecraft:dirt").startsWith("error: no slot 63"));
        assertTrue(Host.text("screen").startsWith("screen SmallPlasticTubsScreen for furmutage:small_plastic_tubs_menu"));
        Host.run("clear");
        Host.run("screen");
    }

    /** A tier 3 sud grenade cleanses latex and tainted blocks, cures an infected mob, and its cloud makes the thrower soapy. */
    @Test
    void aSudGrenadeCleansesLatexTaintAndAnInfectedMob() {
        Host.run("tp 14200.5 -60 14200.5");
        Host.run("setblock 14203 -60 14206 changed:dark_latex_block");
        Host.run("setblock 14198 -61 14204 furmutage:tainted_white_dirt");
        Host.run("setblock 14204 -60 14206 furmutage:tainted_white_door[half=lower]");
        Host.run("setblock 14204 -59 14206 furmutage:tainted_white_door[half=upper]");
        String cow = summon("furmutage:white_latex_cow 14202.5 -60 14210.5");
        String slime = summon("minecraft:slime 14198.5 -60 14210.5 {Size:1,Health:2.0f,ForgeData:{furmutage_infected_slime:1b}}");
        Host.run("give furmutage:roselight_sud_grenade_tier_3");
        assertTrue(Host.text("use").startsWith("use CONSUME hand empty"));
        boolean splashed = false;
        for (int i = 0; i < 40 && !splashed; i++) splashed = Host.text("tick 1").contains("sound furmutage:roselight_sud_splash");
        assertTrue(splashed, "the grenade went off");
        String latex = Host.text("block 14203 -60 14206");
        assertTrue(latex.endsWith("minecraft:stone") || latex.endsWith("minecraft:moss_block"), latex);
        assertEquals("block 14198 -61 14204 minecraft:dirt", Host.text("block 14198 -61 14204"));
        // Both halves of the door are turned back, neither broken by the other's swap.
        assertTrue(Host.text("block 14204 -60 14206").contains(" minecraft:oak_door[half=lower"), Host.text("block 14204 -60 14206"));
        assertTrue(Host.text("block 14204 -59 14206").contains(" minecraft:oak_door[half=upper"), Host.text("block 14204 -59 14206"));
        String latexCow = Host.text("entity " + cow);
        assertTrue(latexCow.startsWith("error: no entity") || latexCow.contains(" removed "), "the latex cow is replaced: " + latexCow);
        assertTrue(Host.text("entities 30").contains(" minecraft:cow at "), Host.text("entities 30"));
        // The cured slime takes the infected one's place and keeps its share of health: 2 of 4.
        assertTrue(!Host.text("entity " + slime).contains(" health 2.0 in ") && Host.text("entities 30").matches("(?s).* minecraft:slime at \\S+ \\S+ \\S+ health 2\\.0\n.*"), Host.text("entities 30"));
        for (int i = 0; i < 40 && !Host.text("player").contains("effect furmutage:soapy"); i++) Host.run("tick 5"); // the cloud gives it
        assertTrue(Host.run("player").stream().anyMatch(l -> l.startsWith("effect furmutage:soapy")), Host.text("player"));
        Host.run("effect player furmutage:soapy 0");
    }

    /** A tazer one hit from its end breaks on the hit, and its break gives the target slowness. */
    @Test
    void aWornOutTazerBreaksOnItsLastHit() {
        Host.run("tp 14040.5 -60 14040.5");
        Host.run("give furmutage:thunderium_tazer{Damage:149}");
        String cow = summon("minecraft:cow 14041.5 -60 14040.5");
        Host.run("attack " + cow);
        assertTrue(Host.run("player").contains("hand empty"), Host.text("player"));
        String target = Host.text("entity " + cow);
        assertTrue(target.contains("effect minecraft:slowness") && target.contains("effect changed:shock"), target);
    }

    private static void wear(String item) {
        Host.run("give " + item);
        Host.run("use");
    }

    /** The full EUGC emergency set halves transfur exhaustion damage, and now and then slows who hurts its wearer. */
    @Test
    void eugcEmergencySetHalvesTransfurExhaustionAndSlowsAnAttacker() {
        Host.run("tp 14060.5 -60 14060.5");
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) wear("furmutage:eugc_emergency_" + piece);
        Host.run("tick 20");
        float before = health();
        Host.run("damage player 3 minecraft:generic");
        float generic = before - health();
        Host.run("tick 20");
        before = health();
        Host.run("damage player 6 changed:transfur_exhaustion");
        float exhaustion = before - health();
        assertEquals(generic, exhaustion, 0.01f, "6 exhaustion damage hurts as 3 generic damage: " + Host.text("player"));

        Host.run("effect player minecraft:resistance 60 4"); // the hits themselves do nothing
        String cow = summon("minecraft:cow 14062.5 -60 14060.5");
        for (int i = 0; i < 60 && !Host.text("entity " + cow).contains("effect minecraft:slowness"); i++) {
            Host.run("damage player 1 minecraft:generic by " + cow);
            Host.run("tick 11");
        }
        assertTrue(Host.text("entity " + cow).contains("effect minecraft:slowness"), Host.text("entity " + cow));
    }

    @Test
    void thunderiumGlassArmorIsWorn() {
        Host.run("tp 14080.5 -60 14080.5");
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) wear("furmutage:thunderium_glass_" + piece);
        List<String> player = Host.run("player");
        assertTrue(player.contains("inventory 36 1 furmutage:thunderium_glass_boots") && player.contains("inventory 37 1 furmutage:thunderium_glass_leggings")
                && player.contains("inventory 38 1 furmutage:thunderium_glass_chestplate") && player.contains("inventory 39 1 furmutage:thunderium_glass_helmet"),
                String.join("\n", player));
    }
}
