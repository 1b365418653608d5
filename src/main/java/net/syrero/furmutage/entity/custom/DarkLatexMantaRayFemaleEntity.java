/*
 * Defines a dark latex form of the Changed library's female manta ray: it reports this mod's
 * DARK_LATEX_MANTA_RAY_FEMALE variant, the dark latex type and a dark transfur colour, and uses
 * the library's shared latex attributes. Goals, attack and sounds are not overridden, so the
 * parent's stay in effect.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DarkLatexMantaRayFemaleEntity extends LatexMantaRayFemale {

    public DarkLatexMantaRayFemaleEntity(EntityType<? extends DarkLatexMantaRayFemaleEntity> type, Level level) {
        super(type, level);
    }
    @Override
    public TransfurVariant<?> getSelfVariant() {
        return ModTransfurVariants.DARK_LATEX_MANTA_RAY_FEMALE.get();
    }
    @NotNull
    public LatexType getLatexType() {
        return ChangedLatexTypes.DARK_LATEX.get();
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        // The cause is ignored; every transfur cause gets Color3.DARK.
        return Color3.DARK;
    }

    /**
     * No values are tuned on top of ChangedEntity.createLatexAttributes().
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }

}
