// Stand-in for Minecraft's ageable mob: a baby grows up after its age counts up to zero.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** The baby this mob and its partner make. */
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return m_142606_(level, partner);
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    public int getAge() {
        return age;
    }

    public int m_146764_() {
        return getAge();
    }

    /**
     * Minecraft's setAge also syncs the baby flag and calls ageBoundaryReached when the age
     * crosses zero; here it only stores the value.
     */
    public void setAge(int value) {
        age = value;
    }

    public void m_146762_(int value) {
        setAge(value);
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? -24000 : 0);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && isAlive()) {
            if (age < 0) age++;
            else if (age > 0) age--;
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Age", age);
        super.addAdditionalSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        age = tag.getInt("Age");
        super.readAdditionalSaveData(tag);
    }
}
