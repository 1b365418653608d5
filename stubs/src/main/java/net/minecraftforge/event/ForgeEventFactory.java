// Stand-in for Forge's event factory: the helpers the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Mob;

public class ForgeEventFactory {
    /** How many of this mob one natural spawn pack may hold. */
    public static int getMaxSpawnPackSize(Mob entity) {
        return entity.getMaxSpawnClusterSize();
    }

    /** Posts MobSpawnEvent.FinalizeSpawn and, unless a listener cancels the spawn, finalizes the mob
     * with the event's values; answers null when cancelled. */
    public static net.minecraft.world.entity.SpawnGroupData onFinalizeSpawn(Mob mob, net.minecraft.world.level.ServerLevelAccessor level,
            net.minecraft.world.DifficultyInstance difficulty, net.minecraft.world.entity.MobSpawnType spawnType,
            net.minecraft.world.entity.SpawnGroupData spawnData, net.minecraft.nbt.CompoundTag spawnTag) {
        net.minecraftforge.event.entity.living.MobSpawnEvent.FinalizeSpawn event = new net.minecraftforge.event.entity.living.MobSpawnEvent.FinalizeSpawn(
                mob, level, mob.getX(), mob.getY(), mob.getZ(), difficulty, spawnType, spawnData, spawnTag);
        boolean cancelled = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) || event.isSpawnCancelled();
        if (cancelled) return null;
        return mob.finalizeSpawn(level, event.getDifficulty(), event.getSpawnType(), event.getSpawnData(), event.getSpawnTag());
    }
}
