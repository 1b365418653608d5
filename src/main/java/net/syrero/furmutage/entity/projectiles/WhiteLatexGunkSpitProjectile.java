/*
 * Spit projectile that, on hitting anything, covers a small ball of blocks with the Changed white
 * latex type through LatexGunkSpreadHelper. It then plays a splat sound and discards itself, all
 * on the server only. The centre of the ball depends on what was hit, and the ball holds every
 * position within 2 blocks of that centre.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.LatexGunkSpreadHelper;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WhiteLatexGunkSpitProjectile extends ThrowableItemProjectile {

    /**
     * Radius in blocks of the splat ball; the squared form lets the scan compare distances without
     * a square root.
     */
    private static final int SPLAT_RADIUS = 2;
    private static final int SPLAT_RADIUS_SQ = SPLAT_RADIUS * SPLAT_RADIUS;

    public WhiteLatexGunkSpitProjectile(EntityType<? extends WhiteLatexGunkSpitProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public WhiteLatexGunkSpitProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), shooter, level);
    }

    public WhiteLatexGunkSpitProjectile(Level level, double x, double y, double z) {
        super(ModEntities.WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.WHITE_LATEX_GUNK_SPIT.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        BlockPos center;
        // A block hit centres on the struck block, an entity hit on that entity's block position,
        // and any other result on the projectile's own block.
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            center = ((BlockHitResult) result).m_82425_();
        } else if (result.m_6662_() == HitResult.Type.ENTITY) {
            center = ((EntityHitResult) result).m_82443_().m_20183_();
        } else {
            center = m_20183_();
        }

        spreadLatexAt(level, center);
        // Played at the projectile's position, not the splat centre; for a random value in [0, 1)
        // the pitch ranges from 0.9 to 1.1.
        level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.LATEX_GUNK_SPLAT.get(), SoundSource.NEUTRAL, 0.8f, 0.9f + level.m_213780_().m_188501_() * 0.2f);
        this.m_146870_();
    }

    private void spreadLatexAt(ServerLevel level, BlockPos center) {
        // The cast throws ClassCastException if WHITE_LATEX is registered as any other type.
        SpreadingLatexType.WhiteLatex type = (SpreadingLatexType.WhiteLatex) ChangedLatexTypes.WHITE_LATEX.get();
        // One mutable position is reused for every cell, so tryCoverAt receives a changing object
        // and must copy it if it keeps it.
        BlockPos.MutableBlockPos scanPos = new BlockPos.MutableBlockPos();

        for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
            for (int dy = -SPLAT_RADIUS; dy <= SPLAT_RADIUS; dy++) {
                for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
                    // Keeps only cells inside the ball: of the 5 by 5 by 5 = 125 cube cells, 33
                    // pass. For example, (1,1,1) with a sum of 3 is kept and (2,1,0) with 5 is
                    // skipped.
                    if (dx * dx + dy * dy + dz * dz > SPLAT_RADIUS_SQ) continue;
                    scanPos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    LatexGunkSpreadHelper.tryCoverAt(level, scanPos, type);
                }
            }
        }
    }
}
