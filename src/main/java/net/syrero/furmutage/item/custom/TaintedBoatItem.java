/*
 * Places a boat of the supplied entity type on top of a clicked block. When m_5776_() is true the
 * method returns SUCCESS at once. Otherwise it rejects any face but UP and refuses if a boat
 * already sits in a box around the target point. It then creates the boat, positions and turns it,
 * shrinks the stack unless the player's f_35937_ ability flag is set, and adds the boat to the
 * level.
 */
package net.syrero.furmutage.item.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class TaintedBoatItem extends Item {
    /**
     * Kept as a Supplier, so the entity type is resolved only when the item is used.
     */
    private final Supplier<EntityType<? extends Boat>> boatType;

    public TaintedBoatItem(Supplier<EntityType<? extends Boat>> boatType, Properties properties) {
        super(properties);
        this.boatType = boatType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        BlockPos pos = context.m_8083_();
        Direction face = context.m_43719_();

        if (face != Direction.UP) return InteractionResult.PASS;

        // The spawn point is the top centre of the clicked block; for example, pos (10, 64, -3)
        // gives (10.5, 65.0, -2.5).
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 1.0;
        double z = pos.m_123343_() + 0.5;

        // Extends 1 on each axis from that point, so for the example it spans x 9.5 to 11.5, y 64
        // to 66 and z -3.5 to -1.5. The filter counts every boat inside.
        AABB box = new AABB(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
        if (!level.m_6443_(Boat.class, box, e -> true).isEmpty()) {
            return InteractionResult.FAIL;
        }

        Boat boat = boatType.get().m_20615_(level);
        // A null entity fails the use before the stack is touched.
        if (boat == null) return InteractionResult.FAIL;

        boat.m_6034_(x, y, z);

        // With no player, the boat keeps its default rotation and no item is taken.
        if (context.m_43723_() != null) {
            boat.m_146922_(context.m_43723_().m_146908_());
            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        level.m_7967_(boat);
        return InteractionResult.CONSUME;
    }
}
