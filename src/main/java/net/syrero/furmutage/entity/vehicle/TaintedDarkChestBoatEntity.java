/*
 * Chest boat entity that behaves as the inherited ChestBoat except that m_38369_ returns the
 * registered TAINTED_DARK_CHEST_BOAT item, fetched from ModItems on each call.
 */
package net.syrero.furmutage.entity.vehicle;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class TaintedDarkChestBoatEntity extends ChestBoat {

    public TaintedDarkChestBoatEntity(EntityType<? extends TaintedDarkChestBoatEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public Item m_38369_() {
        return ModItems.TAINTED_DARK_CHEST_BOAT.get();
    }
}
