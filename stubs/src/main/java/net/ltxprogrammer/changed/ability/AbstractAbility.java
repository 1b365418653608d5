// Stand-in for Changed's ability: a registered kind of power a latex form has, used through a
// controller by how its use type says (instant, hold, charge then fire, charge and release).
package net.ltxprogrammer.changed.ability;

import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.function.BiFunction;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractAbility<Instance extends AbstractAbilityInstance> {
    public enum UseType { INSTANT, HOLD, CHARGE_TIME, CHARGE_RELEASE, MENU }

    private final BiFunction<AbstractAbility<Instance>, IAbstractChangedEntity, Instance> ctor;

    protected AbstractAbility(BiFunction<AbstractAbility<Instance>, IAbstractChangedEntity, Instance> ctor) {
        this.ctor = ctor;
    }

    public Instance makeInstance(IAbstractChangedEntity entity) {
        return ctor.apply(this, entity);
    }

    // Raw hooks the instance reads; SimpleAbility maps them to its overridable methods.
    UseType getUseTypeRaw(IAbstractChangedEntity entity) {
        return UseType.INSTANT;
    }

    int getChargeTimeRaw(IAbstractChangedEntity entity) {
        return 0;
    }

    int getCoolDownRaw(IAbstractChangedEntity entity) {
        return 0;
    }

    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return Collections.emptyList();
    }

    /** The instance of {@code ability} the entity holds (a transfurred player's form), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractAbilityInstance> T getAbilityInstance(LivingEntity entity, AbstractAbility<T> ability) {
        if (entity instanceof Player player) {
            TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
            return variant == null ? null : variant.getAbilityInstance(ability);
        }
        return null;
    }

    public static <T extends AbstractAbilityInstance> Optional<T> getAbilityInstanceSafe(LivingEntity entity, AbstractAbility<T> ability) {
        return Optional.ofNullable(getAbilityInstance(entity, ability));
    }

    /**
     * Drives one instance: the key is pressed (activate), held (tick) and released (deactivate);
     * the cooldown runs down every tick.
     */
    public static class Controller {
        private final AbstractAbilityInstance instance;
        private boolean keyDown;
        private boolean using;
        private int holdTicks;
        private int coolDown;
        private int uses;

        Controller(AbstractAbilityInstance instance) {
            this.instance = instance;
        }

        public boolean isKeyDown() {
            return keyDown;
        }

        public boolean isUsing() {
            return using;
        }

        public int getHoldTicks() {
            return holdTicks;
        }

        public int getCoolDownTicks() {
            return coolDown;
        }

        public boolean isCoolingDown() {
            return coolDown > 0;
        }

        /** How many times the ability has fired. */
        public int getUses() {
            return uses;
        }

        public float chargePercent() {
            int charge = instance.getChargeTime();
            if (!keyDown || charge <= 0) return 0.0F;
            return Math.min(1.0F, holdTicks / (float) charge);
        }

        public void forceCooldown(int ticks) {
            coolDown = Math.max(coolDown, ticks);
        }

        public void resetCoolDown() {
            coolDown = 0;
        }

        private void fire() {
            instance.startUsing();
            uses++;
            instance.stopUsing();
            coolDown = instance.getCoolDown();
        }

        /** The key goes down. Returns false when the ability cannot be used now. */
        public boolean activate() {
            if (keyDown) return true;
            if (coolDown > 0 || !instance.canUse()) return false;
            keyDown = true;
            holdTicks = 0;
            switch (instance.getUseType()) {
                case INSTANT, MENU -> {
                    fire();
                    keyDown = false;
                }
                case HOLD -> {
                    using = true;
                    uses++;
                    instance.startUsing();
                }
                case CHARGE_TIME -> {
                    if (instance.getChargeTime() <= 0) {
                        fire();
                        keyDown = false;
                    }
                }
                default -> {
                }
            }
            return true;
        }

        /** The key goes up. */
        public void deactivate() {
            if (!keyDown) return;
            keyDown = false;
            switch (instance.getUseType()) {
                case HOLD -> {
                    using = false;
                    instance.stopUsing();
                    coolDown = instance.getCoolDown();
                }
                case CHARGE_RELEASE -> {
                    if (instance.canUse()) fire();
                }
                default -> {
                }
            }
            holdTicks = 0;
        }

        /** One tick of the holder. */
        public void tick() {
            if (coolDown > 0) coolDown--;
            instance.tickIdle();
            if (!keyDown) return;
            holdTicks++;
            switch (instance.getUseType()) {
                case HOLD -> {
                    if (instance.canKeepUsing()) instance.tick();
                    else deactivate();
                }
                case CHARGE_TIME -> {
                    if (!instance.canKeepUsing()) {
                        keyDown = false;
                        holdTicks = 0;
                    } else if (holdTicks >= instance.getChargeTime()) {
                        fire();
                        keyDown = false;
                        holdTicks = 0;
                    }
                }
                case CHARGE_RELEASE -> {
                    if (!instance.canKeepUsing()) deactivate();
                }
                default -> {
                }
            }
        }
    }
}
