// Stand-in for Changed's latex squid dog (four arms, ink).
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractLatexSquidDog extends ChangedEntity {
    protected AbstractLatexSquidDog(EntityType<? extends AbstractLatexSquidDog> type, Level level) {
        super(type, level);
    }

    public abstract Gender getGender();
}
