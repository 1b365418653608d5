// Stand-in for Minecraft's damage source factory over the damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    /** Sources with no entity are made once per key, so callers may compare them by identity. */
    private final java.util.Map<ResourceKey<DamageType>, DamageSource> plain = new java.util.HashMap<>();

    public DamageSource source(ResourceKey<DamageType> key) {
        return plain.computeIfAbsent(key, k -> new DamageSource(damageTypes.getHolderOrThrow(k)));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), direct, causing);
    }

    public DamageSource generic() {
        return source(DamageTypes.GENERIC);
    }

    public DamageSource fall() {
        return source(DamageTypes.FALL);
    }

    public DamageSource magic() {
        return source(DamageTypes.MAGIC);
    }

    public DamageSource fellOutOfWorld() {
        return source(DamageTypes.FELL_OUT_OF_WORLD);
    }

    public DamageSource inFire() {
        return source(DamageTypes.IN_FIRE);
    }

    public DamageSource onFire() {
        return source(DamageTypes.ON_FIRE);
    }

    public DamageSource lava() {
        return source(DamageTypes.LAVA);
    }

    // The three fire/lava sources, under their SRG names (a fire-immune mob rejects all three).
    public DamageSource m_269233_() {
        return inFire();
    }

    public DamageSource m_269387_() {
        return onFire();
    }

    public DamageSource m_269549_() {
        return lava();
    }

    public DamageSource drown() {
        return source(DamageTypes.DROWN);
    }

    public DamageSource starve() {
        return source(DamageTypes.STARVE);
    }

    public DamageSource wither() {
        return source(DamageTypes.WITHER);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return mobAttack(mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource thrown(Entity projectile, Entity owner) {
        return source(DamageTypes.THROWN, projectile, owner);
    }

    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) {
        return source(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource indirectMagic(Entity direct, Entity causing) {
        return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource sonicBoom(Entity attacker) {
        return source(DamageTypes.SONIC_BOOM, attacker);
    }

    /**
     * Minecraft picks player_explosion whenever both entities are non-null, not only when the
     * cause is a player.
     */
    public DamageSource explosion(Entity direct, Entity causing) {
        return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }

    public DamageSource m_269036_(Entity direct, Entity causing) {
        return explosion(direct, causing);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    /** A fireball with no owner is unattributed: the fireball is its own cause. */
    public DamageSource fireball(Entity fireball, Entity owner) {
        // Minecraft gives an ownerless fireball a separate unattributed_fireball type with the
        // fireball as its only entity; this stub keeps the fireball type.
        return owner == null ? source(DamageTypes.FIREBALL, fireball, fireball) : source(DamageTypes.FIREBALL, fireball, owner);
    }

    public DamageSource witherSkull(Entity skull, Entity owner) {
        return source(DamageTypes.WITHER_SKULL, skull, owner);
    }

    public DamageSource m_269390_(Entity projectile, Entity owner) {
        return thrown(projectile, owner);
    }

    public DamageSource m_269299_(Entity projectile, LivingEntity owner) {
        return mobProjectile(projectile, owner);
    }
}
