/*
 * Turns the spawner block into a one-shot boss trigger. On each server tick it looks for a player
 * near the block centre. When it finds one, it spawns a single drone boss just above the block and
 * removes the spawner block.
 */
package net.syrero.furmutage.block.entity;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.EUGCDroneBossEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EUGCBossDroneSpawnerBlockEntity extends BlockEntity {

    /**
     * Squared distance, which means a radius of 5 blocks from the block centre.
     */
    private static final double ACTIVATION_RADIUS_SQ = 25.0D;

    /**
     * Guards against a second spawn for the life of this instance; it is held only in memory.
     */
    private boolean consumed;

    public EUGCBossDroneSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EUGC_BOSS_DRONE_SPAWNER_BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, EUGCBossDroneSpawnerBlockEntity blockEntity) {
        if (level.f_46443_ || blockEntity.consumed) {
            return;
        }
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 center = pos.m_252807_();
        Player player = null;
        // The first player in range, in the level's player order, triggers the spawn.
        for (Player p : level.m_6907_()) {
            if (p.m_20238_(center) <= ACTIVATION_RADIUS_SQ) {
                player = p;
                break;
            }
        }
        if (player == null) {
            return;
        }

        // The flag is set before the spawn attempt, so the spawner is removed even when entity
        // creation returns null.
        blockEntity.consumed = true;
        EUGCDroneBossEntity boss = ModEntities.EUGC_DRONE_BOSS.get().m_20615_(serverLevel);
        if (boss != null) {
            double x = pos.m_123341_() + 0.5D;
            // The boss is placed 1.2 blocks above the block's base, centred in x and z, and given
            // a random yaw between 0 and 360.
            double y = pos.m_123342_() + 1.2D;
            double z = pos.m_123343_() + 0.5D;
            boss.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            serverLevel.m_7967_(boss);
        }
        serverLevel.m_7471_(pos, false);
    }
}
