// Stand-in for Minecraft's sculk sensor block entity: its vibration user decides which vibrations
// the sensor takes and powers the sensor when one arrives.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class SculkSensorBlockEntity extends BlockEntity {
    private final VibrationUser vibrationUser;
    private int lastVibrationFrequency;

    public SculkSensorBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.SCULK_SENSOR, pos, state);
        this.vibrationUser = new VibrationUser(pos);
    }

    public VibrationUser getVibrationUser() {
        return vibrationUser;
    }

    public int getLastVibrationFrequency() {
        return lastVibrationFrequency;
    }

    /** Delivers a vibration from pos (made by source) to this sensor if its user takes it. */
    public boolean receive(ServerLevel level, BlockPos from, GameEvent event, Entity source) {
        if (!vibrationUser.canReceiveVibration(level, from, event, GameEvent.Context.of(source))) return false;
        vibrationUser.onReceiveVibration(level, from, event, source, null, (float) Math.sqrt(from.distSqr(worldPosition)));
        return true;
    }

    public class VibrationUser {
        protected final BlockPos f_279654_;

        public VibrationUser(BlockPos blockPos) {
            this.f_279654_ = blockPos;
        }

        public int getListenerRadius() {
            return 8;
        }

        public boolean canReceiveVibration(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context) {
            // Every event at the sensor's own position is rejected here, where Minecraft rejects
            // only block place and block destroy there.
            if (pos.equals(f_279654_)) return false;
            BlockState state = level.getBlockState(f_279654_);
            return state.hasProperty(SculkSensorBlock.POWERED) && !state.getValue(SculkSensorBlock.POWERED)
                    && pos.distSqr(f_279654_) <= (double) getListenerRadius() * getListenerRadius();
        }

        public void onReceiveVibration(ServerLevel level, BlockPos pos, GameEvent event, Entity sourceEntity, Entity projectileOwner, float distance) {
            BlockState state = level.getBlockState(f_279654_);
            if (state.getBlock() instanceof SculkSensorBlock) {
                // The frequency is always 1 and the power does not depend on distance. Minecraft
                // takes the frequency from the event and scales the redstone strength by distance.
                lastVibrationFrequency = 1;
                SculkSensorBlock.activate(level, f_279654_, state);
            }
        }
    }
}
