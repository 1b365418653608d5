// Stand-in for Forge's mod list: the stand-in loader loads one mod (and Forge and Minecraft).
package net.minecraftforge.fml;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return modId.equals("minecraft") || modId.equals("forge") || modId.equals(standin.Loader.modId());
    }
}
