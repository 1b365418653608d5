/*
 * Allows latex transport through a block state only when TaintedBlocks does not report that the
 * state keeps phase collision.
 */
package net.syrero.furmutage.util;

import net.minecraft.world.level.block.state.BlockState;

public final class TaintedWhiteLatexTransport {

	private TaintedWhiteLatexTransport() {}

	public static boolean allowTransport(BlockState state) {
		return !TaintedBlocks.taintedWhiteDecorBlocksKeepPhaseCollision(state);
	}
}
