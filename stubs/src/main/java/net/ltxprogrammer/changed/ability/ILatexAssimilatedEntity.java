// Stand-in for Changed's ILatexAssimilatedEntity: a vanilla mob taken over by latex in place (it
// keeps its body and gets latex goals).
package net.ltxprogrammer.changed.ability;

import net.minecraft.world.entity.LivingEntity;

public interface ILatexAssimilatedEntity {
    LivingEntity getEntity();

    static ILatexAssimilatedEntity of(LivingEntity entity) {
        return () -> entity;
    }
}
