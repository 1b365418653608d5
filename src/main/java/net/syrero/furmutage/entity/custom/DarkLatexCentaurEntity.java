/*
 * A white latex centaur subtype that reports ModTransfurVariants.DARK_LATEX_CENTAUR from both
 * getSelfVariant and getTransfurVariant. It also reports the dark latex type, and Color3.DARK as
 * its transfur color for every cause. Its melee hit goes to InfectedLatexMeleeHelper with that
 * variant and an NPC latex-hazard context using the grab-replicate cause. Attributes come straight
 * from ChangedEntity.createLatexAttributes.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexCentaur;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DarkLatexCentaurEntity extends WhiteLatexCentaur {
    public DarkLatexCentaurEntity(EntityType<? extends DarkLatexCentaurEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public TransfurVariant<?> getSelfVariant() {
        return ModTransfurVariants.DARK_LATEX_CENTAUR.get();
    }

    protected TransfurVariant<?> getTransfurVariant() {
        return ModTransfurVariants.DARK_LATEX_CENTAUR.get();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // A new context is built on each hit with this entity as its source; 3d and 2f go to the
        // helper unchanged, and the helper's boolean becomes this method's result.
        return InfectedLatexMeleeHelper.doHurtTarget(this, target,
                ModTransfurVariants.DARK_LATEX_CENTAUR.get(),
                TransfurContext.npcLatexHazard(this, TransfurCause.GRAB_REPLICATE),
                3d,
                2f);
    }

    @Override
    @NotNull
    public LatexType getLatexType() {
        return ChangedLatexTypes.DARK_LATEX.get();
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return Color3.DARK;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
