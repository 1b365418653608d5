/*
 * A Forge bus event that carries one living entity, read through getEntity; it declares no cancel
 * or result behaviour.
 */
package net.syrero.furmutage.corrupted.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class CorruptedHumanityEligibleEvent extends Event {
    private final LivingEntity entity;

    public CorruptedHumanityEligibleEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
