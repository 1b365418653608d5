/*
 * An ExoskeletonItem tied to ModEntities.ROGUE_EXOSKELETON that, in addition to the base accessory
 * tick, regularly pushes an untransfurred player who wears it toward the WHITE_LATEX_BENIGN_WOLF
 * transfur variant. Each tick runs the base logic first, then returns early on the m_5776_ side
 * and on every tick that isn't a multiple of TRANSFUR_TICK_INTERVAL.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.custom.InfectedLatexTransfurHelper;
import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.item.ExoskeletonItem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class RogueExoskeletonSpawnEggItem extends ExoskeletonItem<RogueExoskeletonEntity> {

    /**
     * Progress added at each application, so a wearer gains 12F of progress every 20 counted
     * ticks.
     */
    public static final float WEAR_TRANSFUR_PROGRESS = 12F;
    // Interval in game ticks between transfur progress applications while worn.
    private static final int TRANSFUR_TICK_INTERVAL = 20;

    public RogueExoskeletonSpawnEggItem(Properties properties) {
        super(properties, ModEntities.ROGUE_EXOSKELETON);
    }

    @Override
    public void accessoryTick(AccessorySlotContext<?> context) {
        // The base tick always runs first, before any early return below.
        super.accessoryTick(context);

        LivingEntity wearer = context.wearer();
        if (wearer.m_9236_().m_5776_()) {
            return;
        }

        // Since f_19797_ is the wearer's own counter, wearers are on different phases; with an
        // interval of 20, only the values 0, 20, 40 and so on pass.
        if (wearer.f_19797_ % TRANSFUR_TICK_INTERVAL != 0) {
            return;
        }

        // Players who already count as transfurred according to InfectedLatexAnimalHelper, and all
        // non-player wearers, get nothing beyond the base tick.
        if (wearer instanceof Player player && InfectedLatexAnimalHelper.isUntransfurredPlayer(player)) {
            // The second argument is null, and the hazard context uses
            // TransfurCause.GRAB_REPLICATE.
            InfectedLatexTransfurHelper.applyMeleeTransfurProgress(
                    player,
                    null,
                    WEAR_TRANSFUR_PROGRESS,
                    ModTransfurVariants.WHITE_LATEX_BENIGN_WOLF.get(),
                    TransfurContext.hazard(TransfurCause.GRAB_REPLICATE));
        }
    }
}
