/*
 * Boat entity that behaves as the inherited Boat except that m_38369_ returns the registered
 * TAINTED_DARK_BOAT item, fetched from ModItems on each call.
 */
package net.syrero.furmutage.entity.vehicle;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class TaintedDarkBoatEntity extends Boat {

    public TaintedDarkBoatEntity(EntityType<? extends TaintedDarkBoatEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public Item m_38369_() {
        return ModItems.TAINTED_DARK_BOAT.get();
    }
}
