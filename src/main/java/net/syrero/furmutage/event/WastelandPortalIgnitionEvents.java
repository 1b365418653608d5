/*
 * Lights a wasteland portal when a player right-clicks a block while holding Items.f_42409_ in a
 * ServerLevel. WastelandPortalFrame first finds an ignitable frame centre from the clicked
 * position, then tryIgnite lights it. Sounds, item wear and cancellation happen only after both
 * succeed, so a click that lights nothing leaves the event to normal handling.
 */
package net.syrero.furmutage.event;

import java.util.Optional;

import net.syrero.furmutage.worldgen.WastelandPortalFrame;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WastelandPortalIgnitionEvents {
    private WastelandPortalIgnitionEvents() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(Items.f_42409_)) {
            return;
        }

        Level level = event.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockPos clicked = event.getPos();
        Optional<BlockPos> center = WastelandPortalFrame.findIgnitablePortalCenter(serverLevel, clicked);
        if (center.isEmpty()) {
            return;
        }

        if (!WastelandPortalFrame.tryIgnite(serverLevel, center.get())) {
            return;
        }

        Player player = event.getEntity();
        // Both sounds play at the frame centre with a pitch of 0.8 plus 0.4 times m_188501_, which
        // spans 0.8 to 1.2 for a draw between 0 and 1.
        level.m_5594_(null, center.get(), SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F,
                level.f_46441_.m_188501_() * 0.4F + 0.8F);
        level.m_5594_(null, center.get(), SoundEvents.f_12288_, SoundSource.BLOCKS, 0.5F,
                level.f_46441_.m_188501_() * 0.4F + 0.8F);

        // m_41622_ is applied with 1 unless the player's f_35937_ flag is set, and its callback
        // passes the event's hand.
        if (!player.m_150110_().f_35937_) {
            stack.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
