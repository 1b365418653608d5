// Stand-in for ModLauncher's mixin service bootstrap: names the stand-in mixin service.
package standin.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class StandInBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "StandIn"; }
    @Override public String getServiceClassName() { return StandInMixinService.class.getName(); }
    @Override public void bootstrap() { }
}
