/*
 * Gives players in mutant family form an instant ability. On use it plays a laugh sound at the
 * player and, on a ServerLevel, spawns WOLF_COUNT pure white wolves around them through
 * MutantFamilyCompanionHelper. canUse requires m_6084_ true, m_5833_ false and
 * MutantFamilyFormAttackHelper.isFamilyPlayer, and each use is followed by a 3600-tick cooldown.
 */
package net.syrero.furmutage.ability;

import java.util.Collection;
import java.util.Collections;

import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.MutantFamilyCompanionHelper;
import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Mutant Family: 사용 시 웃음 소리를 내고 주변에 순백 늑대 3마리를 소환한다. 쿨타임은 3분.
 */
public class MutantFamilyLaughAbility extends SimpleAbility {

    /**
     * 3600 ticks at 20 ticks per second is 180 seconds.
     */
    private static final int COOLDOWN_TICKS = 3600;
    private static final int WOLF_COUNT = 3;
    private static final Collection<Component> DESCRIPTION = Collections.singleton(Component.m_237115_("ability.furmutage.mutant_family_laugh.desc"));

    @Override
    public UseType getUseType(IAbstractChangedEntity abstractChangedEntity) {
        return UseType.INSTANT;
    }

    @Override
    public int getCoolDown(IAbstractChangedEntity abstractChangedEntity) {
        return COOLDOWN_TICKS;
    }

    @Override
    public boolean canUse(IAbstractChangedEntity abstractChangedEntity) {
        LivingEntity living = abstractChangedEntity.getEntity();
        if (!living.m_6084_() || living.m_5833_()) return false;
        // Only players can qualify, and only when isFamilyPlayer is true; every other entity gets
        // false.
        if (living instanceof Player player) {
            return MutantFamilyFormAttackHelper.isFamilyPlayer(player);
        }
        return false;
    }

    @Override
    public void startUsing(IAbstractChangedEntity abstractChangedEntity) {
        LivingEntity living = abstractChangedEntity.getEntity();
        if (!(living instanceof Player player)) return;
        // Called before the side checks, so the sound call runs on whichever side startUsing runs,
        // including when m_5776_ is true.
        playLaughSound(player);

        // The wolves are spawned only after both checks pass, so the spawn runs only on a
        // ServerLevel.
        if (abstractChangedEntity.getLevel().m_5776_()) return;
        if (!(abstractChangedEntity.getLevel() instanceof ServerLevel serverLevel)) return;

        MutantFamilyCompanionHelper.spawnPureWhiteWolvesAround(player, serverLevel, WOLF_COUNT);
    }

    private static void playLaughSound(LivingEntity entity) {
        // Plays at the entity's position with the HOSTILE category, volume 0.3 and pitch 1.0.
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.LATEX_MUTANT_FAMILY_LAUGH.get(), SoundSource.HOSTILE, 0.3F, 1.0F);
    }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity abstractChangedEntity) {
        return DESCRIPTION;
    }
}
