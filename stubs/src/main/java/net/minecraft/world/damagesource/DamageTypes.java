// Stand-in for Minecraft's vanilla damage type keys, and their definitions for the damage type registry.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("generic"));
    ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("mob_attack"));
    ResourceKey<DamageType> f_268464_ = MOB_ATTACK;
    ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("player_attack"));
    ResourceKey<DamageType> f_268566_ = PLAYER_ATTACK;
    ResourceKey<DamageType> EXPLOSION = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("explosion"));
    ResourceKey<DamageType> PLAYER_EXPLOSION = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("player_explosion"));
    ResourceKey<DamageType> FALL = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("fall"));
    ResourceKey<DamageType> MAGIC = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("magic"));
    ResourceKey<DamageType> INDIRECT_MAGIC = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("indirect_magic"));
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("out_of_world"));
    ResourceKey<DamageType> IN_FIRE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("in_fire"));
    ResourceKey<DamageType> ON_FIRE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("on_fire"));
    ResourceKey<DamageType> LAVA = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("lava"));
    ResourceKey<DamageType> DROWN = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("drown"));
    ResourceKey<DamageType> ARROW = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("arrow"));
    ResourceKey<DamageType> THROWN = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("thrown"));
    ResourceKey<DamageType> MOB_PROJECTILE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("mob_projectile"));
    ResourceKey<DamageType> FIREBALL = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("fireball"));
    ResourceKey<DamageType> WITHER_SKULL = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("wither_skull"));
    ResourceKey<DamageType> WITHER = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("wither"));
    ResourceKey<DamageType> SONIC_BOOM = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("sonic_boom"));
    ResourceKey<DamageType> f_268679_ = SONIC_BOOM;
    ResourceKey<DamageType> STARVE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("starve"));
    ResourceKey<DamageType> CACTUS = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("cactus"));
    ResourceKey<DamageType> THORNS = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("thorns"));
    ResourceKey<DamageType> GENERIC_KILL = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("generic_kill"));

    /** The vanilla definitions, by key. */
    static Map<ResourceKey<DamageType>, DamageType> definitions() {
        // Every type gets 0.1 exhaustion here, while in Minecraft some, such as generic, fall,
        // magic and starve, cost none; Minecraft's types also carry scaling, effects and
        // death-message data this stub lacks.
        Map<ResourceKey<DamageType>, DamageType> m = new LinkedHashMap<>();
        m.put(GENERIC, new DamageType("generic", 0.1F));
        m.put(MOB_ATTACK, new DamageType("mob", 0.1F));
        m.put(PLAYER_ATTACK, new DamageType("player", 0.1F));
        m.put(EXPLOSION, new DamageType("explosion", 0.1F));
        m.put(PLAYER_EXPLOSION, new DamageType("explosion.player", 0.1F));
        m.put(FALL, new DamageType("fall", 0.1F));
        m.put(MAGIC, new DamageType("magic", 0.1F));
        m.put(INDIRECT_MAGIC, new DamageType("indirectMagic", 0.1F));
        m.put(FELL_OUT_OF_WORLD, new DamageType("outOfWorld", 0.1F));
        m.put(IN_FIRE, new DamageType("inFire", 0.1F));
        m.put(ON_FIRE, new DamageType("onFire", 0.1F));
        m.put(LAVA, new DamageType("lava", 0.1F));
        m.put(DROWN, new DamageType("drown", 0.1F));
        m.put(ARROW, new DamageType("arrow", 0.1F));
        m.put(THROWN, new DamageType("thrown", 0.1F));
        m.put(MOB_PROJECTILE, new DamageType("mob", 0.1F));
        m.put(FIREBALL, new DamageType("fireball", 0.1F));
        m.put(WITHER_SKULL, new DamageType("witherSkull", 0.1F));
        m.put(WITHER, new DamageType("wither", 0.1F));
        m.put(SONIC_BOOM, new DamageType("sonic_boom", 0.1F));
        m.put(STARVE, new DamageType("starve", 0.1F));
        m.put(CACTUS, new DamageType("cactus", 0.1F));
        m.put(THORNS, new DamageType("thorns", 0.1F));
        m.put(GENERIC_KILL, new DamageType("genericKill", 0.1F));
        return m;
    }
}
