// Stand-in for GeckoLib's GeoItem: an animatable item (one cache for the item, per-stack managers).
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
    @Override
    default double getTick(Object stack) {
        return 0;
    }
}
