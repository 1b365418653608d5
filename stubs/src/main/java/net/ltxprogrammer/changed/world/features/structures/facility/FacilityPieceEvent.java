// Stand-in for Changed's facility piece event: hooks run when a player enters or leaves a piece of
// a generated facility, and each tick of the piece.
package net.ltxprogrammer.changed.world.features.structures.facility;

import net.ltxprogrammer.changed.world.data.ActiveFacilityInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public abstract class FacilityPieceEvent {
    public void onPlayerEnterPiece(ServerLevel level, ServerPlayer player, ActiveFacilityInstance.PieceInfo piece, Zone zone, Runnable done) {
    }

    public void onPlayerLeavePiece(ServerLevel level, ServerPlayer player, ActiveFacilityInstance.PieceInfo piece, Zone zone, Runnable done) {
    }

    public void onPieceTick(ServerLevel level, ActiveFacilityInstance.PieceInfo piece, Zone zone, Runnable done) {
    }
}
