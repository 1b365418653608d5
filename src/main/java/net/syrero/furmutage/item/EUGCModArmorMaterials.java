/*
 * Defines six armor materials as enum constants, each holding its per-slot protection, enchantment
 * value, equip sound, toughness, knockback resistance and a repair ingredient supplier. The
 * getters return these values directly, except durability, which scales a shared per-slot base
 * table, and the name, which gets the mod namespace prefix.
 */
package net.syrero.furmutage.item;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public enum EUGCModArmorMaterials implements ArmorMaterial {
	/**
	 * The protection array and BASE_DURABILITY are both indexed by ArmorItem.Type ordinal, so each
	 * array must keep four entries in that enum's order.
	 */
	THUNDERIUM_INGOT("thunderium_ingot", 30, new int[]{5, 7, 5, 4}, 25,
			SoundEvents.f_11679_, 1.0f, 1.0f,
			() -> Ingredient.m_43929_(new ItemLike[]{ModItems.THUNDERIUM_INGOT.get()})),
	ROSELIGHT_INGOT("roselight_ingot", 30, new int[]{5, 7, 5, 4}, 25,
			SoundEvents.f_11679_, 1.0f, 1.0f,
			() -> Ingredient.m_43929_(new ItemLike[]{ModItems.ROSELIGHT_INGOT.get()})),
	EUGC_EMERGENCY_ARMOR("eugc_emergency_armor", 15, new int[]{2, 6, 5, 2},
			12, SoundEvents.f_11672_, 1.0f, 0.0f,
			() -> Ingredient.m_43929_(new ItemLike[]{ModItems.EUGC_ARMOR_PAD.get()})),
	THUNDERIUM_GLASS("thunderium_glass", 33, new int[]{3, 8, 6, 3}, 10,
			SoundEvents.f_11673_, 1.0f, 0.0f,
			() -> Ingredient.m_43929_(new ItemLike[]{ModItems.THUNDERIUM_GLASS_GEM.get()})),
	ROSELIGHT_GLASS("roselight_glass", 33, new int[]{3, 8, 6, 3}, 10,
			SoundEvents.f_11673_, 1.0f, 0.0f,
			() -> Ingredient.m_43929_(new ItemLike[]{ModItems.ROSELIGHT_GLASS_GEM.get()})),
	/**
	 * With multiplier 4 the cardboard durabilities come out as 44, 64, 64 and 52, with zero
	 * toughness and knockback resistance.
	 */
	CARDBOARD("cardboard", 4, new int[]{1, 2, 1, 1}, 5,
			SoundEvents.f_11678_, 0.0f, 0.0f,
			() -> {
				// Repair item comes from Create; falls back to no ingredient when it is absent
				Item cb = ForgeRegistries.ITEMS.getValue(new ResourceLocation(
						"create", "cardboard"));
				return cb == null ? Ingredient.f_43901_ : Ingredient.m_43929_(new ItemLike[]{cb});
			});

	private final String name;
	private final int durabilityMultiplier;
	private final int[] protectionAmounts;
	private final int enchantmentValue;
	private final SoundEvent equipSound;
	private final float toughness;
	private final float knockbackResistance;
	/**
	 * A supplier, so the ModItems lookups and the registry query run only when the ingredient is
	 * requested, not while the enum constants are built.
	 */
	private final Supplier<Ingredient> repairIngredient;

	private static final int[] BASE_DURABILITY = new int[]{11, 16, 16, 13};

	EUGCModArmorMaterials(String name, int dur, int[] prot,
						  int ench, SoundEvent sound, float tough,
						  float knockback, Supplier<Ingredient> ingredient) {
		this.name = name;
		this.durabilityMultiplier = dur;
		this.protectionAmounts = prot;
		this.enchantmentValue = ench;
		this.equipSound = sound;
		this.toughness = tough;
		this.knockbackResistance = knockback;
		this.repairIngredient = ingredient;
	}

	/**
	 * Scales the base by this material's multiplier: THUNDERIUM_INGOT gives 11 * 30 = 330 at
	 * ordinal 0 and 16 * 30 = 480 at ordinal 1. An ordinal above 3 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int m_266425_(ArmorItem.Type type) {
		return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return this.protectionAmounts[type.ordinal()];
	}

	@Override
	public int m_6646_() {
		return this.enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_() {
		return this.equipSound;
	}

	/**
	 * Calls the supplier on every request, so the cardboard registry lookup is repeated each time
	 * rather than cached.
	 */
	@Override
	public Ingredient m_6230_() {
		return this.repairIngredient.get();
	}

	/**
	 * Yields ids such as furmutage:thunderium_ingot.
	 */
	@Override
	public String m_6082_() {
		return "furmutage:" + this.name;
	}

	@Override
	public float m_6651_() {
		return this.toughness;
	}

	@Override
	public float m_6649_() {
		return this.knockbackResistance;
	}
}
