// Stand-in for Changed's pure white latex wolf pup.
package net.ltxprogrammer.changed.entity.beast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PureWhiteLatexWolfPup extends PureWhiteLatexWolf {
    public PureWhiteLatexWolfPup(EntityType<? extends PureWhiteLatexWolfPup> type, Level level) {
        super(type, level);
    }
}
