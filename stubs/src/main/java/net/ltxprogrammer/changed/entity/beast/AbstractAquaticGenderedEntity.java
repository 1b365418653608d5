// Stand-in for Changed's aquatic latex entity of one gender.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.Gender;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractAquaticGenderedEntity extends AbstractAquaticEntity {
    protected AbstractAquaticGenderedEntity(EntityType<? extends AbstractAquaticGenderedEntity> type, Level level) {
        super(type, level);
    }

    public abstract Gender getGender();
}
