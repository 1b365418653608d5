// Stand-in for Changed's white latex transport: blocks an entity of white latex can melt into and
// swim through. Entering puts the entity in the block (a player gets the latex swim mover);
// leaving clears it.
package net.ltxprogrammer.changed.block;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.entity.PlayerDataExtension;
import net.ltxprogrammer.changed.entity.PlayerMover;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public interface WhiteLatexTransportInterface {
    /** Whether this block lets white latex entities swim through it in this state. */
    default boolean allowTransport(net.minecraft.world.level.block.state.BlockState state) {
        return true;
    }

    /** Non-players inside white latex, with the block they entered. */
    Map<Entity, BlockPos> IN_LATEX = new WeakHashMap<>();

    static boolean isWhiteLatexBlock(Block block) {
        return block instanceof WhiteLatexTransportInterface;
    }

    /** Whether the entity is swimming in white latex now. */
    static boolean isEntityInWhiteLatex(LivingEntity entity) {
        if (entity instanceof PlayerDataExtension ext) {
            if (ext.getPlayerMover() == PlayerMover.LATEX_SWIM.get()) return true;
        }
        return IN_LATEX.containsKey(entity);
    }

    /** A white latex transport block the entity's box overlaps, if any. */
    static Optional<BlockPos> isBoundingBoxInWhiteLatex(LivingEntity entity) {
        Level level = entity.level();
        AABB box = entity.getBoundingBox();
        for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX - 1.0E-7); x++)
            for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY - 1.0E-7); y++)
                for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ - 1.0E-7); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (isWhiteLatexBlock(level.getBlockState(p).getBlock())) return Optional.of(p);
                }
        return Optional.empty();
    }

    /** The entity melts into the white latex block at {@code pos}. */
    static void entityEnterLatex(LivingEntity entity, BlockPos pos) {
        if (entity instanceof PlayerDataExtension ext) ext.setPlayerMoverType(PlayerMover.LATEX_SWIM.get());
        else IN_LATEX.put(entity, pos.immutable());
        entity.teleportTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        entity.playSound(ChangedSounds.ENTITY_ENTER_LATEX.get(), 1.0F, 1.0F);
    }

    /** The entity comes out of the white latex. */
    static void entityLeaveLatex(LivingEntity entity) {
        if (entity instanceof PlayerDataExtension ext) ext.setPlayerMover(null);
        IN_LATEX.remove(entity);
    }
}
