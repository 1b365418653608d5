// Stand-in for Minecraft's monster.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder m_33035_() {
        return createMonsterAttributes();
    }

    /** Monsters spawn only off peaceful, in the dark (light 0 at most), on a block they can stand on. */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        // Minecraft tests darkness through sky light and its dimension's random monster light
        // rules; the stub only needs raw brightness 0 unless a spawner spawned the mob.
        return level.getDifficulty() != net.minecraft.world.Difficulty.PEACEFUL
                && (reason == net.minecraft.world.entity.MobSpawnType.SPAWNER || level.getMaxLocalRawBrightness(pos) <= 0)
                && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    public static boolean m_219013_(EntityType<? extends Monster> type, net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        return checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }
}
