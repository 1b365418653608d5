// Stand-in for Changed's sounds, and broadcastSound (a sound played at an entity for all nearby).
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedSounds {
    private ChangedSounds() {
    }

    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "changed");

    private static RegistryObject<SoundEvent> sound(String name) {
        return REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("changed", name)));
    }

    public static final RegistryObject<SoundEvent> TRANSFUR_BY_LATEX = sound("transfur_by_latex");
    public static final RegistryObject<SoundEvent> ENTITY_ENTER_LATEX = sound("entity_enter_latex");
    public static final RegistryObject<SoundEvent> LATEX_DRIP = sound("latex_drip");
    public static final RegistryObject<SoundEvent> EXOSKELETON_CHIME = sound("exoskeleton_chime");
    public static final RegistryObject<SoundEvent> LASER_FIRE = sound("laser_fire");

    /** Plays the sound at the entity, heard by everyone near. */
    public static void broadcastSound(Entity entity, RegistryObject<SoundEvent> sound, float volume, float pitch) {
        if (entity.level().isClientSide()) return;
        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), sound.get(), entity.getSoundSource(), volume, pitch);
    }
}
