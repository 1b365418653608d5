// Stand-in for Minecraft's sculk spreader: charge cursors a catalyst holds; each update moves every
// cursor over the ground near it, turning replaceable solid blocks into sculk (one charge each)
// until its charge is spent.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class SculkSpreader {
    public static final int MAX_CURSORS = 32;
    private final List<ChargeCursor> cursors = new ArrayList<>();

    public static SculkSpreader createLevelSpreader() {
        return new SculkSpreader();
    }

    public List<ChargeCursor> getCursors() {
        return cursors;
    }

    public void addCursors(BlockPos pos, int charge) {
        if (charge > 0 && cursors.size() < MAX_CURSORS) cursors.add(new ChargeCursor(pos.immutable(), charge));
    }

    /** Whether sculk may take this block's place: a solid block without a block entity, bedrock excepted. */
    public boolean isReplaceable(BlockState state) {
        return state.isSolid() && !state.hasBlockEntity() && !state.is(Blocks.BEDROCK) && !state.is(Blocks.SCULK);
    }

    public void updateCursors(LevelAccessor level, BlockPos catalystPos, RandomSource random, boolean spreadVeins) {
        List<ChargeCursor> next = new ArrayList<>();
        for (ChargeCursor c : cursors) {
            c.update(this, level, catalystPos, random);
            if (c.charge > 0) next.add(c);
        }
        cursors.clear();
        cursors.addAll(next);
    }

    public void save(CompoundTag tag) {
        CompoundTag all = new CompoundTag();
        for (int i = 0; i < cursors.size(); i++) {
            ChargeCursor c = cursors.get(i);
            CompoundTag one = new CompoundTag();
            one.putLong("pos", c.pos.asLong());
            one.putInt("charge", c.charge);
            all.put(Integer.toString(i), one);
        }
        tag.put("cursors", all);
    }

    public void load(CompoundTag tag) {
        cursors.clear();
        CompoundTag all = tag.getCompound("cursors");
        for (String k : all.getAllKeys()) {
            CompoundTag one = all.getCompound(k);
            addCursors(BlockPos.of(one.getLong("pos")), one.getInt("charge"));
        }
    }

    public static class ChargeCursor {
        private BlockPos pos;
        int charge;

        public ChargeCursor(BlockPos pos, int charge) {
            this.pos = pos;
            this.charge = charge;
        }

        public BlockPos getPos() {
            return pos;
        }

        public int getCharge() {
            return charge;
        }

        void update(SculkSpreader spreader, LevelAccessor level, BlockPos catalystPos, RandomSource random) {
            BlockState here = level.getBlockState(pos);
            if (spreader.isReplaceable(here)) {
                level.setBlock(pos, Blocks.SCULK.defaultBlockState(), 3);
                charge--;
            }
            List<BlockPos> options = new ArrayList<>();
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                if (spreader.isReplaceable(level.getBlockState(n)) && n.distManhattan(catalystPos) <= 24) options.add(n);
            }
            if (options.isEmpty()) charge = 0;
            else pos = options.get(random.nextInt(options.size()));
        }
    }
}
