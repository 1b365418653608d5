// Stand-in for Changed's transfur variant: a registered latex form, tied to the entity type that
// embodies it, with its abilities and traits (built through Builder when its registry event runs).
package net.ltxprogrammer.changed.entity.variant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.VisionType;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TransfurVariant<T extends ChangedEntity> {
    /** The latex type each entity type reported when one of its entities was made. */
    private static final Map<EntityType<?>, LatexType> SEEN_LATEX_TYPES = new HashMap<>();
    /** Variant tags (registry changed:latex_variant), by tag id: the form ids in each. */
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();

    private final Supplier<? extends EntityType<T>> entityType;
    private final List<Supplier<? extends AbstractAbility<?>>> abilities;
    private final Set<String> traits;
    private final TransfurMode transfurMode;
    private final VisionType visionType;
    private final List<Class<? extends LivingEntity>> scares;
    private final float cameraZOffset;
    private final Supplier<LatexType> latexType;
    /** Whether the form glides (a field, as the callers read it). */
    public final boolean canGlide;

    protected TransfurVariant(Builder<T> b) {
        this.entityType = b.entityType;
        this.abilities = List.copyOf(b.abilities);
        this.traits = Set.copyOf(b.traits);
        this.transfurMode = b.transfurMode;
        this.visionType = b.visionType;
        this.scares = List.copyOf(b.scares);
        this.cameraZOffset = b.cameraZOffset;
        this.latexType = b.latexType;
        this.canGlide = traits.contains("glide");
    }

    public EntityType<T> getEntityType() {
        return entityType.get();
    }

    /** The registry id, e.g. changed:form_pure_white_latex_wolf. */
    public ResourceLocation getFormId() {
        return ChangedRegistry.TRANSFUR_VARIANT.get().getKey(this);
    }

    public List<AbstractAbility<?>> getAbilities() {
        List<AbstractAbility<?>> out = new ArrayList<>();
        for (Supplier<? extends AbstractAbility<?>> s : abilities) out.add(s.get());
        return out;
    }

    public boolean hasAbility(AbstractAbility<?> ability) {
        return getAbilities().contains(ability);
    }

    public Set<String> getTraits() {
        return traits;
    }

    public boolean hasTrait(String trait) {
        return traits.contains(trait);
    }

    public TransfurMode transfurMode() {
        return transfurMode;
    }

    public TransfurMode getTransfurMode() {
        return transfurMode;
    }

    public VisionType getVisionType() {
        return visionType;
    }

    public List<Class<? extends LivingEntity>> getScares() {
        return scares;
    }

    public float getCameraZOffset() {
        return cameraZOffset;
    }

    public boolean canGlide() {
        return traits.contains("glide");
    }

    public boolean breatheMode() {
        return traits.contains("gills");
    }

    public boolean hasLegs() {
        return !traits.contains("no_legs");
    }

    public boolean itemUseMode() {
        return !traits.contains("disable_items");
    }

    /** The latex type: as built, else as its entities report it (NONE until one was made). */
    public LatexType getLatexType() {
        if (latexType != null) return latexType.get();
        LatexType seen = SEEN_LATEX_TYPES.get(getEntityType());
        return seen != null ? seen : ChangedLatexTypes.NONE.get();
    }

    public static void noteLatexType(EntityType<?> type, LatexType latexType) {
        if (latexType != null) SEEN_LATEX_TYPES.putIfAbsent(type, latexType);
    }

    public boolean is(TagKey<TransfurVariant<?>> tag) {
        Set<ResourceLocation> members = TAGS.get(tag.location());
        return members != null && members.contains(getFormId());
    }

    public static void addToTag(ResourceLocation tag, ResourceLocation formId) {
        TAGS.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(formId);
    }

    /** The form a living entity has: a transfurred player's, a Changed entity's own, or null. */
    public static TransfurVariant<?> getEntityVariant(LivingEntity entity) {
        if (entity instanceof Player player) {
            TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
            return instance == null ? null : instance.getParent();
        }
        if (entity instanceof ChangedEntity changed) return changed.getSelfVariant();
        return null;
    }

    /** The registered variant embodied by {@code type}, or null. */
    public static TransfurVariant<?> findEntityTransfurVariant(EntityType<?> type) {
        for (TransfurVariant<?> v : ChangedRegistry.TRANSFUR_VARIANT.get()) {
            if (v.getEntityType() == type) return v;
        }
        return null;
    }

    @Override
    public String toString() {
        ResourceLocation id = ChangedRegistry.TRANSFUR_VARIANT.get().getKey(this);
        return id == null ? "TransfurVariant[unregistered]" : id.toString();
    }

    public static class Builder<T extends ChangedEntity> {
        private final Supplier<? extends EntityType<T>> entityType;
        private final List<Supplier<? extends AbstractAbility<?>>> abilities = new ArrayList<>();
        private final Set<String> traits = new LinkedHashSet<>();
        private TransfurMode transfurMode = TransfurMode.REPLICATION;
        private VisionType visionType = VisionType.NORMAL;
        private final List<Class<? extends LivingEntity>> scares = new ArrayList<>();
        private float cameraZOffset;
        private Supplier<LatexType> latexType;

        protected Builder(Supplier<? extends EntityType<T>> entityType) {
            this.entityType = entityType;
        }

        public static <T extends ChangedEntity> Builder<T> of(Supplier<? extends EntityType<T>> entityType) {
            return new Builder<>(entityType);
        }

        private Builder<T> trait(String t) {
            traits.add(t);
            return this;
        }

        public Builder<T> addAbility(Supplier<? extends AbstractAbility<?>> ability) {
            abilities.add(ability);
            return this;
        }

        public Builder<T> latexType(Supplier<LatexType> type) {
            this.latexType = type;
            return this;
        }

        public Builder<T> gills() {
            return trait("gills");
        }

        public Builder<T> extraHands() {
            return trait("extra_hands");
        }

        public Builder<T> noLegs() {
            return trait("no_legs");
        }

        public Builder<T> glide() {
            return trait("glide");
        }

        public Builder<T> quadrupedal() {
            return trait("quadrupedal");
        }

        public Builder<T> rideable() {
            return trait("rideable");
        }

        public Builder<T> disableItems() {
            return trait("disable_items");
        }

        public Builder<T> weakMining() {
            return trait("weak_mining");
        }

        public Builder<T> noVision() {
            this.visionType = VisionType.BLIND;
            return this;
        }

        public Builder<T> visionType(VisionType type) {
            this.visionType = type;
            return this;
        }

        public Builder<T> absorbing() {
            this.transfurMode = TransfurMode.ABSORPTION;
            return this;
        }

        public Builder<T> replicating() {
            this.transfurMode = TransfurMode.REPLICATION;
            return this;
        }

        public Builder<T> scares(Class<? extends LivingEntity> type) {
            scares.add(type);
            return this;
        }

        public Builder<T> cameraZOffset(float offset) {
            this.cameraZOffset = offset;
            return this;
        }

        public TransfurVariant<T> build() {
            return new TransfurVariant<>(this);
        }
    }
}
