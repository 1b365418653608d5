/*
 * Lets a player whose latex type is white latex sink into a tainted white block by right-clicking
 * it with an empty hand. The handler is a chain of early returns on the m_5776_ check, the block,
 * the player's form, phase state, held item and distance. Only when every check passes is the
 * clicked position passed to one of two entry paths. Players that MutantFamilyFormAttackHelper
 * counts as family go through WhiteLatexPhaseHelper, and all others go through
 * WhiteLatexTransportInterface. The event is cancelled only after one of these entry calls.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.syrero.furmutage.util.TaintedBlocks;
import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TaintedWhiteLatexTransportEvents {

    private TaintedWhiteLatexTransportEvents() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        if (level.m_5776_()) {
            return;
        }

        BlockState state = level.m_8055_(event.getPos());
        if (!TaintedBlocks.isTaintedWhite(state)) {
            return;
        }

        // Decor blocks for which taintedWhiteDecorBlocksKeepPhaseCollision is true are never
        // entered this way, even though they count as tainted white.
        if (TaintedBlocks.taintedWhiteDecorBlocksKeepPhaseCollision(state)) {
            return;
        }

        if (LatexType.getEntityLatexType(player) != ChangedLatexTypes.WHITE_LATEX.get()) {
            return;
        }

        if (WhiteLatexPhaseHelper.shouldStandOnWhiteLatex(player)) {
            return;
        }

        // Only an empty stack in the clicking hand passes, so holding any item keeps normal item
        // use.
        if (!player.m_21120_(event.getHand()).m_41619_()) {
            return;
        }

        // A player who is already inside white latex is not sent in again.
        if (WhiteLatexTransportInterface.isEntityInWhiteLatex(player)) {
            return;
        }

        BlockPos pos = event.getPos();
        // The clicked block must be within 4 of the player's block position as measured by
        // m_123331_, and farther clicks are ignored.
        if (pos.m_123331_(new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_())) > 4D) {
            return;
        }

        if (MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            WhiteLatexPhaseHelper.enterWhiteLatexTransportManual(player, pos);
        } else {
            WhiteLatexTransportInterface.entityEnterLatex(player, pos);
        }
        event.setCanceled(true);
    }
}
