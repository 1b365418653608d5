package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The host's client side: renderers built at boot, drawn through the recording buffer. Runs when
 * Host boots with --client (skipped otherwise).
 */
class ClientRenderTest {
    @BeforeEach
    void needsClient() {
        assumeTrue(Host.bootOutput().contains("client: layers "), "host booted without --client");
    }

    private static String summon(String type, int x, int z) {
        String line = Host.text("summon " + type + " " + x + " -60 " + z);
        assertTrue(line.startsWith("summoned "), line);
        return line.split(" ")[1];
    }

    @Test
    void clientBootsAndBuildsRenderers() {
        assertTrue(!Host.bootOutput().contains("client error"), Host.bootOutput());
    }

    @Test
    void aPlainCowIsDrawnWithTheVanillaTextureAndModel() {
        String id = summon("minecraft:cow", 5000, 5000);
        List<String> lines = Host.run("render " + id);
        assertTrue(lines.get(0).startsWith("render " + id + " minecraft:cow with "), lines.toString());
        assertTrue(lines.contains("texture minecraft:textures/entity/cow/cow.png"), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("draw entity_cutout_no_cull minecraft:textures/entity/cow/cow.png parts body,head scale 1.00")),
                lines.toString());
    }

    @Test
    void renderOfAnUnknownEntityOrOneWithoutRendererIsAnError() {
        assertEquals(List.of("error: no entity 999999"), Host.run("render 999999"));
        assertEquals(List.of("error: usage: render <n>"), Host.run("render"));
    }

    @Test
    void deepInTheWastelandTheFogIsTheModsAndShort() {
        Host.run("tp 5500 -10 5500 furmutage:wasteland");
        try {
            List<String> fog = Host.run("fog");
            assertTrue(fog.get(0).endsWith(" in furmutage:wasteland"), fog.toString());
            assertEquals("fog near 0.00 far 24.00", fog.get(2), fog.toString());
            Host.run("tp 5500 80 5500 furmutage:wasteland");
            assertEquals("fog near 144.00 far 192.00", Host.run("fog").get(2));
        } finally {
            Host.run("tp 0.5 -60 0.5 minecraft:overworld");
        }
    }

    @Test
    void screenWithoutAnOpenMenuShowsNone() {
        assertEquals("screen none", Host.run("screen").get(0));
    }
}
