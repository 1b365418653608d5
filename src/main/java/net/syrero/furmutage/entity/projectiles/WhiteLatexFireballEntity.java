/*
 * Replaces a large fireball's impact with a white latex one. Entity hits on living targets that
 * are untransfurred and not Changed entities add transfur progress toward the pure white latex
 * wolf, while other living targets not on team 1 take the inherited hit. Every server-side impact
 * then explodes at explosionPower, tries to cover each block in a radius-5 sphere with white
 * latex, and finally calls m_146870_. fromVanilla copies an existing fireball's state into a new
 * instance of this type.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.InfectedLatexTransfurHelper;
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
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Large fireball that pushes entity hits towards
 * {@link ChangedTransfurVariants#PURE_WHITE_LATEX_WOLF} and spreads white latex where it explodes.
 */
public class WhiteLatexFireballEntity extends LargeFireball {

	/**
	 * Radius in blocks of the latex sphere; the loops scan an 11×11×11 cube (1331 positions) and
	 * keep only those inside the sphere.
	 */
	private static final int SPLAT_RADIUS = 5;
	/**
	 * Squared radius, compared against dx²+dy²+dz² so no square root is needed: (3,4,0) sums to 25
	 * and is covered, while (3,4,1) sums to 26 and is not.
	 */
	private static final int SPLAT_RADIUS_SQ = SPLAT_RADIUS * SPLAT_RADIUS;

	/**
	 * Progress passed to applyMeleeTransfurProgress for each qualifying entity hit.
	 */
	private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;

	/**
	 * Starts at 1 and never drops below 1 when set through setExplosionPower.
	 */
	private int explosionPower = 1;

	public WhiteLatexFireballEntity(EntityType<? extends LargeFireball> entityType, Level level) {
		super(entityType, level);
	}

	public void setExplosionPower(int explosionPower) {
		// Clamps to at least 1, so 0 or -3 become 1 while 4 stays 4.
		this.explosionPower = Math.max(1, explosionPower);
	}

	/**
	 * Builds a fresh instance of the registered white latex fireball type in the vanilla
	 * fireball's level. It copies the m_19749_ value, position with both rotations, motion and the
	 * three f_3681x fields, then sets the clamped power; the result is returned without being
	 * added to the level.
	 */
	public static WhiteLatexFireballEntity fromVanilla(LargeFireball vanilla, int explosionPower) {
		WhiteLatexFireballEntity fireball = new WhiteLatexFireballEntity(
				ModEntities.WHITE_LATEX_FIREBALL.get(), vanilla.m_9236_());
		fireball.m_5602_(vanilla.m_19749_());
		fireball.m_7678_(vanilla.m_20185_(), vanilla.m_20186_(), vanilla.m_20189_(), vanilla.m_146908_(), vanilla.m_146909_());
		fireball.m_20256_(vanilla.m_20184_());
		fireball.f_36813_ = vanilla.f_36813_;
		fireball.f_36814_ = vanilla.f_36814_;
		fireball.f_36815_ = vanilla.f_36815_;
		fireball.setExplosionPower(explosionPower);
		return fireball;
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		// Untransfurred, non-Changed targets gain transfur progress instead of the
		// vanilla fireball damage; team 1 is ignored, everyone else gets the vanilla hit.
		if (!(this.m_9236_().f_46443_)) {
			// Non-living entities get neither progress nor the inherited hit.
			if (!(result.m_82443_() instanceof LivingEntity target)) {
				return;
			}
			if (LatexTeamEvents.getEffectiveTeam(target) == 1) {
				return;
			}
			// Already transfurred targets, and entities that ChangedModEntityHelper flags, take
			// the inherited fireball hit instead of progress.
			if (TransfurVariant.getEntityVariant(target) != null || ChangedModEntityHelper.isChangedOrAddonEntity(target)) {
				super.m_5790_(result);
				return;
			}
			// A missing or non-living m_19749_ value gives a null cause.
			LivingEntity cause = this.m_19749_() instanceof LivingEntity attacker ? attacker : null;
			InfectedLatexTransfurHelper.applyMeleeTransfurProgress(
					target, cause, TRANSFUR_PROGRESS_PER_HIT,
					ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(), TransfurContext.hazard(TransfurCause.GRAB_REPLICATE));
		}
	}

	@Override
	protected void m_6532_(HitResult result) {
		// Entity hits go through the override above, so they follow the same team and transfur
		// rules; block hits call m_8060_ and raise game event f_157777_ with the struck block's
		// state.
		if (result.m_6662_() == HitResult.Type.ENTITY) {
			this.m_5790_((EntityHitResult) result);
		} else if (result.m_6662_() == HitResult.Type.BLOCK) {
			BlockHitResult blockHit = (BlockHitResult) result;
			this.m_8060_(blockHit);
			BlockPos pos = blockHit.m_82425_();
			this.m_9236_().m_220407_(GameEvent.f_157777_, pos, GameEvent.Context.m_223719_(this, this.m_9236_().m_8055_(pos)));
		}

		// Runs for any hit type, including entity hits that returned early above, so every
		// server-side impact explodes and spreads latex.
		if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
			boolean mobGriefing = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
			// The explosion's boolean argument is the GameRules value read just above, so that
			// rule decides it.
			this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.explosionPower, mobGriefing,
					Level.ExplosionInteraction.MOB);
			// Latex is centred on the fireball's own block position, not on the struck block.
			spreadLatex(serverLevel, this.m_20183_());
			this.m_146870_();
		}
	}

	/**
	 * Tries to cover every block within a sphere of {@link #SPLAT_RADIUS} around {@code center}
	 * with white latex via {@link LatexGunkSpreadHelper#tryCoverAt}.
	 */
	private void spreadLatex(ServerLevel level, BlockPos center) {
		// The registered white latex type must be a SpreadingLatexType.WhiteLatex, or this cast
		// throws.
		SpreadingLatexType.WhiteLatex type = (SpreadingLatexType.WhiteLatex) ChangedLatexTypes.WHITE_LATEX.get();
		// One mutable position is reused for every cell, so tryCoverAt receives an object whose
		// coordinates change after it returns.
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		for (int dx = -SPLAT_RADIUS; dx <= SPLAT_RADIUS; dx++) {
			for (int dy = -SPLAT_RADIUS; dy <= SPLAT_RADIUS; dy++) {
				for (int dz = -SPLAT_RADIUS; dz <= SPLAT_RADIUS; dz++) {
					if (dx * dx + dy * dy + dz * dz <= SPLAT_RADIUS_SQ) {
						m.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
						LatexGunkSpreadHelper.tryCoverAt(level, m, type);
					}
				}
			}
		}
	}
}
