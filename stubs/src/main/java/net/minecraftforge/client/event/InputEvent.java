// Stand-in for Forge's InputEvent: InteractionKeyMappingTriggered is posted when the attack, use
// or pick key is pressed; cancelling it stops the action.
package net.minecraftforge.client.event;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {

    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        public enum Kind { ATTACK, USE, PICK }

        private final Kind kind;
        private final InteractionHand hand;

        public InteractionKeyMappingTriggered(Kind kind, InteractionHand hand) {
            this.kind = kind;
            this.hand = hand;
        }

        public boolean isAttack() {
            return kind == Kind.ATTACK;
        }

        public boolean isUseItem() {
            return kind == Kind.USE;
        }

        public boolean isPickBlock() {
            return kind == Kind.PICK;
        }

        public InteractionHand getHand() {
            return hand;
        }
    }
}
