// Stand-in for Changed's items (those the add-on names).
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.ltxprogrammer.changed.item.ExoskeletonItem;
import net.ltxprogrammer.changed.item.LatexTippedArrowItem;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedItems {
    private ChangedItems() {
    }

    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "changed");

    public static final RegistryObject<Syringe> LATEX_SYRINGE = REGISTRY.register("latex_syringe", () -> new Syringe(new Item.Properties()));
    public static final RegistryObject<LatexTippedArrowItem> LATEX_TIPPED_ARROW = REGISTRY.register("latex_tipped_arrow",
            () -> new LatexTippedArrowItem(new Item.Properties()));
    /** The exoskeleton's durability: the wear at which it breaks. */
    public static final int EXOSKELETON_DURABILITY = 200;
    public static final RegistryObject<ExoskeletonItem<Exoskeleton>> EXOSKELETON = REGISTRY.register("exoskeleton",
            () -> new ExoskeletonItem<>(new Item.Properties().durability(EXOSKELETON_DURABILITY), ChangedEntities.EXOSKELETON));
}
