/*
 * Stalking behaviour for the tentacle-limbed mutant while it has no attack target. When it starts,
 * the goal picks the nearest living, non-spectator player between 8 and 42 blocks away, preferring
 * players the entity cannot currently see. Each tick it looks at that player and keeps its
 * distance: it paths closer beyond 16 blocks, steps back inside 8 blocks, and holds still in
 * between. Cooldown-gated random rolls play a quiet ambient sound and occasionally teleport it 8
 * blocks behind the player. The goal ends when the player dies, the entity acquires a target, or
 * the player is beyond 42 blocks.
 */
package net.syrero.furmutage.ai.scary;

import java.util.EnumSet;
import java.util.List;

import net.syrero.furmutage.entity.custom.LatexTenticleLimbsMutantEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class SpookyFollowPlayerGoal extends Goal {
    private final LatexTenticleLimbsMutantEntity entity;
    private Player targetPlayer;
    private int followTime;
    private int soundCooldown;
    private int teleportCooldown;

    /**
     * These fields are only used to size the search box, which extends 42 blocks horizontally but
     * only 8 blocks up and down; the tick logic uses literal squared values instead.
     */
    private final double followDistance = 16.0D;
    private final double minDistance = 8.0D;

    private final double maxDistance = 42.0D;

    public SpookyFollowPlayerGoal(LatexTenticleLimbsMutantEntity entity) {
        this.entity = entity;
        // Claiming MOVE and LOOK keeps other movement and look-control goals from running at the
        // same time.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Don't activate if entity has a target
        if (entity.m_5448_() != null) {
            return false;
        }

        // Search for nearby living, non-spectator players
        List<Player> players = entity.m_9236_().m_6443_(Player.class,
            entity.m_20191_().m_82377_(maxDistance, minDistance, maxDistance),
            p -> p != null && p.m_6084_() && !p.m_5833_());

        if (players.isEmpty()) {
            return false;
        }

        // First try to find unseen players
        Player nearestPlayer = null;
        double nearestDistance = Double.MAX_VALUE;
        
        for (Player player : players) {
            double distance = entity.m_20280_(player);

            // Between 8 and 42 blocks away and out of line of sight
            if (distance < nearestDistance && distance >= 64.0D && distance <= 1764.0D && !entity.m_21574_().m_148306_(player)) {
                nearestDistance = distance;
                nearestPlayer = player;
            }
        }

        // If no unseen players found, pick nearest player as fallback
        if (nearestPlayer == null) {
            for (Player player : players) {
                double distance = entity.m_20280_(player);
                // This pass runs only when the first found nothing, so nearestDistance is still at
                // its maximum and the same distance band applies without the sight test.
                if (distance < nearestDistance && distance >= 64.0D && distance <= 1764.0D) {
                    nearestDistance = distance;
                    nearestPlayer = player;
                }
            }
        }

        targetPlayer = nearestPlayer;
        return targetPlayer != null;
    }

    @Override
    public boolean m_8045_() {
        if (targetPlayer == null || !targetPlayer.m_6084_()) {
            return false;
        }

        // Stop if entity gains a target
        if (entity.m_5448_() != null) {
            return false;
        }

        double distance = entity.m_20280_(targetPlayer);

        // Beyond 42 blocks the goal ends, which also stops navigation; closer than 8 it keeps running so the entity can back away.
        return distance <= 1764.0D;
    }

    @Override
    public void m_8056_() {
        followTime = 0;
        soundCooldown = 0;
        teleportCooldown = 0;
    }

    @Override
    public void m_8041_() {
        targetPlayer = null;
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (targetPlayer == null) return;

        followTime++;
        // The cooldowns start at zero and go negative once expired, so both sound and teleport can
        // roll from the first tick.
        soundCooldown--;
        teleportCooldown--;

        // Look at the player
        entity.m_21563_().m_24960_(targetPlayer, 30.0F, 30.0F);
        
        double distance = entity.m_20280_(targetPlayer);
        double desiredDistance = 256.0D; // 16 blocks, squared

        // Only move if we're too far from player
        if (distance > desiredDistance) {
            Path path = entity.m_21573_().m_6570_(targetPlayer, 0);
            // If the computed path reaches the player it is followed directly; otherwise
            // navigation is asked to move to the player anyway at the same half speed.
            if (path != null && path.m_77403_()) {
                entity.m_21573_().m_26536_(path, 0.5D);
            } else {
                entity.m_21573_().m_5624_(targetPlayer, 0.5D);
            }
        }
        // Back away if we're too close
        else if (distance < 64.0D) {
            // The direction from the player to the entity, normalised and scaled to 2, gives a
            // point 2 blocks farther away: entity at x=5 and player at x=0 yields x=7. If both
            // positions coincide, the normalised vector is zero and the target is the entity's own
            // spot.
            Vec3 awayFromPlayer = entity.m_20182_()
                .m_82546_(targetPlayer.m_20182_())
                .m_82541_()
                .m_82490_(2.0);
            Vec3 targetPos = entity.m_20182_().m_82549_(awayFromPlayer);
            entity.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 0.5D);
        } else {
            entity.m_21573_().m_26573_();
        }

        // Occasionally play an eerie ambient sound
        if (soundCooldown <= 0 && entity.m_217043_().m_188503_(100) < 3) {
            entity.m_5496_(SoundEvents.f_144243_, 0.25F, 0.5F + entity.m_217043_().m_188501_() * 0.5F);
            soundCooldown = 200 + entity.m_217043_().m_188503_(200);
        }

        // Teleport if farther than 12 blocks
        if (teleportCooldown <= 0 && entity.m_217043_().m_188503_(200) < 2 && distance > 144.0D) { 
            Vec3 playerPos = targetPlayer.m_20182_();
            Vec3 playerLook = targetPlayer.m_20154_();
            // The point lies 8 blocks against the player's look vector, including its vertical
            // part, so a player looking up places it below them.
            Vec3 behindPlayer = playerPos.m_82546_(playerLook.m_82490_(8.0D));
            
            // The teleport happens only if the entity's bounding box fits there without collision,
            // but the 600 to 999 tick cooldown below is reset either way.
            if (entity.m_9236_().m_45772_(entity.m_6095_().m_20585_(behindPlayer.f_82479_, behindPlayer.f_82480_, behindPlayer.f_82481_))) {
                // The entity's current yaw and pitch are kept; only its position changes.
                entity.m_7678_(behindPlayer.f_82479_, behindPlayer.f_82480_, behindPlayer.f_82481_, entity.m_146908_(),
                        entity.m_146909_());
                entity.m_5496_(SoundEvents.f_11852_, 0.5F, 1.0F);
            }
            
            teleportCooldown = 600 + entity.m_217043_().m_188503_(400);
        }
    }
}
