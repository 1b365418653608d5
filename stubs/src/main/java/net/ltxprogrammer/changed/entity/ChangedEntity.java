// Stand-in for Changed's latex entity: a monster that embodies a transfur variant, passes its latex
// on with its hits (tryTransfurTarget), and may be the body of a transfurred player (the
// underlying player) who then drives it.
package net.ltxprogrammer.changed.entity;

import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class ChangedEntity extends Monster {
    private Player underlyingPlayer;
    private int changedFlags;

    protected ChangedEntity(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
        setAttributes(getAttributes());
        setHealth(getMaxHealth());
        TransfurVariant.noteLatexType(type, getLatexType());
    }

    /** The attributes every latex entity has (a monster's, plus transfur damage). */
    public static AttributeSupplier.Builder createLatexAttributes() {
        return Monster.createMonsterAttributes()
                .add(ChangedAttributes.TRANSFUR_DAMAGE.get(), 3.0)
                .add(ChangedAttributes.JUMP_STRENGTH.get(), 1.0)
                .add(Attributes.MAX_HEALTH, 24.0)
                .add(Attributes.FOLLOW_RANGE, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 0.0);
    }

    /** The step height a form of {@code blocks} reaches, as an offset from a player's 0.6. */
    public static double computeStepHeightOffset(double blocks) {
        return blocks - 0.6;
    }

    /** Sets this form's base attribute values (called when made, and by forms as they change). */
    protected void setAttributes(AttributeMap attributes) {
    }

    protected static void setBase(AttributeMap attributes, net.minecraft.world.entity.ai.attributes.Attribute attribute, double value) {
        AttributeInstance i = attributes.getInstance(attribute);
        if (i != null) i.setBaseValue(value);
    }

    /** Flag bits of a latex entity (0: flying or gliding). */
    public void setChangedEntityFlag(int flag, boolean value) {
        if (value) changedFlags |= 1 << flag;
        else changedFlags &= ~(1 << flag);
    }

    public boolean getChangedEntityFlag(int flag) {
        return (changedFlags & (1 << flag)) != 0;
    }

    public Player getUnderlyingPlayer() {
        return underlyingPlayer;
    }

    public void setUnderlyingPlayer(Player player) {
        this.underlyingPlayer = player;
    }

    /** The variant this entity embodies. */
    public TransfurVariant<?> getSelfVariant() {
        return TransfurVariant.findEntityTransfurVariant(getType());
    }

    /** The variant this entity's hits pass on. */
    protected TransfurVariant<?> getTransfurVariant() {
        return getSelfVariant();
    }

    protected TransfurVariant<?> getTransfurVariant(LatexAssimilationDecision.Method method) {
        return getTransfurVariant();
    }

    public LatexType getLatexType() {
        return ChangedLatexTypes.NONE.get();
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    public Color3 getTransfurColor(TransfurCause cause) {
        return Color3.WHITE;
    }

    public EntityShape getEntityShape() {
        return EntityShape.ANTHRO;
    }

    protected float getEyeHeightMul() {
        return 1.0F;
    }

    /** Called every tick while a player underlies this entity. */
    public void variantTick(Level level) {
    }

    /** The progress one hit gives: the transfur damage attribute (the player's, when a player holds this form). */
    public float getTransfurDamage() {
        AttributeInstance i = (underlyingPlayer != null ? underlyingPlayer : this).getAttribute(ChangedAttributes.TRANSFUR_DAMAGE.get());
        return i == null ? 3.0F : (float) i.getValue();
    }

    /**
     * Passes this entity's latex to {@code entity}: players take progress, other entities go
     * through their assimilation behaviour. Returns whether anything was done.
     */
    public boolean tryTransfurTarget(Entity entity) {
        if (!(entity instanceof LivingEntity living) || level().isClientSide()) return false;
        LatexAssimilationDecision.Method method = getTransfurMode() == TransfurMode.ABSORPTION
                ? LatexAssimilationDecision.Method.ABSORPTION : LatexAssimilationDecision.Method.REPLICATION;
        TransfurVariant<?> variant = getTransfurVariant(method);
        if (variant == null) return false;
        TransfurContext context = TransfurContext.npcLatexHazard(this,
                method == LatexAssimilationDecision.Method.ABSORPTION ? TransfurCause.GRAB_ABSORB : TransfurCause.GRAB_REPLICATE);
        float amount = getTransfurDamage();
        // Players too go through the decision event, so listeners can change or refuse the hit.
        if (living instanceof Player && TransfurVariant.getEntityVariant(living) != null) return false;
        return ProcessTransfur.progressTransfur(living,
                new LatexAssimilationDecision<>(method, variant, context, amount, null));
    }

    /** A latex entity hunts those its latex can take (players, humanoids, mobs with a behaviour). */
    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        goalSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.0, false));
        goalSelector.addGoal(7, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
        targetSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, LivingEntity.class, false,
                e -> e != this && ProcessTransfur.isPossibleVictim(e) && !(e instanceof ChangedEntity)));
    }

    /**
     * A latex entity lets go of one that latex has already taken (a transfurred player, an
     * assimilated mob: latex now, no victim), unless that one hurt it; so it does not go on
     * hitting what it just turned.
     */
    @Override
    public boolean canAttack(LivingEntity target) {
        boolean taken = target instanceof Player p ? ProcessTransfur.getPlayerTransfurVariant(p) != null
                : ProcessTransfur.isMobAssimilated(target);
        if (taken && target != getLastHurtByMob()) return false;
        return super.canAttack(target);
    }

    /**
     * A latex entity's hit on one its latex can take passes the latex on (transfur progress, not
     * wounds); on anything else it is a plain hit.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (target instanceof LivingEntity living && ProcessTransfur.isPossibleVictim(living)) {
            swing(net.minecraft.world.InteractionHand.MAIN_HAND);
            setLastHurtMob(living);
            return tryTransfurTarget(living);
        }
        return super.m_7327_(target);
    }
}
