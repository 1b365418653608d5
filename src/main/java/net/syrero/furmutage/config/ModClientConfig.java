/*
 * Builds a client-side Forge config spec with two boolean audio options, both off by default,
 * grouped in an "Ambient audio" section. The static block defines each value on the shared builder
 * and then builds SPEC.
 */
package net.syrero.furmutage.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client audio settings.
 */
public class ModClientConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SPOOKY_NIGHT_SOUNDS;
    public static final ForgeConfigSpec.BooleanValue DAY_AND_NIGHT_WARNING_SOUNDS;

    static {
        // Opens the section that holds the keys defined below. The pop further down closes it and
        // must match this push.
        BUILDER.push("Ambient audio");

        SPOOKY_NIGHT_SOUNDS = BUILDER
                .comment(
                        "Spooky night sounds: distant horror ambients during the night (including a random one around midnight).",
                        "false (DEFAULT): off.",
                        "true: enabled."
                )
                .define("spookyNightSounds", false);

        DAY_AND_NIGHT_WARNING_SOUNDS = BUILDER
                .comment(
                        "Day and night warning sounds: brief chimes at sunrise and when night begins.",
                        "false (DEFAULT): off.",
                        "true: enabled."
                )
                .define("dayAndNightWarningSounds", false);

        BUILDER.pop();
        // Runs after all the defines so that both values are part of the built spec.
        SPEC = BUILDER.build();
    }
}
