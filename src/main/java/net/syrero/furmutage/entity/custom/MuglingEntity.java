/*
 * Defines a passive, breedable animal whose behavior comes from a list of goals ordered by
 * priority, and whose idle animation follows its movement. The overridden update runs the parent
 * logic first. Then, only on the side where m_5776_ is true, it refreshes idleAnimationState. The
 * goal that flees monsters raises the f_22279_ base value while it runs and puts back the 0.5 set
 * in createAttributes. One item, ROSELIGHT, both tempts and breeds it.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.mugling.MuglingGroupGoal;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MuglingEntity extends Animal {

    public MuglingEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    /**
     * Started and stopped only from setupAnimationStates, so it only changes on the side where
     * that method runs.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_(){
        super.m_8119_();
        if(this.m_9236_().m_5776_()){
            setupAnimationStates();
        }
    }
    private void setupAnimationStates(){
        // The idle branch runs when the m_165925_ value of the m_20184_ vector is below 1.0E-6.
        // Because the test is the negated >= form, a NaN also lands in this branch.
        if(!(this.m_20184_().m_165925_() >= 1.0E-6D)){
            // m_216977_ runs only while m_216984_ is false, so f_19797_ is passed only at that
            // transition and not on every call.
            if(!this.idleAnimationState.m_216984_()){
                this.idleAnimationState.m_216977_(this.f_19797_);
            }

        }else {
            this.idleAnimationState.m_216973_();
        }

    }
    @Override
    protected void m_267689_(float pPartialTick) {
        // Example: in Pose.STANDING, a pPartialTick of 0.1 gives 0.6, and any value of 1/6 or more
        // is capped at 1. Every other pose passes 0.
        float f;
        if(this.m_20089_() == Pose.STANDING){
            f = Math.min(pPartialTick * 6F, 1f);
        } else{
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }



    @Override
    protected void m_8099_() {
        // Priorities run from 0 to 6, and a lower number wins. Equal numbers share a slot: the two
        // avoid goals, breed with tempt and follow, and the two look goals.
        this.f_21345_.m_25352_(0,new FloatGoal(this));
        this.f_21345_.m_25352_(1,new PanicGoal(this, 1.5D));

        // Flees monsters within 10 blocks. While the goal is active, the f_22279_ base is 0.7;
        // when it stops, the base is reset to 0.5, the value in createAttributes, so the two must
        // be changed together.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this,  Monster.class, 10.0F, 1.4D, 1.8D){
            @Override
            public void m_8056_() {
                super.m_8056_();
                MuglingEntity.this.m_21051_(Attributes.f_22279_).m_22100_(0.7D);

            }

            @Override
            public void m_8041_() {
                super.m_8041_();
                MuglingEntity.this.m_21051_(Attributes.f_22279_).m_22100_(0.5D);
            }
        });
        // The extra check stops the goal from starting when f_25016_ is a MuglingEntity. Without
        // it, muglings would flee each other, since they are Animals themselves.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<Animal>(this, Animal.class, 8.0F,1.3D,1.6D){
            @Override
            public boolean m_8036_(){
                return super.m_8036_() && !(this.f_25016_ instanceof MuglingEntity);
            }
        });

        this.f_21345_.m_25352_(3, new MuglingGroupGoal(this, 1.1D, 3.0F, 12.0F));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1.5D));
        // Tempts with the same item that m_6898_ accepts for breeding.
        this.f_21345_.m_25352_(4, new TemptGoal(this,1.2D, Ingredient.m_43929_(ModItems.ROSELIGHT.get()),false));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this,1.1D));
        this.f_21345_.m_25352_(5,new WaterAvoidingRandomStrollGoal(this,1.1D));

        this.f_21345_.m_25352_(6,new LookAtPlayerGoal(this, Player.class, 6f));
        this.f_21345_.m_25352_(6,new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes(){
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22279_, (double)0.5f)
                .m_22268_(Attributes.f_22285_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 60.0D);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
     // Ignores pOtherParent and always produces a new mugling from the registered type.
     return ModEntities.MUGLING.get().m_20615_(pLevel);
    }

    @Override
    public boolean m_6898_(ItemStack pstack) {

        return pstack.m_150930_(ModItems.ROSELIGHT.get());
    }

    /**
     * Despite the annotation, none of the three sound methods returns null; each gives one fixed
     * vanilla sound event.
     */
    @Nullable
    protected SoundEvent m_7515_(){
        return SoundEvents.f_12419_;
    }


    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource){
        return SoundEvents.f_12353_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12352_;
    }


}
