// Stand-in for Minecraft's block sound type: the sounds a block makes when broken, stepped on and placed.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType f_56746_ = SAND;
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType f_56739_ = GRAVEL;
    public static final SoundType SLIME_BLOCK = new SoundType("slime_block");
    public static final SoundType SCULK = new SoundType("sculk");

    /**
     * Minecraft's SoundType holds volume, pitch and five sound events; this stub keeps only a
     * name.
     */
    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
