// Stand-in for Minecraft's default attributes per entity type: the vanilla ones, and those added
// through EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only the types put here, or added later through put, have defaults; Minecraft's table also
     * covers types such as drowned, husk, piglin, strider and the armor stand.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.COW, Cow.createAttributes().build());
        SUPPLIERS.put(EntityType.MOOSHROOM, Cow.createAttributes().build());
        SUPPLIERS.put(EntityType.PIG, Pig.createAttributes().build());
        SUPPLIERS.put(EntityType.CHICKEN, Chicken.createAttributes().build());
        SUPPLIERS.put(EntityType.SHEEP, Sheep.createAttributes().build());
        SUPPLIERS.put(EntityType.RABBIT, Rabbit.createAttributes().build());
        SUPPLIERS.put(EntityType.TURTLE, Turtle.createAttributes().build());
        SUPPLIERS.put(EntityType.FOX, Fox.createAttributes().build());
        SUPPLIERS.put(EntityType.BEE, Bee.createAttributes().build());
        SUPPLIERS.put(EntityType.OCELOT, Ocelot.createAttributes().build());
        SUPPLIERS.put(EntityType.PANDA, Panda.createAttributes().build());
        SUPPLIERS.put(EntityType.PARROT, Parrot.createAttributes().build());
        SUPPLIERS.put(EntityType.POLAR_BEAR, PolarBear.createAttributes().build());
        SUPPLIERS.put(EntityType.CAT, Cat.createAttributes().build());
        SUPPLIERS.put(EntityType.WOLF, Wolf.createAttributes().build());
        SUPPLIERS.put(EntityType.DOLPHIN, Dolphin.createAttributes().build());
        SUPPLIERS.put(EntityType.SQUID, Squid.createAttributes().build());
        SUPPLIERS.put(EntityType.TROPICAL_FISH, TropicalFish.createAttributes().build());
        SUPPLIERS.put(EntityType.IRON_GOLEM, IronGolem.createAttributes().build());
        SUPPLIERS.put(EntityType.GOAT, Goat.createAttributes().build());
        SUPPLIERS.put(EntityType.FROG, Frog.createAttributes().build());
        SUPPLIERS.put(EntityType.SNIFFER, Sniffer.createAttributes().build());
        SUPPLIERS.put(EntityType.AXOLOTL, Axolotl.createAttributes().build());
        SUPPLIERS.put(EntityType.CAMEL, Camel.createAttributes().build());
        SUPPLIERS.put(EntityType.ALLAY, Allay.createAttributes().build());
        SUPPLIERS.put(EntityType.HORSE, Horse.createAttributes().build());
        SUPPLIERS.put(EntityType.DONKEY, Donkey.createAttributes().build());
        SUPPLIERS.put(EntityType.MULE, Mule.createAttributes().build());
        SUPPLIERS.put(EntityType.LLAMA, Llama.createAttributes().build());
        SUPPLIERS.put(EntityType.BAT, Bat.createAttributes().build());
        SUPPLIERS.put(EntityType.SPIDER, Spider.createAttributes().build());
        SUPPLIERS.put(EntityType.CAVE_SPIDER, CaveSpider.createAttributes().build());
        SUPPLIERS.put(EntityType.GUARDIAN, Guardian.createAttributes().build());
        SUPPLIERS.put(EntityType.ELDER_GUARDIAN, ElderGuardian.createAttributes().build());
        SUPPLIERS.put(EntityType.BLAZE, Blaze.createAttributes().build());
        SUPPLIERS.put(EntityType.ENDERMAN, EnderMan.createAttributes().build());
        SUPPLIERS.put(EntityType.ENDERMITE, Endermite.createAttributes().build());
        SUPPLIERS.put(EntityType.SILVERFISH, Silverfish.createAttributes().build());
        SUPPLIERS.put(EntityType.SHULKER, Shulker.createAttributes().build());
        SUPPLIERS.put(EntityType.VEX, Vex.createAttributes().build());
        SUPPLIERS.put(EntityType.ZOGLIN, Zoglin.createAttributes().build());
        SUPPLIERS.put(EntityType.SLIME, Slime.createAttributes().build());
        SUPPLIERS.put(EntityType.MAGMA_CUBE, MagmaCube.createAttributes().build());
        SUPPLIERS.put(EntityType.PHANTOM, Phantom.createAttributes().build());
        SUPPLIERS.put(EntityType.GHAST, Ghast.createAttributes().build());
        SUPPLIERS.put(EntityType.CREEPER, Creeper.createAttributes().build());
        SUPPLIERS.put(EntityType.ZOMBIE, Zombie.createAttributes().build());
        SUPPLIERS.put(EntityType.SKELETON, Skeleton.createAttributes().build());
        SUPPLIERS.put(EntityType.WITCH, Witch.createAttributes().build());
        SUPPLIERS.put(EntityType.RAVAGER, Ravager.createAttributes().build());
        SUPPLIERS.put(EntityType.HOGLIN, Hoglin.createAttributes().build());
        SUPPLIERS.put(EntityType.WARDEN, Warden.createAttributes().build());
        SUPPLIERS.put(EntityType.WITHER, WitherBoss.createAttributes().build());
        SUPPLIERS.put(EntityType.VILLAGER, Villager.createAttributes().build());
    }

    /**
     * A type with no entry throws here, where Minecraft's getSupplier returns null.
     */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for " + type);
        return s;
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    /**
     * Overwrites any entry, a vanilla one included, whereas Forge's
     * EntityAttributeCreationEvent.put throws for a type that already has defaults.
     */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
