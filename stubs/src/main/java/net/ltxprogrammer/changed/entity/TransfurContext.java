// Stand-in for Changed's transfur context: the cause, and the source of the latex if an entity
// passed it on (a Changed holder on the left, an assimilated mob on the right).
package net.ltxprogrammer.changed.entity;

import com.mojang.datafixers.util.Either;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.minecraft.world.entity.LivingEntity;

public record TransfurContext(TransfurCause cause, Either<IAbstractChangedEntity, ILatexAssimilatedEntity> source) {
    /** Latex from no one (a block, a fluid, an item). */
    public static TransfurContext hazard(TransfurCause cause) {
        return new TransfurContext(cause, null);
    }

    /** Latex passed on by a latex entity (or a transfurred player holding it). */
    public static TransfurContext npcLatexHazard(LivingEntity source, TransfurCause cause) {
        return new TransfurContext(cause, Either.left(IAbstractChangedEntity.forEntity(source)));
    }

    public static TransfurContext latexHazard(IAbstractChangedEntity source, TransfurCause cause) {
        return new TransfurContext(cause, Either.left(source));
    }

    public static TransfurContext assimilatedHazard(ILatexAssimilatedEntity source, TransfurCause cause) {
        return new TransfurContext(cause, Either.right(source));
    }

    /** The entity behind the source, or null. */
    public LivingEntity sourceEntity() {
        return source == null ? null : source.map(IAbstractChangedEntity::getEntity, ILatexAssimilatedEntity::getEntity);
    }
}
