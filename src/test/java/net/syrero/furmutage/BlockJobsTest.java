package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the blocks not covered by BlocksAndFluidTest, run from the host (x and z 12000-12999). */
class BlockJobsTest {
    @BeforeEach
    void start() {
        Host.run("clear");
    }

    /** Puts back what the tests change: the random tick speed, the inventory, the player at the spawn. */
    @AfterEach
    void restore() {
        Host.run("gamerule randomTickSpeed 3");
        Host.run("clear");
        Host.run("tp 0.5 -60 0.5 minecraft:overworld");
    }

    private static String block(int x, int y, int z) {
        String line = Host.text("block " + x + " " + y + " " + z);
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /** The items lying within 3 blocks of the overworld's (x, -60, z), by id; the player goes there to look. */
    private static Map<String, Integer> dropsNear(double x, double z) {
        return dropsNear(x, -60, z);
    }

    private static Map<String, Integer> dropsNear(double x, double y, double z) {
        Host.run("tp " + x + " " + y + " " + z + " minecraft:overworld");
        Map<String, Integer> drops = new TreeMap<>();
        for (String e : Host.run("entities 3")) {
            if (!e.contains(" minecraft:item ")) continue;
            for (String l : Host.run("entity " + e.split(" ")[0])) {
                if (!l.startsWith("item ")) continue;
                String[] p = l.split(" ");
                drops.merge(p[2], Integer.parseInt(p[1]), Integer::sum);
            }
        }
        return drops;
    }

    /** Water beside tainted white dirt becomes Changed's white latex fluid on the dirt's random ticks. */
    @Test
    void waterBesideTaintedWhiteDirtBecomesWhiteLatex() {
        Host.run("tp 12010.5 -60 12010.5 minecraft:overworld");
        Host.run("gamerule randomTickSpeed 1000");
        Host.run("setblock 12000 -61 12000 furmutage:tainted_white_dirt");
        Host.run("setblock 12000 -60 12000 minecraft:stone"); // covered, the dirt cannot turn to grass (which stops its ticks) first
        Host.run("setblock 12001 -61 12000 minecraft:water");
        for (int t = 0; t < 1000 && !block(12001, -61, 12000).startsWith("changed:"); t += 5) Host.run("tick 5");
        assertEquals("changed:white_latex_fluid[level=0]", block(12001, -61, 12000));
    }

    /** Tainted dark log, planks and vine convert their vanilla neighbours; the log grows a lynching vine below. */
    @Test
    void taintedDarkBlocksConvertTheirNeighboursAndTheLogGrowsAVine() {
        Host.run("tp 12120.5 -60 12120.5 minecraft:overworld");
        Host.run("gamerule randomTickSpeed 1000");
        Host.run("setblock 12100 -60 12100 furmutage:tainted_dark_log");
        Host.run("setblock 12101 -60 12100 minecraft:oak_log");
        Host.run("setblock 12110 -60 12100 furmutage:tainted_dark_planks");
        Host.run("setblock 12111 -60 12100 minecraft:oak_planks");
        Host.run("setblock 12120 -58 12120 minecraft:stone");
        Host.run("setblock 12120 -58 12121 minecraft:stone");
        Host.run("setblock 12121 -58 12120 furmutage:tainted_dark_vine[west=true]");
        Host.run("setblock 12121 -58 12121 minecraft:vine[west=true]");
        // The vine roll is 1 in 500 random ticks, so eight hanging logs share it.
        for (int x = 12130; x < 12146; x += 2) Host.run("setblock " + x + " -50 12130 furmutage:tainted_dark_log");
        for (int t = 0; t < 3000; t += 5) {
            boolean vine = false;
            for (int x = 12130; x < 12146 && !vine; x += 2) vine = block(x, -51, 12130).startsWith("furmutage:dark_lynching_vine");
            if (vine && block(12101, -60, 12100).startsWith("furmutage:tainted_dark_log") && block(12111, -60, 12100).equals("furmutage:tainted_dark_planks")
                    && block(12121, -58, 12121).startsWith("furmutage:tainted_dark_vine")) break;
            Host.run("tick 5");
        }
        assertTrue(block(12101, -60, 12100).startsWith("furmutage:tainted_dark_log"), block(12101, -60, 12100));
        assertEquals("furmutage:tainted_dark_planks", block(12111, -60, 12100));
        assertEquals("furmutage:tainted_dark_vine[up=false,north=false,east=false,south=false,west=true]", block(12121, -58, 12121));
        boolean vine = false;
        for (int x = 12130; x < 12146 && !vine; x += 2) vine = block(x, -51, 12130).startsWith("furmutage:dark_lynching_vine");
        assertTrue(vine, "no lynching vine under a tainted dark log");
    }

    /** The dark lynching vine grows down and bears berries; using a berried segment harvests phage blueberries. */
    @Test
    void theLynchingVineGrowsDownBearsBerriesAndIsHarvested() {
        Host.run("tp 12200.5 -60 12200.5 minecraft:overworld");
        Host.run("gamerule randomTickSpeed 1000");
        Host.run("setblock 12200 -50 12200 minecraft:stone");
        Host.run("setblock 12200 -51 12200 furmutage:dark_lynching_vine");
        int berried = 0;
        for (int t = 0; t < 2000 && berried == 0; t += 5) {
            Host.run("tick 5");
            for (int y = -51; y > -60 && berried == 0; y--) if (block(12200, y, 12200).contains("berries=true")) berried = y;
        }
        assertTrue(berried != 0, "no berries on the vine");
        assertTrue(block(12200, berried - 1, 12200).startsWith("furmutage:dark_lynching_vine"), "the berried segment is not above more vine");
        Host.run("gamerule randomTickSpeed 0");
        assertTrue(Host.text("useon 12200 " + berried + " 12200 north").startsWith("useon CONSUME"));
        assertEquals("furmutage:dark_lynching_vine_plant[berries=false]", block(12200, berried, 12200));
        int berries = dropsNear(12200.5, berried, 12200.5).getOrDefault("furmutage:phage_blueberry", 0);
        assertTrue(berries >= 1 && berries <= 2, "phage blueberries " + berries);
    }

    /** Using the reed's ripe head gives a tainted red rose apple and starts its fruit again. */
    @Test
    void theRipeReedHeadGivesAnApple() {
        Host.run("setblock 12250 -61 12250 furmutage:tainted_white_dirt");
        Host.run("setblock 12250 -60 12250 furmutage:tainted_white_reed[fruit_age=3]");
        assertTrue(Host.text("useon 12250 -60 12250 north").startsWith("useon CONSUME"));
        assertEquals("furmutage:tainted_white_reed[age=0,fruit_age=0]", block(12250, -60, 12250));
        assertEquals(Map.of("furmutage:tainted_red_rose_apple", 1), dropsNear(12250.5, 12250.5));
    }

    /** The reed's column grows no taller than seven blocks. */
    @Test
    void theReedColumnStopsAtSevenBlocks() {
        Host.run("tp 12272.5 -60 12272.5");
        Host.run("setblock 12270 -61 12270 furmutage:tainted_white_grass");
        Host.run("setblock 12271 -61 12270 furmutage:tainted_white_grass");
        Host.run("setblock 12270 -60 12270 furmutage:tainted_white_reed");
        Host.run("gamerule randomTickSpeed 3000");
        Host.run("tick 200");
        assertTrue(block(12270, -54, 12270).startsWith("furmutage:tainted_white_reed"), block(12270, -54, 12270));
        assertEquals("minecraft:air", block(12270, -53, 12270));
    }

    /** A mushroom leaves when its ground becomes one it does not accept; the foliage accepts tainted planks. */
    @Test
    void mushroomsAndFoliageStayOnlyOnTheSoilsTheyAccept() {
        Host.run("setblock 12260 -61 12260 furmutage:tainted_white_dirt");
        Host.run("setblock 12260 -60 12260 furmutage:tainted_white_spotted_mushroom");
        Host.run("setblock 12261 -61 12260 furmutage:tainted_white_dirt");
        Host.run("setblock 12261 -60 12260 furmutage:tainted_white_grass_foliage");
        Host.run("setblock 12260 -61 12260 furmutage:tainted_white_planks");
        Host.run("setblock 12261 -61 12260 furmutage:tainted_white_planks");
        assertEquals("minecraft:air", block(12260, -60, 12260));
        assertEquals("furmutage:tainted_white_grass_foliage", block(12261, -60, 12260));
    }

    /** Bone meal grows a tainted dark sapling into the tree of TaintedDarkTreeGrower. */
    @Test
    void aTaintedDarkSaplingGrowsThroughItsTreeGrower() {
        Host.run("setblock 12400 -60 12400 furmutage:tainted_dark_sapling");
        Host.run("give minecraft:bone_meal 30");
        for (int i = 0; i < 30 && block(12400, -60, 12400).contains("sapling"); i++) Host.run("useon 12400 -60 12400");
        assertEquals("furmutage:tainted_dark_log[axis=y]", block(12400, -60, 12400));
        assertEquals("furmutage:tainted_dark_log[axis=y]", block(12400, -59, 12400));
        // The grown leaves know their distance to the trunk, so random ticks leave them be.
        assertTrue(block(12402, -58, 12400).startsWith("furmutage:tainted_dark_leaf[distance=2,"), block(12402, -58, 12400));
        Host.run("gamerule randomTickSpeed 1000");
        Host.run("tick 40");
        assertTrue(block(12402, -58, 12400).startsWith("furmutage:tainted_dark_leaf[distance=2,"), block(12402, -58, 12400));
    }

    /** The plastic brush on plastic waste sand and gravel gives plastic waste and leaves vanilla sand and gravel. */
    @Test
    void brushingPlasticWasteGivesPlasticWaste() {
        Host.run("give furmutage:plastic_brush");
        Host.run("setblock 12500 -60 12500 furmutage:plastic_waste_sand");
        Host.run("setblock 12510 -60 12500 furmutage:plastic_waste_gravel");
        Host.run("useon 12500 -60 12500 north");
        Host.run("useon 12510 -60 12500 north");
        assertEquals("minecraft:sand", block(12500, -60, 12500));
        assertEquals("minecraft:gravel", block(12510, -60, 12500));
        assertTrue(Host.run("player").contains("inventory 0 1 furmutage:plastic_brush damage 2"), Host.text("player"));
        int sand = dropsNear(12500.5, 12500.5).getOrDefault("furmutage:plastic_waste", 0);
        int gravel = dropsNear(12510.5, 12500.5).getOrDefault("furmutage:plastic_waste", 0);
        assertTrue(sand >= 1 && sand <= 2 && gravel >= 1 && gravel <= 2, "plastic waste " + sand + " and " + gravel);
    }

    /** The plastic bin opens its 27-slot menu, keeps what is put in, and spills it when broken. */
    @Test
    void thePlasticBinKeepsItsItemsAndSpillsThem() {
        Host.run("setblock 12600 -60 12600 furmutage:plastic_bin");
        Host.run("useon 12600 -60 12600 north");
        assertEquals("menu furmutage:plastic_bin_menu (PlasticBinMenu) slots 63", Host.run("menu").get(0)); // 27 + the player's 36
        Host.run("slot 26 furmutage:plastic_waste 5");
        Host.run("clear"); // closes the menu
        Host.run("useon 12600 -60 12600 north");
        assertTrue(Host.run("menu").contains("slot 26 5 furmutage:plastic_waste"), Host.text("menu"));
        Host.run("clear");
        Host.run("break 12600 -60 12600");
        assertEquals(Map.of("furmutage:plastic_bin", 1, "furmutage:plastic_waste", 5), dropsNear(12600.5, 12600.5));
    }

    private static final int[][] FRAME = {{2, -1}, {2, 0}, {2, 1}, {-2, -1}, {-2, 0}, {-2, 1}, {-1, 2}, {0, 2}, {1, 2}, {-1, -2}, {0, -2}, {1, -2}};

    /** Builds a clear 3x3 on a stone floor at (x, y, z) in the player's level, ringed by ancient city blocks, and lights it. */
    private static String lightPortal(int x, int y, int z) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                Host.run("setblock " + (x + dx) + " " + (y - 1) + " " + (z + dz) + " minecraft:stone");
                Host.run("setblock " + (x + dx) + " " + y + " " + (z + dz) + " minecraft:air");
            }
        }
        for (int[] f : FRAME) Host.run("setblock " + (x + f[0]) + " " + y + " " + (z + f[1]) + " furmutage:ancient_city_block");
        return Host.text("useon " + (x + 2) + " " + y + " " + z + " up");
    }

    /** The player line's position and dimension: "x y z dimension". */
    private static String where() {
        String[] p = Host.run("player").get(0).split(" ");
        return p[3] + " " + p[4] + " " + p[5] + " " + p[7];
    }

    /** The lit ring fills with portal; the player goes to the wasteland after the wait and back; breaking the frame clears it. */
    @Test
    void theWastelandPortalTakesThePlayerThereAndBack() {
        Host.run("give minecraft:flint_and_steel");
        assertTrue(lightPortal(12700, -60, 12700).startsWith("useon SUCCESS"));
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) assertEquals("furmutage:wasteland_portal", block(12700 + dx, -60, 12700 + dz));
        Host.run("tp 12700.5 -60 12700.5 minecraft:overworld");
        Host.run("tick 70");
        assertEquals("12700.50 -60.00 12700.50 minecraft:overworld", where()); // a player waits 80 ticks
        for (int t = 0; t < 40 && !where().endsWith(" furmutage:wasteland"); t++) Host.run("tick 1");
        String[] there = where().split(" ");
        assertEquals("12700.50 furmutage:wasteland", there[0] + " " + there[3], where());
        int y = (int) Math.floor(Double.parseDouble(there[1]));
        // A safe spot: two blocks of air on something that is not.
        assertEquals("minecraft:air", block(12700, y, 12700));
        assertEquals("minecraft:air", block(12700, y + 1, 12700));
        assertFalse(block(12700, y - 1, 12700).equals("minecraft:air"), block(12700, y - 1, 12700));

        assertTrue(lightPortal(12700, y, 12700).startsWith("useon SUCCESS"));
        for (int t = 0; t < 500 && !where().endsWith(" minecraft:overworld"); t += 5) Host.run("tick 5"); // after the 300-tick cooldown
        String[] back = where().split(" ");
        assertEquals("12700.50 12700.50 minecraft:overworld", back[0] + " " + back[2] + " " + back[3]);

        Host.run("break 12702 -60 12700");
        Host.run("tick 1");
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) assertEquals("minecraft:air", block(12700 + dx, -60, 12700 + dz));
    }

    /**
     * The wasteland generator makes no water, so water below a column's top is the lava removal's work; once it has
     * run, no air is left under the highest block of any column of the chunk between y -64 and 0.
     */
    @Test
    void theWastelandFillsAirBelowTheSurfaceWithWater() {
        Host.run("tp 12808.5 10 12808.5 furmutage:wasteland");
        Host.text("block 12808 0 12808"); // makes the chunk, which queues it
        Host.run("tp 0.5 -60 0.5 minecraft:overworld"); // the player would fall to its death there
        Host.run("tick 100");
        Host.run("tp 12808.5 10 12808.5 furmutage:wasteland");
        int water = 0;
        for (int x = 12800; x < 12816; x++) {
            for (int z = 12800; z < 12816; z++) {
                boolean airBelow = false;
                for (int y = -64; y <= 0; y++) {
                    String b = block(x, y, z);
                    if (b.startsWith("minecraft:water")) water++;
                    if (b.equals("minecraft:air")) airBelow = true;
                    else assertFalse(airBelow, "air below " + b + " at " + x + " " + y + " " + z);
                }
            }
        }
        assertTrue(water > 0, "no water in the chunk");
    }

    /** An axe strips a tainted log, keeping its axis. */
    @Test
    void anAxeStripsATaintedLog() {
        Host.run("give minecraft:iron_axe");
        Host.run("setblock 12900 -60 12900 furmutage:tainted_white_log[axis=x]");
        Host.run("setblock 12902 -60 12900 furmutage:tainted_dark_log");
        Host.run("useon 12900 -60 12900 north");
        Host.run("useon 12902 -60 12900 north");
        assertEquals("furmutage:stripped_tainted_white_log[axis=x]", block(12900, -60, 12900));
        assertEquals("furmutage:stripped_tainted_dark_log[axis=y]", block(12902, -60, 12900));
        assertTrue(Host.run("player").contains("inventory 0 1 minecraft:iron_axe damage 2"), Host.text("player"));
    }

    /** The latex ore blocks drop their gem and experience; the crystal shards drop two to five shards. */
    @Test
    void latexBlocksAndShardsDropTheirItems() {
        Host.run("setblock 12950 -60 12950 furmutage:roselight_dark_latex");
        Host.run("setblock 12960 -60 12950 furmutage:thunderium_white_latex");
        Host.run("setblock 12970 -60 12950 furmutage:roselight_crystal_shard");
        Host.run("setblock 12980 -60 12950 furmutage:thunderium_crystal_shard");
        for (int x = 12950; x <= 12980; x += 10) Host.run("break " + x + " -60 12950");
        assertEquals(Map.of("furmutage:roselight", 1), dropsNear(12950.5, 12950.5));
        assertEquals(Map.of("furmutage:thunderium_raw_nugget", 1), dropsNear(12960.5, 12950.5));
        int rose = dropsNear(12970.5, 12950.5).getOrDefault("furmutage:roselight_glass_shard", 0);
        int thunder = dropsNear(12980.5, 12950.5).getOrDefault("furmutage:thunderium_glass_shard", 0);
        assertTrue(rose >= 2 && rose <= 5 && thunder >= 2 && thunder <= 5, "shards " + rose + " and " + thunder);
    }
}
