/*
 * When a PathfinderMob joins a level where m_5776_() is false and followsMutantFamilyLeader
 * accepts it, a FollowMutantFamilyGoal is added to it. A weak-keyed set records which mob
 * instances already received the goal, so a repeated join of the same instance does not add a
 * second one. Entries disappear once a mob is no longer referenced elsewhere.
 */
package net.syrero.furmutage.event;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.syrero.furmutage.ai.latex_beast_ai.FollowMutantFamilyGoal;
import net.syrero.furmutage.util.MutantFamilyCompanionHelper;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fügt passenden Mobs eine Follow-Ziel-KI hinzu, damit sie der Mutant Family folgen.
 * Naturspawn-Wölfe spawnen in {@link MutantFamilySpawnEvents}; hier wird nur die KI ergänzt.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MutantFamilyCompanionEvents {

    /**
     * Weak keys: the set does not keep mobs alive, and a mob loaded again as a new instance is not
     * in it, so it gets the goal again.
     */
    private static final Set<PathfinderMob> FOLLOW_GOAL_ADDED =
            Collections.newSetFromMap(new WeakHashMap<>());

    private MutantFamilyCompanionEvents() {
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof PathfinderMob mob)) {
            return;
        }
        if (!MutantFamilyCompanionHelper.followsMutantFamilyLeader(mob)) {
            return;
        }
        // The set check comes last, after the cheaper type and helper checks.
        if (FOLLOW_GOAL_ADDED.contains(mob)) {
            return;
        }

        // The goal is handed to the mob's f_21345_ with the value 3; the mob is then recorded so
        // the check above skips it next time.
        mob.f_21345_.m_25352_(3, new FollowMutantFamilyGoal(mob));
        FOLLOW_GOAL_ADDED.add(mob);
    }
}
