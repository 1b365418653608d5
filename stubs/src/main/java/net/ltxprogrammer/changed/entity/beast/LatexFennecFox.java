// Stand-in for Changed's LatexFennecFox latex form.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexFennecFox extends ChangedEntity {
    public LatexFennecFox(EntityType<? extends LatexFennecFox> type, Level level) {
        super(type, level);
    }

    @Override
    public LatexType getLatexType() {
        return ChangedLatexTypes.NONE.get();
    }
}
