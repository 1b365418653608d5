/*
 * Flyer drone built on the Changed white latex entity, set to the WHITE_LATEX_FLYER_DRONE variant.
 * m_8099_ adds the flyer assimilation goals, and m_7327_ chooses between a transfur attempt on
 * players and non-latex humanoids and the shared infected-mob melee helper for every other target.
 * Attributes are set twice: setAttributes applies the dragon-like preset and then its own values,
 * and createAttributes gives the same follow range and attack damage for the base builder. The
 * last three overrides turn off the usual falling behaviour.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.util.FlyerAssimilationGoals;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.ltxprogrammer.changed.entity.AttributePresets;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;

public class WhiteLatexFlyerDroneEntity extends WhiteLatexEntity {
    /**
     * This value is used in both setAttributes and createAttributes, so the two paths keep the
     * same number.
     */
    private static final double FOLLOW_RANGE = 20.0;

    public WhiteLatexFlyerDroneEntity(EntityType<? extends WhiteLatexEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        FlyerAssimilationGoals.register(this);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Players and targets accepted by isNonLatexHumanoidVictim take the transfur path; other
        // living targets, and every target that is not a LivingEntity, skip it.
        if (target instanceof LivingEntity living
                && (living instanceof Player || LatexMutantTargetHelper.isNonLatexHumanoidVictim(living))) {
            if (tryTransfurTarget(target)) {
                return true;
            }
            // When tryTransfurTarget fails, this falls back to the WhiteLatexEntity attack instead
            // of the helper below.
            return super.m_7327_(target);
        }

        // Targets that are not humanoid are sent to PURE_WHITE_LATEX_WOLF with a GRAB_REPLICATE
        // hazard context, and the helper's result is returned as is.
        return InfectedLatexMeleeHelper.doHurtTarget(
                this,
                target,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                2.0,
                2.0f
        );
    }

    @Override
    public TransfurVariant<?> getSelfVariant() {
        return ModTransfurVariants.WHITE_LATEX_FLYER_DRONE.get();
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // The preset runs after super.setAttributes, and the three values below run after the
        // preset, so they override anything the preset set for those keys.
        AttributePresets.dragonLike(attributes);

        AttributeInstance swimSpeed = attributes.m_22146_(ForgeMod.SWIM_SPEED.get());
        // An attribute missing from the map gives null, and that key is then skipped instead of
        // throwing.
        if (swimSpeed != null) {
            swimSpeed.m_22100_(0.9);
        }

        AttributeInstance followRange = attributes.m_22146_(Attributes.f_22277_);
        if (followRange != null) {
            followRange.m_22100_(FOLLOW_RANGE);
        }

        AttributeInstance attackDamage = attributes.m_22146_(Attributes.f_22281_);
        if (attackDamage != null) {
            attackDamage.m_22100_(2.0);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These match the follow range and the 2.0 attack value in setAttributes, so both places
        // need to change together.
        return ChangedEntity.createLatexAttributes()
                .m_22268_(Attributes.f_22277_, FOLLOW_RANGE)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // super.m_7840_ is not called, so the inherited handling is replaced entirely by the
        // helper call.
        FlyerFallDamageHelper.suppressFallDamage(this);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // This always returns false, and no damage is applied here, whatever the fall distance or
        // multiplier.
        return false;
    }

    @Override
    public boolean m_5825_() {
        // This always returns true, whatever state the entity is in.
        return true;
    }
}
