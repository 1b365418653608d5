/*
 * A female aquatic white-latex entity in the MER shape that transfurs by replication and uses
 * white as its transfur color. Its movement values are applied in setAttributes on top of the
 * parent's setup. createAttributes adds nothing beyond the shared latex defaults, so these speeds
 * and the follow range come only from setAttributes.
 */
package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.AbstractAquaticGenderedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

public class PureWhiteLatexMermaidEntity extends AbstractAquaticGenderedEntity {

    public PureWhiteLatexMermaidEntity(EntityType<? extends PureWhiteLatexMermaidEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Overrides three base values after the parent's setup: f_22279_ is 0.34, SWIM_SPEED is
        // 5.58 and f_22277_ is 28. The float literal is widened to double.
        attributes.m_22146_(Attributes.f_22279_).m_22100_(0.34D);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(5.58D);
        attributes.m_22146_(Attributes.f_22277_).m_22100_(28.0f);
    }

    @Override
    public Gender getGender() {
        return Gender.FEMALE;
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return Color3.WHITE;
    }

    @NotNull
    @Override
    public EntityShape getEntityShape() {
        return EntityShape.MER;
    }

    @Override
    public LatexType getLatexType() {
        return ChangedLatexTypes.WHITE_LATEX.get();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes();
    }
}
