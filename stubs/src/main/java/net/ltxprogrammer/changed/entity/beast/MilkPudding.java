// Stand-in for Changed's MilkPudding latex form.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MilkPudding extends ChangedEntity {
    public MilkPudding(EntityType<? extends MilkPudding> type, Level level) {
        super(type, level);
    }

    @Override
    public LatexType getLatexType() {
        return ChangedLatexTypes.WHITE_LATEX.get();
    }
}
