// Stand-in for Changed's armor model set: the two armor layers of one latex body shape (inner for
// leggings, outer for the rest), each a layer definition registered with the client and baked into
// an armor model that draws the named parts.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public final class ArmorModelSet {
    private static final List<ArmorModelSet> ALL = new ArrayList<>();

    private final ResourceLocation id;
    private final List<String> parts;
    private final Function<ModelPart, LatexHumanoidArmorModel> factory;
    public final ModelLayerLocation inner;
    public final ModelLayerLocation outer;

    private ArmorModelSet(ResourceLocation id, List<String> parts, Function<ModelPart, LatexHumanoidArmorModel> factory) {
        this.id = id;
        this.parts = parts;
        this.factory = factory;
        this.inner = new ModelLayerLocation(id, "inner_armor");
        this.outer = new ModelLayerLocation(id, "outer_armor");
    }

    /** A Changed armor set {@code changed:<name>} drawing {@code parts} (LatexHumanoidArmorModel part names). */
    public static synchronized ArmorModelSet of(String name, Function<ModelPart, LatexHumanoidArmorModel> factory, String... parts) {
        ArmorModelSet set = new ArmorModelSet(new ResourceLocation("changed", name), List.of(parts), factory);
        ALL.add(set);
        return set;
    }

    public static synchronized List<ArmorModelSet> all() {
        return Collections.unmodifiableList(new ArrayList<>(ALL));
    }

    public ResourceLocation getId() {
        return id;
    }

    public List<String> getParts() {
        return parts;
    }

    public LayerDefinition createLayer(boolean innerLayer) {
        return LatexHumanoidArmorModel.createArmorLayer(innerLayer ? 0.5F : 1.0F, parts);
    }

    /** The set's two models, baked from the client's layers. */
    public Baked bake(EntityModelSet models) {
        return new Baked(factory.apply(models.bakeLayer(inner)), factory.apply(models.bakeLayer(outer)));
    }

    public record Baked(LatexHumanoidArmorModel inner, LatexHumanoidArmorModel outer) {
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
