/*
 * Armor materials for the mod's armor sets. Each constant holds a durability multiplier, per-piece
 * protection, enchantability, an equip sound, toughness, knockback resistance and a repair
 * ingredient. The ArmorMaterial getters just read these fields, with two exceptions: durability
 * multiplies a shared per-piece base table, and the name gets the furmutage namespace. Repair
 * ingredients are kept behind Suppliers, so registry entries are looked up only when asked for,
 * not when the enum is initialised.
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
import net.minecraftforge.registries.ForgeRegistries;

public enum THUDRSCIModArmorMaterials implements ArmorMaterial {
    /**
     * Protection arrays are indexed by ArmorItem.Type ordinal in helmet, chestplate, leggings,
     * boots order, the same order as BASE_DURABILITY.
     */
    THUNDERIUM_INGOT("thunderium_ingot", 30, new int[]{5, 7, 5, 4}, 25,
            SoundEvents.f_11679_, 1f, 1f, () -> Ingredient.m_43929_(ModItems.THUNDERIUM_INGOT.get())),
    ROSELIGHT_INGOT("roselight_ingot", 30, new int[]{5, 7, 5, 4}, 25,
            SoundEvents.f_11679_, 1f, 1f, () -> Ingredient.m_43929_(ModItems.ROSELIGHT_INGOT.get())),
    THUDRSCI_EMERGENCY_ARMOR("thudrsci_emergency_armor", 15, new int[]{2, 6, 5, 2}, 12, SoundEvents.f_11672_, 1.0f, 0.0f,
            () -> Ingredient.m_43929_(ModItems.THUDRSCI_ARMOR_PAD.get())),
    THUNDERIUM_GLASS("thunderium_glass", 33, new int[] {3, 8, 6, 3}, 10,
            SoundEvents.f_11673_, 1f, 0f, () -> Ingredient.m_43929_(ModItems.THUNDERIUM_GLASS_GEM.get())),
    ROSELIGHT_GLASS("roselight_glass", 33, new int[] {3, 8, 6, 3}, 10,
            SoundEvents.f_11673_, 1f, 0f, () -> Ingredient.m_43929_(ModItems.ROSELIGHT_GLASS_GEM.get())),
    CARDBOARD("cardboard",4, new int[] {1, 2, 1, 1}, 5,
            SoundEvents.f_11678_, 0f, 0f,
            () -> {
                // Get Cardboard item from Create using a registry lookup by name
                Item cardboard = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", "cardboard"));
                // If the registry lookup gives null, the material falls back to the empty
                // ingredient instead of failing.
                return cardboard != null ? Ingredient.m_43929_(cardboard) : Ingredient.f_43901_;
            }),

    ;


    /**
     * Per-piece base durability in ArmorItem.Type ordinal order, scaled by each constant's
     * durabilityMultiplier.
     */
    private static final int[] BASE_DURABILITY = new int[] {11, 16, 16, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    private THUDRSCIModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
                               SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type pType) {
        // For a THUNDERIUM_INGOT chestplate this is 16 * 30 = 480. For CARDBOARD boots it is 13 *
        // 4 = 52.
        return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return protectionAmounts[pType.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier runs on every call, so CARDBOARD repeats its registry lookup each time
        // rather than caching the result.
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // For example, THUNDERIUM_GLASS yields furmutage:thunderium_glass.
        return "furmutage:" + this.name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }

}
