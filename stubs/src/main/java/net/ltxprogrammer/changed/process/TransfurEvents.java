// Stand-in for Changed's transfur events, posted on the Forge bus: the decision a latex (or
// assimilated) hit made about its victim, before it acts (cancel to refuse, setDecision to
// change it), and a mob newly assimilated in place.
package net.ltxprogrammer.changed.process;

import net.ltxprogrammer.changed.ability.ILatexAssimilatedEntity;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public final class TransfurEvents {
    private TransfurEvents() {
    }

    @Cancelable
    public static class LatexAssimilationDecisionEvent extends LivingEvent {
        private LatexAssimilationDecision<?> decision;

        public LatexAssimilationDecisionEvent(LivingEntity entity, LatexAssimilationDecision<?> decision) {
            super(entity);
            this.decision = decision;
        }

        public LatexAssimilationDecision<?> getDecision() {
            return decision;
        }

        public void setDecision(LatexAssimilationDecision<?> decision) {
            this.decision = decision;
        }

        /** The entity that passed the latex on, or null. */
        public LivingEntity getSourceEntity() {
            TransfurContext c = decision.context();
            return c == null ? null : c.sourceEntity();
        }
    }

    @Cancelable
    public static class NonLatexAssimilationDecisionEvent extends LivingEvent {
        private NonLatexAssimilationDecision<?> decision;
        private final LivingEntity source;

        public NonLatexAssimilationDecisionEvent(LivingEntity entity, LivingEntity source, NonLatexAssimilationDecision<?> decision) {
            super(entity);
            this.source = source;
            this.decision = decision;
        }

        public NonLatexAssimilationDecision<?> getDecision() {
            return decision;
        }

        public void setDecision(NonLatexAssimilationDecision<?> decision) {
            this.decision = decision;
        }

        public LivingEntity getSourceEntity() {
            if (source != null) return source;
            TransfurContext c = decision.context();
            return c == null ? null : c.sourceEntity();
        }
    }

    /** A mob was assimilated in place (it keeps its body and got latex goals). */
    public static class NewlyAssimilatedEntityEvent extends Event {
        public final ILatexAssimilatedEntity entity;

        public NewlyAssimilatedEntityEvent(ILatexAssimilatedEntity entity) {
            this.entity = entity;
        }
    }
}
