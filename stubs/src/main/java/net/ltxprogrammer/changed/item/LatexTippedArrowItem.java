// Stand-in for Changed's latex tipped arrow: an arrow carrying a transfur form under "form".
package net.ltxprogrammer.changed.item;

import net.minecraft.world.item.Item;

public class LatexTippedArrowItem extends Item {
    public static final String FORM_LOCATION = Syringe.FORM;

    public LatexTippedArrowItem(Properties properties) {
        super(properties);
    }
}
