// Stand-in for Changed's white latex centaur (a taur form that can be ridden).
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WhiteLatexCentaur extends WhiteLatexEntity {
    public WhiteLatexCentaur(EntityType<? extends WhiteLatexCentaur> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityShape getEntityShape() {
        return EntityShape.TAUR;
    }
}
