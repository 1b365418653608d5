/*
 * Forge event handlers swap skulls fired by WhiteLatexWitherEntity for a white latex variant and
 * convert vanilla withers hit by white latex attackers. The skull swap runs whenever the level's
 * m_5776_ check is false, regardless of AssimilateAllLifeHelper. The hurt and death handlers run
 * only while that helper is enabled. A qualifying hurt is cancelled and replaced by
 * applyTransfurHit with at least 3 damage. A transfur-tagged death is cancelled when
 * tryCompleteFromDeath succeeds.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherSkullEntity;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.WhiteLatexWitherTransfurHelper;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WhiteLatexWitherEvents {
    private WhiteLatexWitherEvents() {
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        // An exact class comparison, not instanceof, so any subclass joining the level is ignored;
        // this keeps the spawned replacement from being swapped again if it derives from
        // WitherSkull.
        if (event.getEntity().getClass() != WitherSkull.class) {
            return;
        }

        WitherSkull skull = (WitherSkull) event.getEntity();
        // Only skulls whose m_19749_ result is a WhiteLatexWitherEntity are swapped, and the
        // pattern binding supplies that owner for the replacement.
        if (!(skull.m_19749_() instanceof WhiteLatexWitherEntity owner)) {
            return;
        }

        // Swap the vanilla skull for the white latex variant, keeping its position and motion
        event.setCanceled(true);
        WhiteLatexWitherSkullEntity replacement = new WhiteLatexWitherSkullEntity(
                ModEntities.WHITE_LATEX_WITHER_SKULL.get(),
                event.getLevel()
        );
        replacement.m_5602_(owner);
        replacement.m_7678_(skull.m_20185_(), skull.m_20186_(), skull.m_20189_(), skull.m_146908_(), skull.m_146909_());
        replacement.m_20256_(skull.m_20184_());
        // These three fields and the m_37635_ value are copied across, so the replacement starts
        // from the original skull's values rather than defaults.
        replacement.f_36813_ = skull.f_36813_;
        replacement.f_36814_ = skull.f_36814_;
        replacement.f_36815_ = skull.f_36815_;
        replacement.m_37629_(skull.m_37635_());
        // Because the event is cancelled, the original skull never joins, and only this
        // replacement remains.
        event.getLevel().m_7967_(replacement);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_() || !WhiteLatexWitherTransfurHelper.isVanillaWither(event.getEntity())) {
            return;
        }

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (!WhiteLatexWitherTransfurHelper.isWhiteLatexAttacker(attacker)) {
            return;
        }

        // Damage is floored at 3.0: a 1.5 hit becomes 3.0, while a 7.0 hit stays 7.0. The event is
        // cancelled because this amount goes to applyTransfurHit instead of being applied
        // normally.
        float transfurDamage = Math.max(event.getAmount(), 3.0F);
        event.setCanceled(true);
        WhiteLatexWitherTransfurHelper.applyTransfurHit((WitherBoss) event.getEntity(), attacker, transfurDamage, event.getSource());
    }

    /**
     * HIGHEST priority lets this handler cancel the death before other listeners see it; if
     * tryCompleteFromDeath returns false, the wither dies normally.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_() || !WhiteLatexWitherTransfurHelper.isVanillaWither(event.getEntity())) {
            return;
        }
        // Only deaths from sources tagged ChangedTags.DamageTypes.IS_TRANSFUR qualify, so a wither
        // killed by other damage types from a white latex attacker still dies.
        if (!event.getSource().m_269533_(ChangedTags.DamageTypes.IS_TRANSFUR)) {
            return;
        }

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (!WhiteLatexWitherTransfurHelper.isWhiteLatexAttacker(attacker)) {
            return;
        }

        if (WhiteLatexWitherTransfurHelper.tryCompleteFromDeath((WitherBoss) event.getEntity(), attacker)) {
            event.setCanceled(true);
        }
    }
}
