// Stand-in for Changed's active facility: a generated facility and its pieces.
package net.ltxprogrammer.changed.world.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.BlockPos;

public class ActiveFacilityInstance {
    /** One placed piece: its id and where it is. */
    public record PieceInfo(ResourceLocation id, BlockPos origin) {
    }
}
