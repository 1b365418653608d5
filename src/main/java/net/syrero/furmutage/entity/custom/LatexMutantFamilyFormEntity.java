/*
 * Defines a GeckoLib-animated latex mob that transfurs targets into the pure white latex wolf
 * variant by replication, and keeps an attack-animation flag synced through entity data.
 * holdAttackAnimation starts an 18-step countdown and sets the synced MUTANT_FAMILY_ATTACK flag.
 * tickAttackAnimation counts that down and clears the flag at zero; it runs from m_8119_ when
 * there is no underlying player, and from variantTick. shouldPlayAttackAnimation combines the flag
 * and the countdown with a client-side end tick that onPlayerLeftClickAttack records. Most
 * attribute values are written twice, in setAttributes and createAttributes, so the two lists must
 * be changed together.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.MutantFamilyFormMeleeAi;
import net.syrero.furmutage.entity.client.MutantFamilyGeoAnimations;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LatexMutantFamilyFormEntity extends ChangedEntity implements GeoEntity, MutantFamilyAttackable {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Used as the base TRANSFUR_DAMAGE value in both attribute setups.
     */
    private static final float PLAYER_TRANSFUR_PER_HIT = 10.0F;
    private static final double MELEE_ATTACK_SPEED = 1.2;
    private static final double SWIM_SPEED = 1.1;
    private static final double ENTITY_REACH = 6.0;
    private static final float WATER_MOVE_RELATIVE = 0.51F;
    private static final float LAVA_MOVE_RELATIVE = 1.15F;
    /**
     * About 0.909: in lava, m_7023_ multiplies velocity by this on each call.
     */
    private static final float LAVA_MOVEMENT_RETAIN = 1.0F / 1.1F;

    /**
     * Steps left in the current attack animation: holdAttackAnimation sets it to 18, and each
     * tickAttackAnimation call lowers it by one.
     */
    private int attackAnimationTicks;
    /**
     * -1 means unset; otherwise it holds the underlying player's f_19797_ value at which the
     * client-side animation stops. Only onPlayerLeftClickAttack assigns it, so after the first
     * value is written it is never -1 again.
     */
    private int clientAttackEndTick = -1;
    /**
     * Cleared only when the countdown reaches zero in tickAttackAnimation.
     */
    public boolean clientAttackAnimWasActive;

    /**
     * Synced boolean, defined with a default of false in m_8097_ and written by
     * setMutantFamilyAttack.
     */
    private static final EntityDataAccessor<Boolean> MUTANT_FAMILY_ATTACK = SynchedEntityData.m_135353_(
            LatexMutantFamilyFormEntity.class, EntityDataSerializers.f_135035_
    );

    public LatexMutantFamilyFormEntity(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
        this.m_274367_(1.0F);
    }

    @Override
    public boolean m_21515_() {
        // Returns false whenever an underlying player exists. m_7023_ checks this, so
        // player-driven forms always take the inherited travel path rather than the custom fluid
        // movement.
        return super.m_21515_() && this.getUnderlyingPlayer() == null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{MutantFamilyGeoAnimations.createController(this)});
        controllers.add(new AnimationController[]{MutantFamilyGeoAnimations.createAttackController(this)});
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs the leaf scan only when m_5776_ is false and f_19797_ is a multiple of 5, which
        // keeps the block loop to one pass in five.
        if (!this.m_9236_().m_5776_() && this.f_19797_ % 5 == 0) {
            this.destroyNearbyLeaves();
        }
        // Without an underlying player the countdown advances here; with one, variantTick advances
        // it.
        if (this.getUnderlyingPlayer() == null) {
            this.tickAttackAnimation();
        }
    }

    @Override
    public void variantTick(Level level) {
        super.variantTick(level);
        this.tickAttackAnimation();
    }

    /**
     * Restarts the countdown. On a level where f_46443_ is true, it also sets the end tick 18 past
     * the player's f_19797_: at 200 the end tick becomes 218, and the animation stays on while
     * f_19797_ is below 218.
     */
    public void onPlayerLeftClickAttack(Player player) {
        this.holdAttackAnimation();
        if (this.m_9236_().f_46443_) {
            this.clientAttackEndTick = player.f_19797_ + 18;
        }
    }

    public boolean shouldPlayAttackAnimation() {
        // The synced flag or a running countdown wins first, so the client end tick matters only
        // once both have ended.
        if (this.isMutantFamilyAttack() || this.attackAnimationTicks > 0) {
            return true;
        }
        Player player = this.getUnderlyingPlayer();
        // The end tick is used only on an f_46443_ level, with an underlying player, and after it
        // has been set at least once.
        if (this.m_9236_().f_46443_ && player != null && this.clientAttackEndTick >= 0) {
            return player.f_19797_ < this.clientAttackEndTick;
        }
        return false;
    }

    public boolean isPlayerMeleeSwinging() {
        return this.shouldPlayAttackAnimation();
    }

    private void tickAttackAnimation() {
        if (this.attackAnimationTicks > 0) {
            this.attackAnimationTicks--;
            // Reached only right after a decrement from a positive value, so this fires once, when
            // the count hits zero, and turns the synced flag off.
            if (this.attackAnimationTicks <= 0) {
                this.setMutantFamilyAttack(false);
                this.clientAttackAnimWasActive = false;
            }
        }
    }

    @Override
    public void holdAttackAnimation() {
        // Calling this during an animation resets the count to 18; repeated calls never add up.
        this.attackAnimationTicks = 18;
        this.setMutantFamilyAttack(true);
    }

    private void destroyNearbyLeaves() {
        // Grows the hitbox by 1 on every side. The loops below run over both corner positions
        // inclusively, so every block the grown box touches is checked.
        AABB boundingBox = this.m_20191_().m_82400_(1.0);
        BlockPos minPos = BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_);
        BlockPos maxPos = BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_);

        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    BlockState blockState = this.m_9236_().m_8055_(checkPos);
                    if (blockState.m_204336_(BlockTags.f_13035_)) {
                        // Each block in tag BlockTags.f_13035_ is passed to m_46961_ with true.
                        this.m_9236_().m_46961_(checkPos, true);
                    }
                }
            }
        }
    }

    @Override
    public void setMutantFamilyAttack(boolean attacking) {
        this.f_19804_.m_135381_(MUTANT_FAMILY_ATTACK, attacking);
    }

    @Override
    public boolean isMutantFamilyAttack() {
        return this.f_19804_.m_135370_(MUTANT_FAMILY_ATTACK);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The accessor has to be defined here before isMutantFamilyAttack or setMutantFamilyAttack
        // can read or write it.
        this.f_19804_.m_135372_(MUTANT_FAMILY_ATTACK, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new MutantFamilyFormMeleeAi(this, 1.0, false));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0, 120, false));
        // OpenDoorGoal is added only if GoalUtils.m_26894_ returns true when the goals are
        // registered.
        if (GoalUtils.m_26894_(this)) {
            this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true));
        }
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 7.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 20.0F, 0.2F));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Two target goals of type LivingEntity: the first picks non-latex humanoid victims, and
        // the second picks mobs that can be assimilated into the same variant that
        // getTransfurVariant returns.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                LatexMutantTargetHelper::isNonLatexHumanoidVictim
        ));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                target -> AssimilationSeekHelper.isAssimilatableMobVictim(target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get())
        ));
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
    public LatexType getLatexType() {
        return ChangedLatexTypes.WHITE_LATEX.get();
    }

    @Override
    public boolean tryTransfurTarget(Entity entity) {
        Player player = this.getUnderlyingPlayer();
        // For a player-driven form that the helper blocks, no transfur is applied, and m_7327_
        // then falls back to its super call.
        if (player != null && MutantFamilyFormAttackHelper.shouldBlockFamilyMelee(player)) {
            return false;
        }

        boolean applied = super.tryTransfurTarget(entity);
        // The animation is held here only when an underlying player exists.
        if (applied && this.getUnderlyingPlayer() != null) {
            this.holdAttackAnimation();
        }
        return applied;
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // Each value is skipped silently by setBaseValue if the map has no instance for that
        // attribute.
        setBaseValue(attributes, Attributes.f_22276_, 50.0);
        setBaseValue(attributes, Attributes.f_22279_, 1.0);
        setBaseValue(attributes, Attributes.f_22284_, 20.0);
        setBaseValue(attributes, Attributes.f_22285_, 10.0);
        setBaseValue(attributes, Attributes.f_22281_, 5.0);
        setBaseValue(attributes, Attributes.f_22283_, MELEE_ATTACK_SPEED);
        setBaseValue(attributes, ChangedAttributes.TRANSFUR_DAMAGE.get(), PLAYER_TRANSFUR_PER_HIT);
        setBaseValue(attributes, Attributes.f_22282_, 2.0);
        setBaseValue(attributes, Attributes.f_22277_, 25.0);
        setBaseValue(attributes, ChangedAttributes.JUMP_STRENGTH.get(), 2.0);
        setBaseValue(attributes, Attributes.f_22278_, 1.0);
        setBaseValue(attributes, ForgeMod.SWIM_SPEED.get(), SWIM_SPEED);
        setBaseValue(attributes, ForgeMod.ENTITY_REACH.get(), ENTITY_REACH);
        // Step height is set only here; createAttributes does not include it.
        setBaseValue(attributes, ForgeMod.STEP_HEIGHT_ADDITION.get(), ChangedEntity.computeStepHeightOffset(1.0));
    }

    private static void setBaseValue(AttributeMap attributes, Attribute attribute, double value) {
        AttributeInstance instance = attributes.m_22146_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ChangedEntity.createLatexAttributes()
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22279_, 1.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22285_, 10.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22283_, MELEE_ATTACK_SPEED)
                .m_22268_(ChangedAttributes.TRANSFUR_DAMAGE.get(), PLAYER_TRANSFUR_PER_HIT)
                .m_22268_(Attributes.f_22282_, 2.0)
                .m_22268_(Attributes.f_22277_, 25.0)
                .m_22268_(ChangedAttributes.JUMP_STRENGTH.get(), 2.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), SWIM_SPEED)
                .m_22268_(ForgeMod.ENTITY_REACH.get(), ENTITY_REACH);
    }

    @Override
    protected float m_6121_() {
        return 0.3F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.LATEX_MUTANT_FAMILY_AMBIENT.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return ModSounds.LATEX_MUTANT_FAMILY_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.LATEX_MUTANT_FAMILY_DEATH.get();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Tries the transfur first; the inherited attack runs only when the transfur is not
        // applied.
        if (!this.tryTransfurTarget(target)) {
            return super.m_7327_(target);
        }
        return true;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    // Ignores fire and lava damage sources entirely.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Three damage sources from the level are matched by identity, and any other source whose
        // m_19385_ contains "fire" or "lava" is matched too. All of them return false before
        // super, so they are not processed at all.
        if (source == this.m_9236_().m_269111_().m_269549_()
                || source == this.m_9236_().m_269111_().m_269387_()
                || source == this.m_9236_().m_269111_().m_269233_()
                || source.m_19385_().contains("fire")
                || source.m_19385_().contains("lava")) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected float m_6108_() {
        return 0.3F;
    }

    // AI-controlled movement through water and lava; lava movement is faster and keeps more momentum.
    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom branch runs only when m_21515_ is true and the entity is in m_20069_ or
        // m_20077_; every other case uses super.
        if (!(!this.m_21515_() || !this.m_20069_() && !this.m_20077_())) {
            // When both checks hold, the lava factor wins because m_20077_ is tested first.
            float speedMultiplier = this.m_20077_() ? LAVA_MOVE_RELATIVE : WATER_MOVE_RELATIVE;
            this.m_19920_(speedMultiplier, travelVector);
            // Moves by the velocity after the input is added, then damps it below.
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // The lava factor divides velocity by 1.1 on each call (0.5 becomes about 0.45), while water
            // halves it (0.5 becomes 0.25).
            this.m_20256_(this.m_20184_().m_82490_(this.m_20077_() ? LAVA_MOVEMENT_RETAIN : 0.5));
        } else {
            super.m_7023_(travelVector);
        }
    }
}
