/*
 * Defines a latex mob that transfurs by replication into the pure white latex wolf variant. Its
 * melee hits go through GenericLatexTransfurMeleeHelper, which adds 2.0 transfur progress per hit.
 * Its registered attributes are the shared latex set, and setAttributes overrides four base
 * values. checkSpawnRules restricts natural spawns by dimension.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.syrero.furmutage.ai.ExitWaterGoal;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class LatexNetherMantaRayMaleEntity extends ChangedEntity {
    /**
     * Passed to the melee helper on every m_7327_ call.
     */
    private static final float PLAYER_TRANSFUR_PROGRESS_PER_HIT = 2.0F;

    public LatexNetherMantaRayMaleEntity(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // ExitWaterGoal comes right after FloatGoal, ahead of the melee goal at priority 2.
        this.f_21345_.m_25352_(1, new ExitWaterGoal(this, true));
        this.f_21345_.m_25352_(2, new AttributeSpeedMeleeAttackGoal(this, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.3));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only Player instances are chosen by the nearest-target goal; other mobs become targets
        // only through HurtByTargetGoal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Each m_22146_ result is dereferenced without a check, so all four attributes must
        // already be in the map.
        attributes.m_22146_(Attributes.f_22276_).m_22100_(15.0);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(0.6);
        attributes.m_22146_(Attributes.f_22281_).m_22100_(5.0);
        attributes.m_22146_(Attributes.f_22277_).m_22100_(16.0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returns the shared latex attributes with no changes; this type's own values are applied
        // in setAttributes.
        return ChangedEntity.createLatexAttributes();
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    @Override
    protected TransfurVariant<?> getTransfurVariant() {
        return ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return GenericLatexTransfurMeleeHelper.doHurtTarget(this, entity, PLAYER_TRANSFUR_PROGRESS_PER_HIT);
    }

    // Natural spawns are limited to the Nether; any other spawn reason is always allowed.
    public static boolean checkSpawnRules(
            EntityType<LatexNetherMantaRayMaleEntity> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random
    ) {
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        // Compares the level's m_46472_ value with Level.f_46429_ by reference; any other value
        // rejects a natural spawn.
        if (level.m_6018_().m_46472_() != Level.f_46429_) {
            return false;
        }
        // When the dimension matches, the final decision falls to Monster.m_219013_.
        return Monster.m_219013_(type, level, reason, pos, random);
    }
}
