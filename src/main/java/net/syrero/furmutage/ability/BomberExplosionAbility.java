/*
 * Defines a charge-time ability whose startUsing, for a player on a ServerLevel, sets off a
 * radius-3 explosion at the player, spreads white latex cover through LatexMutantBomberEntity,
 * switches the player to the pure white latex wolf variant, and then runs m_20095_ and restores
 * health. getChargeTime gives 40 ticks and getCoolDown 200 ticks. canUse checks only m_6084_ and
 * m_5833_, and startUsing returns early for anything but a player on a ServerLevel.
 */
package net.syrero.furmutage.ability;

import java.util.Collection;
import java.util.Collections;

import net.syrero.furmutage.entity.custom.LatexMutantBomberEntity;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * 폭파 능력.
 * 사용 시 반경 3칸 폭파와 함께 화이트 라텍스 커버를 생성합니다.
 */
public class BomberExplosionAbility extends SimpleAbility {
    /** 폭파 반경(블록) */
    private static final float EXPLOSION_RADIUS = 3.0F;
    /** 능력 사용 전 충전 시간(틱) - 2초 */
    private static final int CHARGE_TICKS = 40;
    /** 능력 쿨타임(틱) - 10초 */
    private static final int COOLDOWN_TICKS = 20 * 10;
    /**
     * Built once and returned by every getAbilityDescription call; Collections.singleton yields an
     * immutable one-element collection.
     */
    private static final Collection<net.minecraft.network.chat.Component> DESCRIPTION = Collections
            .singleton(net.minecraft.network.chat.Component.m_237115_("ability.furmutage.bomber_explosion.desc"));

    /**
     * CHARGE_TIME is the use type that goes with getChargeTime below.
     */
    public AbstractAbility.UseType getUseType(IAbstractChangedEntity entity) {
        return AbstractAbility.UseType.CHARGE_TIME;
    }

    public int getChargeTime(IAbstractChangedEntity entity) {
        return CHARGE_TICKS;
    }

    @Override
    public int getCoolDown(IAbstractChangedEntity entity) {
        return COOLDOWN_TICKS;
    }

    /**
     * Accepts any living entity with m_6084_ true and m_5833_ false, not only players, so a
     * non-player can pass here and still get nothing from startUsing.
     */
    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        LivingEntity living = entity.getEntity();
        return living.m_6084_() && !living.m_5833_();
    }

    @Override
    public void startUsing(IAbstractChangedEntity entity) {
        // Returns when m_5776_ is true, so the explosion, cover, variant change and healing are
        // not run on that side.
        if (entity.getLevel().m_5776_())
            return;

        LivingEntity living = entity.getEntity();
        // Non-player users return here silently, after canUse has already allowed them.
        if (!(living instanceof Player player))
            return;

        Level level = entity.getLevel();
        if (!(level instanceof ServerLevel serverLevel))
            return;

        // 1. 폭파 수행 (서버에서만)
        serverLevel.m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), EXPLOSION_RADIUS,
                Level.ExplosionInteraction.MOB);

        // 2. 화이트 라텍스 커버 생성
        LatexMutantBomberEntity.spreadWhiteLatexCover(serverLevel, player.m_20183_());

        // 3. 순수 화이트 라텍스 늑대 배리언트로 변신
        TransfurVariant<?> pureWhiteWolf = ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
        // The null check skips the variant change when the registry entry yields null, while the
        // healing steps below still run.
        if (pureWhiteWolf != null) {
            ProcessTransfur.setPlayerTransfurVariant(player, pureWhiteWolf, TransfurCause.WHITE_LATEX);
        }

        // 4. 불을 끄고 체력을 최대로 회복
        player.m_20095_();
        // Runs after the variant switch, so m_21233_ is read once the new variant is in place.
        player.m_21153_(player.m_21233_());
    }

    @Override
    public Collection<net.minecraft.network.chat.Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return DESCRIPTION;
    }
}
