/*
 * Builds a Forge config spec with one "Latex" section holding two boolean switches, both on by
 * default. SPEC is filled in the static block, and the values are read through it once Forge loads
 * the config.
 */
package net.syrero.furmutage.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common settings: latex teams and whether assimilation takes all vanilla life.
 */
public class ModCommonConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_LATEX_TEAMS;
    public static final ForgeConfigSpec.BooleanValue ASSIMILATE_ALL_LIFE;

    static {
        // Entries between push and pop sit under the Latex section, so their keys are
        // Latex.enableLatexTeams and Latex.assimilateAllLife.
        BUILDER.push("Latex");

        ENABLE_LATEX_TEAMS = BUILDER
                .comment("Latex teams: white, dark, humanoid and corrupted humanity entities are sorted into teams.")
                .define("enableLatexTeams", true);

        ASSIMILATE_ALL_LIFE = BUILDER
                .comment("Assimilate all life: latex may assimilate the whitelisted vanilla mobs.")
                .define("assimilateAllLife", true);

        BUILDER.pop();
        // The spec is built after pop, so the section is closed and SPEC holds both values.
        SPEC = BUILDER.build();
    }
}
