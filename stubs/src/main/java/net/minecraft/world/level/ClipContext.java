// Stand-in for Minecraft's ray-cast context: the segment from-to, which block shapes stop it and
// which fluids count as a hit, as seen by an entity (for shapes that differ per entity).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    /** Which shape of a block the ray meets: its collision boxes or its outline. */
    public enum Block {
        COLLIDER,
        OUTLINE,
        VISUAL;

        VoxelShape get(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return this == COLLIDER ? state.getCollisionShape(level, pos, context) : state.getShape(level, pos);
        }
    }

    /** Which fluids stop the ray: none, source blocks only, or any fluid. */
    public enum Fluid {
        NONE,
        SOURCE_ONLY,
        ANY;

        boolean canPick(FluidState state) {
            if (this == NONE || state.isEmpty()) return false;
            return this == ANY || state.isSource();
        }
    }

    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final CollisionContext collisionContext;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.collisionContext = entity == null ? CollisionContext.empty() : CollisionContext.of(entity);
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
        return block.get(state, level, pos, collisionContext);
    }

    public boolean picksFluid(FluidState state) {
        return fluid.canPick(state);
    }
}
