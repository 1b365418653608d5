// Stand-in for Minecraft's containers helper: spills a container's items where its block stood.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {
    }

    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack s = container.getItem(i);
            if (s.isEmpty()) continue;
            // Minecraft scatters each stack in random pieces; here one whole copy drops at the
            // centre.
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, s.copy()));
            container.setItem(i, ItemStack.EMPTY);
        }
    }

    public static void m_19002_(Level level, BlockPos pos, Container container) {
        dropContents(level, pos, container);
    }
}
