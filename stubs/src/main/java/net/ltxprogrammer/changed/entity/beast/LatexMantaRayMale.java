// Stand-in for Changed's male latex manta ray.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.Gender;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMantaRayMale extends AbstractAquaticGenderedEntity {
    public LatexMantaRayMale(EntityType<? extends LatexMantaRayMale> type, Level level) {
        super(type, level);
    }

    @Override
    public Gender getGender() {
        return Gender.MALE;
    }
}
