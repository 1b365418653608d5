/*
 * Mixin accessor on Mob: casting a Mob to this interface gives a setter for field f_21344_, which
 * @Mutable lets it assign even when final.
 */
package net.syrero.furmutage.mixins;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Setter for the navigation of a {@link Mob}. */
@Mixin(Mob.class)
public interface MobNavigationAccessor {
    @Accessor("f_21344_")
    @Mutable
    void furmutage$setNavigation(PathNavigation navigation);
}
