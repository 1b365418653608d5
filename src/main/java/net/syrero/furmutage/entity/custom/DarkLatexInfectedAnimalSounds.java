package net.syrero.furmutage.entity.custom;

/**
 * Shared sound tuning for Dark Latex infected animals.
 */
public interface DarkLatexInfectedAnimalSounds extends InfectedLatexAnimal {
    // Voice pitch returned by the infected animals
    float VANILLA_SOUND_PITCH = 0.5F;
}
