// Stand-in for Minecraft's Musics: the menu music and the plain game music played where the biome
// names none.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class Musics {
    public static final Music MENU = new Music(SoundEvent.createVariableRangeEvent(new ResourceLocation("music.menu")), 20, 600, true);
    public static final Music GAME = new Music(SoundEvent.createVariableRangeEvent(new ResourceLocation("music.game")), 12000, 24000, false);

    private Musics() {
    }
}
