package net.syrero.furmutage.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.ltxprogrammer.changed.init.ChangedEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

/**
 * Shared base of the Thunderium weapons (axes, bats, swords and tazers). Each weapon gives its own
 * attackDamage() and attackSpeed(), which become the main-hand modifiers, and calls sweepWeapon
 * and applyShock from its hit and swing handlers.
 */
public abstract class EUGCElectriumWeapon extends Item {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    protected EUGCElectriumWeapon(Properties properties) {
        super(properties);
        // The weapons return constants here, so the values can be read while constructing.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier",
                attackDamage(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Weapon modifier",
                attackSpeed(), AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    /**
     * Shock ticks the weapon stands for.
     */
    public abstract int attackStun();

    public abstract double attackDamage();

    public abstract double attackSpeed();

    /**
     * How far the sweep reaches past the usual one block; the sweeping weapons also grow their hit
     * box by twice this value.
     */
    public abstract double attackRange();

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.getDefaultAttributeModifiers(slot);
    }

    /**
     * Shows the sweep particle in front of the wielder, one block plus range out. Only a server
     * level sends it.
     */
    public void sweepWeapon(LivingEntity source, double range) {
        double distance = 1.0D + range;
        double dx = -Mth.m_14031_(source.m_146908_() * ((float) Math.PI / 180F)) * distance;
        double dz = Mth.m_14089_(source.m_146908_() * ((float) Math.PI / 180F)) * distance;
        if (source.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.SWEEP_ATTACK, source.m_20185_() + dx, source.m_20227_(0.5D),
                    source.m_20189_() + dz, 0, dx, 0.0D, dz, 0.0D);
        }
    }

    /**
     * Gives the target Changed's shock effect for the given ticks.
     */
    public void applyShock(LivingEntity target, int ticks) {
        target.m_7292_(new MobEffectInstance(ChangedEffects.SHOCK.get(), ticks, 0, false, false, true));
    }
}
