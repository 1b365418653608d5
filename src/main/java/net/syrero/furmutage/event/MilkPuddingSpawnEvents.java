/*
 * On the server, gives a dying entity whose effective team is 1 a small chance to leave a milk
 * pudding where it died. onLivingDeath does the filtering and the spawn, and getEffectiveTeam
 * supplies the team number: from TransfurTeamHelper for players, and from LatexTeamConfig, keyed
 * by registry id, for every other entity.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.LatexTeamConfig;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MilkPuddingSpawnEvents {

    /**
     * Matched with equals against ResourceLocation.toString(), which yields the form
     * namespace:path.
     */
    private static final String MILK_PUDDING_ID = "changed:milk_pudding";

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // Returns at once when the level's f_46443_ flag is set, before any registry lookup, team
        // check or roll.
        if (entity.m_9236_().f_46443_) return;

        // Don't spawn children when a pudding dies.
        ResourceLocation typeKey = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // A type with no registry key skips this test and goes on to the team check.
        if (typeKey != null && MILK_PUDDING_ID.equals(typeKey.toString())) return;

        int team = getEffectiveTeam(entity);
        // Only team 1 goes on; every other team number returns without rolling.
        if (team != 1) return;

        // The ServerLevel pattern binds the level used for the roll, the new entity and the add. A
        // level of any other class spawns nothing.
        if (entity.m_9236_() instanceof ServerLevel level) {
            // 5.5% chance
            if (level.f_46441_.m_188501_() >= 0.055f) return;

            EntityType<?> milkPuddingType = ChangedEntities.MILK_PUDDING.get();
            Entity spawned = milkPuddingType.m_20615_(level);
            // m_20615_ may give null, and then nothing is spawned.
            if (spawned == null) return;

            // The pudding takes the dead entity's three coordinates and a first angle of the
            // second roll times 360. A roll of 0.25, for example, gives 90, and the second angle
            // is 0.
            spawned.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), level.f_46441_.m_188501_() * 360f, 0f);
            level.m_7967_(spawned);
        }
    }

    /**
     * Players are looked up by their transfur team. Any other entity is looked up by the string of
     * its type's registry key in LatexTeamConfig.
     */
    private static int getEffectiveTeam(LivingEntity entity) {
        if (entity instanceof Player p) {
            return TransfurTeamHelper.getPlayerTransfurTeam(p);
        }

        // Non-player: base from config registry
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // A type with no registry key is looked up under the empty string.
        String id = key != null ? key.toString() : "";
        return LatexTeamConfig.getTeamForEntity(id);
    }

}
