/*
 * Lets a player in mutant family form toggle white latex phasing. canUse requires a player with
 * m_6084_ true, m_5833_ false and isFamilyPlayer true. startUsing flips the state through
 * WhiteLatexPhaseHelper.togglePhase. Use type and cooldown are not overridden here, so both come
 * from SimpleAbility.
 */
package net.syrero.furmutage.ability;

import java.util.Collection;
import java.util.Collections;

import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Mutant Family 변신 시 화이트 라텍스 위상 이동 온/오프.
 */
public class MutantFamilyPhaseAbility extends SimpleAbility {

    private static final Collection<Component> DESCRIPTION = Collections.singleton(
            Component.m_237115_("ability.furmutage.mutant_family_phase.desc"));

    @Override
    public boolean canUse(IAbstractChangedEntity abstractChangedEntity) {
        // Non-players are refused before any player-only check is reached.
        if (!(abstractChangedEntity.getEntity() instanceof Player player)) {
            return false;
        }
        return player.m_6084_() && !player.m_5833_() && MutantFamilyFormAttackHelper.isFamilyPlayer(player);
    }

    @Override
    public void startUsing(IAbstractChangedEntity abstractChangedEntity) {
        if (abstractChangedEntity.getEntity() instanceof Player player) {
            // No side check is made here, so togglePhase runs on whichever side startUsing is
            // called.
            WhiteLatexPhaseHelper.togglePhase(player);
        }
    }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity abstractChangedEntity) {
        return DESCRIPTION;
    }
}
