// Stand-in for Changed's white latex block: white latex entities pass through it (no collision for
// them) and swim in it; one falling onto it melts in.
package net.ltxprogrammer.changed.block;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WhiteLatexBlock extends AbstractLatexBlock implements WhiteLatexTransportInterface {
    public WhiteLatexBlock(Properties properties) {
        super(properties, ChangedLatexTypes.WHITE_LATEX);
    }

    static boolean isWhiteLatexEntity(CollisionContext context) {
        Entity entity = context == null ? null : context.getEntity();
        return entity != null && LatexType.getEntityLatexType(entity) == ChangedLatexTypes.WHITE_LATEX.get();
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (isWhiteLatexEntity(context)) return Shapes.empty();
        return super.getCollisionShape(state, level, pos, context);
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        if (entity instanceof LivingEntity living && LatexType.getEntityLatexType(entity) == ChangedLatexTypes.WHITE_LATEX.get()) {
            WhiteLatexTransportInterface.entityEnterLatex(living, pos);
            return;
        }
        super.fallOn(level, state, pos, entity, fallDistance);
    }
}
