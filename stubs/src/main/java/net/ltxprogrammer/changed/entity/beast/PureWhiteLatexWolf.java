// Stand-in for Changed's pure white latex wolf.
package net.ltxprogrammer.changed.entity.beast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PureWhiteLatexWolf extends WhiteLatexEntity {
    public PureWhiteLatexWolf(EntityType<? extends PureWhiteLatexWolf> type, Level level) {
        super(type, level);
    }
}
