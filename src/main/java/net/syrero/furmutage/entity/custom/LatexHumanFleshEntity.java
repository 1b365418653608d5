/*
 * Defines a hostile ChangedEntity that uses ABSORPTION transfur. It registers a fixed set of goals
 * and sets its attribute base values in setAttributes rather than in its builder. Melee is handed
 * to WhiteLatexTransfurMeleeHelper, and a spawn check limits natural spawning to one dimension.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.syrero.furmutage.ai.ExitWaterGoal;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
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

public class LatexHumanFleshEntity extends ChangedEntity {
	public LatexHumanFleshEntity(EntityType<? extends ChangedEntity> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8099_() {
		// Numbers are priorities, and lower numbers run first, so floating (0) and leaving water
		// (1) come ahead of attacking (2), strolling and looking around; priority 3 is left
		// unused.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new ExitWaterGoal(this, true));
		this.f_21345_.m_25352_(2, new AttributeSpeedMeleeAttackGoal(this, false));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.3D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Target goals go on a separate selector: retaliating against whoever hurt it (1) outranks
		// seeking the nearest player (2), and the true argument requires line of sight.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
	}

	@Override
	protected void setAttributes(AttributeMap attributes) {
		super.setAttributes(attributes);
		// This runs after super, so these base values (30, 1.6, 5 and 16) replace any the parent
		// set on the same four attributes.
		attributes.m_22146_(Attributes.f_22276_).m_22100_(30.0D);
		attributes.m_22146_(Attributes.f_22279_).m_22100_(1.6D);
		attributes.m_22146_(Attributes.f_22281_).m_22100_(5.0D);
		attributes.m_22146_(Attributes.f_22277_).m_22100_(16.0D);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Returns the shared latex builder unchanged; this type's own numbers come later through
		// setAttributes.
		return ChangedEntity.createLatexAttributes();
	}

	public TransfurMode getTransfurMode() {
		return TransfurMode.ABSORPTION;
	}

	@Override
	public boolean m_7327_(Entity target) {
		// All melee work is handed to WhiteLatexTransfurMeleeHelper, and its boolean result is
		// returned as-is.
		return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target);
	}

	public static boolean checkSpawnRules(EntityType<LatexHumanFleshEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Every spawn reason other than NATURAL, such as spawners, eggs or commands, passes
		// without any further check.
		if (reason != MobSpawnType.NATURAL) return true;
		// Natural spawns are refused outside the Level.f_46429_ dimension, and inside it they must
		// still pass Monster's standard spawn check.
		if (level.m_6018_().m_46472_() != Level.f_46429_) return false;
		return Monster.m_219013_(type, level, reason, pos, random);
	}
}
