/*
 * Assigns furnace burn times to three mod items. The tainted white reed gets 50 ticks, a quarter
 * of one 200-tick vanilla smelt. Each latex clump gets 600 ticks, or three smelts. Every other
 * stack keeps its default burn time.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.item.ModItems;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FuelHandler {

    @SubscribeEvent
    public static void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        // The reed is registered as a block, so the stack is matched against the item returned by
        // the block's m_5456_.
        if(event.getItemStack().m_41720_() == ModBlocks.TAINTED_WHITE_REED.get().m_5456_()) {
            event.setBurnTime(50);
        }
        if(event.getItemStack().m_41720_() == ModItems.DARK_LATEX_CLUMP.get()) {
            event.setBurnTime(600);
        }
        if(event.getItemStack().m_41720_() == ModItems.WHITE_LATEX_CLUMP.get()) {
            event.setBurnTime(600);
        }
    }
}
