// Stand-in for Minecraft's vanilla attributes, under Mojang and SRG names, registered under minecraft: ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;

public class Attributes {
    private static final MappedRegistry<Attribute> REGISTRY = BuiltInRegistries.addRegistry(Registries.ATTRIBUTE);

    /**
     * Minecraft marks several of these attributes syncable with setSyncable(true), but none is
     * marked here.
     */
    public static final Attribute MAX_HEALTH = register("generic.max_health", new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024));
    public static final Attribute f_22276_ = MAX_HEALTH;
    public static final Attribute FOLLOW_RANGE = register("generic.follow_range", new RangedAttribute("attribute.name.generic.follow_range", 32, 0, 2048));
    public static final Attribute f_22277_ = FOLLOW_RANGE;
    public static final Attribute KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", new RangedAttribute("attribute.name.generic.knockback_resistance", 0, 0, 1));
    public static final Attribute f_22278_ = KNOCKBACK_RESISTANCE;
    public static final Attribute MOVEMENT_SPEED = register("generic.movement_speed", new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024));
    public static final Attribute f_22279_ = MOVEMENT_SPEED;
    public static final Attribute FLYING_SPEED = register("generic.flying_speed", new RangedAttribute("attribute.name.generic.flying_speed", 0.4, 0, 1024));
    public static final Attribute f_22280_ = FLYING_SPEED;
    public static final Attribute ATTACK_DAMAGE = register("generic.attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048));
    public static final Attribute f_22281_ = ATTACK_DAMAGE;
    public static final Attribute ATTACK_KNOCKBACK = register("generic.attack_knockback", new RangedAttribute("attribute.name.generic.attack_knockback", 0, 0, 5));
    public static final Attribute f_22282_ = ATTACK_KNOCKBACK;
    public static final Attribute ATTACK_SPEED = register("generic.attack_speed", new RangedAttribute("attribute.name.generic.attack_speed", 4, 0, 1024));
    public static final Attribute f_22283_ = ATTACK_SPEED;
    public static final Attribute ARMOR = register("generic.armor", new RangedAttribute("attribute.name.generic.armor", 0, 0, 30));
    public static final Attribute f_22284_ = ARMOR;
    public static final Attribute ARMOR_TOUGHNESS = register("generic.armor_toughness", new RangedAttribute("attribute.name.generic.armor_toughness", 0, 0, 20));
    public static final Attribute f_22285_ = ARMOR_TOUGHNESS;
    public static final Attribute LUCK = register("generic.luck", new RangedAttribute("attribute.name.generic.luck", 0, -1024, 1024));
    public static final Attribute f_22286_ = LUCK;
    public static final Attribute SPAWN_REINFORCEMENTS_CHANCE = register("zombie.spawn_reinforcements", new RangedAttribute("attribute.name.zombie.spawn_reinforcements", 0, 0, 1));
    public static final Attribute f_22287_ = SPAWN_REINFORCEMENTS_CHANCE;
    public static final Attribute JUMP_STRENGTH = register("horse.jump_strength", new RangedAttribute("attribute.name.horse.jump_strength", 0.7, 0, 2));
    public static final Attribute f_22288_ = JUMP_STRENGTH;

    private static Attribute register(String id, Attribute attribute) {
        return Registry.register(REGISTRY, id, attribute);
    }
}
