/*
 * After a tropical fish finishes finalizeSpawn, a fish spawning in the wasteland dimension gets a
 * grayscale variant from WastelandTropicalFishHelper, drawn with the level's random source. Fish
 * in any other dimension keep what vanilla chose.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.WastelandTropicalFishHelper;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TropicalFish.class)
public abstract class TropicalFishFinalizeSpawnMixin {
    /**
     * Injected at RETURN so the helper acts after vanilla's own spawn setup and is not overwritten
     * by it; the returned SpawnGroupData is left unchanged.
     */
    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    private void furmutage$applyWastelandGrayscale(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            SpawnGroupData spawnData,
            CompoundTag tag,
            CallbackInfoReturnable<SpawnGroupData> cir
    ) {
        // The dimension key comes from level.m_6018_().m_46472_() and is compared with
        // ModDimensions.WASTELAND; any other dimension returns before the fish is touched.
        if (!level.m_6018_().m_46472_().equals(ModDimensions.WASTELAND)) {
            return;
        }
        WastelandTropicalFishHelper.applyRandomGrayscaleVariant((TropicalFish) (Object) this, level.m_213780_());
    }
}
