/*
 * Turns mobs hit by mutant-family arrows toward the family and replaces ownerless family form
 * entities with family mobs, on the side where m_5776_() is false. A damage event is handled only
 * when its direct source is an arrow that the helper recognises and the victim is not a player.
 * The arrow then loses its form tag, arrow progress is applied to the mob in its ServerLevel, and
 * the arrow is removed. Separately, each living tick of a LatexMutantFamilyFormEntity without an
 * underlying player hands it to the helper for replacement.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.syrero.furmutage.util.MutantFamilyArrowTransfurHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MutantFamilyArrowEvents {

    private MutantFamilyArrowEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        DamageSource source = event.getSource();
        if (!(source.m_7640_() instanceof Arrow arrow)) {
            return;
        }

        if (!MutantFamilyArrowTransfurHelper.isMutantFamilyArrow(arrow)) {
            return;
        }

        LivingEntity victim = event.getEntity();
        // Player victims return before the tag is stripped, so the arrow keeps its tag for them.
        if (victim instanceof Player) {
            return;
        }

        // The tag is stripped before the level check, so it is gone even when the victim's level
        // is not a ServerLevel.
        MutantFamilyArrowTransfurHelper.stripFormTag(arrow);

        if (victim.m_9236_() instanceof ServerLevel serverLevel) {
            MutantFamilyArrowTransfurHelper.applyMobArrowProgress(victim, serverLevel);
            // The arrow is removed only after progress was applied, and only in a ServerLevel.
            arrow.m_146870_();
        }
    }

    /**
     * Lowest priority lets every other tick listener run before the entity may be replaced.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        if (!(event.getEntity() instanceof LatexMutantFamilyFormEntity form)) {
            return;
        }

        // Forms backed by a player are left alone; only forms without an underlying player are
        // swapped.
        if (form.getUnderlyingPlayer() != null) {
            return;
        }

        if (form.m_9236_() instanceof ServerLevel serverLevel) {
            MutantFamilyArrowTransfurHelper.replaceWithMutantFamilyMob(form, serverLevel);
        }
    }
}
