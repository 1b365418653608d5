/*
 * Makes a mob pause and eat the tainted white grass foliage at its own block position. Starting
 * depends on a random roll and on foliage occupying the mob's block. Starting sets a 40-tick
 * countdown, sends entity event 10 through the level and calls m_26573_ on the mob's navigation.
 * The goal keeps running until the countdown reaches zero, and on the tick it reaches 4 the
 * foliage is handled. The MOVE, LOOK and JUMP flags keep other goals that claim those flags from
 * running meanwhile.
 */
package net.syrero.furmutage.ai;

import java.util.EnumSet;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Lets a mob eat the white tainted grass foliage it is standing in.
 */
public class TaintedGrassFoliageEatGoal extends Goal {
    private final Mob mob;
    private final Level level;
    private int eatAnimationTick;

    public TaintedGrassFoliageEatGoal(Mob mob) {
        this.mob = mob;
        this.level = mob.m_9236_();
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // The roll succeeds only when m_188503_ returns 0, a 1 in 50 chance when m_6162_ is true
        // and 1 in 1000 otherwise.
        if (this.mob.m_217043_().m_188503_(this.mob.m_6162_() ? 50 : 1000) != 0) {
            return false;
        } else {
            BlockPos blockpos = this.mob.m_20183_();
            if (this.level.m_8055_(blockpos).m_60713_(ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get())) {
                return true;
            }

            BlockPos blockpos1 = blockpos.m_7495_();
            BlockState belowState = this.level.m_8055_(blockpos1);
            if (belowState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get())) {
                // Check if the foliage is actually there
                BlockState aboveState = this.level.m_8055_(blockpos);
                return aboveState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get());
            }

            return false;
        }
    }

    @Override
    public void m_8056_() {
        // Counting down from 40, the value reaches 4 on the 36th tick, which is when the block is
        // eaten.
        this.eatAnimationTick = 40;
        this.level.m_7605_(this.mob, (byte) 10);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        // Zeroing the countdown keeps an interrupted run from resuming partway through.
        this.eatAnimationTick = 0;
    }

    @Override
    public boolean m_8045_() {
        return this.eatAnimationTick > 0;
    }

    @Override
    public void m_8037_() {
        // Clamped at zero; the continue check ends the goal once it hits 0.
        this.eatAnimationTick = Math.max(0, this.eatAnimationTick - 1);
        if (this.eatAnimationTick == 4) {
            // Try to break the block at mob's current position (foliage block)
            BlockPos blockpos = this.mob.m_20183_();
            BlockState state = this.level.m_8055_(blockpos);
            
            if (state.m_60713_(ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get())) {
                // Break the foliage block
                if (this.level.m_46469_().m_46207_(GameRules.f_46132_)) {
                    // Removal needs game rule f_46132_ and uses a false drop flag, but m_8035_ and
                    // the game event below still fire when the block stays.
                    this.level.m_46961_(blockpos, false);
                }
                this.mob.m_8035_();
                this.mob.m_146850_(GameEvent.f_157806_);
            } else {
                // Fallback: check for tainted grass below the mob
                BlockPos blockpos1 = blockpos.m_7495_();
                BlockState belowState = this.level.m_8055_(blockpos1);
                if (belowState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get())) {
                    BlockState aboveState = this.level.m_8055_(blockpos);
                    if (aboveState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get())) {
                        // Break the foliage block at mob's position
                        if (this.level.m_46469_().m_46207_(GameRules.f_46132_)) {
                            this.level.m_46961_(blockpos, false);
                        }
                        this.mob.m_8035_();
                        this.mob.m_146850_(GameEvent.f_157806_);
                    }
                }
            }
        }
    }
}
