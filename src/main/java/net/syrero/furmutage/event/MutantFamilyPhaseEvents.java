/*
 * Lets players in mutant family form use white latex transport. Each END-phase tick where
 * m_5776_() is false passes family players to tickFamilyPhaseTransport. A right click on a block
 * enters transport manually only when every condition holds: family player, phase ability
 * selected, block not tainted white, and a WhiteLatexTransportInterface block that allows
 * transport. The stack in the clicking hand must also pass m_41619_(), the player must not already
 * be in transport, and the block must be within range. Only a successful entry cancels the click,
 * so every other right click proceeds as usual.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.syrero.furmutage.util.TaintedBlocks;
import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** WHITE_LATEX_PHASE und WHITE_LATEX_TRANSPORT in Mutant Family Form. */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MutantFamilyPhaseEvents {

    private MutantFamilyPhaseEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        Player player = event.player;
        if (!MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            return;
        }
        WhiteLatexPhaseHelper.tickFamilyPhaseTransport(player);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (!MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            return;
        }
        if (!WhiteLatexPhaseHelper.isPhaseAbilitySelected(player)) {
            return;
        }
        BlockState state = event.getLevel().m_8055_(event.getPos());
        // Tainted white blocks are refused even if their block would allow transport.
        if (TaintedBlocks.isTaintedWhite(state)) {
            return;
        }
        if (!(state.m_60734_() instanceof WhiteLatexTransportInterface transport)
                || !transport.allowTransport(state)) {
            return;
        }
        if (!player.m_21120_(event.getHand()).m_41619_()) {
            return;
        }
        // Already being in transport prevents a second manual entry.
        if (WhiteLatexPhaseHelper.isInWhiteLatexTransport(player)) {
            return;
        }
        BlockPos pos = event.getPos();
        BlockPos playerPos = new BlockPos(
                player.m_146903_(), player.m_146904_(), player.m_146907_());
        // A value from m_123331_ above 4.0 between the block and the player's block position
        // rejects the click.
        if (pos.m_123331_(playerPos) > 4.0D) {
            return;
        }
        WhiteLatexPhaseHelper.enterWhiteLatexTransportManual(player, pos);
        // The click is cancelled only after entering, so further handling of this right click is
        // stopped just for a successful entry.
        event.setCanceled(true);
    }
}
