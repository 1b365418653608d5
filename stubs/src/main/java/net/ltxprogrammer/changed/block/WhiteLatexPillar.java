// Stand-in for Changed's white latex pillar: a two-tall white latex growth that white latex
// entities pass through.
package net.ltxprogrammer.changed.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WhiteLatexPillar extends AbstractCustomShapeTallBlock implements WhiteLatexTransportInterface {
    public WhiteLatexPillar(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (WhiteLatexBlock.isWhiteLatexEntity(context)) return Shapes.empty();
        return super.getCollisionShape(state, level, pos, context);
    }
}
