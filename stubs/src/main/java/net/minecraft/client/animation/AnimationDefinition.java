// Stand-in for Minecraft's AnimationDefinition: a length, looping flag and the channels per part.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {

    public static final class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

        private Builder(float length) {
            this.length = length;
        }

        public static Builder withLength(float length) {
            return new Builder(length);
        }

        public static Builder m_232275_(float length) {
            return withLength(length);
        }

        public Builder looping() {
            looping = true;
            return this;
        }

        public Builder m_232274_() {
            return looping();
        }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            animations.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel);
            return this;
        }

        public Builder m_232279_(String bone, AnimationChannel channel) {
            return addAnimation(bone, channel);
        }

        public AnimationDefinition build() {
            return new AnimationDefinition(length, looping, animations);
        }

        public AnimationDefinition m_232282_() {
            return build();
        }
    }
}
