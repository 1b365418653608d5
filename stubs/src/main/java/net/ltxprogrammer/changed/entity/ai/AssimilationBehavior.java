// Stand-in for Changed's assimilation behaviour: what one hit of latex does to one victim, step by
// step (willAssimilate says whether the next step completes it).
package net.ltxprogrammer.changed.entity.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.minecraft.world.level.Level;

public interface AssimilationBehavior {
    void stepAssimilate();

    boolean willAssimilate();

    /** Adds a callback run on the entity the victim became, when the assimilation completes. */
    default AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> listener) {
        return this;
    }

    /**
     * A behaviour that completes on its first step by running {@code action} (on the server), which
     * may return the entity the victim became for the listeners.
     */
    static AssimilationBehavior instant(Level level, Supplier<? extends IAbstractChangedEntity> action) {
        return new AssimilationBehavior() {
            private final List<Consumer<IAbstractChangedEntity>> listeners = new ArrayList<>();
            private boolean done;

            @Override
            public void stepAssimilate() {
                if (done || level.isClientSide()) return;
                done = true;
                IAbstractChangedEntity result = action.get();
                if (result != null) listeners.forEach(l -> l.accept(result));
            }

            @Override
            public boolean willAssimilate() {
                return !done;
            }

            @Override
            public AssimilationBehavior appendTransfurListener(Consumer<IAbstractChangedEntity> listener) {
                listeners.add(listener);
                return this;
            }
        };
    }
}
