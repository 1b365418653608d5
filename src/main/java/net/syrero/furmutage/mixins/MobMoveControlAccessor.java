package net.syrero.furmutage.mixins;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Getter and setter for the final move control of a {@link Mob}. */
@Mixin(Mob.class)
public interface MobMoveControlAccessor {
    @Accessor("f_21342_")
    MoveControl furmutage$getMoveControl();

    @Accessor("f_21342_")
    @Mutable
    void furmutage$setMoveControl(MoveControl moveControl);
}
