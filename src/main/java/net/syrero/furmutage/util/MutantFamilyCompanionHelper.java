/*
 * Keeps pure white latex wolves and pups attached to a mutant family leader, and spawns new wolves
 * in a ring around a leader. A follower's leader is stored as a UUID in its persistent data under
 * LEADER_UUID_TAG. resolveLeader first looks that UUID up near the follower; failing that, it
 * takes the nearest family entity or family-form player in range and rebinds to it. A leader that
 * is a form entity driven by a live player is swapped for that player before binding, so the
 * stored UUID follows the player. Spawning binds each wolf before it is added to the level.
 */
package net.syrero.furmutage.util;

import java.util.UUID;
import java.util.function.Predicate;

import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** Pure white latex wolves following the mutant family: spawning and leader tracking. */
public final class MutantFamilyCompanionHelper {

    private MutantFamilyCompanionHelper() {}

    /**
     * Both ids are compared with the registry key's string form, so they must keep the
     * namespace:path shape.
     */
    private static final String PURE_WHITE_LATEX_WOLF = "changed:pure_white_latex_wolf";
    private static final String PURE_WHITE_LATEX_WOLF_PUP = "changed:pure_white_latex_wolf_pup";

    /**
     * Persistent-data key holding the bound leader's UUID; bindLeader writes it and
     * getBoundLeaderUuid reads it.
     */
    public static final String LEADER_UUID_TAG = "furmutage_mutant_family_leader";

    /**
     * Only the adult id matches here, so pups return false, unlike in followsMutantFamilyLeader; a
     * type with no registry key also returns false.
     */
    public static boolean isPureWhiteLatexWolf(Mob mob) {
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        return typeId != null && PURE_WHITE_LATEX_WOLF.equals(typeId.toString());
    }

    /** Pure white wolf and pup align with the mutant family pack. */
    public static boolean followsMutantFamilyLeader(Mob mob) {
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (typeId == null) {
            return false;
        }
        String id = typeId.toString();
        return PURE_WHITE_LATEX_WOLF.equals(id) || PURE_WHITE_LATEX_WOLF_PUP.equals(id);
    }

    /**
     * Three kinds count as leaders: any LatexMutantFamilyEntity, a player whose transfur variant
     * has the mutant family parent, and a form entity that either has no underlying player or
     * whose player passes that same check; anything else is not a leader.
     */
    public static boolean isMutantFamilyLeader(LivingEntity entity) {
        if (entity instanceof LatexMutantFamilyEntity) {
            return true;
        }
        if (entity instanceof Player player) {
            return MutantFamilyFormAttackHelper.isFamilyPlayer(player);
        }
        if (entity instanceof LatexMutantFamilyFormEntity form) {
            // A form with no underlying player counts as a leader on its own.
            return form.getUnderlyingPlayer() == null
                    || MutantFamilyFormAttackHelper.isFamilyPlayer(form.getUnderlyingPlayer());
        }
        return false;
    }

    /** Follow target for a leader: the living underlying player of a form entity, otherwise the leader itself. */
    public static LivingEntity followTargetFor(LivingEntity leader) {
        if (leader instanceof LatexMutantFamilyFormEntity form) {
            Player player = form.getUnderlyingPlayer();
            if (player != null && player.m_6084_()) {
                return player;
            }
        }
        return leader;
    }

    /**
     * Overwrites any earlier binding, and stores the UUID of followTargetFor(leader), so binding
     * to a form entity with a live player stores the player's UUID.
     */
    public static void bindLeader(Mob follower, LivingEntity leader) {
        LivingEntity bindTo = followTargetFor(leader);
        follower.getPersistentData().m_128362_(LEADER_UUID_TAG, bindTo.m_20148_());
    }

    /**
     * Returns null when the tag is absent, which resolveLeader treats as unbound.
     */
    public static UUID getBoundLeaderUuid(Mob follower) {
        CompoundTag data = follower.getPersistentData();
        if (!data.m_128403_(LEADER_UUID_TAG)) {
            return null;
        }
        return data.m_128342_(LEADER_UUID_TAG);
    }

    /**
     * When the bound leader is not found in range but another leader is nearby, the follower is
     * rebound to that one. When neither lookup finds anyone, null is returned and the old binding
     * stays, so a leader that comes back into range is found again by UUID.
     */
    public static LivingEntity resolveLeader(Mob follower, double maxRange) {
        UUID bound = getBoundLeaderUuid(follower);
        if (bound != null) {
            LivingEntity boundLeader = findLeaderByUuid(follower, bound, maxRange);
            if (boundLeader != null) {
                return boundLeader;
            }
        }
        LivingEntity nearest = findNearestMutantFamily(follower, maxRange);
        if (nearest != null) {
            bindLeader(follower, nearest);
        }
        return nearest;
    }

    /**
     * Searches family entities first, then family-form players. A player also matches when the
     * UUID is that of the form entity tied to their transfur variant, so older bindings to a form
     * still resolve to its player. The box is sized with maxRange on x and z and maxRange * 0.5 on
     * y.
     */
    private static LivingEntity findLeaderByUuid(Mob follower, UUID leaderUuid, double maxRange) {
        AABB box = follower.m_20191_().m_82377_(maxRange, maxRange * 0.5D, maxRange);
        for (LatexMutantFamilyEntity family : follower.m_9236_().m_6443_(
                LatexMutantFamilyEntity.class, box, LivingEntity::m_6084_)) {
            if (family.m_20148_().equals(leaderUuid)) {
                return family;
            }
        }
        for (Player player : follower.m_9236_().m_6443_(
                Player.class, box, familyFormPlayer())) {
            if (player.m_20148_().equals(leaderUuid)) {
                return player;
            }
            TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
            if (variant != null && variant.getChangedEntity() instanceof LatexMutantFamilyFormEntity form
                    && form.m_20148_().equals(leaderUuid)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Family entities and family-form players share one running minimum, so the closest of either
     * kind wins, and a later candidate only replaces an earlier one when strictly closer. The
     * start value of maxRange squared drops entities in the box's corners: with maxRange 10, one
     * at dx 8, dz 8 gives 128, which fails against 100.
     */
    public static LivingEntity findNearestMutantFamily(Mob follower, double maxRange) {
        AABB box = follower.m_20191_().m_82377_(maxRange, maxRange * 0.5D, maxRange);
        LivingEntity nearest = null;
        double nearestDistSq = maxRange * maxRange;

        for (LatexMutantFamilyEntity family : follower.m_9236_().m_6443_(
                LatexMutantFamilyEntity.class, box, LivingEntity::m_6084_)) {
            double distSq = follower.m_20280_(family);
            if (distSq < nearestDistSq) {
                nearestDistSq = distSq;
                nearest = family;
            }
        }

        for (Player player : follower.m_9236_().m_6443_(Player.class, box, familyFormPlayer())) {
            double distSq = follower.m_20280_(player);
            if (distSq < nearestDistSq) {
                nearestDistSq = distSq;
                nearest = player;
            }
        }

        return nearest;
    }

    /**
     * A player passes only if m_6084_ is true, m_5833_ is false, and the player has the mutant
     * family variant.
     */
    private static Predicate<Player> familyFormPlayer() {
        return player -> player.m_6084_() && !player.m_5833_()
                && MutantFamilyFormAttackHelper.isFamilyPlayer(player);
    }

    /**
     * Places count wolves evenly on a circle of radius 2 around the leader, at the leader's height
     * and facing the leader's yaw. With count 4, the angles are 0, 90, 180 and 270 degrees, giving
     * offsets (2,0), (0,2), (-2,0) and (0,-2). Nothing spawns when count is zero or negative or
     * when no suitable type resolves.
     */
    public static void spawnPureWhiteWolvesAround(LivingEntity leader, ServerLevel level, int count) {
        if (count <= 0) {
            return;
        }
        EntityType<?> wolfType = resolvePureWhiteLatexWolfType();
        // The instance created here serves only the instanceof test and is not added to the level.
        if (wolfType == null || !(wolfType.m_20615_(level) instanceof PathfinderMob)) {
            return;
        }
        // Resolved once outside the loop, so every wolf binds to the same target.
        LivingEntity bindLeader = followTargetFor(leader);
        for (int i = 0; i < count; i++) {
            double angle = (i * 360.0 / count) * Math.PI / 180.0;
            double offsetX = Math.cos(angle) * 2.0;
            double offsetZ = Math.sin(angle) * 2.0;
            double spawnX = leader.m_20185_() + offsetX;
            double spawnY = leader.m_20186_();
            double spawnZ = leader.m_20189_() + offsetZ;

            PathfinderMob companion = (PathfinderMob) wolfType.m_20615_(level);
            if (companion != null) {
                companion.m_7678_(spawnX, spawnY, spawnZ, leader.m_146908_(), 0.0f);
                // Binding happens before m_6518_ and before the entity is added, so the leader tag
                // is already present when it enters the level.
                bindLeader(companion, bindLeader);
                try {
                    companion.m_6518_(level, level.m_6436_(companion.m_20183_()),
                            MobSpawnType.EVENT, null, null);
                } catch (IllegalArgumentException e) {
                    // Only an IllegalArgumentException whose message mentions attack_knockback is
                    // logged and ignored, and the wolf is still added afterwards; any other such
                    // exception propagates and stops the remaining spawns.
                    if (e.getMessage() != null && e.getMessage().contains("attack_knockback")) {
                        furmutage.LOGGER.debug("Ignoring attack_knockback attribute error from Changed mod: {}",
                                e.getMessage());
                    } else {
                        throw e;
                    }
                }
                level.m_7967_(companion);
            }
        }
    }

    /**
     * Lookup order is the adult wolf id, then the pup id, then the first registered type whose
     * lowercased m_20675_ string contains pure_white or purewhite, in registry iteration order;
     * returns null if all three fail.
     */
    @Nullable
    public static EntityType<?> resolvePureWhiteLatexWolfType() {
        EntityType<?> pureWhiteLatexType = ForgeRegistries.ENTITY_TYPES.getValue(
                ResourceLocation.m_135820_(PURE_WHITE_LATEX_WOLF));
        if (pureWhiteLatexType == null) {
            pureWhiteLatexType = ForgeRegistries.ENTITY_TYPES.getValue(
                    ResourceLocation.m_135820_(PURE_WHITE_LATEX_WOLF_PUP));
        }
        if (pureWhiteLatexType == null) {
            for (EntityType<?> entityType : ForgeRegistries.ENTITY_TYPES.getValues()) {
                String name = entityType.m_20675_().toLowerCase();
                if (name.contains("pure_white") || name.contains("purewhite")) {
                    return entityType;
                }
            }
        }
        return pureWhiteLatexType;
    }
}
