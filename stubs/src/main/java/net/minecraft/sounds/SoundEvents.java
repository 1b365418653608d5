// Stand-in for Minecraft's vanilla sound events that the mod and host name, under minecraft: ids.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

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
    public static final SoundEvent MUSIC_BIOME_NETHER_WASTES = register("music.nether.nether_wastes");
    public static final SoundEvent f_12155_ = MUSIC_BIOME_NETHER_WASTES;

    private static SoundEvent register(String id) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(new ResourceLocation(id)));
    }
}
