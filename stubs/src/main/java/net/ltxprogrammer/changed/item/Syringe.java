// Stand-in for Changed's latex syringe: an item stack carrying a transfur form (its id under
// "form" in the stack's tag), which the holder takes on.
package net.ltxprogrammer.changed.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Syringe extends Item {
    public static final String FORM = "form";

    public Syringe(Properties properties) {
        super(properties);
    }

    /** Puts the form on the stack and returns it. */
    public static ItemStack setPureVariant(ItemStack stack, ResourceLocation formId) {
        stack.getOrCreateTag().putString(FORM, formId.toString());
        return stack;
    }

    public static ResourceLocation getVariant(ItemStack stack) {
        return stack.hasTag() && stack.getTag().contains(FORM) ? ResourceLocation.tryParse(stack.getTag().getString(FORM)) : null;
    }
}
