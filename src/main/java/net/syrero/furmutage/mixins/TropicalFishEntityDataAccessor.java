/*
 * Exposes TropicalFish's static DATA_ID_TYPE_VARIANT key through a static accessor; the mixin
 * system supplies the real body, so the thrown AssertionError marks a call that reached the
 * unapplied stub.
 */
package net.syrero.furmutage.mixins;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.animal.TropicalFish;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TropicalFish.class)
public interface TropicalFishEntityDataAccessor {
    @Accessor("DATA_ID_TYPE_VARIANT")
    static EntityDataAccessor<Integer> furmutage$variantDataId() {
        throw new AssertionError();
    }
}
