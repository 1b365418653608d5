/*
 * Rewrites matching blocks in the y range -64 to 0 of wasteland chunks to the default state of
 * f_49990_. It records finished chunks in saved data so each one is handled once. onChunkLoad
 * marks a chunk processed at once when needsFluidFix finds nothing, and otherwise queues it per
 * level. onLevelTick then drains that queue under a per-tick limit on chunks and on block changes,
 * and sends chunks that hit the limit to the back of the queue. The queue lives only in memory and
 * is dropped on level unload, while the processed set persists through
 * WastelandDeepslateFluidState.
 */
package net.syrero.furmutage.event;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.Map;
import java.util.WeakHashMap;

import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WastelandLavaRemovalEvents {
    private static final int CHUNKS_PER_TICK = 2;
    private static final int MAX_BLOCK_UPDATES_PER_TICK = 384;
    /**
     * The saved data is marked dirty after every 32 newly processed chunks, whenever a chunk is
     * recorded at load, and again at the end of any tick that had queued work.
     */
    private static final int SAVED_DATA_DIRTY_INTERVAL = 32;
    /**
     * The weak keys let an unloaded ServerLevel be collected even if its queue was never removed.
     * Each list holds packed chunk keys from m_45588_.
     */
    private static final Map<ServerLevel, LongArrayList> PENDING_CHUNKS = new WeakHashMap<>();

    private WastelandLavaRemovalEvents() {
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        Level level = (Level) event.getLevel();
        if (level.m_5776_() || level.m_46472_() != ModDimensions.WASTELAND || !(level instanceof ServerLevel serverLevel)) {
            return;
        }

        var chunkPos = event.getChunk().m_7697_();
        WastelandDeepslateFluidState state = WastelandDeepslateFluidState.get(serverLevel);
        if (state.isProcessed(chunkPos)) {
            return;
        }

        ChunkAccess chunk = event.getChunk();
        // A chunk with nothing to fix is marked processed right away, so later loads return at the
        // isProcessed check above without rescanning.
        if (!needsFluidFix(chunk)) {
            state.markProcessed(chunkPos);
            state.flushDirtyIfNeeded();
            return;
        }

        LongArrayList queue = pendingQueue(serverLevel);
        long key = chunkPos.m_45588_();
        // The contains check keeps a chunk that loads again before it is handled from being queued
        // twice.
        if (!queue.contains(key)) {
            queue.add(key);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side.isClient()) {
            return;
        }

        if (!(event.level instanceof ServerLevel serverLevel) || serverLevel.m_46472_() != ModDimensions.WASTELAND) {
            return;
        }

        LongArrayList queue = PENDING_CHUNKS.get(serverLevel);
        if (queue == null || queue.isEmpty()) {
            return;
        }

        WastelandDeepslateFluidState state = WastelandDeepslateFluidState.get(serverLevel);
        int blockUpdates = 0;
        int chunksHandled = 0;

        // The loop ends on whichever limit comes first: an empty queue, two handled chunks or 384
        // block changes.
        while (!queue.isEmpty() && chunksHandled < CHUNKS_PER_TICK && blockUpdates < MAX_BLOCK_UPDATES_PER_TICK) {
            var chunkPos = new ChunkPos(queue.removeLong(0));
            // Processed chunks and chunks for which m_7232_ is false are dropped without counting
            // toward CHUNKS_PER_TICK. Such a chunk is queued again only when it loads again while
            // still unprocessed.
            if (state.isProcessed(chunkPos) || !serverLevel.m_7232_(chunkPos.f_45578_, chunkPos.f_45579_)) {
                continue;
            }

            LevelChunk chunk = serverLevel.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_);
            // For example, if the first chunk used 300 updates, the second chunk gets a budget of
            // 84.
            int remainingBudget = MAX_BLOCK_UPDATES_PER_TICK - blockUpdates;
            FluidFixResult result = applyFluidFixes(chunk, remainingBudget);
            blockUpdates += result.updates();

            // Chunks that ran out of budget go to the back of the queue.
            if (result.complete()) {
                state.markProcessed(chunkPos);
            } else {
                // An unfinished chunk stays unprocessed, and its next scan starts again at the
                // first column because no position is kept.
                queue.add(chunkPos.m_45588_());
            }

            chunksHandled++;
        }

        // Marks that have not reached the batch of 32 are still flagged for saving at the end of a
        // tick that had queued work.
        state.flushDirtyIfNeeded();
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Chunks still in the dropped queue stay unprocessed in saved data and are queued
            // again when they next load.
            PENDING_CHUNKS.remove(serverLevel);
        }
    }

    private static LongArrayList pendingQueue(ServerLevel level) {
        return PENDING_CHUNKS.computeIfAbsent(level, ignored -> new LongArrayList());
    }

    // True if the deep band holds lava, or air below the generated surface that is not water.
    private static boolean needsFluidFix(ChunkAccess chunk) {
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Subtracting one turns the heightmap value into the y of the column's top block,
                // and only positions below that y can count as an air pocket.
                int surfaceTopY = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;

                // Each column has 65 layers, so a chunk scan covers at most 16,640 positions and
                // returns at the first match.
                for (int y = -64; y <= 0; y++) {
                    pos.m_122178_(minX + x, y, minZ + z);
                    BlockState blockState = chunk.m_8055_(pos);

                    if (blockState.m_60713_(Blocks.f_49991_) || chunk.m_6425_(pos).m_192917_(Fluids.f_76195_)) {
                        return true;
                    }

                    if (y < surfaceTopY
                            && (blockState.m_60795_() || blockState.m_60713_(Blocks.f_50627_))
                            && !chunk.m_6425_(pos).m_192917_(Fluids.f_76193_)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * updates counts the blocks changed, and complete is false when the budget ran out before the
     * scan finished.
     */
    private record FluidFixResult(int updates, boolean complete) {
    }

    // Replaces matching blocks with water, stopping once the update budget is used up.
    private static FluidFixResult applyFluidFixes(LevelChunk chunk, int updateBudget) {
        // A zero budget changes nothing and reports the chunk as incomplete, so it stays queued.
        if (updateBudget <= 0) {
            return new FluidFixResult(0, false);
        }

        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int updates = 0;
        boolean changed = false;
        boolean complete = true;

        outer:
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int surfaceTopY = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;

                for (int y = -64; y <= 0; y++) {
                    pos.m_122178_(minX + x, y, minZ + z);
                    BlockState blockState = chunk.m_8055_(pos);

                    // This is the same test as in needsFluidFix, so a chunk queued there finds the
                    // same blocks here.
                    boolean needsWater = blockState.m_60713_(Blocks.f_49991_)
                            || chunk.m_6425_(pos).m_192917_(Fluids.f_76195_)
                            || (y < surfaceTopY
                                && (blockState.m_60795_() || blockState.m_60713_(Blocks.f_50627_))
                                && !chunk.m_6425_(pos).m_192917_(Fluids.f_76193_));

                    if (!needsWater) {
                        continue;
                    }

                    // The check comes before the change, so a chunk with exactly updateBudget
                    // matches still finishes as complete.
                    if (updates >= updateBudget) {
                        complete = false;
                        break outer;
                    }

                    chunk.m_62953_().m_7731_(pos, Blocks.f_49990_.m_49966_(), 2);
                    updates++;
                    changed = true;
                }
            }
        }

        if (changed) {
            // m_8092_(true) is called once per chunk after any change, not once per block.
            chunk.m_8092_(true);
        }

        return new FluidFixResult(updates, complete);
    }

    /**
     * Per-level saved data holding the packed keys of chunks already fixed. dirtyCounter counts
     * the marks since the last m_77762_ call, so saving is requested in batches.
     */
    static final class WastelandDeepslateFluidState extends SavedData {
        private static final String TAG = "processed_chunks";
        private final LongSet processed = new LongOpenHashSet();
        private int dirtyCounter;

        static WastelandDeepslateFluidState get(ServerLevel level) {
            // The data is loaded through load, or built empty through the constructor, under this
            // fixed name.
            return level.m_8895_().m_164861_(
                    WastelandDeepslateFluidState::load,
                    WastelandDeepslateFluidState::new,
                    "furmutage_wasteland_deepslate_fluid_v4"
            );
        }

        private static WastelandDeepslateFluidState load(CompoundTag tag) {
            WastelandDeepslateFluidState state = new WastelandDeepslateFluidState();
            // When m_128425_ fails for TAG with type 12, the set stays empty and every chunk
            // counts as unprocessed.
            if (tag.m_128425_(TAG, 12)) {
                for (long chunkKey : tag.m_128467_(TAG)) {
                    state.processed.add(chunkKey);
                }
            }
            return state;
        }

        boolean isProcessed(ChunkPos pos) {
            return processed.contains(pos.m_45588_());
        }

        void markProcessed(ChunkPos pos) {
            processed.add(pos.m_45588_());
            if (++dirtyCounter >= SAVED_DATA_DIRTY_INTERVAL) {
                dirtyCounter = 0;
                m_77762_();
            }
        }

        void flushDirtyIfNeeded() {
            if (dirtyCounter > 0) {
                dirtyCounter = 0;
                m_77762_();
            }
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            // The whole set is written as one long array under TAG, the same form that load reads
            // back.
            tag.m_128365_(TAG, new LongArrayTag(processed.toLongArray()));
            return tag;
        }
    }
}
