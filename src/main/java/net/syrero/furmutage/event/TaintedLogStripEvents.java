/*
 * Turns the two tainted log blocks into their stripped versions when a player right-clicks them
 * with an AxeItem in the main hand. On the side where m_5776_ is false, the handler builds the
 * stripped state, carries over the f_61365_ value of the old log, plays a sound and charges the
 * axe one point through m_41622_. It then cancels the event so nothing else handles the click.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TaintedLogStripEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only the main hand is handled, so an axe held in the off hand strips nothing here.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof AxeItem)) {
            return;
        }

        Level level = event.getLevel();
        if (level.m_5776_()) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        // Stays null for any block other than the two tainted logs, which ends the handler below
        // without touching the world.
        BlockState strippedState = null;

        if (state.m_60713_(ModBlocks.TAINTED_WHITE_LOG.get())) {
            strippedState = ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get().m_49966_();
        } else if (state.m_60713_(ModBlocks.TAINTED_DARK_LOG.get())) {
            strippedState = ModBlocks.STRIPPED_TAINTED_DARK_LOG.get().m_49966_();
        }

        // A state without f_61365_ is left alone, because the copy below reads that value from it.
        if (strippedState == null || !state.m_61138_(BlockStateProperties.f_61365_)) {
            return;
        }

        strippedState = strippedState.m_61124_(BlockStateProperties.f_61365_, state.m_61143_(BlockStateProperties.f_61365_));
        level.m_7731_(pos, strippedState, 11);
        level.m_5594_(null, pos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
        stack.m_41622_(1, event.getEntity(), entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        // The event is cancelled only after a successful strip, so clicks on other blocks keep
        // their normal handling.
        event.setCanceled(true);
    }
}
