/*
 * When an explosion caused by a LatexMutantBomberEntity detonates on a server level,
 * spreadWhiteLatexCover runs around the bomber's m_20183_ position. When a player with no transfur
 * variant is hurt with a bomber as the direct source entity, BlessingTransfurHelper advances them
 * toward the LATEX_MUTANT_BOMBER variant. The two handlers are independent and keep no state.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.custom.LatexMutantBomberEntity;
import net.syrero.furmutage.util.BlessingTransfurHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LatexMutantBomberExplosionEvents {
    private LatexMutantBomberExplosionEvents() {
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Entity source = event.getExplosion().m_253049_();
        // Only explosions whose m_253049_ entity is a bomber spread latex; any other explosion,
        // including one with no such entity, returns here.
        if (!(source instanceof LatexMutantBomberEntity bomber)) return;
        LatexMutantBomberEntity.spreadWhiteLatexCover(level, bomber.m_20183_());
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof Player livingEntity)) return;
        TransfurVariant<?> entityVariant = TransfurVariant.getEntityVariant(livingEntity);
        // Players who already have a variant are skipped, so progress only ever applies to those
        // without one.
        if (entityVariant != null) return;

        // The m_7640_ entity is checked as given rather than through resolveAttacker, so only the
        // bomber itself counts as a match.
        Entity direct = event.getSource().m_7640_();
        if (!(direct instanceof LatexMutantBomberEntity bomber)) return;

        TransfurVariant<?> variant = (TransfurVariant<?>) ModTransfurVariants.LATEX_MUTANT_BOMBER.get();
        // A null registry value ends the handler without applying any progress.
        if (variant == null) return;

        TransfurContext context = TransfurContext.hazard(TransfurCause.WHITE_LATEX);
        // Progress of 12.0F is applied with the bomber as its source under a WHITE_LATEX hazard
        // context. The hurt event is not cancelled, so the normal damage still lands.
        BlessingTransfurHelper.progressTransfurWithBlessing(livingEntity, bomber, 12.0F, variant, context);
    }
}
