// Stand-in for Minecraft's IronGolem: the iron golem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class IronGolem extends AbstractGolem {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.KNOCKBACK_RESISTANCE, 1.0).add(Attributes.ATTACK_DAMAGE, 15.0);
    }

    public static AttributeSupplier.Builder m_28883_() {
        return createAttributes();
    }

    /** Ticks left of the arm-swing attack animation (10 after each attack). */
    private int attackAnimationTick;

    private boolean playerCreated;

    /** Whether a player built this golem (such golems never target players). */
    public boolean isPlayerCreated() {
        return m_28876_();
    }

    public boolean m_28876_() {
        return playerCreated;
    }

    public void setPlayerCreated(boolean value) {
        playerCreated = value;
    }

    public int getAttackAnimationTick() {
        return attackAnimationTick;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (attackAnimationTick > 0) --attackAnimationTick;
    }

    @Override
    public boolean m_7327_(net.minecraft.world.entity.Entity target) {
        attackAnimationTick = 10;
        level().broadcastEntityEvent(this, (byte) 4);
        // Deals the plain attack damage through super; Minecraft's golem rolls it at random, from
        // half its attack value upward (7.5 to 21.5 for 15).
        boolean hit = super.m_7327_(target);
        if (hit) target.setDeltaMovement(target.getDeltaMovement().add(0.0, 0.4, 0.0));
        return hit;
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 4) attackAnimationTick = 10;
        else super.m_7822_(event);
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Revenge is its only target goal here; Minecraft's golem also targets hostile mobs to
        // defend villagers.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }
}
