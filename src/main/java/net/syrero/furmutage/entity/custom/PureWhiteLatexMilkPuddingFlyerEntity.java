/*
 * A small white-latex flyer that stays airborne, scouts within a band of altitude and assimilates
 * targets. Its fixed 0.625 by 1.0 hitbox is shifted one block up. Each m_8107_ step forces
 * m_20242_ and flag 0 on both before and after the parent step, and fall damage is suppressed.
 * Attacks split by target: players and non-latex humanoid victims are first offered to
 * tryTransfurTarget, and everything else goes through InfectedLatexMeleeHelper.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.MilkPuddingFlyerScoutGoal;
import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.util.FlyerAssimilationGoals;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.ltxprogrammer.changed.entity.AttributePresets;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;

public class PureWhiteLatexMilkPuddingFlyerEntity extends WhiteLatexEntity implements AssimilatingAerialFlyer {

    private static final double MAX_HEALTH = 10.0;
    private static final double FOLLOW_RANGE = 20.0;
    private static final double SCOUT_MIN_ALTITUDE = 6.0;
    private static final double SCOUT_MAX_ALTITUDE = 16.0;
    /**
     * Returned for every pose, so the size never changes with pose.
     */
    private static final EntityDimensions HITBOX = EntityDimensions.m_20398_(0.625F, 1.0F);

    /**
     * Added to the y of the box from m_142242_. With 1.0, a box whose base was at y=64 starts at
     * y=65.
     */
    private static final double HITBOX_Y_OFFSET = 1.0;

    public PureWhiteLatexMilkPuddingFlyerEntity(EntityType<? extends WhiteLatexEntity> type, Level level) {
        super(type, level);
        // Called once, after the parent constructor, so it runs with this class's m_6972_ override
        // already in place.
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return HITBOX;
    }

    @Override
    protected AABB m_142242_() {
        return super.m_142242_().m_82386_(0.0D, HITBOX_Y_OFFSET, 0.0D);
    }

    @Override
    public TransfurVariant<?> getSelfVariant() {
        return ModTransfurVariants.PURE_WHITE_LATEX_MILK_PUDDING_FLYER.get();
    }

    @Override
    protected float getEyeHeightMul() {
        return 1.5F;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added after the parent's goals so that they are kept. The scout goal holds the flyer
        // between 6 and 16, and FlyerAssimilationGoals then adds its own goals.
        this.f_21345_.m_25352_(2, new MilkPuddingFlyerScoutGoal(this, SCOUT_MIN_ALTITUDE, SCOUT_MAX_ALTITUDE));
        FlyerAssimilationGoals.register(this);
    }

    @Override
    public boolean usesSmoothGlideChase() {
        return true;
    }

    @Override
    public void m_8107_() {
        // The same three calls run both before and after super.m_8107_, so the values set here
        // hold even if the parent step changes them.
        this.m_20242_(true);
        this.setChangedEntityFlag(0, true);
        this.m_183634_();
        super.m_8107_();
        this.m_20242_(true);
        this.setChangedEntityFlag(0, true);
        this.m_183634_();
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        // Order matters: the parent setup runs, then dragonLike, then the explicit values, so
        // these last values override the preset. Each lookup is null-checked, so an absent
        // attribute is skipped.
        super.setAttributes(attributes);
        AttributePresets.dragonLike(attributes);
        AttributeInstance swimSpeed = attributes.m_22146_(ForgeMod.SWIM_SPEED.get());
        if (swimSpeed != null) {
            swimSpeed.m_22100_(0.9D);
        }
        AttributeInstance maxHealth = attributes.m_22146_(Attributes.f_22276_);
        if (maxHealth != null) {
            maxHealth.m_22100_(MAX_HEALTH);
        }
        AttributeInstance followRange = attributes.m_22146_(Attributes.f_22277_);
        if (followRange != null) {
            followRange.m_22100_(FOLLOW_RANGE);
        }
        AttributeInstance attackDamage = attributes.m_22146_(Attributes.f_22281_);
        if (attackDamage != null) {
            attackDamage.m_22100_(2.0D);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Mirrors the health, follow range and attack damage that setAttributes applies, so change
        // the two together.
        return ChangedEntity.createLatexAttributes()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22277_, FOLLOW_RANGE)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    protected void m_7840_(double distance, boolean touchingGround, BlockState state, BlockPos pos) {
        // Both fall hooks are neutralized: this one hands off to FlyerFallDamageHelper, and
        // m_142535_ below always returns false.
        FlyerFallDamageHelper.suppressFallDamage(this);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        return false;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    protected TransfurVariant<?> getTransfurVariant(LatexAssimilationDecision.Method method) {
        // Replication produces the flyer drone variant; every other method uses the parent's
        // choice.
        if (method == LatexAssimilationDecision.Method.REPLICATION) {
            return ModTransfurVariants.WHITE_LATEX_FLYER_DRONE.get();
        }
        return super.getTransfurVariant(method);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Example: attacking a player first tries tryTransfurTarget, and if that returns false the
        // parent's attack runs. A target that is neither a player nor a non-latex humanoid victim
        // skips both and goes to InfectedLatexMeleeHelper, with the pure white latex wolf variant
        // and a GRAB_REPLICATE hazard context.
        if (entity instanceof LivingEntity living
                && (living instanceof Player || LatexMutantTargetHelper.isNonLatexHumanoidVictim(living))) {
            if (this.tryTransfurTarget(entity)) {
                return true;
            }
            return super.m_7327_(entity);
        }
        return InfectedLatexMeleeHelper.doHurtTarget(this, entity, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 2.0D, 2.0F);
    }
}
