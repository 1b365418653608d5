// Stand-in for Minecraft's sculk spreader: charge cursors a catalyst holds; each update moves every
// cursor over the ground near it, turning replaceable solid blocks into sculk through veins (one charge each)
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

    /** Whether sculk may take this block's place: a solid block without a block entity, bedrock and sculk (of any kind) excepted. */
    public boolean isReplaceable(BlockState state) {
        return state.isSolid() && !state.hasBlockEntity() && !state.is(Blocks.BEDROCK) && !(state.getBlock() instanceof SculkBlock);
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

        /**
         * One step of the cursor: on replaceable ground it grows a vein on the ground's top face
         * (SculkVeinBlock.regrow) and spends one charge through the vein, which turns the ground
         * under it into sculk (attemptUseCharge); then it moves to a neighbouring replaceable block
         * within 24 blocks of the catalyst. A spent or stuck charge leaves veins on the replaceable
         * ground around its last block (onDischarged).
         */
        void update(SculkSpreader spreader, LevelAccessor level, BlockPos catalystPos, RandomSource random) {
            BlockState here = level.getBlockState(pos);
            if (spreader.isReplaceable(here)) {
                BlockPos above = pos.above();
                BlockState aboveState = level.getBlockState(above);
                if ((aboveState.isAir() || aboveState.getBlock() instanceof SculkVeinBlock)
                        && SculkVeinBlock.regrow(level, above, aboveState, List.of(Direction.DOWN))
                        && level.getBlockState(above).getBlock() instanceof SculkVeinBlock vein
                        && vein.attemptUseCharge(spreader, level, above, random)) {
                    charge--;
                }
            }
            List<BlockPos> options = new ArrayList<>();
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState over = level.getBlockState(n.above());
                if (spreader.isReplaceable(level.getBlockState(n)) && n.distManhattan(catalystPos) <= 24
                        && (over.isAir() || over.getBlock() instanceof SculkVeinBlock)) options.add(n);
            }
            if (options.isEmpty()) charge = 0;
            if (charge <= 0) {
                discharge(level, random);
                return;
            }
            pos = options.get(random.nextInt(options.size()));
        }

        private void discharge(LevelAccessor level, RandomSource random) {
            for (Direction d : Direction.Plane.HORIZONTAL) {
                BlockPos ground = pos.relative(d);
                BlockPos above = ground.above();
                BlockState aboveState = level.getBlockState(above);
                if (!level.getBlockState(ground).isSolid() || level.getBlockState(ground).getBlock() instanceof SculkBlock || !aboveState.isAir()) continue;
                if (SculkVeinBlock.regrow(level, above, aboveState, List.of(Direction.DOWN))
                        && level.getBlockState(above).getBlock() instanceof SculkVeinBlock vein) {
                    vein.onDischarged(level, level.getBlockState(above), above, random);
                }
            }
        }
    }
}
