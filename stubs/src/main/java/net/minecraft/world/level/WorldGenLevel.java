// Stand-in for Minecraft's world generation level (a ServerLevel is one too, and so is the
// generation region a generator is handed).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();

    default long m_7328_() {
        return getSeed();
    }

    net.minecraft.core.RegistryAccess registryAccess();
}
