package net.syrero.furmutage.event;

import java.util.UUID;

import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.util.BlessingEffectHelper;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Transfurred combatants gain native Haste and Luck while Roselight blessing is active.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RoselightBlessingEvents {

    /**
     * The fixed UUID identifies this modifier, so each tick removes exactly the modifier that an
     * earlier tick added.
     */
    private static final UUID MINING_LUCK_UUID =
            UUID.fromString("7c4e8b12-9f3a-4d2e-b6c1-8a5f0e3d2c92");

    /** 0 = Haste I */
    private static final int MINING_HASTE_AMPLIFIER = 0;

    /** Refreshed every tick while blessed — 1.25 seconds buffer. */
    private static final int MINING_EFFECT_DURATION = 25;

    private static final double MINING_LUCK_BONUS = 1.0D;

    private RoselightBlessingEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        syncMiningBuffs(event.player);
    }

    private static void syncMiningBuffs(Player player) {
        boolean active = qualifiesForMiningBuff(player);
        // Once the player stops qualifying, no new haste is added and the last one runs out within
        // MINING_EFFECT_DURATION, 25 ticks.
        syncMiningHaste(player, active);
        applyLuckModifier(player.m_21051_(Attributes.f_22286_), active);
    }

    private static void syncMiningHaste(Player player, boolean active) {
        if (!active) {
            return;
        }
        MobEffectInstance existing = player.m_21124_(MobEffects.f_19598_);
        // An existing effect whose m_19564_() is above 0 is left untouched; one at 0, including
        // the one added here, is overwritten, which tops its duration back up to 25 each tick.
        if (existing != null && existing.m_19564_() > 0) {
            return;
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_,
                MINING_EFFECT_DURATION, MINING_HASTE_AMPLIFIER, false, false, false));
    }

    private static boolean qualifiesForMiningBuff(Player player) {
        if (!player.m_21023_(ModEffects.ROSELIGHT_BLESSING.get())) {
            return false;
        }
        if (!BlessingEffectHelper.isTransfurredCombatant(player)) {
            return false;
        }
        // Immunity is checked last, after the effect and transfur checks.
        return !BlessingEffectHelper.isImmuneToRoselightBlessing(player);
    }

    private static void applyLuckModifier(AttributeInstance attribute, boolean active) {
        if (attribute == null) {
            return;
        }
        // Removing first, on every tick, means the modifier never stacks and is gone on the first
        // tick the player no longer qualifies.
        attribute.m_22120_(MINING_LUCK_UUID);
        if (active) {
            // Operation.ADDITION adds MINING_LUCK_BONUS to the attribute value; for example, a
            // value of 0 becomes 1.0 while the player qualifies.
            attribute.m_22118_(new AttributeModifier(MINING_LUCK_UUID, "Roselight Blessing mining",
                    MINING_LUCK_BONUS, AttributeModifier.Operation.ADDITION));
        }
    }
}
