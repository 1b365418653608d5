/*
 * Drives one shared game host through text commands and asserts on the text it prints back, each
 * test in its own coordinates. Host.run sends a command and gives reply lines to stream; Host.text
 * gives one reply string, which the helpers below cut into an entity id, a position, a ground
 * height or a fog red value. Many tests poll, ticking a few at a time and rereading state until it
 * changes or a round limit runs out, then assert once. World, player and gamerules persist between
 * tests, so restore puts them back after each one.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** One test per mended slip (region x and z 13000..13999). */
class SlipsTest {
    /**
     * Runs after every test, passed or failed: returns the player to the overworld origin, drops
     * any transfur form, sends poison and shock with 0, empties the inventory and puts
     * randomTickSpeed back to the vanilla 3 that the block tests raise to 4096.
     */
    @AfterEach
    void restore() {
        Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        Host.run("transfur none");
        Host.run("effect player minecraft:poison 0");
        Host.run("effect player changed:shock 0");
        Host.run("clear");
        Host.run("gamerule randomTickSpeed 3");
    }

    /**
     * The entity id is the second space-separated word of a summon reply; a one-word reply throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String id(String summoned) {
        return summoned.split(" ")[1];
    }

    /** The x, y and z an `entity` line gives. */
    private static double[] pos(String entityLine) {
        // Takes the three words after the first " at ": "player 1 at 13950.50 318.00 13950.50 in
        // minecraft:overworld" gives 13950.5, 318.0, 13950.5, and a line with no " at " throws.
        String[] w = entityLine.split(" at ")[1].split(" ");
        return new double[] {Double.parseDouble(w[0]), Double.parseDouble(w[1]), Double.parseDouble(w[2])};
    }

    // ---- items ----

    @Test
    void taintedRedRoseAppleShocksATransfurredPlayer() {
        Host.run("tp 13000.5 -60 13000.5");
        Host.run("transfur changed:form_dark_latex_wolf_male");
        Host.run("food 5");
        Host.run("give furmutage:tainted_red_rose_apple");
        Host.run("use");
        String player = "";
        // At most 20 rounds of 5 ticks (100 ticks); the loop leaves on any mention of
        // changed:shock, while the assert wants "effect changed:shock".
        for (int i = 0; i < 20 && !player.contains("changed:shock"); i++) {
            Host.run("tick 5");
            player = Host.text("player");
        }
        assertTrue(player.contains("effect changed:shock"), player);
    }

    // ---- mobs ----

    @Test
    void darkLatexChickenAndLlamaChaseTheirPrey() {
        String chicken = id(Host.text("summon furmutage:dark_latex_chicken 13100 -60 13100"));
        String llama = id(Host.text("summon furmutage:dark_latex_llama 13100 -60 13120"));
        // Each villager stands 5 blocks east of its mob at x 13105, the two pairs 20 blocks apart
        // on z, so passing x 13101 means the mob moved toward its villager.
        Host.run("summon minecraft:villager 13105 -60 13100");
        Host.run("summon minecraft:villager 13105 -60 13120");
        boolean chickenMoved = false, llamaMoved = false;
        for (int i = 0; i < 40 && !(chickenMoved && llamaMoved); i++) {
            Host.run("tick 5");
            chickenMoved |= pos(Host.text("entity " + chicken))[0] > 13101;
            llamaMoved |= pos(Host.text("entity " + llama))[0] > 13101;
        }
        assertTrue(chickenMoved && llamaMoved, Host.text("entity " + chicken) + "\n" + Host.text("entity " + llama));
    }

    @Test
    void muglingPlaysItsDeathSound() {
        String mugling = id(Host.text("summon furmutage:mugling 13200 -60 13200"));
        StringBuilder out = new StringBuilder();
        // Each round hits, then waits 11 ticks, past vanilla's 10-tick hurt immunity; all replies
        // are kept so a death sound printed in any round is found.
        for (int i = 0; i < 60 && !out.toString().contains("no entity"); i++) {
            out.append(Host.text("attack " + mugling)).append('\n');
            out.append(Host.text("tick 11")).append('\n');
        }
        assertTrue(out.toString().contains("sound minecraft:entity.rabbit.death"), out.toString());
    }

    @Test
    void rogueExoskeletonStrikesBackAtAnUnseenAttacker() {
        // A 4-high stone wall at x 13303 stands between the rogue at 13300 and the player at
        // 13306, hiding the player until the hit.
        for (int y = -60; y <= -57; y++) {
            for (int z = 13295; z <= 13305; z++) Host.run("setblock 13303 " + y + " " + z + " minecraft:stone");
        }
        String rogue = id(Host.text("summon furmutage:rogue_exoskeleton 13300 -60 13300"));
        Host.run("tp 13306 -60 13300");
        Host.run("tick 2");
        assertTrue(Host.text("entity " + rogue).contains("target none"), Host.text("entity " + rogue));
        Host.run("attack " + rogue);
        String out = "";
        // Id 1 is the player ("player 1 at ..."); the trailing space keeps ids such as 10 from
        // matching.
        for (int i = 0; i < 10 && !out.contains("target 1 "); i++) {
            Host.run("tick 1");
            out = Host.text("entity " + rogue);
        }
        assertTrue(out.contains("target 1 minecraft:player"), out);
    }

    @Test
    void latexBacteriaJumpsAtItsTarget() {
        String bacteria = id(Host.text("summon furmutage:latex_bacteria 13400 -60 13400"));
        Host.run("summon minecraft:villager 13402 -60 13400");
        boolean jumped = false;
        for (int i = 0; i < 200 && !jumped; i++) {
            Host.run("tick 1");
            // Starting on the floor at y -60, a y above -59.9 means the bacteria rose over a tenth
            // of a block within 200 ticks.
            jumped = pos(Host.text("entity " + bacteria))[1] > -59.9;
        }
        assertTrue(jumped, Host.text("entity " + bacteria));
    }

    @Test
    void attributeSpeedMeleeMobHitsAgainAfterItsCooldown() {
        Host.run("summon furmutage:latex_human_flesh 13500 -60 13500");
        Host.run("tp 13502 -60 13500");
        String player = "";
        // Progress 4.0 to 9.0 or 10.0 to 19.0 passes: "6.0/" matches, "3.0/" and "20.0/" do not.
        for (int i = 0; i < 30 && !player.matches("(?s).*transfur progress ([4-9]|1\\d)\\.0/.*"); i++) {
            Host.run("tick 5");
            player = Host.text("player");
        }
        assertTrue(player.matches("(?s).*transfur progress ([4-9]|1\\d)\\.0/.*"), player);
    }

    // ---- blocks and trees ----

    @Test
    void ripeReedHeadBrokenByAPlayerDropsOneApple() {
        Host.run("setblock 13600 -61 13600 furmutage:tainted_white_grass");
        Host.run("setblock 13601 -61 13600 furmutage:tainted_white_grass");
        Host.run("setblock 13600 -60 13600 furmutage:tainted_white_reed[fruit_age=3]");
        Host.run("tp 13600 -60 13602");
        Host.run("break 13600 -60 13600");
        // Counts entities at x 13600.50 whose line shows one tainted_red_rose_apple, reading each
        // numeric id from the list; no drop, two drops or a stack of two all miss the count of 1.
        long apples = Host.run("entities").stream().filter(l -> l.contains(" at ")).map(l -> l.split(" ")[0]).filter(n -> n.matches("\\d+"))
                .map(n -> Host.text("entity " + n))
                .filter(e -> e.contains(" at 13600.50 ") && e.contains("item 1 furmutage:tainted_red_rose_apple")).count();
        assertEquals(1, apples);
    }

    @Test
    void reedGrowingWhileItsFruitRipensLeavesOneHead() {
        // Stone at -58 over each of the fifty reeds leaves y -59 as the only space a reed can grow
        // into.
        for (int x = 13600; x < 13650; x++) {
            Host.run("setblock " + x + " -61 13620 furmutage:tainted_white_grass");
            Host.run("setblock " + x + " -60 13620 furmutage:tainted_white_reed");
            Host.run("setblock " + x + " -58 13620 minecraft:stone");
        }
        Host.run("tp 13625 -60 13622");
        Host.run("gamerule randomTickSpeed 4096");
        // Fails at the first tick in which any column holds reed blocks with states at both -60
        // and -59, across 40 ticks at randomTickSpeed 4096.
        for (int t = 0; t < 40; t++) {
            Host.run("tick 1");
            for (int x = 13600; x < 13650; x++) {
                String low = Host.text("block " + x + " -60 13620"), high = Host.text("block " + x + " -59 13620");
                assertTrue(!(low.contains("tainted_white_reed[") && high.contains("tainted_white_reed[")), low + "\n" + high);
            }
        }
    }

    @Test
    void placedTaintedLeavesStayPersistentBesideSpreadingOnes() {
        // The tainted log three blocks off keeps the natural leaf from decaying, so it keeps spreading.
        Host.run("setblock 13800 -59 13797 furmutage:tainted_white_log");
        Host.run("setblock 13800 -59 13800 furmutage:tainted_white_leaf[persistent=false,distance=7]");
        Host.run("setblock 13802 -59 13800 furmutage:tainted_white_leaf[persistent=true]");
        Host.run("tp 13800 -60 13803");
        Host.run("gamerule randomTickSpeed 4096");
        Host.run("tick 60");
        String placed = Host.text("block 13802 -59 13800");
        assertTrue(placed.contains("tainted_white_leaf[") && placed.contains("persistent=true"), placed);
    }

    @Test
    void taintedWhiteSaplingDoesNotGrowIntoABlockInItsWay() {
        Host.run("setblock 13900 -61 13900 furmutage:tainted_white_grass");
        Host.run("setblock 13900 -60 13900 furmutage:tainted_white_sapling");
        // Stone at -57 leaves only -59 and -58 free, and no log may appear at -59, so the sapling
        // must not grow at all through 30 bone meal uses.
        Host.run("setblock 13900 -57 13900 minecraft:stone");
        Host.run("tp 13900 -60 13902");
        Host.run("give minecraft:bone_meal 64");
        for (int i = 0; i < 30; i++) Host.run("useon 13900 -60 13900 up");
        String trunk = Host.text("block 13900 -59 13900");
        assertTrue(!trunk.contains("tainted_white_log"), trunk);
    }

    @Test
    void taintedLogsAndDirtKeepTheAxisOfTheLogsTheyConvert() {
        Host.run("setblock 13700 -60 13700 furmutage:tainted_white_log");
        Host.run("setblock 13701 -60 13700 minecraft:oak_log[axis=x]");
        Host.run("setblock 13700 -60 13710 furmutage:tainted_dark_log");
        Host.run("setblock 13701 -60 13710 minecraft:oak_log[axis=x]");
        Host.run("setblock 13700 -61 13720 furmutage:tainted_white_dirt");
        Host.run("setblock 13700 -60 13720 minecraft:oak_log[axis=x]");
        Host.run("tp 13700 -60 13715");
        Host.run("gamerule randomTickSpeed 4096");
        String[] logs = {"13701 -60 13700", "13701 -60 13710", "13700 -60 13720"};
        for (int t = 0; t < 200 && java.util.Arrays.stream(logs).anyMatch(l -> Host.text("block " + l).contains("minecraft:oak_log")); t++) {
            Host.run("tick 1");
        }
        for (String l : logs) {
            String out = Host.text("block " + l);
            // Each block must now be a furmutage tainted block that kept axis=x; one still oak
            // after 200 ticks fails here.
            assertTrue(out.contains("furmutage:tainted_") && out.contains("axis=x"), out);
        }
    }

    // ---- wasteland and projectiles ----

    @Test
    void wastelandPortalSetsAPlayerOnTheSurfaceOfAFullColumn() {
        // Stone every third block up to y 317 leaves no three-high gap, so the teleporter falls
        // back to the heightmap: the top stone is at 317, so the feet belong at 318.
        for (int y = -58; y <= 317; y += 3) Host.run("setblock 13950 " + y + " 13950 minecraft:stone");
        // setblock names no dimension, so the player moves into the wasteland before the stone and
        // portal are set, while the column above was built from the overworld.
        Host.run("tp 13950.5 200 13950.5 furmutage:wasteland");
        Host.run("setblock 13950 199 13950 minecraft:stone");
        Host.run("setblock 13950 200 13950 furmutage:wasteland_portal");
        Host.run("tp 13950.5 200 13950.5 furmutage:wasteland");
        String player = "";
        for (int i = 0; i < 200 && !player.contains("in minecraft:overworld"); i++) {
            Host.run("tick 1");
            player = Host.text("player");
        }
        assertTrue(player.startsWith("player 1 at 13950.50 318.00 13950.50 in minecraft:overworld"), player);
    }

    @Test
    void shockGrenadeWithoutAnItemShowsAsAShockGrenade() {
        String grenade = id(Host.text("summon furmutage:eugc_shock_grenade_projectile 13980.5 100 13980.5"));
        String out = Host.text("render " + grenade);
        // The trailing space keeps a longer id such as furmutage:eugc_shock_grenade_projectile
        // from passing.
        assertTrue(out.contains("parts item furmutage:eugc_shock_grenade "), out);
    }

    @Test
    void droneBulletSendsItsImpactParticlesToPlayers() {
        Host.run("setblock 13985 -55 13985 minecraft:stone");
        Host.run("tp 13985 -60 13990");
        Host.run("summon furmutage:eugc_drone_bullet_projectile 13985.5 -53 13985.5");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 40 && !out.toString().contains("particle minecraft:crit"); i++) out.append(Host.text("tick 1")).append('\n');
        // A particle only a server level adds is drawn by no client; one sent to players is.
        assertTrue(out.toString().contains("particle minecraft:crit x"), out.toString());
    }

    // ---- items, registration and wasteland life ----

    @Test
    void thunderiumTazerStunsOnEveryHit() {
        Host.run("give furmutage:thunderium_tazer");
        String villager = id(Host.text("summon minecraft:villager 13960 -60 13930"));
        Host.run("tp 13961 -60 13930");
        // No tick follows the single hit, so the slowness must be on the villager at once.
        Host.run("attack " + villager);
        String out = Host.text("entity " + villager);
        assertTrue(out.contains("effect minecraft:slowness"), out);
    }

    @Test
    void eugcDroneBossGetsItsBossAttributes() {
        String boss = Host.text("summon furmutage:eugc_drone_boss 13960 -60 13950");
        assertTrue(boss.endsWith("health 250.0"), boss);
    }

    @Test
    void wastelandUsesItsOwnDimensionEffects() {
        Host.run("tp 13990.5 80 13990.5 furmutage:wasteland");
        String fog = Host.text("fog");
        assertTrue(fog.startsWith("fog effects WastelandDimensionEffects in furmutage:wasteland"), fog);
    }

    @Test
    void feralSharksSpawnInWastelandWater() {
        Host.run("tp 13400.5 -20 13990.5 furmutage:wasteland");
        // Stone under the player at y -20, and a 16 by 16 pool of water four deep, y -45 to -42,
        // around x 13400, z 13990.
        Host.run("setblock 13400 -21 13990 minecraft:stone");
        for (int x = 13392; x < 13408; x++) {
            for (int z = 13982; z < 13998; z++) {
                for (int y = -45; y <= -42; y++) Host.run("setblock " + x + " " + y + " " + z + " minecraft:water");
            }
        }
        Host.run("tp 13400.5 -20 13990.5 furmutage:wasteland");
        boolean shark = false;
        for (int i = 0; i < 60 && !shark; i++) {
            Host.run("tick 20");
            // Up to 60 rounds of 20 ticks (1200 ticks) for a feral shark line whose position
            // starts with 13.
            shark = Host.run("entities").stream().anyMatch(l -> l.contains(" changed:latex_shark_feral at 13"));
        }
        assertTrue(shark, Host.text("entities"));
    }

    // ---- lerp argument order (Mth.m_14179_ takes the fraction first) ----

    /** The first air from the bottom of a wasteland column, minus one. */
    private static int groundTop(int x, int z) {
        // Returns the block under the first air from y -64 up: solid -64 to -58 with air at -57
        // gives -58, and a column with no air below 0 gives Integer.MAX_VALUE.
        for (int y = -64; y < 0; y++) {
            if (Host.text("block " + x + " " + y + " " + z).endsWith(" minecraft:air")) return y - 1;
        }
        return Integer.MAX_VALUE;
    }

    @Test
    void wastelandGroundRisesAndFallsWithoutCliffs() {
        Host.run("tp 13156.5 100 13100.5 furmutage:wasteland");
        int previous = groundTop(13150, 13100);
        for (int x = 13151; x <= 13162; x++) {
            int top = groundTop(x, 13100);
            assertTrue(Math.abs(top - previous) <= 10, "ground steps from " + previous + " to " + top + " at x " + x);
            previous = top;
        }
    }

    private static float fogRed(int y) {
        Host.run("tp 13995.5 " + y + " 13995.5 furmutage:wasteland");
        // Takes the first line starting "fog color " and parses its third word as red; if there is
        // no such line, orElseThrow throws NoSuchElementException.
        String color = Host.run("fog").stream().filter(l -> l.startsWith("fog color ")).findFirst().orElseThrow();
        return Float.parseFloat(color.split(" ")[2]);
    }

    @Test
    void wastelandDeepFogDarkensWithDepth() {
        // Each read teleports, so shallow is taken first and the player is left at y -40 until
        // restore.
        float shallow = fogRed(0), deep = fogRed(-40);
        assertTrue(deep < shallow, "fog red " + shallow + " at y 0, " + deep + " at y -40");
    }
}
