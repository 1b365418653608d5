/*
 * Wraps one CorruptedHumanityData as a Forge capability. getCapability hands out one lazy optional
 * over that data, and the NBT methods copy the data out to a new tag and back in.
 */
package net.syrero.furmutage.corrupted;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attached to every living entity by CorruptedHumanityCapabilityEvents. It holds one
 * CorruptedHumanityData and saves it with the entity under CorruptedHumanityData.NBT_KEY.
 */
public final class CorruptedHumanityProvider implements ICapabilitySerializable<CompoundTag> {
    private final CorruptedHumanityData data = new CorruptedHumanityData();
    /**
     * The optional wraps the same data object, so every lookup of this provider sees one shared
     * instance.
     */
    private final LazyOptional<ICorruptedHumanity> optional = LazyOptional.of(() -> data);

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // For CorruptedHumanityCapability.CAP the optional comes back cast. For any other
        // capability the result is empty.
        return CorruptedHumanityCapability.CAP.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // A new tag is filled on each call, so saving never touches a tag from an earlier save.
        data.save(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Loading writes into the existing data object, so holders of the optional see the loaded
        // values.
        data.load(tag);
    }
}
