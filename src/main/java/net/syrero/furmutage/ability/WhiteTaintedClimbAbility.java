/*
 * Declares a climb ability that has no startUsing of its own. canUse accepts any living entity
 * with m_6084_ true and m_5833_ false, and getAbilityDescription returns one fixed translated
 * text.
 */
package net.syrero.furmutage.ability;

import java.util.Collection;
import java.util.Collections;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/**
 * 화이트 테인트용 등반 플레이스홀더 능력. 이 클래스 자체는 등반 동작을 수행하지 않습니다.
 */
public class WhiteTaintedClimbAbility extends SimpleAbility {
    /**
     * A single immutable collection, reused on every call, holding this ability's description
     * translation key.
     */
    private static final Collection<Component> DESCRIPTION = Collections
            .singleton(Component.m_237115_("ability.furmutage.white_tainted_climb.desc"));

    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        LivingEntity living = entity.getEntity();
        return living.m_6084_() && !living.m_5833_();
    }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return DESCRIPTION;
    }
}
