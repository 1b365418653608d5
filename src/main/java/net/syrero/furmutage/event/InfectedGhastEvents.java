/*
 * Runs server-side Forge event handlers that infect ghasts and turn their fireballs to latex. When
 * a ghast joins a level, an infected one is re-marked if the assimilate-all-life option is on, and
 * an uninfected one first gets player targeting and may then be converted. Every 20 ticks, each
 * ghast mob is also re-marked and has its stale target cleared. When a ghast that shoots white
 * latex fireballs is hurt, it targets a valid attacker. Vanilla LargeFireballs from such shooters
 * are swapped for WhiteLatexFireballEntity. Infected mobs are synced to players who start tracking
 * them.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexGhastEntity;
import net.syrero.furmutage.entity.projectiles.WhiteLatexFireballEntity;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.GhastWhiteTeamTargeting;
import net.syrero.furmutage.util.InfectedGhastHelper;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedGhastEvents {

    private InfectedGhastEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof Ghast ghast)) return;
        // WhiteLatexGhastEntity instances skip both the infection marking and the player targeting
        // in this handler.
        if (ghast instanceof WhiteLatexGhastEntity) return;

        // An infected ghast never reaches the player targeting below, and it is re-marked only
        // while the option is on.
        if (InfectedGhastHelper.isInfected(ghast)) {
            if (AssimilateAllLifeHelper.isEnabled()) {
                InfectedGhastHelper.tryMarkInfected(ghast);
            }
            return;
        }

        // Ghast non infecté → appliquer le ciblage joueur
        GhastWhiteTeamTargeting.applyPlayerTargeting(ghast);
        // Conversion immédiate si l'option est activée
        if (AssimilateAllLifeHelper.isEnabled() && InfectedGhastHelper.isGhastMob(ghast)) {
            InfectedGhastHelper.tryMarkInfected(ghast);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!InfectedGhastHelper.isGhastMob(mob)) return;
        // This passes only on ticks where f_19797_ is a multiple of 20: values 0, 20 and 40 go on,
        // while 1 to 19 return.
        if (mob.f_19797_ % 20 != 0) return;

        InfectedGhastHelper.tryMarkInfected(mob);
        // This runs after tryMarkInfected on the same mob in each 20-tick pass.
        InfectedGhastHelper.clearStaleTarget(mob);
    }

    // Un ghast infecté blessé cible son attaquant s'il est une victime valide.
    @SubscribeEvent
    public static void onGhastHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Ghast ghast)) return;
        // This is not gated by the option, so it also applies to ghasts that shoot latex while the
        // option is off.
        if (!InfectedGhastHelper.shootsWhiteLatexFireballs(ghast)) return;

        LivingEntity attacker = resolveAttacker(event.getSource());
        if (attacker == null || !attacker.m_6084_()) return;

        // Ne pas écraser une cible déjà assignée
        if (ghast.m_5448_() != null && ghast.m_5448_().m_6084_()) return;

        // The attacker must be a non-latex humanoid victim or a mob that can be assimilated into
        // the helper's transfur variant; any other attacker leaves the target unchanged.
        if (LatexMutantTargetHelper.isNonLatexHumanoidVictim(attacker)
                || AssimilationSeekHelper.isAssimilatableMobVictim(attacker, InfectedGhastHelper.getTransfurVariant())) {
            ghast.m_6710_(attacker);
        }
    }

    /**
     * The owner of a direct projectile is preferred, and m_7639_ is the fallback. It returns null
     * for a null source or when neither entity is living, and the caller treats null as no
     * attacker.
     */
    private static LivingEntity resolveAttacker(DamageSource source) {
        if (source == null) return null;
        Entity direct = source.m_7640_();
        if (direct instanceof Projectile p && p.m_19749_() instanceof LivingEntity le) return le;
        if (source.m_7639_() instanceof LivingEntity le) return le;
        return null;
    }

    // ── Tirs ──────────────────────────────────────────────────────────────────

    // Remplace la LargeFireball d'un tireur infecté par une boule de latex blanc.
    @SubscribeEvent
    public static void onFireballJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        // The exact class comparison means subclasses of LargeFireball are not matched.
        if (event.getEntity().getClass() != LargeFireball.class) return;

        LargeFireball fireball = (LargeFireball) event.getEntity();
        if (!(fireball.m_19749_() instanceof Mob owner)) return;
        if (!InfectedGhastHelper.shootsWhiteLatexFireballs(owner)) return;
        // Once past the check above, a WhiteLatexGhastEntity owner gets the replacement whatever
        // the option says; other shooters get it only while the option is on.
        if (!(owner instanceof WhiteLatexGhastEntity) && !AssimilateAllLifeHelper.isEnabled()) return;

        // Cancelling keeps the vanilla fireball out of the level, and the replacement spawned
        // below takes its place.
        event.setCanceled(true);
        // A Ghast owner passes its own m_32751_() as the explosion power; any other Mob owner gets
        // 1.
        int explosionPower = (owner instanceof Ghast g) ? g.m_32751_() : 1;
        WhiteLatexFireballEntity replacement = WhiteLatexFireballEntity.fromVanilla(fireball, explosionPower);
        event.getLevel().m_7967_(replacement);
    }

    @SubscribeEvent
    public static void onNewlyAssimilated(TransfurEvents.NewlyAssimilatedEntityEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        var handler = event.entity;
        var raw = handler.getEntity();
        // Only a living assimilated entity clears the hunters' targeting; a non-living one is
        // ignored.
        if (raw instanceof LivingEntity) {
            AssimilationSeekHelper.clearAssimilationHuntersTargeting(raw);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Mob mob)) return;
        // Only infected mobs are synced to the player who begins tracking them; this is not gated
        // by the option.
        if (!InfectedGhastHelper.isInfected(mob)) return;
        ModNetwork.syncInfectedGhastTo(player, mob);
    }
}
