// Stand-in for Changed's white latex entity: a latex entity of white latex.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class WhiteLatexEntity extends ChangedEntity {
    protected WhiteLatexEntity(EntityType<? extends WhiteLatexEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public LatexType getLatexType() {
        return ChangedLatexTypes.WHITE_LATEX.get();
    }
}
