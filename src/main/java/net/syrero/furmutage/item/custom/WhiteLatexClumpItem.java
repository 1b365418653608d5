/*
 * Defines an edible white latex clump that registers Foods.f_38828_ as its food. Its tooltip gets
 * an extra grey line. On finishing, a transfurred player whose latex type is hostile to white
 * latex receives that food's values a second time. Every living eater is then advanced toward a
 * white latex transfur before the superclass result is returned.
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

public class WhiteLatexClumpItem extends Item {

    public WhiteLatexClumpItem(Properties properties) {
        super(properties.m_41489_(Foods.f_38828_));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // Appends a grey line after the superclass lines, keyed by the m_5524_() string plus
        // ".desc".
        pTooltipComponents.add(Component.m_237115_(m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {

        // A transfurred player whose latex type is hostile to white latex also gets nourished by it
        ProcessTransfur.ifPlayerTransfurred(EntityUtil.playerOrNull(pLivingEntity), (player, transfurVariant) -> {
            // The hostility test runs against white latex. A variant not hostile to it gets no
            // extra food, but the transfur progress below still applies.
            if(transfurVariant.getLatexType().isHostileTo(ChangedLatexTypes.WHITE_LATEX.get()))
                player.m_36324_().m_38707_(Foods.f_38828_.m_38744_(), Foods.f_38828_.m_38745_());
        });

        // Runs for any living eater, not only players, with an amount of 11. A white latex variant
        // is chosen through the level's f_46441_ random source, under a hazard context whose cause
        // is eating latex.
        ProcessTransfur.progressTransfur(pLivingEntity,
                11, ChangedLatexTypes.WHITE_LATEX.get().getTransfurVariant(TransfurCause.ATE_LATEX, pLevel.f_46441_),
                TransfurContext.hazard(TransfurCause.ATE_LATEX));

        // Returned last, so the feeding and transfur progress take place before the superclass
        // handles the stack.
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }
}
