// Stand-in for Changed's benign latex wolf.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexBenignWolf extends ChangedEntity {
    public LatexBenignWolf(EntityType<? extends LatexBenignWolf> type, Level level) {
        super(type, level);
    }
}
