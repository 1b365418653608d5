/*
 * Spawns NATURAL_SPAWN_WOLF_COUNT pure white wolves around each LatexMutantFamilyEntity the first
 * time it joins a level where m_5776_() is false. Two guards prevent repeats: an in-memory weak
 * set of handled instances, and a boolean in the entity's persistent data. The set is cleared when
 * any such level unloads or the server stops, and the persistent flag still blocks a second spawn
 * after that.
 */
package net.syrero.furmutage.event;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.util.MutantFamilyCompanionHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawnt 6 Wölfe um jeden Familien-NPC, einmal pro Entity beim Join im Level.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MutantFamilySpawnEvents {

    /**
     * Passed unchanged to spawnPureWhiteWolvesAround as the number of wolves.
     */
    private static final int NATURAL_SPAWN_WOLF_COUNT = 6;

    /** Saved with the entity so a reloaded instance does not get another set of wolves. */
    private static final String WOLVES_SPAWNED_TAG = "furmutage_wolves_spawned";

    /** Verhindert doppeltes Spawnen, wenn dasselbe Entity mehrfach JoinLevel triggert. */
    private static final Set<LatexMutantFamilyEntity> processedEntities =
            Collections.newSetFromMap(new WeakHashMap<>());

    private MutantFamilySpawnEvents() {
    }

    /**
     * Reset beim Entladen eines Server-Levels.
     */
    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        // Clears every entry, not only the entities of the level being unloaded.
        processedEntities.clear();
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        processedEntities.clear();
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        if (!(event.getEntity() instanceof LatexMutantFamilyEntity mutantFamily)) {
            return;
        }

        // Either guard alone skips the spawn; the tag covers instances that are not in the set,
        // such as ones created again after a reload or a cleared set.
        if (processedEntities.contains(mutantFamily)
                || mutantFamily.getPersistentData().m_128471_(WOLVES_SPAWNED_TAG)) {
            return;
        }

        // If the level is not a ServerLevel, nothing is marked, so a later join can still spawn
        // wolves.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        MutantFamilyCompanionHelper.spawnPureWhiteWolvesAround(
                mutantFamily, serverLevel, NATURAL_SPAWN_WOLF_COUNT);

        // Both marks are set only after the spawn call returns.
        processedEntities.add(mutantFamily);
        mutantFamily.getPersistentData().m_128379_(WOLVES_SPAWNED_TAG, true);
    }
}
