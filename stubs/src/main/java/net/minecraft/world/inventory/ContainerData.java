// Stand-in for Minecraft's menu data: a few ints a menu shows (a furnace's burn and cook progress).
package net.minecraft.world.inventory;

public interface ContainerData {
    int m_6413_(int index);

    default int get(int index) {
        return m_6413_(index);
    }

    void m_8050_(int index, int value);

    default void set(int index, int value) {
        m_8050_(index, value);
    }

    int m_6499_();

    default int getCount() {
        return m_6499_();
    }
}
