/*
 * Drives server-side handling of assimilated mobs and does nothing unless AssimilateAllLifeHelper
 * reports the feature enabled. A newly assimilated mob is marked persistent, given dark latex
 * combat goals and tuning, cleared as a target of assimilation hunters, and synced to clients.
 * Joining the level and a tick every 20 re-apply goals, targeting for furmutage white_latex_ mobs,
 * tuning and persistence. Target changes stop hunters from locking onto mobs that are already
 * assimilated.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexInfectedMobGoals;
import net.syrero.furmutage.util.AssimilatedMobCombatHelper;
import net.syrero.furmutage.util.AssimilatedMobHelper;
import net.syrero.furmutage.util.AssimilatedMobPersistenceHelper;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.WhiteLatexWitherTransfurHelper;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AssimilatedMobEvents {

    private AssimilatedMobEvents() {}

    @SubscribeEvent
    public static void onNewlyAssimilated(TransfurEvents.NewlyAssimilatedEntityEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        LivingEntity entity = event.entity.getEntity();
        if (!(entity instanceof Mob mob) || mob.m_9236_().m_5776_() || WhiteLatexWitherTransfurHelper.isVanillaWither(mob)) {
            return;
        }
        AssimilatedMobPersistenceHelper.markPersistentlyAssimilated(mob);
        AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
        AssimilatedMobCombatHelper.applyCombatTuning(mob);
        // Any assimilation hunters targeting this mob are cleared, matching the veto in
        // onLivingChangeTarget.
        AssimilationSeekHelper.clearAssimilationHuntersTargeting(mob);
        AssimilatedMobPersistenceHelper.syncPersistentTagsToClients(mob);
        AssimilatedMobPersistenceHelper.tryPersistAndReassert(mob);
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (!(event.getEntity() instanceof Mob hunter) || hunter.m_9236_().m_5776_()) {
            return;
        }
        LivingEntity newTarget = event.getNewTarget();
        // A null target, or one failing m_6084_, is left to the normal targeting logic.
        if (newTarget == null || !newTarget.m_6084_()) {
            return;
        }
        if (!AssimilationSeekHelper.isAssimilationHunter(hunter) || !AssimilatedMobHelper.isAssimilatedMob(newTarget)) {
            return;
        }
        // Canceling keeps the hunter from taking an assimilated mob as its target, and
        // AssimilatedMobHelper then clears the hunter's assimilation aggro toward that mob.
        event.setCanceled(true);
        AssimilatedMobHelper.clearAssimilationAggroOn(hunter, newTarget);
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Mob mob)) {
            return;
        }
        // Unlike onNewlyAssimilated, this runs for every mob that joins, so the helpers decide
        // which mobs they actually change.
        AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
        if (isWhiteLatexInfectedVanillaMob(mob)) {
            WhiteLatexInfectedMobGoals.ensureAssimilationTargeting(mob);
        }
        AssimilatedMobCombatHelper.applyCombatTuning(mob);
        AssimilatedMobPersistenceHelper.tryPersistAndReassert(mob);
    }

    /** Every 20 ticks re-applies assimilation goals and targeting; combat tuning every 40 ticks. */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_() || !(event.getEntity() instanceof Mob mob)) {
            return;
        }
        // With f_19797_ at 20, 40 or 60 the work below runs; at 21 through 39 it does not.
        if (mob.f_19797_ % 20 != 0) {
            return;
        }
        AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
        if (isWhiteLatexInfectedVanillaMob(mob)) {
            WhiteLatexInfectedMobGoals.ensureAssimilationTargeting(mob);
        }
        if (AssimilationSeekHelper.isAssimilationHunter(mob)) {
            // Only hunters drop a stale assimilated target, backing up the target-change veto.
            AssimilatedMobHelper.dropStaleAssimilatedMobTarget(mob);
        }
        AssimilatedMobPersistenceHelper.tryPersistAndReassert(mob);
        // Nested inside the 20-tick gate, so tuning runs at 40, 80 and 120 and is skipped at 20,
        // 60 and 100.
        if (mob.f_19797_ % 40 == 0) {
            AssimilatedMobCombatHelper.applyCombatTuning(mob);
        }
    }

    private static boolean isWhiteLatexInfectedVanillaMob(Mob mob) {
        // Matches by registry key: furmutage:white_latex_cow would pass, while
        // minecraft:white_latex_cow, furmutage:dark_latex_cow, or a type whose key is null would
        // not.
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        return key != null
                && "furmutage".equals(key.m_135827_())
                && key.m_135815_().startsWith("white_latex_");
    }
}
