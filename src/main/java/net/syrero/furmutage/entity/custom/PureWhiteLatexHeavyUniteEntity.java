/*
 * A pure white latex wolf variant with two stat profiles: more max health and armor as a plain
 * mob, less when getUnderlyingPlayer is set. setAttributes picks the profile, and
 * setUnderlyingPlayer runs it again once a player is attached. createAttributes seeds the mob
 * profile. checkSpawnRules lets every spawn that is not natural through.
 */
package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class PureWhiteLatexHeavyUniteEntity extends PureWhiteLatexWolf {

    private static final double MOB_MAX_HEALTH = 40.0;
    private static final double MOB_ARMOR = 6.0;
    private static final double PLAYER_MAX_HEALTH = 30.0;
    private static final double PLAYER_ARMOR = 3.0;

    public PureWhiteLatexHeavyUniteEntity(EntityType<? extends PureWhiteLatexHeavyUniteEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // The profile is chosen on each call. With a player attached, max health becomes 30 and
        // armor 3; without one, they are 40 and 6.
        boolean transfur = this.getUnderlyingPlayer() != null;
        setBaseValue(attributes, Attributes.f_22276_, transfur ? PLAYER_MAX_HEALTH : MOB_MAX_HEALTH);
        setBaseValue(attributes, Attributes.f_22284_, transfur ? PLAYER_ARMOR : MOB_ARMOR);
    }

    @Override
    public void setUnderlyingPlayer(@Nullable Player player) {
        super.setUnderlyingPlayer(player);
        // Re-applied only for a non-null player. Passing null leaves whatever values the last
        // setAttributes call set.
        if (player != null) {
            this.setAttributes(this.m_21204_());
        }
    }

    /**
     * An attribute missing from the map is skipped instead of causing an error.
     */
    private static void setBaseValue(AttributeMap attributes, Attribute attribute, double value) {
        AttributeInstance instance = attributes.m_22146_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes()
                .m_22268_(Attributes.f_22276_, MOB_MAX_HEALTH)
                .m_22268_(Attributes.f_22284_, MOB_ARMOR);
    }

    public static boolean checkSpawnRules(EntityType<PureWhiteLatexHeavyUniteEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Any spawn reason other than NATURAL passes unconditionally; only natural spawns go
        // through Mob.m_217057_.
        return reason != MobSpawnType.NATURAL || Mob.m_217057_(type, level, reason, pos, random);
    }
}
