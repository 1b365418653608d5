// Stand-in for Minecraft's WitherBoss: the wither.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster implements net.minecraft.world.entity.monster.RangedAttackMob {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 300.0).add(Attributes.MOVEMENT_SPEED, 0.6).add(Attributes.FLYING_SPEED, 0.6).add(Attributes.FOLLOW_RANGE, 40.0).add(Attributes.ARMOR, 4.0);
    }

    public static AttributeSupplier.Builder m_31501_() {
        return createAttributes();
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.RangedAttackGoal(this, 1.0, 40, 20.0F)); // skulls, no melee
        // The wither walks here, while Minecraft's wither wanders by flying.
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Only players are targeted in this stub; Minecraft's wither targets any living entity
        // that is not undead.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** Its main head shoots a wither skull from above its body at the target. */
    @Override
    public void m_6504_(net.minecraft.world.entity.LivingEntity target, float velocity) {
        double x = getX(), y = getY() + 3.0, z = getZ();
        net.minecraft.world.entity.projectile.WitherSkull skull = new net.minecraft.world.entity.projectile.WitherSkull(level(), this,
                target.getX() - x, target.getY(0.5) - y, target.getZ() - z);
        skull.setOwner(this);
        skull.setPos(x, y, z);
        level().addFreshEntity(skull);
    }

    /**
     * The head targets are a plain array here, while Minecraft keeps them in synced entity data.
     */
    private final int[] headTargets = new int[3]; // the entity id each head aims at (0: none)

    public int getAlternativeTarget(int head) {
        return m_31512_(head);
    }

    public int m_31512_(int head) {
        return headTargets[head];
    }

    public void setAlternativeTarget(int head, int entityId) {
        m_31454_(head, entityId);
    }

    public void m_31454_(int head, int entityId) {
        headTargets[head] = entityId;
    }
}
