/*
 * Gives a player a set of dog food rewards when they finish using Farmers Delight dog food and
 * their Changed transfur variant passes the wolf check. The reward is health set to the entity's
 * m_21233_ value plus three five-minute effects. A single handler runs a chain of early-return
 * gates in this order: mod loaded, level flag and player type, item identity, wolf variant. Only
 * when every gate passes does it hand the player to the buff helper.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.ChangedTransfurTagHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Farmers Delight “dog_food”: when a <em>wolf transfur</em> player finishes eating it, fully heal
 * and grant Speed, Strength, and Resistance for 5 minutes.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FarmersDelightPetFoodEvents {

    private FarmersDelightPetFoodEvents() {}

    /**
     * Only the registry key is stored, and it is looked up on each check, so no Farmers Delight
     * item is referenced when this class loads.
     */
    private static final ResourceLocation DOG_FOOD_ID = new ResourceLocation("farmersdelight", "dog_food");

    /** 5 minutes at 20 TPS */
    private static final int DOG_FOOD_BUFF_DURATION_TICKS = 6000;

    @SubscribeEvent
    public static void onDogFoodEaten(LivingEntityUseItemEvent.Finish event) {
        // Checked first, so no registry lookup or transfur check runs when Farmers Delight is
        // absent.
        if (!ModList.get().isLoaded("farmersdelight")) {
            return;
        }
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_ || !(entity instanceof Player player)) {
            return;
        }
        if (!isDogFood(event.getItem())) {
            return;
        }
        if (!ChangedTransfurTagHelper.playerHasWolfTransfurVariant(player)) {
            return;
        }
        applyDogFoodBuff(player);
    }

    private static boolean isDogFood(ItemStack stack) {
        // Null stacks and stacks for which m_41619_ is true are rejected before the registry is
        // consulted.
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        Item item = ForgeRegistries.ITEMS.getValue(DOG_FOOD_ID);
        // If the registry yields null for the key, every stack is rejected rather than compared.
        return item != null && stack.m_150930_(item);
    }

    private static void applyDogFoodBuff(LivingEntity entity) {
        entity.m_21153_(entity.m_21233_());
        // Amplifier 0 is effect level I, and the three booleans make the effect non-ambient with
        // particles and icon shown. Each effect lasts the 6000-tick buff duration.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, DOG_FOOD_BUFF_DURATION_TICKS, 0, false, true, true));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, DOG_FOOD_BUFF_DURATION_TICKS, 0, false, true, true));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, DOG_FOOD_BUFF_DURATION_TICKS, 0, false, true, true));
    }
}
