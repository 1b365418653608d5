// Stand-in for Changed's female latex manta ray.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.Gender;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LatexMantaRayFemale extends AbstractAquaticGenderedEntity {
    public LatexMantaRayFemale(EntityType<? extends LatexMantaRayFemale> type, Level level) {
        super(type, level);
    }

    @Override
    public Gender getGender() {
        return Gender.FEMALE;
    }
}
