package net.syrero.furmutage.event;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * EUGC Emergency armor (full set):
 * <ul>
 *   <li>Reduces damage from Changed transformation exhaustion (damage types in the {@code changed} namespace whose path contains {@code transfur_exhaust}).</li>
 *   <li>Chance to apply Slowness IV to the player’s living attacker.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EugcEmergencyArmorEvents {

    private EugcEmergencyArmorEvents() {}

    /** Transfur exhaust damage scale while full EUGC Emergency armor is worn. */
    private static final float TRANSFUR_EXHAUSTION_DAMAGE_MULTIPLIER = 0.5f;

    /** Probability [0,1] that retaliation slowness is applied after the player is hurt by a living attacker. */
    private static final float RETALIATION_SLOWNESS_CHANCE = 0.30f;

    /** Slowness duration (ticks). 100 ticks = 5 seconds. */
    private static final int RETALIATION_SLOWNESS_DURATION_TICKS = 100;

    /** Slowness amplifier: level {@code IV} = amplifier 3. */
    private static final int RETALIATION_SLOWNESS_AMPLIFIER = 3;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Non-players return early, and so does the side flagged by the level check. The damage
        // change and the slowness roll therefore run on one side only.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }
        // Neither effect applies unless all four pieces are worn.
        if (!isWearingFullEugcEmergencyArmor(player)) {
            return;
        }

        DamageSource source = event.getSource();
        // Scaling runs before the attacker roll, so exhaustion damage with a living source is both
        // halved and can trigger slowness. For example, 8 damage becomes 8 × 0.5 = 4.
        if (isTransfurExhaustionDamage(source)) {
            event.setAmount(event.getAmount() * TRANSFUR_EXHAUSTION_DAMAGE_MULTIPLIER);
        }

        LivingEntity attacker = resolveLivingAttacker(source);
        // The attacker must also pass the m_6084_ check. The player's random value must fall below
        // RETALIATION_SLOWNESS_CHANCE.
        if (attacker != null && attacker.m_6084_() && player.m_217043_().m_188501_() < RETALIATION_SLOWNESS_CHANCE) {
            attacker.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_,
                    RETALIATION_SLOWNESS_DURATION_TICKS,
                    RETALIATION_SLOWNESS_AMPLIFIER));
        }
    }

    /**
     * Each slot must hold its matching EUGC Emergency piece. Any empty or different slot disables
     * both effects.
     */
    private static boolean isWearingFullEugcEmergencyArmor(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.EUGC_EMERGENCY_HELMET.get())
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.EUGC_EMERGENCY_CHESTPLATE.get())
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItems.EUGC_EMERGENCY_LEGGINGS.get())
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.EUGC_EMERGENCY_BOOTS.get());
    }

    /**
     * Checks m_7640_ first, then m_7639_. Returns null when neither is a LivingEntity, which skips
     * the retaliation.
     */
    private static LivingEntity resolveLivingAttacker(DamageSource source) {
        if (source.m_7640_() instanceof LivingEntity living) {
            return living;
        }
        if (source.m_7639_() instanceof LivingEntity living) {
            return living;
        }
        return null;
    }

    /**
     * Damage types without a registry key never count. The path is matched by substring, so every
     * path in the changed namespace that contains transfur_exhaust qualifies.
     */
    private static boolean isTransfurExhaustionDamage(DamageSource source) {
        ResourceKey<?> key = source.m_269150_().m_203543_().orElse(null);
        if (key == null) {
            return false;
        }
        ResourceLocation id = key.m_135782_();
        return "changed".equals(id.m_135827_()) && id.m_135815_().contains("transfur_exhaust");
    }
}
