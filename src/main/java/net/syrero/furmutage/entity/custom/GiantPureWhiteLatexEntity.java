/*
 * A ChangedEntity subclass that, whenever the level's f_46443_ flag is false, breaks blocks of one
 * tag around itself on every fifth value of f_19797_ and forces its pose to SWIMMING. It also sets
 * its own goals and attribute base values, fixes its transfur mode and variant, and scales two
 * inherited values by half. Melee hits are handed to WhiteLatexTransfurMeleeHelper. Its spawn rule
 * refuses natural spawns.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.syrero.furmutage.ai.ExitWaterGoal;
import net.syrero.furmutage.sound.ModSounds;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GiantPureWhiteLatexEntity extends ChangedEntity {
    public GiantPureWhiteLatexEntity(EntityType<? extends ChangedEntity> pEntityType, Level pLevel) {
        super((EntityType) pEntityType, pLevel);
        this.m_274367_(3.0f);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The modulo lets the block scan run on one call in five, for example when f_19797_ is 0,
        // 5 or 10, which limits how often the nested loop below is paid for.
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 5 == 0) {
            this.destroyNearbyLeaves();
        }
        if (!this.m_9236_().f_46443_) {
            // Unlike the scan, this runs on every call after super.m_8119_(), so the pose is
            // reapplied each time.
            this.updateCrawlToPlayer();
        }
    }

    private void destroyNearbyLeaves() {
        // The box is grown by 1.0 on every side before its corners become block positions, and
        // every loop bound is inclusive, so blocks touching the entity are checked as well as
        // those inside it; the cost grows with the box volume.
        AABB boundingBox = this.m_20191_().m_82400_(1.0);
        BlockPos minPos = BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_);
        BlockPos maxPos = BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_);
        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    BlockState blockState = this.m_9236_().m_8055_(checkPos);
                    if (blockState.m_204336_(BlockTags.f_13035_)) {
                        this.m_9236_().m_46961_(checkPos, true);
                    }
                }
            }
        }
    }

    private void updateCrawlToPlayer() {
        // Sets Pose.SWIMMING without looking at any target or distance.
        this.m_20124_(Pose.SWIMMING);
    }

    @Override
    protected void m_8099_() {
        // Slot 3 of f_21345_ is left empty, so the stroll at 4 comes directly after the melee goal
        // at 2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ExitWaterGoal(this, true));
        this.f_21345_.m_25352_(2, new AttributeSpeedMeleeAttackGoal(this, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.3D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // The true argument requires the player to be visible before it is targeted.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Runs after super.setAttributes so these four base values (50.0, 0.5, 2.0, 16.0) replace
        // whatever the parent assigned to the same attributes.
        attributes.m_22146_(Attributes.f_22276_).m_22100_(50.0);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(0.5);
        attributes.m_22146_(Attributes.f_22281_).m_22100_(2.0);
        attributes.m_22146_(Attributes.f_22277_).m_22100_(16.0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds nothing to the shared latex builder; the values specific to this entity are set in
        // setAttributes.
        return ChangedEntity.createLatexAttributes();
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    protected TransfurVariant<?> getTransfurVariant() {
        return (TransfurVariant) ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Damage and transfur handling for a hit come entirely from the helper.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    protected SoundEvent m_7515_() {
        return ModSounds.LATEX_BEAST_ROAR.get();
    }

    @Override
    protected float m_6121_() {
        // Halves the inherited value, e.g. 1.0 becomes 0.5.
        return super.m_6121_() * 0.5f;
    }

    @Override
    public int m_8100_() {
        // Integer division truncates, so 80 gives 40 and 81 also gives 40.
        return super.m_8100_() / 2;
    }

    public static boolean checkGiantPureWhiteLatexSpawnRules(EntityType<GiantPureWhiteLatexEntity> entityType, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Any reason other than MobSpawnType.NATURAL is allowed, so only natural spawning is
        // refused.
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        return false;
    }
}
