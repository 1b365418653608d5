// Stand-in for Minecraft's door goal: a walking mob on a path opens a closed door (a block with an
// "open" property whose id names a door) at or next to it, and closes it again some ticks later
// when asked to.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class OpenDoorGoal extends Goal {
    protected final Mob mob;
    private final boolean closeDoor;
    protected BlockPos doorPos = BlockPos.ZERO;
    private int forgetTime;

    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        this.mob = mob;
        this.closeDoor = closeDoor;
    }

    private static boolean isDoor(BlockState state) {
        return state.hasProperty(BlockStateProperties.OPEN)
                && BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath().endsWith("door");
    }

    @Override
    public boolean m_8036_() {
        // Minecraft finds the door among the path's next nodes, needs the mob to bump into
        // something and be able to open doors, and only counts wooden doors; this looks at fixed
        // blocks around the mob instead.
        if (mob.getNavigation().isDone()) return false;
        BlockPos at = mob.blockPosition();
        BlockPos[] around = { at, at.relative(mob.getDirection()), at.north(), at.south(), at.east(), at.west() };
        for (BlockPos p : around) {
            BlockState state = mob.level().getBlockState(p);
            if (isDoor(state) && !state.getValue(BlockStateProperties.OPEN)) {
                doorPos = p;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return closeDoor && forgetTime > 0;
    }

    @Override
    public void m_8056_() {
        forgetTime = 20;
        setOpen(true);
    }

    @Override
    public void m_8041_() {
        if (closeDoor) setOpen(false);
    }

    @Override
    public void m_8037_() {
        --forgetTime;
    }

    private void setOpen(boolean open) {
        BlockState state = mob.level().getBlockState(doorPos);
        if (isDoor(state) && state.getValue(BlockStateProperties.OPEN) != open) {
            mob.level().setBlock(doorPos, state.setValue(BlockStateProperties.OPEN, open), 10);
        }
    }
}
