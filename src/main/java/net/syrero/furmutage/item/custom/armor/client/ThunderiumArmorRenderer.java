/*
 * GeckoLib armor renderer for ThunderiumArmorItem that hands a new ThunderiumArmorModel to the
 * superclass at construction.
 */
package net.syrero.furmutage.item.custom.armor.client;

import net.syrero.furmutage.item.custom.armor.ThunderiumArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ThunderiumArmorRenderer extends GeoArmorRenderer<ThunderiumArmorItem> {
    public ThunderiumArmorRenderer() {
        super(new ThunderiumArmorModel());
    }
}
