/*
 * Drives item, recipe, menu and JEI behaviour through text commands sent to Host, then checks the
 * output lines: Host.run returns them as a list and Host.text as one string. Each test first
 * teleports to its own spot in the x 4000..4999 band, so blocks placed or mobs summoned by one
 * test stay clear of the others. The player is shared by every test. start empties the inventory
 * before each test, and restore afterwards undoes sneaking, hunger, transfur and position. Any
 * other player state a test changes, such as its dimension or an effect, is undone inside that
 * test.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the items, recipes, menus and JEI, run through the host's commands (x 4000-4999). */
class ItemsJobsTest {
    /**
     * Clearing first means each given item lands in an empty inventory, which is what the checks
     * on slot 0 and on "hand 1 ..." counts assume.
     */
    @BeforeEach
    void start() {
        Host.run("clear");
    }

    /** Puts the player back as the other tests expect it: empty inventory, human, full food, at the spawn. */
    @AfterEach
    void restore() {
        Host.run("clear");
        Host.run("sneak off");
        Host.run("food 20");
        Host.run("transfur none");
        // Back to the block centre of the spawn, so a test that sets no position of its own, such
        // as the JEI one, starts from there.
        Host.run("tp 0.5 -60 0.5");
    }

    /** The id printed by a summon line ("summoned 5 minecraft:cow at ..."). */
    private static String summon(String what) {
        // Takes the second space-separated word of the first output line: "summoned 5
        // minecraft:cow at ..." gives "5". If the command prints no line at all, get(0) throws
        // IndexOutOfBoundsException.
        return Host.run("summon " + what).get(0).split(" ")[1];
    }

    private static String entityLine(String radius, String id) {
        // Matches the id plus a space, so id 5 does not pick up a line for entity 52. It returns
        // an empty string when the entity is gone or out of range, so callers' contains checks
        // fail instead of throwing.
        return Host.run("entities " + radius).stream().filter(l -> l.startsWith(id + " ")).findFirst().orElse("");
    }

    @Test
    void grenadesAreThrownAndGoOff() {
        // The eugc pipe bomb throws at once: CONSUME leaves 1 of the 2 in hand and a cooldown on
        // slot 0, and its explosion shows up in the output of the next 40 ticks.
        Host.run("tp 4000.5 -60 4000.5");
        Host.run("give furmutage:eugc_pipe_bomb 2");
        assertTrue(Host.text("use").startsWith("use CONSUME hand 1 furmutage:eugc_pipe_bomb"));
        assertTrue(Host.run("player").contains("inventory 0 1 furmutage:eugc_pipe_bomb cooldown"), Host.text("player"));
        assertTrue(Host.text("tick 40").contains("explosion at "));

        Host.run("clear");
        Host.run("give furmutage:thudrsci_pipe_bomb 2");
        // The thudrsci bomb is charged instead: use only starts using it, and it is thrown on
        // release after 20 ticks of holding, leaving 1 of 2 in hand.
        assertTrue(Host.text("use").startsWith("use CONSUME using"));
        Host.run("tick 20");
        assertTrue(Host.text("release").startsWith("release done hand 1 furmutage:thudrsci_pipe_bomb"));
        assertTrue(Host.text("tick 40").contains("explosion at "));

        Host.run("clear");
        Host.run("give furmutage:thudrsci_shock_grenade");
        Host.run("use");
        // Released on the same tick as use, the single shock grenade stays in hand with a count of
        // 1, because the hold was too short for a throw.
        assertTrue(Host.text("release").startsWith("release done hand 1 furmutage:thudrsci_shock_grenade"), "no throw under 0.1 power");

        Host.run("clear");
        // Water and a two-half oak door near where the white latex gunk grenade lands. Afterwards
        // the ground block turns to tainted white grass, the water to white latex fluid, and each
        // door half to the tainted door with its half kept.
        Host.run("setblock 4001 -61 4008 minecraft:water");
        Host.run("setblock 4002 -60 4009 minecraft:oak_door[half=lower]");
        Host.run("setblock 4002 -59 4009 minecraft:oak_door[half=upper]");
        Host.run("give furmutage:thunderium_white_latex_gunk_grenade");
        Host.run("use");
        Host.run("tick 20");
        Host.run("release");
        Host.run("tick 40");
        assertEquals("block 4000 -61 4008 furmutage:tainted_white_grass", Host.text("block 4000 -61 4008"));
        assertEquals("block 4001 -61 4008 changed:white_latex_fluid[level=0]", Host.text("block 4001 -61 4008"));
        assertTrue(Host.text("block 4002 -60 4009").contains(" furmutage:tainted_white_door[half=lower"), Host.text("block 4002 -60 4009"));
        assertTrue(Host.text("block 4002 -59 4009").contains(" furmutage:tainted_white_door[half=upper"), Host.text("block 4002 -59 4009"));

        // A fresh spot 30 blocks along z for the sud grenade. Its splash must leave an area effect
        // cloud within 12 blocks.
        Host.run("tp 4000.5 -60 4030.5");
        Host.run("clear");
        Host.run("give furmutage:roselight_sud_grenade_tier_1");
        Host.run("use");
        assertTrue(Host.text("tick 40").contains("sound furmutage:roselight_sud_splash"));
        assertTrue(Host.text("entities 12").contains("minecraft:area_effect_cloud"), "a soapy cloud is left");
    }

    @Test
    void whiteLatexSpitCoversTheImpactArea() {
        Host.run("tp 4010.5 -60 4100.5");
        Host.run("give furmutage:white_latex_gunk_spit 2");
        assertTrue(Host.text("use").startsWith("use CONSUME hand 1 furmutage:white_latex_gunk_spit"));
        // The text of "tick 30" collects what happened during those ticks, so the latex cover
        // placed on landing and the splat sound are both read from one string.
        String landed = Host.text("tick 30");
        assertTrue(landed.contains("changed:white_latex[up=true"), landed);
        assertTrue(landed.contains("sound furmutage:latex_gunk_splat"), landed);
    }

    @Test
    void whiteLatexSpitLeavesFlowersUncovered() {
        Host.run("setblock 4010 -60 4150 minecraft:poppy");
        Host.run("setblock 4011 -60 4150 minecraft:grass");
        // Summoned two blocks above rather than thrown, so the spit falls onto the poppy and grass
        // pair. "cover" then reports the latex on each block, or none.
        Host.run("summon furmutage:white_latex_gunk_spit_projectile 4010.5 -58 4150.5");
        Host.run("tick 20");
        assertEquals("cover 4010 -60 4150 none", Host.text("cover 4010 -60 4150"));
        assertTrue(Host.text("cover 4011 -60 4150").startsWith("cover 4011 -60 4150 changed:white_latex"), Host.text("cover 4011 -60 4150"));
    }

    @Test
    void thunderiumSaberShocksSweepsAndWears() {
        Host.run("tp 4020.5 -60 4200.5");
        Host.run("give furmutage:thunderium_saber");
        // The target stands one block east of the player. The second cow sits half a block off the
        // grid beside it, inside the sweep.
        String target = summon("minecraft:cow 4021.5 -60 4200.5");
        String beside = summon("minecraft:cow 4021 -60 4201");
        Host.run("attack " + target);
        assertTrue(Host.text("entity " + target).contains("effect changed:shock"), Host.text("entity " + target));
        // Any health other than 10.0 on the second cow's line means the sweep hurt it. An empty
        // line, if that cow is gone or out of the 4-block range, also passes.
        assertFalse(entityLine("4", beside).contains("health 10.0"), "the sweep hits the cow beside");
        // One attack costs one point of durability.
        assertTrue(Host.run("player").contains("inventory 0 1 furmutage:thunderium_saber damage 1"), Host.text("player"));
        // Mining wears it by 2 a block, but not on a block that breaks at once.
        Host.run("setblock 4022 -60 4202 minecraft:stone");
        Host.run("break 4022 -60 4202");
        Host.run("setblock 4022 -60 4202 minecraft:tall_grass");
        Host.run("break 4022 -60 4202");
        // Stone adds 2 to the 1 from the attack and the instantly broken tall grass adds nothing,
        // giving 3.
        assertTrue(Host.run("player").contains("inventory 0 1 furmutage:thunderium_saber damage 3"), Host.text("player"));
    }

    @Test
    void armorIsWorn() {
        Host.run("tp 4030.5 -60 4300.5");
        Host.run("give furmutage:roselight_glass_helmet");
        // The helmet is equipped straight from the hand, leaving it empty, and lands in inventory
        // slot 39, the player's head armour slot.
        assertEquals("use CONSUME hand empty", Host.run("use").get(0));
        assertTrue(Host.run("player").contains("inventory 39 1 furmutage:roselight_glass_helmet"), Host.text("player"));
    }

    @Test
    void foodAndDrink() {
        Host.run("tp 4040.5 -60 4400.5");
        Host.run("give furmutage:eugc_branded_water_bottle");
        Host.run("use");
        // 40 ticks covers the drink, after which the held stack has turned into the empty branded
        // bottle.
        Host.run("tick 40");
        assertTrue(Host.run("player").contains("hand 1 furmutage:empty_eugc_branded_water_bottle"), Host.text("player"));
        Host.run("setblock 4041 -61 4400 minecraft:water");
        // Used on the water block itself, the empty bottle fills and becomes the untreated bottle.
        assertTrue(Host.text("useon 4041 -61 4400 up").startsWith("useon CONSUME hand 1 furmutage:untreated_eugc_branded_water_bottle"));
        // A real click passes through the water to the block below it; the bottle fills from the water in front of that face.
        Host.run("clear");
        Host.run("give furmutage:empty_thudrsci_branded_water_bottle");
        Host.run("setblock 4041 -62 4400 minecraft:stone");
        assertTrue(Host.text("useon 4041 -62 4400 up").startsWith("useon CONSUME hand 1 furmutage:untreated_thudrsci_branded_water_bottle"));

        Host.run("clear");
        Host.run("food 10");
        Host.run("give furmutage:white_latex_clump");
        Host.run("use");
        Host.run("tick 40");
        // Eating one clump must bring transfur progress to exactly 11.0 of 20.0.
        assertTrue(Host.run("player").contains("transfur progress 11.0/20.0"), Host.text("player"));

        // As a pure white latex wolf the tainted apple poisons the player. The poison is then
        // removed with a zero duration so it does not carry into the pie step.
        Host.run("transfur changed:form_pure_white_latex_wolf");
        Host.run("give furmutage:tainted_red_rose_apple");
        Host.run("use");
        Host.run("tick 40");
        assertTrue(Host.run("player").stream().anyMatch(l -> l.startsWith("effect minecraft:poison")), Host.text("player"));
        Host.run("effect player minecraft:poison 0");

        Host.run("transfur none");
        Host.run("give furmutage:phage_blueberry_pie 2");
        // Two pies: the first is eaten, since use starts using it. Then a sneaking use on the
        // ground places the second as a block one above the clicked face, with no bites taken.
        assertTrue(Host.text("use").startsWith("use CONSUME using"));
        Host.run("tick 40");
        Host.run("sneak on");
        Host.run("useon 4043 -61 4403 up");
        Host.run("sneak off");
        assertEquals("block 4043 -60 4403 furmutage:phage_blueberry_pie[bites=0]", Host.text("block 4043 -60 4403"));

        Host.run("clear");
        Host.run("give furmutage:thunderium_fizz_pop");
        // Food is set just before drinking, so the 14 read from the end of the first player line
        // is 10 plus what the fizz pop restores.
        Host.run("food 10");
        Host.run("use");
        Host.run("tick 40");
        List<String> player = Host.run("player");
        assertTrue(player.get(0).endsWith(" food 14"), player.get(0));
        assertTrue(player.stream().anyMatch(l -> l.startsWith("effect furmutage:thunderium_blessing")), String.join("\n", player));
        // A form line means the drink also transfurred the player; restore sets the player back to
        // none.
        assertTrue(player.stream().anyMatch(l -> l.startsWith("form ")), String.join("\n", player));
        // The blessing is removed by hand, because restore clears no effects.
        assertTrue(Host.text("effect player furmutage:thunderium_blessing 0").startsWith("effect furmutage:thunderium_blessing removed from"));
    }

    @Test
    void seedsTaintGrass() {
        Host.run("tp 4050.5 -60 4500.5");
        Host.run("give furmutage:white_tainted_seeds 2");
        Host.run("setblock 4051 -61 4500 minecraft:grass_block");
        // Seeds used on the top face of a grass block use up one of the two and turn that block
        // into tainted white grass.
        assertTrue(Host.text("useon 4051 -61 4500 up").startsWith("useon CONSUME hand 1 furmutage:white_tainted_seeds"));
        assertEquals("block 4051 -61 4500 furmutage:tainted_white_grass", Host.text("block 4051 -61 4500"));
    }

    @Test
    void boatIsPlacedOnWaterAndDropsItsItem() {
        Host.run("tp 4060.5 -60 4600.5");
        Host.run("give furmutage:tainted_white_boat");
        Host.run("setblock 4062 -61 4600 minecraft:water");
        // Placing the boat on the water uses up the only item, leaving the hand empty.
        assertTrue(Host.text("useon 4062 -61 4600 up").startsWith("useon CONSUME hand empty"));
        // The boat's id is the first word of its line among entities within 4 blocks; orElseThrow
        // fails the test if no boat was placed.
        String boat = Host.run("entities 4").stream().filter(l -> l.contains("furmutage:tainted_white_boat")).findFirst().orElseThrow().split(" ")[0];
        // After five hits the boat must be removed and have left an item entity within 4 blocks.
        for (int i = 0; i < 5; i++) Host.run("attack " + boat);
        assertTrue(Host.text("entity " + boat).contains("removed"), Host.text("entity " + boat));
        assertTrue(Host.text("entities 4").contains("minecraft:item"), Host.text("entities 4"));
    }

    /** The facility placed at z 21000 is more than 100 chunks away; the nether and the wasteland have none. */
    @Test
    void locatorCompassSaysThereIsNoFacility() {
        Host.run("tp 4070.5 -60 4700.5");
        Host.run("give furmutage:locator_compass");
        assertTrue(Host.run("use").contains("message item.furmutage.locator_compass.no_facility"), Host.text("use"));
        Host.run("tp 4070.5 4 4700.5 minecraft:the_nether");
        assertTrue(Host.run("use").contains("message item.furmutage.locator_compass.no_facility_in_world"));
        Host.run("tp 4070.5 100 4700.5 furmutage:wasteland");
        assertTrue(Host.run("use").contains("message item.furmutage.locator_compass.no_facility_in_world"));
        // The dimension is named here because restore's tp names none and would leave the player
        // in the wasteland.
        Host.run("tp 0.5 -60 0.5 minecraft:overworld");
    }

    @Test
    void locatorCompassPointsAtTheNearestFacility() {
        // The facility is placed 400 blocks east of the player on the same z, and the compass
        // stores exactly that placement point as its target.
        Host.run("structure changed:facility 4520 -60 21000");
        Host.run("tp 4120.5 -60 21000.5");
        Host.run("give furmutage:locator_compass");
        List<String> use = Host.run("use");
        assertTrue(use.contains("use SUCCESS hand 1 furmutage:locator_compass {HasTarget:1,TargetX:4520,TargetY:-60,TargetZ:21000}"), String.join("\n", use));
        assertTrue(use.contains("sound minecraft:item.lodestone_compass.lock at 4120.5 -60.0 21000.5 pitch 1.40"), String.join("\n", use));
        // The angle is a fraction of a turn. With the facility 400 blocks east it reads 0.750;
        // standing 400 blocks past it, at x 4920, it reads 0.250, half a turn round.
        assertTrue(Host.run("item furmutage:locator_compass").contains("item furmutage:locator_compass property minecraft:angle 0.750"));
        Host.run("tp 4920.5 -60 21000.5");
        assertTrue(Host.run("item furmutage:locator_compass").contains("item furmutage:locator_compass property minecraft:angle 0.250"),
                "the needle turns round once the player walks past the facility");
    }

    @Test
    void vanillaTableOpensCansAndMakesTheExoskeletonEgg() {
        Host.run("tp 4110.5 -60 4850.5");
        Host.run("setblock 4111 -60 4850 minecraft:crafting_table");
        // Using the west face opens the table's menu. Slot 0 is the result and slots 1 to 9 are
        // the grid.
        Host.run("useon 4111 -60 4850 west");
        Host.run("slot 1 furmutage:can_opener");
        Host.run("slot 2 furmutage:empty_can");
        assertTrue(Host.run("menu").contains("slot 0 1 minecraft:iron_nugget"), Host.text("menu"));
        Host.run("take 0");
        assertTrue(Host.run("menu").contains("slot 1 1 furmutage:can_opener"), "the opener is kept");
        // Taking the opener back empties the grid before the second recipe.
        Host.run("take 1");

        // Clumps on the four edge slots 2, 4, 6 and 8, around the exoskeleton in the centre slot
        // 5.
        for (int s : new int[] {2, 4, 6, 8}) Host.run("slot " + s + " furmutage:white_latex_clump");
        Host.run("slot 5 changed:exoskeleton");
        assertTrue(Host.run("menu").contains("slot 0 1 furmutage:rogue_exoskeleton_spawn_egg"), Host.text("menu"));
    }

    @Test
    void theCompanyTableCraftsShapedAndShapeless() {
        Host.run("tp 4080.5 -60 4800.5");
        Host.run("setblock 4081 -60 4800 furmutage:thecompany_crafting_block");
        Host.run("useon 4081 -60 4800 west");
        assertTrue(Host.text("menu").startsWith("menu furmutage:thecompany_crafting_menu"));
        // Armor pads in slots 1 to 4 and 6: the whole top row plus both sides of the middle row
        // make the helmet.
        for (int s : new int[] {1, 2, 3, 4, 6}) Host.run("slot " + s + " furmutage:eugc_armor_pad");
        assertTrue(Host.run("menu").contains("slot 0 1 furmutage:eugc_emergency_helmet"));
        assertEquals("took 1 furmutage:eugc_emergency_helmet", Host.text("take 0"));
        assertFalse(Host.run("menu").contains("slot 1 1 furmutage:eugc_armor_pad"), "the grid is used up");

        // The bottle and bucket sit in unrelated slots, so this recipe is matched without a shape.
        Host.run("slot 1 furmutage:empty_eugc_branded_water_bottle");
        Host.run("slot 5 minecraft:water_bucket");
        assertTrue(Host.run("menu").contains("slot 0 1 furmutage:untreated_eugc_branded_water_bottle"));
        Host.run("take 0");
        assertTrue(Host.run("menu").contains("slot 5 1 minecraft:bucket"), "the bucket stays behind");
    }

    @Test
    void smelteryCooksWithLatexClumpFuel() {
        Host.run("tp 4090.5 -60 4900.5");
        Host.run("setblock 4091 -60 4900 furmutage:thecompany_smeltery_oven");
        Host.run("useon 4091 -60 4900 west");
        // Slot 0 takes the input, slot 1 the clump as fuel, and the result is read from slot 2
        // after 201 ticks.
        Host.run("slot 0 furmutage:untreated_eugc_branded_water_bottle");
        Host.run("slot 1 furmutage:white_latex_clump");
        Host.run("tick 201");
        assertTrue(Host.run("menu").contains("slot 2 1 furmutage:eugc_branded_water_bottle"), Host.text("menu"));
    }

    @Test
    void plasticBinHolds27Slots() {
        Host.run("tp 4100.5 -60 4950.5");
        Host.run("setblock 4101 -60 4950 furmutage:plastic_bin");
        Host.run("useon 4101 -60 4950 west");
        assertTrue(Host.text("menu").startsWith("menu furmutage:plastic_bin_menu (PlasticBinMenu) slots 63"), "27 + the 36 of the inventory");
    }

    @Test
    void jeiShowsBothCategoriesWithTheirRecipes() {
        // Reads only what the JEI plugin registered, so the player's position does not matter. The
        // categories must list 2 and 1 recipes, each with its block as catalyst.
        String jei = Host.text("jei");
        assertTrue(jei.contains("jei category furmutage:thecompany_crafting \"container.furmutage.thecompany_crafting\" recipes 2 catalyst furmutage:thecompany_crafting_block"), jei);
        assertTrue(jei.contains("jei category furmutage:thecompany_smelting \"container.furmutage.thecompany_smeltery\" recipes 1 catalyst furmutage:thecompany_smeltery_oven"), jei);
        assertTrue(jei.contains("jei recipe furmutage:thecompany_smelting furmutage:eugc_branded_water_bottle_from_smeltery: [furmutage:untreated_eugc_branded_water_bottle] [] -> [1 furmutage:eugc_branded_water_bottle]"), jei);
    }
}
