// Stand-in for Changed's latex type (none, white latex, dark latex): which latex an entity or a
// block cover is of, which other latex it is hostile to, and the cover state it leaves on blocks.
package net.ltxprogrammer.changed.entity.latex;

import java.util.List;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LatexType {
    private final List<Supplier<? extends TransfurVariant<?>>> variants;
    private LatexCoverState defaultCover;

    public LatexType() {
        this(List.of());
    }

    public LatexType(List<Supplier<? extends TransfurVariant<?>>> variants) {
        this.variants = variants;
    }

    public boolean isHostileTo(LatexType other) {
        return false;
    }

    /** The block made of this latex (the block a cover of it looks like); null for none. */
    public net.minecraft.world.level.block.Block getBlock() {
        return null;
    }

    /** A variant this latex turns its victims into (one of its own, picked at random), or null. */
    public TransfurVariant<?> getTransfurVariant(TransfurCause cause, RandomSource random) {
        if (variants.isEmpty()) return null;
        return variants.get(random.nextInt(variants.size())).get();
    }

    public LatexCoverState defaultCoverState() {
        if (defaultCover == null) defaultCover = new LatexCoverState(this);
        return defaultCover;
    }

    /** The latex an entity is of: a transfurred player's form's, a Changed entity's own, else null. */
    public static LatexType getEntityLatexType(Entity entity) {
        if (entity instanceof Player player) {
            TransfurVariantInstance<?> v = ProcessTransfur.getPlayerTransfurVariant(player);
            return v == null ? null : v.getLatexType();
        }
        if (entity instanceof ChangedEntity changed) return changed.getLatexType();
        return null;
    }

    @Override
    public String toString() {
        ResourceLocation id = ChangedRegistry.LATEX_TYPE.get().getKey(this);
        return id == null ? "latex_type" : id.toString();
    }
}
