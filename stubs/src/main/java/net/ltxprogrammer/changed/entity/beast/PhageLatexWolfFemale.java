// Stand-in for Changed's PhageLatexWolfFemale latex form.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PhageLatexWolfFemale extends ChangedEntity {
    public PhageLatexWolfFemale(EntityType<? extends PhageLatexWolfFemale> type, Level level) {
        super(type, level);
    }

    @Override
    public LatexType getLatexType() {
        return ChangedLatexTypes.NONE.get();
    }
}
