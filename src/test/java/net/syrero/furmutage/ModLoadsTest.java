/*
 * Boots the host once through Host.bootOutput and checks its printed log for the mod's
 * construction line, for what the mod adds to four registries, and for the defaults of two keys in
 * each of its client and common config files.
 */
package net.syrero.furmutage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModLoadsTest {
    @Test
    void theModLoadsWithItsRegistriesAndConfigs() {
        String out = Host.bootOutput();

        assertTrue(out.contains("mod constructed: furmutage (net.syrero.furmutage.furmutage)"), out);
        assertTrue(out.contains("registry minecraft:mob_effect: 3 furmutage:soapy furmutage:thunderium_blessing furmutage:roselight_blessing"), out);
        // (?s) lets .* cross lines while [^\n]* holds the id to the count's own line, so only the
        // count of 29 and this one id are pinned, not the whole list.
        assertTrue(out.matches("(?s).*registry minecraft:painting_variant: 29 [^\\n]*furmutage:town_of_the_lost.*"), out);
        assertTrue(out.matches("(?s).*registry minecraft:sound_event: 31 [^\\n]*furmutage:latex_mutant_family_laugh.*"), out);
        assertTrue(out.contains("registry minecraft:particle_type: 4 furmutage:roselight_sud_bubble furmutage:wasteland_cave_bubble furmutage:shock_orb furmutage:facility_locator_implode"), out);
        assertTrue(out.contains("config CLIENT furmutage-client.toml: Ambient audio.spookyNightSounds=false Ambient audio.dayAndNightWarningSounds=false"), out);
        assertTrue(out.contains("config COMMON furmutage-common.toml: Latex.enableLatexTeams=true Latex.assimilateAllLife=true"), out);
    }
}
