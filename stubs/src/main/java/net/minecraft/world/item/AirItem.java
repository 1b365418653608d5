// Stand-in for Minecraft's air item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class AirItem extends Item {
    public AirItem(Block block, Properties properties) {
        super(properties);
    }
}
