// Stand-in for Minecraft's fluid state: a fluid, an amount and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean source;

    public FluidState(Fluid fluid, int amount, boolean source) {
        this.fluid = fluid;
        this.amount = amount;
        this.source = source;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean m_76178_() {
        return isEmpty();
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean isSource() {
        return !isEmpty() && source;
    }

    boolean isSourceFlag() {
        return source;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public boolean is(TagKey<Fluid> tag) {
        return BuiltInRegistries.FLUID.isInTag(tag, fluid);
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return is(tag);
    }

    public net.minecraft.world.level.block.state.BlockState createLegacyBlock() {
        return fluid.createLegacyBlock(this);
    }

    @Override
    public String toString() {
        return BuiltInRegistries.FLUID.getKey(fluid) + (isEmpty() ? "" : "[amount=" + amount + "]");
    }
}
