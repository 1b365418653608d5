/*
 * A wither skull whose impact converts targets as well as damaging them. On an entity hit it
 * ignores team-1 living targets. Targets that already have a transfur variant, or are
 * Changed-family mobs, get the inherited hit. Every other living target gains transfur progress
 * toward the pure white latex wolf. After any impact, the server makes a non-fire explosion of
 * power 2, tries to cover each block within a radius-5 sphere with white latex, and discards the
 * skull.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.util.ChangedModEntityHelper;
import net.syrero.furmutage.util.LatexGunkSpreadHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * White-team Wither skull: explodes, spreads white latex around the impact, and spares allies.
 */
public class WhiteLatexWitherSkullEntity extends WitherSkull {

    private static final float EXPLOSION_POWER = 2.0F;
    private static final int SPLAT_RADIUS = 5;
    /**
     * Squared radius, so spreadLatex can run its sphere test on integer sums without a square
     * root.
     */
    private static final int SPLAT_RADIUS_SQ = SPLAT_RADIUS * SPLAT_RADIUS;
    /** Transfur progress added to an unconverted target per hit. */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;

    public WhiteLatexWitherSkullEntity(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // Returns at once when f_46443_ is true, so the effects below run only when that flag is
        // clear.
        if (m_9236_().f_46443_) {
            return;
        }
        if (!(hitResult.m_82443_() instanceof LivingEntity living)) {
            return;
        }
        if (LatexTeamEvents.getEffectiveTeam(living) == 1) {
            return;
        }
        // Entities that are already converted, or belong to the Changed family, take the inherited
        // handling instead of progress.
        if (TransfurVariant.getEntityVariant(living) != null
                || ChangedModEntityHelper.isChangedOrAddonEntity(living)) {
            super.m_5790_(hitResult);
            return;
        }

        // A missing or non-living owner leaves the attacker null; the progress call still runs.
        LivingEntity attacker = m_19749_() instanceof LivingEntity owner ? owner : null;
        InfectedLatexTransfurHelper.applyMeleeTransfurProgress(living, attacker,
                TRANSFUR_PROGRESS_PER_HIT,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE));
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The parent m_6532_ is never called, so this body alone decides what an impact does.
        // Entity hits route through the override above, and block hits run the block handler and
        // post a game event carrying the struck block's state.
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) result;
            m_8060_(blockHit);
            BlockPos pos = blockHit.m_82425_();
            this.m_9236_().m_220407_(GameEvent.f_157777_, pos, GameEvent.Context.m_223719_(
                    this, this.m_9236_().m_8055_(pos)));
        }

        // The explosion and splat run only on a server level, after the hit handling above.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // The explosion is centred on the skull's own position, not on the hit location; false
        // disables fire.
        m_9236_().m_255391_(this, m_20185_(), m_20186_(), m_20189_(), EXPLOSION_POWER, false,
                Level.ExplosionInteraction.MOB);
        spreadLatex(serverLevel, m_20183_());
        // The skull is removed right after its single explosion and splat.
        m_146870_();
    }

    private void spreadLatex(ServerLevel level, BlockPos center) {
        SpreadingLatexType.WhiteLatex type = ChangedLatexTypes.WHITE_LATEX.get();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
            for (int dy = -SPLAT_RADIUS; dy <= SPLAT_RADIUS; dy++) {
                for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
                    // Sphere test: an offset of (3,4,0) gives 9+16=25, which is kept, while
                    // (4,4,0) gives 32 and is skipped.
                    if (dx * dx + dy * dy + dz * dz > SPLAT_RADIUS_SQ) {
                        continue;
                    }
                    // One mutable position is reused for all 11×11×11 offsets instead of
                    // allocating a new one per block.
                    pos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    LatexGunkSpreadHelper.tryCoverAt(level, pos, type);
                }
            }
        }
    }
}
