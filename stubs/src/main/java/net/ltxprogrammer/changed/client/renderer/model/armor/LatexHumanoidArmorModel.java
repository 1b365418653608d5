// Stand-in for Changed's armor model of a latex body: armor boxes grown around the body parts it
// covers (Head, Torso, RightArm, LeftArm, RightLeg, LeftLeg, Abdomen, LowerTorso); for one armor
// slot it shows the parts that slot covers, posed as the wearer's model is.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;

/**
 * Takes whichever of the eight named armor parts the baked root has and, per armor slot, sets
 * which of them are visible: the chest set passed in decides the chestplate, and LowerTorso goes
 * with leggings only when it is not in that set. covers changes that visibility too, so
 * prepareVisibility for the drawn slot must come after it. copyPoseFrom copies each part's pose
 * from the wearer's matching part (Abdomen from the left leg), so it must follow the wearer's
 * posing. createArmorLayer grows boxes on a 64×32 texture and throws on an unknown name.
 */
public class LatexHumanoidArmorModel extends Model {
    public static final String HEAD = "Head", TORSO = "Torso", RIGHT_ARM = "RightArm", LEFT_ARM = "LeftArm",
            RIGHT_LEG = "RightLeg", LEFT_LEG = "LeftLeg", ABDOMEN = "Abdomen", LOWER_TORSO = "LowerTorso";

    private final Map<String, ModelPart> parts = new LinkedHashMap<>();
    private final Set<String> torsoParts;

    public LatexHumanoidArmorModel(ModelPart root) {
        this(root, Set.of(TORSO, RIGHT_ARM, LEFT_ARM));
    }

    /** {@code chestParts}: the parts a chestplate covers in this shape. */
    protected LatexHumanoidArmorModel(ModelPart root, Set<String> chestParts) {
        super(RenderType::entityCutoutNoCull);
        for (String name : List.of(HEAD, TORSO, RIGHT_ARM, LEFT_ARM, RIGHT_LEG, LEFT_LEG, ABDOMEN, LOWER_TORSO)) {
            if (root.hasChild(name)) parts.put(name, root.getChild(name));
        }
        this.torsoParts = chestParts;
    }

    public Set<String> partNames() {
        return parts.keySet();
    }

    /** The armor layer: a grown box around each named part, at the body's pivots. */
    public static LayerDefinition createArmorLayer(float grow, List<String> names) {
        CubeDeformation g = new CubeDeformation(grow);
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        for (String name : names) {
            switch (name) {
                case HEAD -> root.addOrReplaceChild(HEAD, CubeListBuilder.create().texOffs(0, 0).addBox(-4, -8, -4, 8, 8, 8, g), PartPose.ZERO);
                case TORSO -> root.addOrReplaceChild(TORSO, CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4, g), PartPose.ZERO);
                case RIGHT_ARM -> root.addOrReplaceChild(RIGHT_ARM, CubeListBuilder.create().texOffs(40, 16).addBox(-3, -2, -2, 4, 12, 4, g), PartPose.offset(-5, 2, 0));
                case LEFT_ARM -> root.addOrReplaceChild(LEFT_ARM, CubeListBuilder.create().texOffs(40, 16).mirror().addBox(-1, -2, -2, 4, 12, 4, g), PartPose.offset(5, 2, 0));
                case RIGHT_LEG -> root.addOrReplaceChild(RIGHT_LEG, CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(-1.9F, 12, 0));
                case LEFT_LEG -> root.addOrReplaceChild(LEFT_LEG, CubeListBuilder.create().texOffs(0, 16).mirror().addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(1.9F, 12, 0));
                case ABDOMEN -> root.addOrReplaceChild(ABDOMEN, CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4, g), PartPose.offset(0, 12, 0));
                case LOWER_TORSO -> root.addOrReplaceChild(LOWER_TORSO, CubeListBuilder.create().texOffs(0, 32).addBox(-4, 0, -8, 8, 8, 16, g), PartPose.ZERO);
                default -> throw new IllegalArgumentException("unknown armor part " + name);
            }
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    /** Shows only the parts {@code slot} covers. */
    public void prepareVisibility(EquipmentSlot slot) {
        parts.forEach((name, part) -> part.visible = switch (slot) {
            case HEAD -> name.equals(HEAD);
            case CHEST -> torsoParts.contains(name);
            case LEGS -> name.equals(RIGHT_LEG) || name.equals(LEFT_LEG) || name.equals(ABDOMEN) || (name.equals(LOWER_TORSO) && !torsoParts.contains(name));
            case FEET -> name.equals(RIGHT_LEG) || name.equals(LEFT_LEG) || name.equals(ABDOMEN);
            default -> false;
        });
    }

    /** Whether any part is shown for {@code slot}. */
    public boolean covers(EquipmentSlot slot) {
        prepareVisibility(slot);
        return parts.values().stream().anyMatch(p -> p.visible);
    }

    /** Takes the wearer's pose: each armor part follows the body part it covers. */
    public void copyPoseFrom(AdvancedHumanoidModel<?> body) {
        parts.forEach((name, part) -> {
            ModelPart from = switch (name) {
                case HEAD -> body.getHead();
                case TORSO -> body.getTorso();
                case RIGHT_ARM -> body.getArm(HumanoidArm.RIGHT);
                case LEFT_ARM -> body.getArm(HumanoidArm.LEFT);
                case RIGHT_LEG -> body.getLeg(HumanoidArm.RIGHT);
                case LEFT_LEG, ABDOMEN -> body.getLeg(HumanoidArm.LEFT);
                default -> body.getRoot().hasChild(name) ? body.getRoot().getChild(name) : null;
            };
            if (from != null) part.copyFrom(from);
        });
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : parts.values()) part.render(poseStack, consumer, light, overlay, r, g, b, a);
    }
}
