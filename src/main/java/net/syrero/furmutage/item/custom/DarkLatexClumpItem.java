/*
 * Defines an edible dark latex clump whose food values come from Foods.f_38828_. Its tooltip gains
 * a grey description line. When eaten, a transfurred player whose latex type is hostile to dark
 * latex is fed again. Every eater is then moved toward a dark latex transfur before the superclass
 * finishes the use.
 */
package net.syrero.furmutage.item.custom;

import java.util.List;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DarkLatexClumpItem extends Item {

    public DarkLatexClumpItem(Properties properties) {
        super(properties.m_41489_(Foods.f_38828_));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The translation key is the m_5524_() string with ".desc" appended. The line is added
        // after whatever the superclass put in the list.
        pTooltipComponents.add(Component.m_237115_(m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {

        // A transfurred player whose latex type is hostile to dark latex also gets nourished by it
        ProcessTransfur.ifPlayerTransfurred(EntityUtil.playerOrNull(pLivingEntity), (player, transfurVariant) -> {
            // The extra feeding reuses the same two values of Foods.f_38828_ that the constructor
            // registers as this item's food.
            if(transfurVariant.getLatexType().isHostileTo(ChangedLatexTypes.DARK_LATEX.get()))
                player.m_36324_().m_38707_(Foods.f_38828_.m_38744_(), Foods.f_38828_.m_38745_());
        });

        // Progress is applied to any living eater, player or not, with an amount of 11. The
        // variant is picked from dark latex using the level's f_46441_ random source, and the
        // hazard context records the cause as eating latex.
        ProcessTransfur.progressTransfur(pLivingEntity,
                11, ChangedLatexTypes.DARK_LATEX.get().getTransfurVariant(TransfurCause.ATE_LATEX, pLevel.f_46441_),
                TransfurContext.hazard(TransfurCause.ATE_LATEX));

        // The superclass result is returned only after the feeding and transfur steps have run.
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }
}
