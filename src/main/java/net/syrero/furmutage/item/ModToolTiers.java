/*
 * Enum of tool tiers: each constant passes its stats to the constructor, which stores them in
 * final fields, and every overridden Tier method simply returns one field, except the
 * repair-ingredient method, which calls the stored supplier.
 */
package net.syrero.furmutage.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Each constant lists uses, mining speed, attack damage bonus, mining level, enchantment value
 * and a repair-ingredient supplier, in constructor order.
 */
public enum ModToolTiers implements Tier {
    /**
     * The lambda keeps ModItems.ROSELIGHT_INGOT.get() from running while the enum initializes; the
     * item is looked up only when the repair ingredient is requested.
     */
    ROSELIGHT(4000, 9.0F, 4.0F, 4, 25,
            () -> Ingredient.m_43929_(new ItemLike[]{ModItems.ROSELIGHT_INGOT.get()}));

    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int level;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    ModToolTiers(int uses, float speed, float attackDamageBonus, int level, int enchantmentValue,
                 Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.level = level;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.attackDamageBonus;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        // The supplier runs on every call, so each call builds a new Ingredient; nothing is
        // cached.
        return this.repairIngredient.get();
    }
}
