/*
 * Makes the zoglin a white latex monster: targeting and attributes come from the shared
 * WhiteLatexInfectedMobGoals monster helpers, applied after the parent's setup, and melee tries
 * the white transfur hit before the zoglin's own attack.
 */
package net.syrero.furmutage.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexZoglinEntity extends Zoglin implements InfectedLatexAnimal {

    public WhiteLatexZoglinEntity(EntityType<? extends Zoglin> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        WhiteLatexInfectedMobGoals.applyMonsterTargeting(this);
    }

    public static AttributeSupplier.@NotNull Builder m_34257_() {
        return WhiteLatexInfectedMobGoals.monsterAttributes(Zoglin::m_34257_);
    }

    @Override
    public boolean m_7327_(@NotNull Entity target) {
        // Short-circuit: the inherited attack runs only when the transfur helper returns false.
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, target)
                || super.m_7327_(target);
    }
}
