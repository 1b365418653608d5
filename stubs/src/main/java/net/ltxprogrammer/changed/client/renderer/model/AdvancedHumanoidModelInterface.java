// Stand-in for Changed's interface of a humanoid latex model: it hands out the animator that poses
// it for an entity.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;

public interface AdvancedHumanoidModelInterface<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
    HumanoidAnimator<T, M> getAnimator(T entity);
}
