/*
 * A hostile mob built on Monster and animated through GeckoLib, with a server-synced boolean that
 * drives its attack pose. holdAttackAnimation raises that flag and arms an 18-tick countdown.
 * m_8119_ runs the countdown on both sides and clears the flag when it reaches zero; on the
 * m_5776_-false side it also runs the target-sound cooldown and clears leaf blocks every fifth
 * tick. Melee is handed to GenericLatexTransfurMeleeHelper. Fire-like damage is refused, natural
 * spawning is limited to dark, deep positions, and movement in water or lava is handled by its own
 * code.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.syrero.furmutage.ai.latex_beast_ai.MutantFamilyAi;
import net.syrero.furmutage.entity.client.MutantFamilyGeoAnimations;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LatexMutantFamilyEntity extends Monster implements GeoEntity, MutantFamilyAttackable {

    /**
     * One cache per instance, built from this entity and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Passed to the melee helper on every m_7327_ call, together with the PURE_WHITE_LATEX_WOLF
     * variant.
     */
    private static final float MUTANT_FAMILY_TRANSFUR_PER_HIT = 10.0f;

    // Water and lava movement constants
    private static final float WATER_MOVE_RELATIVE = 0.51f;
    /**
     * Factor given to m_19920_ in m_7023_ while in lava; WATER_MOVE_RELATIVE is used otherwise.
     */
    private static final float LAVA_MOVE_RELATIVE = 1.15f;
    /**
     * Velocity multiplier applied after each lava move, so a speed of 0.4 becomes 0.2.
     */
    private static final float LAVA_MOVEMENT_RETAIN = 0.5f;

    /**
     * Remaining ticks of the attack pose; 0 means idle. It drops by one per m_8119_ on both sides,
     * because that call is not behind the m_5776_ check.
     */
    private int attackAnimationTicks = 0;
    /**
     * Reset to false together with the synced flag when the countdown ends.
     */
    public boolean clientAttackAnimWasActive = false;

    public LatexMutantFamilyEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Step height
        this.m_274367_(1.0F);
    }

    /**
     * Set to 300 after the target sound plays, and only decremented in the m_5776_-false branch of
     * m_8119_, so the sound waits 300 such ticks before it can play again.
     */
    private int targetSoundCooldownTicks = 0;

    /**
     * Registered against this class; it must be defined in m_8097_ before setMutantFamilyAttack or
     * isMutantFamilyAttack can use it.
     */
    private static final EntityDataAccessor<Boolean> MUTANT_FAMILY_ATTACK =
            SynchedEntityData.m_135353_(LatexMutantFamilyEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two separate controllers are added, one for general motion and one for the attack.
        controllers.add(MutantFamilyGeoAnimations.createController(this));
        controllers.add(MutantFamilyGeoAnimations.createAttackController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // target sound cooldown
        if (!this.m_9236_().m_5776_()) {
            if (this.targetSoundCooldownTicks > 0) {
                this.targetSoundCooldownTicks--;
            }

            // Destroy leaves periodically
            if (this.f_19797_ % 5 == 0) {
                destroyNearbyLeaves();
            }
        }

        // Handle attack animation countdown
        tickAttackAnimation();
    }

    /**
     * Manages attack animation timing
     */
    private void tickAttackAnimation() {
        // A value of zero does nothing, so the flag is cleared once per countdown and not on every
        // tick.
        if (attackAnimationTicks > 0) {
            attackAnimationTicks--;

            // Starting from 18, the eighteenth call brings the value to 0 and clears both flags.
            if (attackAnimationTicks <= 0) {
                this.setMutantFamilyAttack(false);
                clientAttackAnimWasActive = false;
            }
        }
    }

    /**
     * Triggers the attack animation for a fixed number of ticks
     */
    public void holdAttackAnimation() {
        // Calling this again mid-swing restarts the countdown at 18 instead of adding to it.
        this.attackAnimationTicks = 18;
        this.setMutantFamilyAttack(true);
    }

    /**
     * Destroys leaves in and around the mob's bounding box
     */
    private void destroyNearbyLeaves() {
        AABB boundingBox = this.m_20191_().m_82400_(1.0);

        // Get block positions within the bounding box
        BlockPos minPos = BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_);
        // Both corners are turned into block positions, so the loops below walk every block the
        // widened box touches.
        BlockPos maxPos = BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_);

        // Iterate through all blocks in the bounding box
        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            // The bounds are inclusive, so min x 3 and max x 5 visit x = 3, 4 and 5. The total is
            // the product of the three extents.
            for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    // Each position is read from the level and checked against the leaves tag;
                    // only matching blocks are removed, with drops.
                    BlockState blockState = this.m_9236_().m_8055_(checkPos);

                    // Check if it's a leaves block
                    if (blockState.m_204336_(BlockTags.f_13035_)) {
                        // Destroy the leaf and drop items
                        this.m_9236_().m_46961_(checkPos, true);
                    }
                }
            }
        }
    }

    public void setMutantFamilyAttack(boolean isAttacking) {
        this.f_19804_.m_135381_(MUTANT_FAMILY_ATTACK, isAttacking);
    }

    public boolean isMutantFamilyAttack() {
        return this.f_19804_.m_135370_(MUTANT_FAMILY_ATTACK);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the default of false after super has set up its own entries.
        this.f_19804_.m_135372_(MUTANT_FAMILY_ATTACK, false);
    }

    /**
     * Movement goals go to f_21345_ and target goals to f_21346_. Both HurtByTargetGoal entries
     * share priority 1; the first is built with WhiteLatexEntity.class and m_26044_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new MutantFamilyAi(this, 2.0D, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D, 120, false));
        this.f_21345_.m_25352_(4, new ChangedStyleLeapAtTargetGoal(this, 0.4F));
        // Checked once, at registration, so the door goal is never added or removed later.
        if (GoalUtils.m_26894_(this))
            this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(6, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 7.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, net.minecraft.world.entity.npc.Villager.class, 20.0F, 0.2F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, WhiteLatexEntity.class).m_26044_());
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Priority 2 picks LivingEntity targets that pass LatexMutantTargetHelper's test. Priority
        // 3 falls back to targets the assimilation helper accepts for the PURE_WHITE_LATEX_WOLF
        // variant.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, LatexMutantTargetHelper::isNonLatexHumanoidVictim));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, target ->
                AssimilationSeekHelper.isAssimilatableMobVictim(target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get())
        ));
    }


    /**
     * Starts from Monster.m_21183_ and overrides each listed attribute with a fixed value.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 200.0D)   // max health
                .m_22268_(Attributes.f_22279_, 0.20D)    // movement speed
                .m_22268_(Attributes.f_22285_, 10.0D)    // armor toughness
                .m_22268_(Attributes.f_22281_, 5.0D)     // attack damage
                .m_22268_(Attributes.f_22282_, 2.0D)     // attack knockback
                .m_22268_(Attributes.f_22277_, 25.0D)    // follow range
                .m_22268_(Attributes.f_22288_, 5.0D)     // jump strength
                .m_22268_(Attributes.f_22278_, 10.0D);   // knockback resistance
    }

    @Override
    protected float m_6121_(){
        return 0.3f;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.LATEX_MUTANT_FAMILY_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource ds) {
        return ModSounds.LATEX_MUTANT_FAMILY_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.LATEX_MUTANT_FAMILY_DEATH.get();
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Read before super so that a change from no target to a target can be detected.
        var previous = this.m_5448_();
        super.m_6710_(target);

        // Plays only on a change from null to non-null; switching from one target straight to
        // another is silent.
        if (!this.m_9236_().m_5776_()
                && target != null
                && previous == null
                && this.targetSoundCooldownTicks <= 0) {

            this.m_9236_().m_6263_(
                    null,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    ModSounds.LATEX_MUTANT_FAMILY_TARGETS.get(),
                    this.m_5720_(),
                    0.3F,   // volume
                    1.0F    // pitch
            );

            // At one decrement per tick, this allows at most one target sound per 300 ticks.
            this.targetSoundCooldownTicks = 300;
        }
    }



    @Override
    public boolean m_7327_(Entity target) {
        // Returns whatever the helper reports about the hit.
        return GenericLatexTransfurMeleeHelper.doHurtTarget(
                this,
                target,
                MUTANT_FAMILY_TRANSFUR_PER_HIT,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get()
        );
    }



    // Fire immunity
    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * Refuses by identity against three sources from m_269111_, and by case-sensitive substring on
     * m_19385_. A match returns false without reaching super, so no part of the normal damage
     * handling runs.
     */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Immune to fire damage
        if (source == this.m_9236_().m_269111_().m_269549_() ||
                source == this.m_9236_().m_269111_().m_269387_() ||
                source == this.m_9236_().m_269111_().m_269233_() ||
                source.m_19385_().contains("fire") ||
                source.m_19385_().contains("lava")) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected float m_6108_() {
        // m_7023_ scales velocity by this after each water move, so a value of 0 leaves no
        // velocity carried between water moves.
        return 0.0F; // No water resistance
    }

    public static boolean checkMutantFamilySpawnRules(EntityType<LatexMutantFamilyEntity> entityType, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Every spawn reason other than NATURAL is accepted without further checks.
        if (reason != MobSpawnType.NATURAL) return true;
        if(world instanceof WorldGenRegion) return false;
        // Keeps natural spawns between y = -64 and y = 10 inclusive; y = 11 or y = -65 is refused.
        if(pos.m_123342_() > 10 || pos.m_123342_() < -64) return false;
        // Sky light is compared with a fresh draw from m_188503_(50) on each call, so brighter sky
        // is refused more often, and any block light at all refuses the spawn.
        if(world.m_45517_(LightLayer.SKY, pos) > random.m_188503_(50)) return false;
        if(world.m_45517_(LightLayer.BLOCK, pos) > 0) return false;
        // Refuses roughly half of the remaining attempts before the Monster checks run.
        if(random.m_188501_() > 0.5f) return false;

        return Monster.m_219013_(entityType, world, reason, pos, random);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            // inLava is read before the move, but the velocity step below reads m_20077_ again
            // afterwards. An entity that leaves lava during the move therefore takes the water
            // branch and ends with zero velocity.
            boolean inLava = this.m_20077_();

            // Apply movement speed
            float moveSpeed = inLava ? LAVA_MOVE_RELATIVE : WATER_MOVE_RELATIVE;
            // The factor is applied to travelVector before m_6478_ moves the entity by its current
            // velocity.
            this.m_19920_(moveSpeed, travelVector);

            // Apply movement
            this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());

            // Lava has slight retention, water has none
            if (this.m_20077_()) {
                // Velocity is halved on each call while in lava; a speed of 0.2 becomes 0.1,
                // then 0.05.
                this.m_20256_(this.m_20184_().m_82490_(LAVA_MOVEMENT_RETAIN));
            } else {
                // Scaling by the water slow-down factor keeps no velocity between moves in water.
                this.m_20256_(this.m_20184_().m_82490_(this.m_6108_()));
            }
        } else {
            // Used whenever m_21515_ is false or the entity is in neither water nor lava.
            super.m_7023_(travelVector);
        }
    }

}
