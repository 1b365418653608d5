// Stand-in for Changed's humanoid model of a latex form: a model baked from a root part whose
// head, torso, arms and legs (a tail or abdomen may stand for both legs) are named by the
// subclass, so animators and armor can pose and follow them.
package net.ltxprogrammer.changed.client.renderer.model;

import java.util.Set;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public abstract class AdvancedHumanoidModel<T extends ChangedEntity> extends EntityModel<T> {
    protected final ModelPart root;

    protected AdvancedHumanoidModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart getRoot() {
        return root;
    }

    public abstract ModelPart getArm(HumanoidArm arm);

    /** The leg on that side; a legless form answers with its abdomen or tail for both. */
    public abstract ModelPart getLeg(HumanoidArm leg);

    public abstract ModelPart getHead();

    public abstract ModelPart getTorso();

    /** Whether the two legs are one part (an abdomen or tail). */
    public boolean hasSingleLowerBody() {
        return getLeg(HumanoidArm.LEFT) == getLeg(HumanoidArm.RIGHT);
    }

    /** The named body parts (head, torso, arms, legs), for layers that follow the body. */
    public Set<ModelPart> bodyParts() {
        // A legless form names one part for both legs, so the set may hold five parts.
        return new java.util.LinkedHashSet<>(java.util.List.of(getHead(), getTorso(), getArm(HumanoidArm.LEFT), getArm(HumanoidArm.RIGHT),
                getLeg(HumanoidArm.LEFT), getLeg(HumanoidArm.RIGHT)));
    }

    /** After the animator: a crouching or young form is not modelled, so nothing more is posed. */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
