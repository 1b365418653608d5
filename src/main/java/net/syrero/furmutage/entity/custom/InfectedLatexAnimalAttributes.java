/*
 * Static helpers read a Mob's attribute values as floats, returning a given fallback when the mob
 * has no instance of that attribute, next to fixed damage and transfur constants.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class InfectedLatexAnimalAttributes {
    public static final double WHITE_WOLF_ATTACK_DAMAGE = 3.0D;
    public static final double WHITE_FLYER_ATTACK_DAMAGE = 2.0D;
    public static final double DARK_WOLF_ATTACK_DAMAGE = 3.0D;
    public static final float TRANSFUR_PROGRESS_PER_MELEE_HIT = 2.0F;

    private InfectedLatexAnimalAttributes() {
    }

    public static float getAttributeValue(Mob mob, Attribute attribute, double fallback) {
        AttributeInstance instance = mob.m_21051_(attribute);
        // A null instance means the mob lacks that attribute, so the fallback is used; both
        // branches narrow a double to float.
        return instance != null ? (float) instance.m_22135_() : (float) fallback;
    }

    public static float getAttackDamage(Mob mob, double fallback) {
        return getAttributeValue(mob, Attributes.f_22281_, fallback);
    }

    public static float getAttackKnockback(Mob mob) {
        // The 0.0 fallback means a mob without attribute f_22282_ reports zero.
        return getAttributeValue(mob, Attributes.f_22282_, 0.0D);
    }
}
