// Stand-in for Changed's IAbstractChangedEntity: one view over whatever holds a latex form (a
// transfurred player, or a Changed entity), as abilities and assimilation callbacks see it.
package net.ltxprogrammer.changed.ability;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface IAbstractChangedEntity {
    LivingEntity getEntity();

    default Level getLevel() {
        return getEntity().level();
    }

    /** The form the holder has: a player's variant instance, or null for a plain Changed entity. */
    default TransfurVariantInstance<?> getTransfurVariantInstance() {
        return getEntity() instanceof Player p ? ProcessTransfur.getPlayerTransfurVariant(p) : null;
    }

    static IAbstractChangedEntity forPlayer(Player player) {
        return new Holder(player);
    }

    static IAbstractChangedEntity forEntity(LivingEntity entity) {
        if (entity instanceof ChangedEntity ce && ce.getUnderlyingPlayer() != null) return new Holder(ce.getUnderlyingPlayer());
        return new Holder(entity);
    }

    record Holder(LivingEntity entity) implements IAbstractChangedEntity {
        @Override
        public LivingEntity getEntity() {
            return entity;
        }
    }
}
