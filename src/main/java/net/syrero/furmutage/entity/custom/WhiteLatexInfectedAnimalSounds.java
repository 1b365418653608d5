package net.syrero.furmutage.entity.custom;

/**
 * Voice pitch used by white latex infected animals.
 */
public interface WhiteLatexInfectedAnimalSounds extends InfectedLatexAnimal {

    /**
     * Every m_6100_ override here returns this value, so changing it retunes them all.
     */
    float VANILLA_SOUND_PITCH = 0.5F;
}
