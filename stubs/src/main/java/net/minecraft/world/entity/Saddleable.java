// Stand-in for Minecraft's Saddleable: an entity that can wear a saddle.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;

public interface Saddleable {
    boolean isSaddleable();

    void equipSaddle(SoundSource source);

    boolean isSaddled();
}
