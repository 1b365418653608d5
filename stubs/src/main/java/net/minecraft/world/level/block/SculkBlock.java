// Stand-in for Minecraft's sculk block: a block that drops one experience when broken.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.ConstantInt;

public class SculkBlock extends DropExperienceBlock {
    public SculkBlock(Properties properties) {
        super(properties, ConstantInt.of(1));
    }
}
