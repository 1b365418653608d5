// Stand-in for Minecraft's fluid state: a fluid, an amount and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

/**
 * Empty fluid states read as amount 0 and not a source, whatever was stored.
 */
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

    /** The surface height within its block: a whole block under the same fluid, else amount / 9. */
    public float getHeight(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return m_76155_(level, pos);
    }

    public float m_76155_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        if (isEmpty()) return 0.0F;
        // Only the identical fluid above counts here, unlike the game, where a fluid's source and
        // flowing forms count as the same.
        if (level.getFluidState(pos.above()).getType() == fluid) return 1.0F;
        return getAmount() / 9.0F;
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public boolean m_192917_(Fluid other) {
        return is(other);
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
