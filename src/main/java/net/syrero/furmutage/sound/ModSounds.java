/*
 * Declares every mod sound event in one DeferredRegister for the furmutage namespace. Each
 * constant is a RegistryObject made while the class initialises; the SoundEvent itself is only
 * built once the register is attached through register(eventBus) and the registry event runs.
 * Until then the constants are only handles. The string passed to registerSoundEvent becomes the
 * path of the sound's id, so for example "empty_can_hit" names furmutage:empty_can_hit.
 */
package net.syrero.furmutage.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Must stay above the constants. Java runs static initialisers in textual order, so
     * registerSoundEvent would otherwise call register on a null SOUND_EVENTS and throw a
     * NullPointerException.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "furmutage");

    /**
     * Renaming any of these strings changes the sound id. BeastJobsTest looks for
     * furmutage:latex_charger_targets, furmutage:thudrsci_drone_bullet_throw and
     * furmutage:thudrsci_shock_grenade_throw by name in tick output.
     */
    public static final RegistryObject<SoundEvent> EMPTY_CAN_HIT = registerSoundEvent("empty_can_hit");
    public static final RegistryObject<SoundEvent> EUGC_DRONE_AMBIENT = registerSoundEvent("eugc_drone_ambient");
    public static final RegistryObject<SoundEvent> EUGC_DRONE_BULLET_THROW = registerSoundEvent("eugc_drone_bullet_throw");
    public static final RegistryObject<SoundEvent> EUGC_DRONE_DEATH = registerSoundEvent("eugc_drone_death");
    public static final RegistryObject<SoundEvent> EUGC_DRONE_HURT = registerSoundEvent("eugc_drone_hurt");
    public static final RegistryObject<SoundEvent> EUGC_SHOCK_GRENADE_THROW = registerSoundEvent("eugc_shock_grenade_throw");
    public static final RegistryObject<SoundEvent> LARGE_WHITE_LATEX_GUNK_SPIT = registerSoundEvent("large_white_latex_gunk_spit");
    public static final RegistryObject<SoundEvent> LARGE_WHITE_LATEX_GUNK_SPLAT = registerSoundEvent("large_white_latex_gunk_splat");
    public static final RegistryObject<SoundEvent> LATEX_BEAST_ROAR = registerSoundEvent("latex_beast_roar");
    public static final RegistryObject<SoundEvent> LATEX_CHARGER_AMBIENT = registerSoundEvent("latex_charger_ambient");
    public static final RegistryObject<SoundEvent> LATEX_CHARGER_DEATH = registerSoundEvent("latex_charger_death");
    public static final RegistryObject<SoundEvent> LATEX_CHARGER_HURT = registerSoundEvent("latex_charger_hurt");
    public static final RegistryObject<SoundEvent> LATEX_CHARGER_TARGETS = registerSoundEvent("latex_charger_targets");
    public static final RegistryObject<SoundEvent> LATEX_GUNK_SPIT = registerSoundEvent("latex_gunk_spit");
    public static final RegistryObject<SoundEvent> LATEX_GUNK_SPLAT = registerSoundEvent("latex_gunk_splat");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_BOMBER_DEATH = registerSoundEvent("latex_mutant_bomber_death");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_BOMBER_HURT = registerSoundEvent("latex_mutant_bomber_hurt");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_FAMILY_AMBIENT = registerSoundEvent("latex_mutant_family_ambient");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_FAMILY_DEATH = registerSoundEvent("latex_mutant_family_death");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_FAMILY_HURT = registerSoundEvent("latex_mutant_family_hurt");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_FAMILY_LAUGH = registerSoundEvent("latex_mutant_family_laugh");
    public static final RegistryObject<SoundEvent> LATEX_MUTANT_FAMILY_TARGETS = registerSoundEvent("latex_mutant_family_targets");
    public static final RegistryObject<SoundEvent> ROGUE_EXOSUIT_CHAT_1 = registerSoundEvent("rogue_exosuit_chat_1");
    public static final RegistryObject<SoundEvent> ROGUE_EXOSUIT_CHAT_2 = registerSoundEvent("rogue_exosuit_chat_2");
    public static final RegistryObject<SoundEvent> ROGUE_EXOSUIT_CHAT_3 = registerSoundEvent("rogue_exosuit_chat_3");
    public static final RegistryObject<SoundEvent> ROGUE_EXOSUIT_CHAT_4 = registerSoundEvent("rogue_exosuit_chat_4");
    public static final RegistryObject<SoundEvent> ROGUE_EXOSUIT_CHAT_5 = registerSoundEvent("rogue_exosuit_chat_5");
    public static final RegistryObject<SoundEvent> ROSELIGHT_SUD_SPLASH = registerSoundEvent("roselight_sud_splash");
    public static final RegistryObject<SoundEvent> TAINTED_HORROR_GRASS_PLACE = registerSoundEvent("tainted_horror_grass_place");
    public static final RegistryObject<SoundEvent> THUDRSCI_DRONE_BULLET_THROW = registerSoundEvent("thudrsci_drone_bullet_throw");
    public static final RegistryObject<SoundEvent> THUDRSCI_SHOCK_GRENADE_THROW = registerSoundEvent("thudrsci_shock_grenade_throw");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier runs at registration time and builds a variable-range event whose location
        // reuses the same name as its path. The registry name and the sound's location are
        // therefore always equal.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("furmutage", name)));
    }

    /**
     * Must be given the mod event bus during mod construction. Without it no supplier runs, and
     * every RegistryObject above stays empty.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
