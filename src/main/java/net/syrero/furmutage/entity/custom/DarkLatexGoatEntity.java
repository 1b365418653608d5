/*
 * Turns a goat into a hostile infected animal: the parent's goals are replaced by a melee-first
 * list, the parent's m_8024_ body is dropped, attacks go through the shared dark latex transfur
 * helper, and the pitch is the shared interface constant. The static builder puts this mob's
 * values over the goat's own.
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
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkLatexGoatEntity extends Goat implements DarkLatexInfectedAnimalSounds {
    public DarkLatexGoatEntity(EntityType<? extends Goat> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Both predicates accept every goal, so these calls run after super.m_8099_() to drop
        // whatever it registered; if they ran earlier, the parent's goals would be added back on
        // top.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Runs after the clearing calls, so anything it adds to f_21345_ or f_21346_ survives.
        InfectedLatexAnimalTargetGoals.register(this);
    }

    @Override
    protected void m_8024_() {
        // The parent's brain tick is not run, so only the goals registered above drive this goat.
    }

    public static AttributeSupplier.Builder m_149401_() {
        // Goat.m_149401_() is named by class, so this reaches the parent's static builder, not
        // this method, and does not recurse.
        return Goat.m_149401_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return VANILLA_SOUND_PITCH;
    }


}
