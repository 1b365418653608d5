/*
 * Shovel on the ROSELIGHT tier with fixed -1.0 and -2.0 modifiers, built from new properties given
 * 4000. It overrides no behaviour.
 */
package net.syrero.furmutage.item.custom;

import net.syrero.furmutage.item.ModToolTiers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;

public class RoselightChainMiningShovel extends ShovelItem {

    public RoselightChainMiningShovel() {
        super(ModToolTiers.ROSELIGHT, -1.0f, -2.0f,
                new Item.Properties().m_41503_(4000));
    }


}
