/*
 * Holds one entity's cumulative damage value, kept between 0 and 100 by clamping on the value
 * constructor and on every set. It writes and reads that value under a single integer NBT key.
 */
package net.syrero.furmutage.corrupted;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;

/** Simple capability implementation using NBT for the cumulative damage value. */
public final class CorruptedHumanityData implements ICorruptedHumanity {
    public static final String NBT_KEY = "corruptedHumanityDamage";
    public static final int MIN_DAMAGE = 0;
    public static final int MAX_DAMAGE = 100;

    private int corruptedHumanityDamage = MIN_DAMAGE;

    public CorruptedHumanityData() {
    }

    public CorruptedHumanityData(int corruptedHumanityDamage) {
        this.corruptedHumanityDamage = clamp(corruptedHumanityDamage);
    }

    @Override
    public int getCorruptedHumanityDamage() {
        return corruptedHumanityDamage;
    }

    @Override
    public void setCorruptedHumanityDamage(int damage) {
        corruptedHumanityDamage = clamp(damage);
    }

    @Override
    public ICorruptedHumanity copy() {
        return new CorruptedHumanityData(corruptedHumanityDamage);
    }

    public void save(CompoundTag tag) {
        tag.putInt(NBT_KEY, corruptedHumanityDamage);
    }

    public void load(CompoundTag tag) {
        if (tag.contains(NBT_KEY)) {
            setCorruptedHumanityDamage(tag.getInt(NBT_KEY));
        } else {
            // A tag without the key resets the value to zero rather than keeping the current one,
            // so loading data that lacks it starts fresh.
            corruptedHumanityDamage = MIN_DAMAGE;
        }
    }

    /**
     * Shared with the manager so both paths use the same bounds; for example, 130 becomes 100 and
     * -5 becomes 0.
     */
    public static int clamp(int damage) {
        return Mth.clamp(damage, MIN_DAMAGE, MAX_DAMAGE);
    }
}
