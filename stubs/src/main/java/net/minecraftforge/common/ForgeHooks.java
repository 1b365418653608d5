// Stand-in for Forge's hooks: the hurt and damage events as a hurt pipeline of one's own calls
// them, and the crafting player recipes may ask for.
package net.minecraftforge.common;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ForgeHooks {
    private static final ThreadLocal<Player> CRAFTING_PLAYER = new ThreadLocal<>();

    /** Posts LivingHurtEvent: the amount a listener leaves, or 0 when it cancels. */
    public static float onLivingHurt(LivingEntity entity, DamageSource src, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
    }

    /** Posts LivingDamageEvent: the amount a listener leaves, or 0 when it cancels. */
    public static float onLivingDamage(LivingEntity entity, DamageSource src, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(entity, src, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
    }

    /** Ticks the stack burns as furnace fuel (the item's own time, then FurnaceFuelBurnTimeEvent); 0 when it is no fuel. */
    public static int getBurnTime(net.minecraft.world.item.ItemStack stack, net.minecraft.world.item.crafting.RecipeType<?> recipeType) {
        if (stack.isEmpty()) return 0;
        int own = stack.getItem().getBurnTime(stack, recipeType);
        net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent event = new net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent(stack, Math.max(own, 0), recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled() ? 0 : Math.max(0, event.getBurnTime());
    }

    public static void setCraftingPlayer(Player player) {
        CRAFTING_PLAYER.set(player);
    }

    public static Player getCraftingPlayer() {
        return CRAFTING_PLAYER.get();
    }
}
