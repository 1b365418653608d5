/*
 * Implements a facility piece event whose enter, leave and tick callbacks all return at once and
 * ignore every argument, including the Runnable, which is never run.
 */
package net.syrero.furmutage.worldgen.facility;

import net.ltxprogrammer.changed.world.data.ActiveFacilityInstance;
import net.ltxprogrammer.changed.world.features.structures.facility.FacilityPieceEvent;
import net.ltxprogrammer.changed.world.features.structures.facility.Zone;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class NoOpFacilityPieceEvent extends FacilityPieceEvent {

    /**
     * Because the body is empty, any action the caller passes in the Runnable is dropped rather
     * than run.
     */
    @Override
    public void onPlayerEnterPiece(ServerLevel serverLevel, ServerPlayer serverPlayer,
                                   ActiveFacilityInstance.PieceInfo pieceInfo, Zone zone, Runnable runnable) {
        // no-op
    }

    @Override
    public void onPlayerLeavePiece(ServerLevel serverLevel, ServerPlayer serverPlayer,
                                   ActiveFacilityInstance.PieceInfo pieceInfo, Zone zone, Runnable runnable) {
        // no-op
    }

    /**
     * This override also leaves the piece and zone untouched on every tick.
     */
    @Override
    public void onPieceTick(ServerLevel serverLevel, ActiveFacilityInstance.PieceInfo pieceInfo,
                            Zone zone, Runnable runnable) {
        // no-op
    }
}
