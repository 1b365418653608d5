/*
 * Checks the exoskeleton worn in the full-body accessory slot, transfur crystals, the benign
 * wolf's rendering and dark latex fluid through host commands in the x 8500-8700 range. Summon
 * replies carry the new entity's id as their second word, which id pulls out for the later attack,
 * interact, entity and render commands. The after-each step empties the accessory slot, removes
 * any form and returns the player to the spawn, so an exoskeleton left on by one test cannot get
 * the next put-on refused.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The stand-in Changed's exoskeleton (worn in the full-body accessory slot), transfur crystals, latex fluids and client. Region x 8000..8999. */
class ChangedExoskeletonCrystalTest {
    @AfterEach
    void clearSlot() {
        Host.run("accessory changed:full_body none");
        Host.run("transfur none");
        Host.run("tp 0.5 -60 0.5");
    }

    /**
     * Splits on spaces and keeps index 1, the entity id the later commands take.
     */
    private static String id(String summonLine) {
        return summonLine.split(" ")[1];
    }

    @Test
    void rightClickingAnExoskeletonPutsItOnWithItsWear() {
        String exo = id(Host.text("summon changed:exoskeleton 8500 -60 0"));
        // Attacking first gives the exoskeleton wear, which the regex below requires to carry over
        // as a damage value of at least 1.
        Host.run("attack " + exo);
        assertTrue(Host.text("entity " + exo).contains("exoskeleton charge 1.00 damage "), Host.text("entity " + exo));
        Host.run("interact " + exo);
        List<String> player = Host.run("player");
        assertTrue(player.stream().anyMatch(l -> l.matches("accessory changed:full_body changed:exoskeleton damage [1-9]\\d*")), player.toString());
        // Once worn, the exoskeleton entity is no longer in the entity list.
        assertFalse(Host.text("entities").contains(exo + " changed:exoskeleton"), Host.text("entities"));
    }

    @Test
    void aSecondExoskeletonIsRefusedWhileOneIsWorn() {
        // Fills the slot directly so the summoned one meets an occupied slot.
        assertEquals(List.of("accessory changed:full_body changed:exoskeleton"), Host.run("accessory changed:full_body changed:exoskeleton"));
        String exo = id(Host.text("summon changed:exoskeleton 8520 -60 0"));
        Host.run("interact " + exo);
        // The refused exoskeleton stays in the world.
        assertTrue(Host.text("entities").contains(exo + " changed:exoskeleton"), Host.text("entities"));
        // Offering stone to the filled slot is refused as well.
        assertEquals(List.of("accessory changed:full_body refused minecraft:stone"),
                Host.run("accessory changed:full_body minecraft:stone"));
    }

    @Test
    void aCrystalNeedsDarkLatexGroundAndTransfursWhoStandsInIt() {
        Host.run("setblock 8540 -61 0 changed:dark_latex_block");
        Host.run("setblock 8540 -60 0 changed:wolf_crystal_small");
        Host.run("tp 8540.5 -60 0.5");
        Host.run("tick 20");
        // Twenty ticks standing in the crystal give 4.0 progress.
        assertTrue(Host.text("player").contains("transfur progress 4.0/"), Host.text("player"));
        Host.run("setblock 8540 -61 0 minecraft:stone");
        // Replacing the dark latex ground leaves the crystal without support, so its block reads
        // as air.
        assertEquals("block 8540 -60 0 minecraft:air", Host.text("block 8540 -60 0"));
    }

    @Test
    void theBenignWolfIsDrawnWithItsHumanoidModel() {
        String wolf = id(Host.text("summon changed:latex_benign_wolf 8560 -60 0"));
        List<String> out = Host.run("render " + wolf);
        assertTrue(out.contains("texture changed:textures/entities/latex_benign_wolf.png"), out.toString());
        // The humanoid model is confirmed by its part list: head, torso, two arms, two legs and a
        // tail.
        assertTrue(out.stream().anyMatch(l -> l.contains("parts Head,Torso,RightArm,LeftArm,RightLeg,LeftLeg,Tail")), out.toString());
    }

    @Test
    void darkLatexFluidFlowsFromItsSource() {
        Host.run("setblock 8700 -60 0 changed:dark_latex_fluid");
        Host.run("tick 40"); // latex flows at lava's pace (a 30-tick rate)
        assertTrue(Host.text("block 8701 -60 0").startsWith("block 8701 -60 0 changed:dark_latex_fluid[level="), Host.text("block 8701 -60 0"));
        // Removing the source lets the flowing fluid drain rather than linger in the region.
        Host.run("setblock 8700 -60 0 minecraft:air");
    }
}
