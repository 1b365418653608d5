// Stand-in for Minecraft's vanilla sound events that the mod and host name, under minecraft: ids.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the sound events listed here, unlike Minecraft's class, which declares every vanilla
 * sound; each listed event is also reachable under a second field name that refers to the same
 * object.
 */
public class SoundEvents {
    public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
    public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
    public static final SoundEvent f_11912_ = GENERIC_EAT;
    public static final SoundEvent GENERIC_DRINK = register("entity.generic.drink");
    public static final SoundEvent f_11911_ = GENERIC_DRINK;
    public static final SoundEvent HONEY_DRINK = register("item.honey_bottle.drink");
    public static final SoundEvent f_11970_ = HONEY_DRINK;
    public static final SoundEvent BOTTLE_FILL = register("item.bottle.fill");
    public static final SoundEvent f_11770_ = BOTTLE_FILL;
    public static final SoundEvent LODESTONE_COMPASS_LOCK = register("item.lodestone_compass.lock");
    public static final SoundEvent f_11887_ = LODESTONE_COMPASS_LOCK;
    public static final SoundEvent ARMOR_EQUIP_CHAIN = register("item.armor.equip_chain");
    public static final SoundEvent f_11672_ = ARMOR_EQUIP_CHAIN;
    public static final SoundEvent ARMOR_EQUIP_DIAMOND = register("item.armor.equip_diamond");
    public static final SoundEvent f_11673_ = ARMOR_EQUIP_DIAMOND;
    public static final SoundEvent ARMOR_EQUIP_GENERIC = register("item.armor.equip_generic");
    public static final SoundEvent ARMOR_EQUIP_LEATHER = register("item.armor.equip_leather");
    public static final SoundEvent f_11678_ = ARMOR_EQUIP_LEATHER;
    public static final SoundEvent ARMOR_EQUIP_NETHERITE = register("item.armor.equip_netherite");
    public static final SoundEvent f_11679_ = ARMOR_EQUIP_NETHERITE;
    public static final SoundEvent COW_AMBIENT = register("entity.cow.ambient");
    public static final SoundEvent COW_HURT = register("entity.cow.hurt");
    public static final SoundEvent COW_DEATH = register("entity.cow.death");
    public static final SoundEvent MUSIC_BIOME_NETHER_WASTES = register("music.nether.nether_wastes");
    public static final SoundEvent f_12155_ = MUSIC_BIOME_NETHER_WASTES;

    // Named by SRG field in the mod; each worked out from its caller.
    public static final SoundEvent BRUSH_SAND_COMPLETED = register("item.brush.brushing.sand.complete");
    public static final SoundEvent f_276624_ = BRUSH_SAND_COMPLETED; // plastic waste sand/gravel brushed clean
    public static final SoundEvent ZOMBIE_AMBIENT = register("entity.zombie.ambient");
    public static final SoundEvent f_12592_ = ZOMBIE_AMBIENT; // ambient sound of the undead-like latex mobs
    public static final SoundEvent ZOMBIE_DEATH = register("entity.zombie.death");
    public static final SoundEvent f_12595_ = ZOMBIE_DEATH;
    public static final SoundEvent ZOMBIE_HURT = register("entity.zombie.hurt");
    public static final SoundEvent f_12596_ = ZOMBIE_HURT;
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = register("block.sweet_berry_bush.pick_berries");
    public static final SoundEvent f_12457_ = SWEET_BERRY_BUSH_PICK_BERRIES; // berries picked off a plant
    public static final SoundEvent SILVERFISH_AMBIENT = register("entity.silverfish.ambient");
    public static final SoundEvent f_12419_ = SILVERFISH_AMBIENT; // the small critters' ambient (bacteria, mugling)
    public static final SoundEvent SILVERFISH_DEATH = register("entity.silverfish.death");
    public static final SoundEvent f_12420_ = SILVERFISH_DEATH;
    public static final SoundEvent SILVERFISH_HURT = register("entity.silverfish.hurt");
    public static final SoundEvent f_12421_ = SILVERFISH_HURT;
    public static final SoundEvent RABBIT_DEATH = register("entity.rabbit.death");
    public static final SoundEvent f_12352_ = RABBIT_DEATH; // the mugling (small passive animal)
    public static final SoundEvent RABBIT_HURT = register("entity.rabbit.hurt");
    public static final SoundEvent f_12353_ = RABBIT_HURT;
    public static final SoundEvent RAVAGER_ATTACK = register("entity.ravager.attack");
    public static final SoundEvent f_12357_ = RAVAGER_ATTACK; // the latex ravager's attack
    public static final SoundEvent CREEPER_PRIMED = register("entity.creeper.primed");
    public static final SoundEvent f_11837_ = CREEPER_PRIMED; // the creeper-based bomber drops its fuse hiss
    public static final SoundEvent SCULK_CLICKING = register("block.sculk_sensor.clicking");
    public static final SoundEvent f_144243_ = SCULK_CLICKING; // an eerie ambient sound of the stalker goal
    public static final SoundEvent WITHER_SPAWN = register("entity.wither.spawn");
    public static final SoundEvent f_12557_ = WITHER_SPAWN; // a wither made from latex
    public static final SoundEvent SNOWBALL_THROW = register("entity.snowball.throw");
    public static final SoundEvent f_12437_ = SNOWBALL_THROW; // a thrown grenade
    public static final SoundEvent PORTAL_AMBIENT = register("block.portal.ambient");
    public static final SoundEvent f_12286_ = PORTAL_AMBIENT;
    public static final SoundEvent PORTAL_TRAVEL = register("block.portal.travel");
    public static final SoundEvent f_12287_ = PORTAL_TRAVEL;
    public static final SoundEvent PORTAL_TRIGGER = register("block.portal.trigger");
    public static final SoundEvent f_12288_ = PORTAL_TRIGGER; // played as the portal lights
    public static final SoundEvent FLINTANDSTEEL_USE = register("item.flintandsteel.use");
    public static final SoundEvent f_11942_ = FLINTANDSTEEL_USE; // lighting the portal frame
    public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
    public static final SoundEvent f_11852_ = ENDERMAN_TELEPORT; // a mob teleports behind the player
    public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
    public static final SoundEvent f_11781_ = BUCKET_FILL;
    public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
    public static final SoundEvent f_11778_ = BUCKET_EMPTY;
    public static final SoundEvent BARREL_OPEN = register("block.barrel.open");
    public static final SoundEvent f_11749_ = BARREL_OPEN; // a container block opened
    public static final SoundEvent BARREL_CLOSE = register("block.barrel.close");
    public static final SoundEvent f_11747_ = BARREL_CLOSE;
    public static final SoundEvent AXE_STRIP = register("item.axe.strip");
    public static final SoundEvent f_11688_ = AXE_STRIP; // a log stripped

    private static SoundEvent register(String id) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(new ResourceLocation(id)));
    }
}
