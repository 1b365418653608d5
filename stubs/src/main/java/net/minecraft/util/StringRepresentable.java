// Stand-in for Minecraft's serialized-name interface.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();

    default String m_7912_() {
        return getSerializedName();
    }
}
