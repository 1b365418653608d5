/*
 * Defines a white latex spit projectile. On a hit where the level's f_46443_ flag is unset and the
 * level is a ServerLevel, it picks a center block and covers every block within radius 5 of it
 * through LatexGunkSpreadHelper.tryCoverAt. It then plays a splat at its own position and removes
 * itself. The center is the hit block, the hit entity's block position, or the projectile's own
 * position for any other hit type.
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

public class LargeWhiteLatexGunkSpitProjectile extends ThrowableItemProjectile {

    private static final int SPLAT_RADIUS = 5;
    /**
     * The squared radius, 25, lets the sphere test compare integer sums without a square root.
     */
    private static final int SPLAT_RADIUS_SQ = SPLAT_RADIUS * SPLAT_RADIUS;

    public LargeWhiteLatexGunkSpitProjectile(EntityType<? extends LargeWhiteLatexGunkSpitProjectile> type, Level level) {
        super(type, level);
    }

    public LargeWhiteLatexGunkSpitProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.LARGE_WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), shooter, level);
    }

    public LargeWhiteLatexGunkSpitProjectile(Level level, double x, double y, double z) {
        super(ModEntities.LARGE_WHITE_LATEX_GUNK_SPIT_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.LARGE_WHITE_LATEX_GUNK_SPIT.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (this.m_9236_().f_46443_) return;
        // This check both guards and binds serverLevel, which spreadLatexAt and the sound call
        // need.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        BlockPos center;
        // Block hits center on the struck block, entity hits on the block the entity occupies, and
        // any other type on the projectile's own block.
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            center = ((BlockHitResult) result).m_82425_();
        } else if (result.m_6662_() == HitResult.Type.ENTITY) {
            center = ((EntityHitResult) result).m_82443_().m_20183_();
        } else {
            center = this.m_20183_();
        }

        spreadLatexAt(serverLevel, center);

        // Played at the projectile's position rather than the center, with volume 6.0 and pitch
        // 1.0 plus 0.15 times a random draw.
        serverLevel.m_6263_(
                null,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.LARGE_WHITE_LATEX_GUNK_SPLAT.get(),
                SoundSource.NEUTRAL,
                6.0F,
                1.0F + serverLevel.m_213780_().m_188501_() * 0.15F
        );

        // Removal follows the spread and the sound on every hit that passes both guards.
        this.m_146870_();
    }

    private void spreadLatexAt(ServerLevel level, BlockPos center) {
        // The registered white latex type is cast once to SpreadingLatexType.WhiteLatex and reused
        // for every position.
        var whiteLatex = (SpreadingLatexType.WhiteLatex) ChangedLatexTypes.WHITE_LATEX.get();
        // One mutable position is reused for all iterations, so tryCoverAt receives the same
        // object, with its coordinates overwritten each time.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Scans the 11 by 11 by 11 cube of 1331 offsets around center and keeps only those inside
        // the sphere.
        for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
            for (int dy = -SPLAT_RADIUS; dy <= SPLAT_RADIUS; dy++) {
                for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
                    int distSq = dx * dx + dy * dy + dz * dz;
                    // Example: offset (3,4,0) gives 25 and is covered, while (5,1,0) gives 26 and
                    // is skipped, so the sphere's edge is inclusive.
                    if (distSq > SPLAT_RADIUS_SQ) continue;

                    pos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    LatexGunkSpreadHelper.tryCoverAt(level, pos, whiteLatex);
                }
            }
        }
    }
}
