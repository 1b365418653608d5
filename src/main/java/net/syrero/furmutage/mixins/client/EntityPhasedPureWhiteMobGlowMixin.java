/*
 * On the client, makes non-player living entities glow when three things hold: the local player is
 * phased into white latex, the player's variant is one of the six listed pure-white transfur
 * variants, and the entity stands on a block that TaintedBlocks treats as tainted white. It runs
 * after Entity.isCurrentlyGlowing returns and can only turn a false result into true, so glow from
 * any other source is kept. Each check returns early on failure, which leaves the original result
 * in place.
 */
package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.util.TaintedBlocks;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityPhasedPureWhiteMobGlowMixin {
	@Inject(method = "isCurrentlyGlowing", at = @At("RETURN"), cancellable = true)
	private void furmutage$glowMobsOnTaintedWhiteForPhasedPureWhite(CallbackInfoReturnable<Boolean> cir) {
		// An entity that already glows needs nothing added.
		if (Boolean.TRUE.equals(cir.getReturnValue())) {
			return;
		}
		final Entity self = (Entity) (Object) this;
		// Only non-player living entities can be highlighted.
		if (!(self instanceof LivingEntity living) || living instanceof Player) {
			return;
		}

		final Level level = living.m_9236_();
		if (!level.m_5776_()) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		// f_91073_ and f_91074_ can be null. The identity check also skips entities whose level is
		// not the one held in f_91073_.
		if (minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.f_91073_ != level) {
			return;
		}

		// Only apply while the local player is phased into white latex.
		if (WhiteLatexTransportInterface.isBoundingBoxInWhiteLatex(minecraft.f_91074_).isEmpty()) {
			return;
		}

		// Restrict by the player's current transfur variant.
		TransfurVariant<?> variant = TransfurVariant.getEntityVariant(minecraft.f_91074_);
		// An entity with no variant counts as not matching.
		if (variant == null) {
			return;
		}
		// Variants are compared by identity against the registered objects. To extend the effect,
		// add another alternative here.
		if (!(variant == ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get()
				|| variant == ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF_PUP.get()
				|| variant == ModTransfurVariants.WHITE_LATEX_FLYER_DRONE.get()
				|| variant == ModTransfurVariants.PURE_WHITE_LATEX_MERMAID.get()
				|| variant == ModTransfurVariants.PURE_WHITE_LATEX_HEAVY_UNITE.get()
				|| variant == ModTransfurVariants.PURE_WHITE_LATEX_MILK_PUDDING_FLYER.get()
		)) {
			return;
		}

		// Show glow only on entities standing on tainted white latex.
		BlockPos onPos = living.m_20097_();
		var stateOn = level.m_8055_(onPos);
		if (!TaintedBlocks.isTaintedWhite(stateOn)) {
			return;
		}

		// Nothing is stored, so every isCurrentlyGlowing call runs all the checks again.
		cir.setReturnValue(true);
	}
}
