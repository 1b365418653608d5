/*
 * A drinkable item that, once consumed on the side where f_46443_ is false, feeds the player from
 * its food properties, gives back an empty EUGC-branded bottle, may transfur the player, and
 * applies a blessing effect. The PlayerTransfurOnDrink value picks which transfur variant
 * tryInstantTransfur uses, and blessingEffect is handed to BlessingEffectHelper for
 * BLESSING_DURATION_TICKS. Creative-flagged players keep the stack and receive no bottle. The
 * tooltip adds four numbered lines read from the item's description id.
 */
package net.syrero.furmutage.item;

import java.util.List;

import net.syrero.furmutage.util.BlessingEffectHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class ThunderiumFizzPopItem extends Item {
    /**
     * Chooses the variant a player without one is turned into on drinking: a fixed pure white
     * latex wolf, or a dark latex wolf whose male or female form is picked at random.
     */
    public enum PlayerTransfurOnDrink {
        PURE_WHITE_LATEX_WOLF,
        DARK_LATEX_WOLF_RANDOM_SEX
    }

    private static final int BLESSING_DURATION_TICKS = 3600;

    private final PlayerTransfurOnDrink playerTransfurOnDrink;
    private final RegistryObject<MobEffect> blessingEffect;

    public ThunderiumFizzPopItem(Properties properties, PlayerTransfurOnDrink playerTransfurOnDrink, RegistryObject<MobEffect> blessingEffect) {
        super(properties);
        this.playerTransfurOnDrink = playerTransfurOnDrink;
        this.blessingEffect = blessingEffect;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // Builds the keys m_5524_() + ".tooltip.1" through ".tooltip.4", so all four keys must
        // exist in the language files or the raw key is displayed.
        for (int i = 1; i <= 4; i++) {
            pTooltipComponents.add(
                Component.m_237115_(m_5524_() + ".tooltip." + i)
                    .m_130940_(ChatFormatting.GRAY)
            );
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (pLevel.f_46443_) {
            return pStack;
        }

        // Read before the shrink: an emptied stack has no food properties.
        FoodProperties food = pStack.getFoodProperties(pLivingEntity);
        // The pattern variable only exists inside this expression, so the same Player check is
        // repeated in the blocks below.
        boolean creative = pLivingEntity instanceof Player player && player.m_150110_().f_35937_;
        if (!creative) {
            pStack.m_41774_(1);
        }

        // Uses the food properties read before the shrink, and feeds only players; other entities
        // that finish the drink just lose one item.
        if (food != null && pLivingEntity instanceof Player player) {
            player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        }

        if (pLivingEntity instanceof Player player) {
            if (!player.m_150110_().f_35937_) {
                ItemStack emptyBottle = new ItemStack(ModItems.EMPTY_EUGC_BRANDED_WATER_BOTTLE.get());
                // When m_36054_ can't place the bottle in the inventory, it is handed to m_36176_
                // instead.
                if (!player.m_150109_().m_36054_(emptyBottle)) {
                    player.m_36176_(emptyBottle, false);
                }
            }
            // Runs before applyBlessing, and tryInstantTransfur swallows its own errors, so the
            // blessing is applied even when the transfur fails.
            tryInstantTransfur(player, pLevel);
            applyBlessing(player);
        }

        // Returns the same stack that was shrunk in place, which may now be empty.
        return pStack;
    }

    private void applyBlessing(Player player) {
        BlessingEffectHelper.applyBlessingOnDrink(player, blessingEffect, BLESSING_DURATION_TICKS);
    }

    private void tryInstantTransfur(Player player, Level level) {
        try {
            // A player who already has a variant is left unchanged, so drinking never swaps one
            // variant for another.
            if (TransfurVariant.getEntityVariant(player) != null) {
                return;
            }

            TransfurVariant<?> targetVariant = switch (playerTransfurOnDrink) {
                case PURE_WHITE_LATEX_WOLF -> ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
                case DARK_LATEX_WOLF_RANDOM_SEX -> level.f_46441_.m_188499_()
                    ? ChangedTransfurVariants.DARK_LATEX_WOLF_MALE.get()
                    : ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE.get();
            };
            // Guards against a registry entry whose get() yields null.
            if (targetVariant == null) {
                return;
            }

            // Every Throwable from this block is caught and discarded below, so a failed lookup or
            // transfur leaves the player untransfurred without interrupting m_5922_.
            ProcessTransfur.setPlayerTransfurVariant(player, targetVariant, TransfurCause.ATE_LATEX);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Every stack uses the same fixed value of 32.
        return 32;
    }
}
