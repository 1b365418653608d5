/*
 * Item whose finish-use hook acts only on the server and only for players that TransfurTeamHelper
 * reports as transfurred. For those players it adds a 400-tick vanilla effect at amplifier 1 and
 * then, by reflection, the Changed mod's SHOCK effect for the same time. The inherited finishing
 * logic runs afterwards for every entity.
 */
package net.syrero.furmutage.item;

import java.lang.reflect.Field;

import net.syrero.furmutage.config.TransfurTeamHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TaintedRedRoseAppleItem extends Item {
    public TaintedRedRoseAppleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            if (!level.f_46443_ && TransfurTeamHelper.isPlayerTransfurred(player)) {
                // 400 ticks is 20 seconds at the normal 20 ticks per second.
                int duration = 400;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, 1));

                // Shock Effect (via reflection)
                try {
                    // The class is reached by name, not by a compile-time reference. If the class,
                    // field or Supplier cast fails, the catch absorbs it and only the first effect
                    // stays.
                    Class<?> changedEffectsClass = Class.forName("net.ltxprogrammer.changed.init.ChangedEffects");
                    Field shockField = changedEffectsClass.getField("SHOCK");
                    Object shockEffect = ((java.util.function.Supplier<?>) shockField.get(null)).get();

                    // Anything the Supplier yields that is not a MobEffect is skipped silently.
                    if (shockEffect instanceof MobEffect mobEffect) {
                        player.m_7292_(new MobEffectInstance(mobEffect, duration, 0));
                    }
                } catch (Exception e) {}
            }
        }

        return super.m_5922_(stack, level, entity);
    }
}
