// Stand-in for Changed's aquatic latex entity: breathes and swims in water.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractAquaticEntity extends ChangedEntity {
    /** An aquatic latex entity spawns only in water. */
    public static <T extends ChangedEntity> boolean checkEntitySpawnRules(EntityType<T> type, net.minecraft.world.level.ServerLevelAccessor level,
                                                                          net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos,
                                                                          net.minecraft.util.RandomSource random) {
        return !level.getBlockState(pos).getFluidState().isEmpty();
    }

    protected AbstractAquaticEntity(EntityType<? extends AbstractAquaticEntity> type, Level level) {
        super(type, level);
    }
}
