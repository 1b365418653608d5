// Stand-in for Minecraft's world data: the world generation options.
package net.minecraft.world.level.storage;

public class WorldData {
    public record WorldOptions(long seed, boolean generateStructures) {
        public boolean m_247749_() {
            return generateStructures;
        }
    }

    private final WorldOptions options;

    public WorldData(long seed) {
        // Always generates structures here, unlike Minecraft's world setting.
        this.options = new WorldOptions(seed, true);
    }

    public WorldOptions worldGenOptions() {
        return options;
    }

    public WorldOptions m_246337_() {
        return worldGenOptions();
    }
}
