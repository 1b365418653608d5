/*
 * Benign wolf variant of the Changed latex wolf that ties itself to the WHITE_LATEX_BENIGN_WOLF
 * transfur variant and the white latex type. It colours every transfur white and uses the default
 * latex attribute set with nothing added. Each override returns a fixed value, so this class holds
 * no state of its own.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WhiteLatexBenignWolfEntity extends LatexBenignWolf {
    public WhiteLatexBenignWolfEntity(EntityType<? extends WhiteLatexBenignWolfEntity> type, Level level) {
        super(type, level);
    }

    public TransfurVariant<?> getSelfVariant() {
        return ModTransfurVariants.WHITE_LATEX_BENIGN_WOLF.get();
    }

    @NotNull
    public LatexType getLatexType() {
        return ChangedLatexTypes.WHITE_LATEX.get();
    }

    /**
     * The cause argument is ignored, so every transfur cause gives Color3.WHITE.
     */
    public Color3 getTransfurColor(TransfurCause cause) {
        return Color3.WHITE;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // No values are layered on top, so this entity's attributes change only if
        // ChangedEntity.createLatexAttributes changes.
        return ChangedEntity.createLatexAttributes();
    }
}
