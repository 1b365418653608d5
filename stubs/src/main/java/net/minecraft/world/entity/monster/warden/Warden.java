// Stand-in for Minecraft's Warden: the warden.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<? extends Warden> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 500.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.KNOCKBACK_RESISTANCE, 1.0).add(Attributes.ATTACK_KNOCKBACK, 1.5).add(Attributes.ATTACK_DAMAGE, 30.0);
    }

    public static AttributeSupplier.Builder m_219463_() {
        return createAttributes();
    }

    /** The entity the warden is angriest at: here its current target. */
    public java.util.Optional<net.minecraft.world.entity.LivingEntity> getEntityAngryAt() {
        return m_219448_();
    }

    public java.util.Optional<net.minecraft.world.entity.LivingEntity> m_219448_() {
        return java.util.Optional.ofNullable(getTarget());
    }

    /** Whether the warden may turn on this entity: a living, attackable non-warden. */
    public boolean canTargetEntity(net.minecraft.world.entity.Entity entity) {
        return m_219385_(entity);
    }

    public boolean m_219385_(net.minecraft.world.entity.Entity entity) {
        return entity instanceof net.minecraft.world.entity.LivingEntity living && !(entity instanceof Warden)
                && living.isAlive() && canAttack(living) && level() == entity.level();
    }

    /** Grows the warden's anger at the entity by 35 (it turns on the entity from 80 on). */
    public void increaseAngerAt(net.minecraft.world.entity.Entity entity) {
        m_219441_(entity);
    }

    public void m_219441_(net.minecraft.world.entity.Entity entity) {
        increaseAngerAt(entity, 35, true);
    }

    public void increaseAngerAt(net.minecraft.world.entity.Entity entity, int amount, boolean playSound) {
        m_219387_(entity, amount, playSound);
    }

    public void m_219387_(net.minecraft.world.entity.Entity entity, int amount, boolean playSound) {
        if (isNoAi() || !canTargetEntity(entity)) return;
        int anger = Math.min(150, angerAt.getOrDefault(entity.getUUID(), 0) + amount);
        angerAt.put(entity.getUUID(), anger);
        if (anger >= 80 && entity instanceof net.minecraft.world.entity.LivingEntity living) setTarget(living);
    }

    private final java.util.Map<java.util.UUID, Integer> angerAt = new java.util.HashMap<>();
    private final VibrationUser vibrationUser = new VibrationUser();

    public VibrationUser getVibrationUser() {
        return vibrationUser;
    }

    /** A game event reached the warden (the level hands each one within 16 blocks to it). */
    public boolean receiveVibration(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos from,
            net.minecraft.world.level.gameevent.GameEvent event, net.minecraft.world.level.gameevent.GameEvent.Context context) {
        if (from.distSqr(blockPosition()) > (double) vibrationUser.getListenerRadius() * vibrationUser.getListenerRadius()) return false;
        if (!vibrationUser.canReceiveVibration(level, from, event, context)) return false;
        net.minecraft.world.entity.Entity source = context.sourceEntity();
        net.minecraft.world.entity.Entity owner = source instanceof net.minecraft.world.entity.projectile.Projectile p ? p.getOwner() : null;
        vibrationUser.onReceiveVibration(level, from, event, source, owner, (float) Math.sqrt(from.distSqr(blockPosition())));
        return true;
    }

    /** The warden's vibration listener: it hears what moves near it and grows angry at the maker. */
    public class VibrationUser {
        private final net.minecraft.world.level.gameevent.PositionSource f_279600_ =
                new net.minecraft.world.level.gameevent.EntityPositionSource(Warden.this, Warden.this.getEyeHeight());

        public int getListenerRadius() {
            return 16;
        }

        public net.minecraft.world.level.gameevent.PositionSource getPositionSource() {
            return f_279600_;
        }

        /** Whether the warden takes a vibration: it is alive and aware, and the maker is not itself. */
        public boolean canReceiveVibration(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos,
                net.minecraft.world.level.gameevent.GameEvent event, net.minecraft.world.level.gameevent.GameEvent.Context context) {
            net.minecraft.world.entity.Entity source = context.sourceEntity();
            return !isNoAi() && isAlive() && source != Warden.this;
        }

        /** Grows the anger at the one to blame (a projectile's owner): 10 for a projectile, 35 otherwise. */
        public void onReceiveVibration(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos,
                net.minecraft.world.level.gameevent.GameEvent event, net.minecraft.world.entity.Entity sourceEntity,
                net.minecraft.world.entity.Entity projectileOwner, float distance) {
            net.minecraft.world.entity.Entity blame = projectileOwner != null ? projectileOwner : sourceEntity;
            if (blame == null || !canTargetEntity(blame)) return;
            increaseAngerAt(blame, sourceEntity instanceof net.minecraft.world.entity.projectile.Projectile ? 10 : 35, false);
        }
    }

    /** Drops the warden's anger at the entity (here: stops targeting it). */
    public void clearAnger(net.minecraft.world.entity.Entity entity) {
        m_219428_(entity);
    }

    public void m_219428_(net.minecraft.world.entity.Entity entity) {
        if (entity != null) angerAt.remove(entity.getUUID());
        if (getTarget() == entity) setTarget(null);
    }

    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
