/*
 * Makes a thin horizontal portal slab that carries entities between the overworld and the
 * wasteland dimension in either direction. Entity contact arrives through the entity-inside
 * callback. On the server, a living entity must stay inside for as many distinct game ticks as its
 * wait value before it is sent through, while any other entity is sent at once. Progress is kept
 * in the entity's persistent data under two keys, and clearPortalProgress resets it.
 * entityIntersectsPortal is a public scan that counts only real overlap with portal blocks, not
 * mere hitbox contact.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.worldgen.ModDimensions;
import net.syrero.furmutage.worldgen.WastelandTeleporter;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WastelandPortalBlock extends Block {

    /**
     * Number of distinct game ticks the entity has spent inside a portal; it is public so other
     * code can read it or reset it through clearPortalProgress.
     */
    public static final String PORTAL_TICKS_KEY = "furmutage_wasteland_portal_ticks";
    /**
     * Last game tick that was counted. If an entity touches two portal blocks during tick 100, the
     * first call stores 100 and raises the ticks to 1, and the second call sees 100 already stored
     * and adds nothing.
     */
    private static final String PORTAL_GAME_TIME_KEY = "furmutage_wasteland_portal_gt";

    /**
     * Spans the full block width and depth, but only from 6 to 10 sixteenths in height.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0, 6, 0, 16, 10, 16);

    public WastelandPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Entities that fail this check or that are riding something are ignored.
        if (!entity.m_6072_() || entity.m_20159_()) {
            return;
        }
        // Any dimension other than the wasteland or the overworld makes the portal inert.
        if (!level.m_46472_().equals(ModDimensions.WASTELAND)
                && !level.m_46472_().equals(Level.f_46428_)) {
            return;
        }
        // The callback fires on hitbox contact, so the entity must truly overlap this block's full
        // cube before anything happens.
        if (!entityOverlapsPortalBlock(entity, pos)) {
            return;
        }

        // On the client, the position is passed to the entity and the server-only counting is
        // skipped.
        if (level.f_46443_) {
            entity.m_20221_(pos);
            return;
        }

        if (level instanceof ServerLevel serverLevel) {
            // Non-living entities skip the wait and cooldown logic and teleport on their first
            // overlapping tick.
            if (!(entity instanceof LivingEntity)) {
                teleportThrough(serverLevel, pos, entity);
                return;
            }

            CompoundTag data = entity.getPersistentData();
            long gameTime = serverLevel.m_46467_();
            // A missing key reads as 0, so the first tick after a reset is counted unless the game
            // time is itself 0.
            long lastGt = data.m_128454_(PORTAL_GAME_TIME_KEY);
            if (lastGt != gameTime) {
                data.m_128356_(PORTAL_GAME_TIME_KEY, gameTime);
                int ticks = data.m_128451_(PORTAL_TICKS_KEY) + 1;
                data.m_128405_(PORTAL_TICKS_KEY, ticks);
            }

            // The ticks above are still counted while this check returns early, so the time spent
            // here builds up and is not lost.
            if (entity.m_20092_()) {
                return;
            }

            int wait = entity.m_6078_();
            // For example, with a wait of 80, teleport happens on the 80th distinct tick inside
            // the portal.
            if (data.m_128451_(PORTAL_TICKS_KEY) >= wait) {
                BlockPos portalForDest = pos.m_7949_();
                // Progress is cleared before the teleport so the counter starts over from zero in
                // the destination dimension.
                clearPortalProgress(entity);
                entity.m_20091_();
                teleportThrough(serverLevel, portalForDest, entity);
            }
        }
    }

    private static void teleportThrough(ServerLevel serverLevel, BlockPos portalPos, Entity entity) {
        // The destination toggles: leaving the wasteland leads to the overworld, and any other
        // level leads to the wasteland.
        ResourceKey<Level> destKey = serverLevel.m_46472_().equals(ModDimensions.WASTELAND) ? Level.f_46428_
                : ModDimensions.WASTELAND;
        ServerLevel dest = serverLevel.m_7654_().m_129880_(destKey);
        // If the destination level is not loaded, there is no sound and no teleport, even though
        // the caller has already cleared a living entity's progress.
        if (dest != null) {
            // The pitch falls between 0.8 and 1.2.
            serverLevel.m_5594_(null, portalPos, SoundEvents.f_12287_, SoundSource.BLOCKS, 0.25F,
                    serverLevel.f_46441_.m_188501_() * 0.4F + 0.8F);
            entity.changeDimension(dest, new WastelandTeleporter(portalPos));
        }
    }

    /** Clears wasteland portal wait time. */
    public static void clearPortalProgress(Entity entity) {
        // Removing both keys means the next entry counts up from zero again.
        CompoundTag data = entity.getPersistentData();
        data.m_128473_(PORTAL_TICKS_KEY);
        data.m_128473_(PORTAL_GAME_TIME_KEY);
    }

    /**
     * True when the entity's AABB overlaps a {@link WastelandPortalBlock} in the overworld or wasteland.
     * Vanilla {@link Block#m_7892_} follows the entity hitbox even when {@link net.minecraft.world.phys.shapes.Shapes#m_83040_()}
     * is used, so we only count real portal voxels here.
     */
    public static boolean entityIntersectsPortal(Entity entity) {
        Level level = entity.m_9236_();
        if (!level.m_46472_().equals(ModDimensions.WASTELAND)
                && !level.m_46472_().equals(Level.f_46428_)) {
            return false;
        }

        AABB box = entity.m_20191_();
        // Each bound is floored to a block coordinate. A box spanning x 3.2 to 4.0 scans blocks 3
        // and 4, and block 4 is then rejected by the strict overlap test.
        int minX = Mth.m_14107_(box.f_82288_);
        int maxX = Mth.m_14107_(box.f_82291_);
        int minY = Mth.m_14107_(box.f_82289_);
        int maxY = Mth.m_14107_(box.f_82292_);
        int minZ = Mth.m_14107_(box.f_82290_);
        int maxZ = Mth.m_14107_(box.f_82293_);

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    checkPos.m_122178_(x, y, z);
                    BlockState blockState = level.m_8055_(checkPos);
                    // A block counts only if it is a portal block and the hitbox truly overlaps
                    // its cube, so a box that touches no portal block returns false.
                    if (blockState.m_60734_() instanceof WastelandPortalBlock
                            && entityOverlapsPortalBlock(entity, checkPos)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean entityOverlapsPortalBlock(Entity entity, BlockPos pos) {
        AABB box = entity.m_20191_();
        // The inequalities are strict, so a box that only touches a face of the block does not
        // count as overlapping.
        return box.f_82291_ > pos.m_123341_() && box.f_82288_ < pos.m_123341_() + 1
                && box.f_82292_ > pos.m_123342_() && box.f_82289_ < pos.m_123342_() + 1
                && box.f_82293_ > pos.m_123343_() && box.f_82290_ < pos.m_123343_() + 1;
    }

    @Override
    public void m_214162_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, RandomSource random) {
        // There is a one-in-100 chance per call of playing the ambient sound at the block's
        // centre, with volume 0.5 and pitch between 0.8 and 1.2.
        if (random.m_188503_(100) == 0) {
            level.m_7785_(
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 0.5D,
                    pos.m_123343_() + 0.5D,
                    SoundEvents.f_12286_,
                    SoundSource.BLOCKS,
                    0.5F,
                    random.m_188501_() * 0.4F + 0.8F,
                    false);
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // Returns the empty stack for every position and state.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_5946_(BlockState state, Fluid fluid) {
        // Reports false for every fluid.
        return false;
    }
}
