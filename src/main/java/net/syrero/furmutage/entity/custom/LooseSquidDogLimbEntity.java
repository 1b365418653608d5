/*
 * Sets up a small crawling monster whose goals match LooseBehemothHand's and whose melee hits also
 * go through WhiteLatexTransfurMeleeHelper. Goals on f_21345_ run lowest number first, from
 * swimming to melee to wandering and looking, while f_21346_ tries revenge, then players, then
 * villagers. Only its four attribute values set it apart.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A loose squid dog limb crawling on wasteland cave floors (spawned by
 * event/WastelandLooseEntitySpawnEvents). It is on the white latex team, and its hits go through
 * WhiteLatexTransfurMeleeHelper.
 */
public class LooseSquidDogLimbEntity extends Monster {

    public LooseSquidDogLimbEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Revenge at 1 outranks both searches, so an attacker is chased before any player or
        // villager it might see.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Both target searches need line of sight because of the true flag.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Against LooseBehemothHand: f_22276_ 12 vs 20, f_22279_ 0.3 vs 0.25, f_22281_ 2 vs 3;
        // f_22277_ is 16 for both.
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The helper's return value is passed straight back as the hit's result.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }
}
