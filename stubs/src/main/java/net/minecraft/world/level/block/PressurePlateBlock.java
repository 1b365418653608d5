// Stand-in for Minecraft's pressure plate: POWERED while an entity (any, or only living ones, by its
// sensitivity) stands on it; a scheduled tick every 20 ticks checks whether it is still pressed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PressurePlateBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    private static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 1, 15);
    private final Sensitivity sensitivity;
    private final BlockSetType type;

    public enum Sensitivity {
        EVERYTHING,
        MOBS
    }

    public PressurePlateBlock(Sensitivity sensitivity, Properties properties, BlockSetType type) {
        super(properties.noCollission());
        this.sensitivity = sensitivity;
        this.type = type;
        registerDefaultState(stateDefinition.any().setValue(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
    }

    private boolean pressed(Level level, BlockPos pos) {
        AABB box = new AABB(pos.getX() + 0.125, pos.getY(), pos.getZ() + 0.125, pos.getX() + 0.875, pos.getY() + 0.25, pos.getZ() + 0.875);
        Class<? extends Entity> kind = sensitivity == Sensitivity.MOBS ? LivingEntity.class : Entity.class;
        return !level.getEntitiesOfClass(kind, box, e -> !e.isSpectator()).isEmpty();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.isClientSide && !state.getValue(POWERED) && pressed(level, pos)) {
            // Only POWERED changes here; Minecraft also plays a sound and updates neighbours so
            // the plate's redstone signal reaches them.
            level.setBlock(pos, state.setValue(POWERED, true), 3);
            level.scheduleTick(pos, this, 20);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.getValue(POWERED)) return;
        if (pressed(level, pos)) level.scheduleTick(pos, this, 20);
        else level.setBlock(pos, state.setValue(POWERED, false), 3);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same shape whether pressed or not; Minecraft lowers it to half a pixel while
        // pressed.
        return SHAPE;
    }

    public BlockSetType type() {
        return type;
    }
}
