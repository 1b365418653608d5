/*
 * Defines a hostile exoskeleton mob that hunts unassimilated players and non-latex humanoids,
 * switches between ground and water navigation through RogueExoskeletonAquaticHelper, and plays a
 * random chat sound when it takes on a new player target. Its hurt handling is rewritten so a hit
 * goes through the Forge hurt and damage hooks and then comes straight off health. The inherited
 * battery, charge decay and damage counter are held at fixed values. Attack animation state is set
 * through Exoskeleton's setActiveAttackTarget overloads, reached by reflection handles resolved
 * once in the static block. It adds a randomly damaged exoskeleton item to its drops, and a player
 * who interacts with it can move its drop stack into their full-body accessory slot.
 */
package net.syrero.furmutage.entity.custom;

import java.lang.reflect.Method;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.ai.RogueExoskeletonAquaticHelper;
import net.syrero.furmutage.entity.ai.RogueExoskeletonAquaticMoveControl;
import net.syrero.furmutage.entity.ai.RogueExoskeletonLaserAttackGoal;
import net.syrero.furmutage.entity.ai.RogueExoskeletonRelentlessHuntGoal;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.syrero.furmutage.util.UnassimilatedPlayerHelper;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.data.AccessorySlots;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.robot.ChargerType;
import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAccessorySlots;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class RogueExoskeletonEntity extends Exoskeleton {
    private static final float MAX_STEP_HEIGHT = 3.0F;
    /**
     * m_6056_ returns 24 while m_5448_ is non-null and 3 otherwise, so pathing during a hunt
     * accepts much longer drops than idle wandering.
     */
    private static final int HUNT_MAX_FALL_DISTANCE = 24;
    private static final int IDLE_MAX_FALL_DISTANCE = 3;
    /**
     * Handles to the LivingEntity and int overloads of setActiveAttackTarget declared on
     * Exoskeleton, filled by the static block at the end of the class.
     */
    private static final Method SET_ATTACK_TARGET_ENTITY;
    private static final Method SET_ATTACK_TARGET_ID;
    /**
     * At the standard 20 ticks per second, 300 ticks is 15 seconds between chat sounds.
     */
    private static final int CHAT_SOUND_COOLDOWN_TICKS = 300;
    private static final float CHAT_SOUND_VOLUME = 1.0f;
    /**
     * Transfur progress handed to InfectedLatexMeleeHelper on every call to m_7327_, which covers
     * both melee and laser hits.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 50.0f;

    /**
     * Indexed directly with the value from pickChatSoundIndex, so the array length bounds every
     * index that helper returns.
     */
    private static final RegistryObject<SoundEvent>[] CHAT_SOUNDS = new RegistryObject[]{ModSounds.ROGUE_EXOSUIT_CHAT_1, ModSounds.ROGUE_EXOSUIT_CHAT_2, ModSounds.ROGUE_EXOSUIT_CHAT_3, ModSounds.ROGUE_EXOSUIT_CHAT_4, ModSounds.ROGUE_EXOSUIT_CHAT_5};

    /**
     * Counts down by one per m_8119_ on the side where m_5776_ is false; while it is above zero,
     * m_6710_ plays no chat sound.
     */
    private int chatSoundCooldownTicks;
    /**
     * Index of the previously chosen chat sound, or -1 before any has been chosen;
     * pickChatSoundIndex reads it to avoid repeats.
     */
    private int lastChatSoundIndex = -1;
    /**
     * Filled through setAquaticNavigations; m_6037_ returns the ground one, and selectNavigation
     * lets callers put either one into f_21344_.
     */
    private GroundPathNavigation groundNavigation;
    private WaterBoundPathNavigation waterNavigation;

    public RogueExoskeletonEntity(EntityType<? extends RogueExoskeletonEntity> type, Level level) {
        super(type, level);
        // The navigation pair is set up before the aquatic move control is installed. The entity
        // then starts at full charge with charging off, its damage counter at zero and m_21153_
        // given m_21233_.
        RogueExoskeletonAquaticHelper.ensureNavigations(this, level);
        this.f_21342_ = new RogueExoskeletonAquaticMoveControl(this);
        this.m_274367_(MAX_STEP_HEIGHT);
        this.setCharge(1.0f);
        this.setCharging(false);
        this.setDamage(0.0f);
        this.m_21153_(this.m_21233_());
    }

    public GroundPathNavigation getGroundNavigation() {
        return this.groundNavigation;
    }

    public WaterBoundPathNavigation getWaterNavigation() {
        return this.waterNavigation;
    }

    public void setAquaticNavigations(GroundPathNavigation ground, WaterBoundPathNavigation water) {
        this.groundNavigation = ground;
        this.waterNavigation = water;
    }

    /**
     * Sets the active navigation and the m_20282_ swimming flag in one call, so the two can't fall
     * out of step.
     */
    public void selectNavigation(PathNavigation navigation, boolean swimming) {
        this.f_21344_ = navigation;
        this.m_20282_(swimming);
    }

    public void updateAquaticSwimming() {
        RogueExoskeletonAquaticHelper.updateSwimming(this, 3.0f);
    }

    /**
     * Runs ensureNavigations before returning groundNavigation, so the field is filled even if
     * this is called before the constructor body runs.
     */
    protected PathNavigation m_6037_(Level level) {
        RogueExoskeletonAquaticHelper.ensureNavigations(this, level);
        return this.groundNavigation;
    }

    public int m_6056_() {
        return this.m_5448_() != null ? HUNT_MAX_FALL_DISTANCE : IDLE_MAX_FALL_DISTANCE;
    }

    /**
     * The hunt and leap goals share priority 0, ahead of the laser attack at 1, and the door goal
     * is added only when GoalUtils.m_26894_ passes. Target goals take attackers first, then
     * non-player victims that LatexMutantTargetHelper accepts, then only players that
     * UnassimilatedPlayerHelper reports as unassimilated.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new RogueExoskeletonRelentlessHuntGoal(this));
        this.f_21345_.m_25352_(0, new ChangedStyleLeapAtTargetGoal(this, 0.55F));
        this.f_21345_.m_25352_(1, new RogueExoskeletonLaserAttackGoal(this, 1.0));
        if (GoalUtils.m_26894_(this)) {
            this.f_21345_.m_25352_(2, new OpenDoorGoal(this, true));
        }
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.6, 120, false));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, true, false, target -> LatexMutantTargetHelper.isNonLatexHumanoidVictim((LivingEntity) target) && !(target instanceof Player)));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, entity -> entity instanceof Player && UnassimilatedPlayerHelper.isUnassimilated((Player) entity)));
    }

    /**
     * Public entry to the protected benign check for callers outside the class hierarchy.
     */
    public boolean isBenignInteractionTarget(LivingEntity target) {
        return this.targetIsBenignLatex(target);
    }

    /**
     * Only a WhiteLatexBenignWolfEntity can count as benign. For any other target this returns
     * false without consulting the inherited rule.
     */
    @Override
    protected boolean targetIsBenignLatex(LivingEntity target) {
        if (!(target instanceof WhiteLatexBenignWolfEntity)) {
            return false;
        }
        return super.targetIsBenignLatex(target);
    }

    protected boolean targetHasBenignPants(LivingEntity target) {
        return false;
    }

    /**
     * Calls super first, then plays a chat sound only where m_5776_ is false, the cooldown is
     * zero, and the target is a new, non-null, unassimilated Player. The cooldown restarts only
     * when the registry yields a sound.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        LivingEntity previous = this.m_5448_();
        super.m_6710_(target);
        if (this.m_9236_().m_5776_() || this.chatSoundCooldownTicks > 0 || target == null || previous == target) {
            return;
        }
        if (!(target instanceof Player)) {
            return;
        }
        Player player = (Player) target;
        if (!UnassimilatedPlayerHelper.isUnassimilated(player)) {
            return;
        }
        // The index is drawn before the registry lookup, so lastChatSoundIndex advances even when
        // the sound resolves to null.
        int index = pickChatSoundIndex(this.m_217043_());
        SoundEvent chatSound = CHAT_SOUNDS[index].get();
        if (chatSound != null) {
            this.m_9236_().m_6269_(null, (Entity) this, chatSound, this.m_5720_(), 1.0f, 1.0f);
            this.chatSoundCooldownTicks = CHAT_SOUND_COOLDOWN_TICKS;
        }
    }

    /**
     * Picks a uniform index that differs from the last one. For example, with five sounds and a
     * last index of 2, rolled is drawn from 0 to 3, and values 2 and 3 shift to 3 and 4, giving 0,
     * 1, 3 or 4 with equal chance. With a single sound or no valid previous index it draws over
     * the whole array.
     */
    private int pickChatSoundIndex(RandomSource random) {
        if (CHAT_SOUNDS.length == 0) {
            return 0;
        }
        if (CHAT_SOUNDS.length == 1 || this.lastChatSoundIndex < 0 || this.lastChatSoundIndex >= CHAT_SOUNDS.length) {
            this.lastChatSoundIndex = random.m_188503_(CHAT_SOUNDS.length);
            return this.lastChatSoundIndex;
        }
        // Roll among the other sounds so the same one never plays twice in a row
        int rolled = random.m_188503_(CHAT_SOUNDS.length - 1);
        if (rolled >= this.lastChatSoundIndex) {
            ++rolled;
        }
        this.lastChatSoundIndex = rolled;
        return rolled;
    }

    /**
     * A laser hit reuses m_7327_, so it applies the same transfur progress as a melee hit.
     */
    public void performLaserHit(LivingEntity target) {
        this.m_7327_(target);
    }

    /**
     * Leaves any charger before sounding a chime at 0.3 volume, and skips the chime when m_20067_
     * is true.
     */
    public void onMeleeGoalStart() {
        this.detachFromCharger();
        if (!this.m_20067_()) {
            this.m_5496_((SoundEvent) ChangedSounds.EXOSKELETON_CHIME.get(), 0.3f, 1.0f);
        }
    }

    public void beginAttackAnimation(LivingEntity target) {
        this.invokeAttackTarget(SET_ATTACK_TARGET_ENTITY, target);
    }

    /**
     * Passes 0 to the int overload of setActiveAttackTarget, while beginAttackAnimation passes the
     * target entity to the LivingEntity overload.
     */
    public void clearAttackAnimation() {
        this.invokeAttackTarget(SET_ATTACK_TARGET_ID, 0);
    }

    /**
     * Checked reflection failures are swallowed, so a failed call leaves the animation state as it
     * was.
     */
    private void invokeAttackTarget(Method method, Object argument) {
        try {
            method.invoke(this, argument);
        } catch (ReflectiveOperationException ex) {
            // ignore
        }
    }

    /**
     * Replaces the inherited stack with a rogue spawn-egg stack that copies its damage value, its
     * custom name and its Enchantments tag. The inherited stack is returned unchanged if either
     * stack is empty.
     */
    @Override
    public ItemStack getDropItem() {
        ItemStack exoskeletonStack = super.getDropItem();
        if (exoskeletonStack.m_41619_()) {
            return exoskeletonStack;
        }
        ItemStack rogueStack = new ItemStack((ItemLike) ModItems.ROGUE_EXOSKELETON_SPAWN_EGG.get());
        if (rogueStack.m_41619_()) {
            return exoskeletonStack;
        }
        rogueStack.m_41721_(exoskeletonStack.m_41773_());
        if (exoskeletonStack.m_41788_()) {
            rogueStack.m_41714_(exoskeletonStack.m_41786_());
        }
        if (exoskeletonStack.m_41783_() != null && exoskeletonStack.m_41783_().m_128441_("Enchantments")) {
            rogueStack.m_41784_().m_128365_("Enchantments", exoskeletonStack.m_41783_().m_128423_("Enchantments"));
        }
        return rogueStack;
    }

    /**
     * Because isLowBattery is false in this class, this always tries to move the drop stack into
     * the player's FULL_BODY accessory slot. On success the entity is removed where m_5776_ is
     * false; if no slot accepts the stack, the inherited interaction runs.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (this.isLowBattery()) {
            return super.m_6071_(player, hand);
        }
        boolean equipped = (Boolean) AccessorySlots.getForEntity((LivingEntity) player).map(slots -> slots.moveToSlot((AccessorySlotType) ChangedAccessorySlots.FULL_BODY.get(), this.getDropItem())).orElse(false);
        if (equipped) {
            if (!this.m_9236_().m_5776_()) {
                this.m_146870_();
            }
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Adds a Changed exoskeleton item on top of the inherited drops, with a random damage of 1 to
     * 50 capped at maxDamage - 1 so it never drops broken. For example, a maxDamage of 40 and a
     * roll of 45 gives 39. An item whose maxDamage is 0 or less drops undamaged.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        ItemStack exoskeleton = new ItemStack((ItemLike) ChangedItems.EXOSKELETON.get());
        if (exoskeleton.m_41619_()) {
            return;
        }
        int maxDamage = exoskeleton.m_41776_();
        if (maxDamage <= 0) {
            this.m_19983_(exoskeleton);
            return;
        }
        int damageValue = this.f_19796_.m_188503_(50) + 1;
        if (damageValue >= maxDamage) {
            damageValue = maxDamage - 1;
        }
        exoskeleton.m_41721_(damageValue);
        this.m_19983_(exoskeleton);
    }

    /**
     * Replaces the inherited hurt logic. After the early checks, the amount passes the Forge hurt
     * hook, two reduction steps and the Forge damage hook, then comes straight off health. Any
     * stage that leaves the amount at zero or below cancels the hit and returns false.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.m_21224_()) {
            return false;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_) && this.m_5825_()) {
            return false;
        }
        amount = ForgeHooks.onLivingHurt((LivingEntity) this, source, amount);
        if (amount <= 0.0f) {
            return false;
        }
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        amount = ForgeHooks.onLivingDamage((LivingEntity) this, source, amount);
        if (amount <= 0.0f) {
            return false;
        }
        // Clears the inherited damage counter on every hit that gets this far.
        this.setDamage(0.0f);
        // Always true at this point, since non-positive amounts have already returned false.
        boolean hurtSuccessful = amount > 0.0f;
        if (hurtSuccessful) {
            this.m_21153_(this.m_21223_() - amount);
            this.m_6677_(source);
            if (source.m_7639_() instanceof LivingEntity attacker) this.m_6703_(attacker);
        }
        if (this.m_21223_() <= 0.0f) {
            this.m_6667_(source);
        } else if (hurtSuccessful) {
            this.m_5834_();
        }
        return hurtSuccessful;
    }

    /**
     * Turns charging off before every inherited tick. Where m_5776_ is false, it then leaves any
     * boat, resets the damage counter and counts the chat cooldown down toward zero.
     */
    @Override
    public void m_8119_() {
        this.setCharging(false);
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            if (this.m_20202_() instanceof Boat) {
                this.m_8127_();
            }
            this.setDamage(0.0f);
            if (this.chatSoundCooldownTicks > 0) {
                --this.chatSoundCooldownTicks;
            }
        }
    }

    /**
     * Refuses every boat; together with the check in m_8119_, this keeps the entity out of boats
     * however it came to be seated.
     */
    @Override
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle instanceof Boat) {
            return false;
        }
        return super.m_7998_(vehicle, force);
    }

    public boolean m_6040_() {
        return true;
    }

    protected float m_6108_() {
        return 0.0f;
    }

    /**
     * While m_21515_ and m_20069_ hold and the helper reports that the body fits in water at its
     * position, the travel vector is applied with factor 0.01 and motion is scaled by 0.9 after
     * each move, skipping inherited travel. For example, a speed of 1.0 with no input decays to
     * about 0.35 after ten calls.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && this.m_20069_() && RogueExoskeletonAquaticHelper.canFitInWater(this, this.m_20182_())) {
            this.m_19920_(0.01f, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9));
            return;
        }
        super.m_7023_(travelVector);
    }

    /**
     * Every hit, melee or laser, passes the benign white latex wolf variant and a GRAB_REPLICATE
     * hazard context to InfectedLatexMeleeHelper.
     */
    @Override
    public boolean m_7327_(Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(this, target, (TransfurVariant) ModTransfurVariants.WHITE_LATEX_BENIGN_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 3.0, TRANSFUR_PROGRESS_PER_HIT);
    }

    /**
     * Together with zero charge decay and a Float.MAX_VALUE damage limit, these fixed values keep
     * m_6071_ on the accessory path.
     */
    public boolean isLowBattery() {
        return false;
    }

    protected float getChargeDecay() {
        return 0.0f;
    }

    public float getMaxDamage() {
        return Float.MAX_VALUE;
    }

    public ChargerType getChargerType() {
        return ChargerType.EXOSKELETON;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return (SoundEvent) ChangedSounds.EXOSKELETON_CHIME.get();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60.0).m_22268_(Attributes.f_22284_, 12.0).m_22268_(Attributes.f_22279_, 0.45).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 24.0).m_22268_(Attributes.f_22288_, 1.2);
    }

    static {
        // Both overloads are resolved once at class load. If either lookup fails, the class fails
        // to initialize with ExceptionInInitializerError instead of failing later when an
        // animation runs.
        try {
            SET_ATTACK_TARGET_ENTITY = Exoskeleton.class.getDeclaredMethod("setActiveAttackTarget", new Class[]{LivingEntity.class});
            SET_ATTACK_TARGET_ENTITY.setAccessible(true);
            SET_ATTACK_TARGET_ID = Exoskeleton.class.getDeclaredMethod("setActiveAttackTarget", new Class[]{Integer.TYPE});
            SET_ATTACK_TARGET_ID.setAccessible(true);
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError((Throwable) ex);
        }
    }
}
