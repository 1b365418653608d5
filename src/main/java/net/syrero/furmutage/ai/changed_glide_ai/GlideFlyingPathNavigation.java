/*
 * Provides a FlyingPathNavigation whose pathfinder is built from an anonymous FlyNodeEvaluator.
 * For both of its lookup variants, that evaluator passes each computed path type through
 * flyablePathType before the search sees it. The evaluator is stored in the inherited f_26508_
 * field and gets three true flags before a PathFinder is created with it and the given node limit.
 */
package net.syrero.furmutage.ai.changed_glide_ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;

public class GlideFlyingPathNavigation extends FlyingPathNavigation {
    public GlideFlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new FlyNodeEvaluator() {
            @Override
            public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
                // super here is the stock FlyNodeEvaluator lookup, so only its result is remapped,
                // not its computation.
                return flyablePathType(super.m_8086_(level, x, y, z));
            }

            @Override
            public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob) {
                return flyablePathType(super.m_7209_(level, x, y, z, mob));
            }
        };
        this.f_26508_.m_77351_(true);
        this.f_26508_.m_77355_(true);
        this.f_26508_.m_254850_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    // Water, lava, open air and fire are reported as walkable so glide paths can cross them
    private static BlockPathTypes flyablePathType(BlockPathTypes pathType) {
        // Any other type, such as BLOCKED, is returned unchanged, so solid obstacles still shape
        // the path.
        return treatsAsFlyable(pathType) ? BlockPathTypes.WALKABLE : pathType;
    }

    private static boolean treatsAsFlyable(BlockPathTypes pathType) {
        return pathType == BlockPathTypes.WATER
                || pathType == BlockPathTypes.LAVA
                || pathType == BlockPathTypes.OPEN
                || pathType == BlockPathTypes.DAMAGE_FIRE;
    }
}
