// Stand-in for Minecraft's node evaluator: sorts blocks into path node types, with the movement
// flags navigations set on it.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NodeEvaluator {
    protected boolean canPassDoors;
    protected boolean canOpenDoors;
    protected boolean canWalkOverFences;
    protected boolean canFloat;

    public void m_77351_(boolean value) {
        canPassDoors = value;
    }

    public void m_77355_(boolean value) {
        canOpenDoors = value;
    }

    public void m_254850_(boolean value) {
        canWalkOverFences = value;
    }

    public void setCanFloat(boolean value) {
        canFloat = value;
    }

    public boolean canPassDoors() {
        return canPassDoors;
    }

    public boolean canOpenDoors() {
        return canOpenDoors;
    }

    public boolean canFloat() {
        return canFloat;
    }

    /** The type of the block at x, y, z. */
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return BlockPathTypes.OPEN;
        if (!state.getFluidState().isEmpty()) {
            return String.valueOf(state.getFluidState()).contains("lava") ? BlockPathTypes.LAVA : BlockPathTypes.WATER;
        }
        String name = String.valueOf(net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.getBlock()));
        if (name.contains("fire")) return BlockPathTypes.DAMAGE_FIRE;
        return state.isSolid() ? BlockPathTypes.BLOCKED : BlockPathTypes.WALKABLE;
    }

    /** The type of the block at x, y, z for this mob. */
    public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob) {
        return m_8086_(level, x, y, z);
    }

    public BlockPathTypes getBlockPathType(BlockGetter level, int x, int y, int z) {
        return m_8086_(level, x, y, z);
    }
}
