/*
 * Gathers the mod's abilities in one DeferredRegister bound to the Changed ability registry under
 * the furmutage namespace. Each RegistryObject is only a handle: its value exists once
 * register(modEventBus) has attached ABILITIES to the mod event bus and registration has run.
 */
package net.syrero.furmutage.ability;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 이 모드에서 등록하는 능력(ability) 모음.
 */
public final class ModAbilities {
    /**
     * Each name passed to ABILITIES.register below becomes furmutage:name, so names must not
     * repeat.
     */
    public static final DeferredRegister<AbstractAbility<?>> ABILITIES =
            ChangedRegistry.ABILITY.createDeferred("furmutage");

    public static final RegistryObject<BomberExplosionAbility> BOMBER_EXPLOSION = ABILITIES.register(
        "bomber_explosion", BomberExplosionAbility::new);

    /** 다크 테인트 전용 등반 플레이스홀더 */
    public static final RegistryObject<DarkTaintedClimbAbility> DARK_TAINTED_CLIMB = ABILITIES.register(
        "dark_tainted_climb", DarkTaintedClimbAbility::new);

    /** 화이트 테인트 전용 등반 플레이스홀더 */
    public static final RegistryObject<WhiteTaintedClimbAbility> WHITE_TAINTED_CLIMB = ABILITIES.register(
        "white_tainted_climb", WhiteTaintedClimbAbility::new);

    public static final RegistryObject<MutantFamilyLaughAbility> MUTANT_FAMILY_LAUGH = ABILITIES.register(
        "mutant_family_laugh", MutantFamilyLaughAbility::new);
    public static final RegistryObject<MutantFamilyPhaseAbility> MUTANT_FAMILY_PHASE = ABILITIES.register(
        "mutant_family_phase", MutantFamilyPhaseAbility::new);

    /**
     * Private so the class is never instantiated; it holds only static registrations.
     */
    private ModAbilities() {}

    /**
     * Must be called once during mod setup with the mod event bus, or none of the entries above
     * ever get a value.
     */
    public static void register(IEventBus modEventBus) {
        ABILITIES.register(modEventBus);
    }
}
