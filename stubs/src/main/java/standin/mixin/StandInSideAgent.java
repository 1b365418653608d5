// Stand-in for the launcher's platform agent: it only reports the side (CLIENT with --client,
// SERVER otherwise) so a config's client list applies on the client alone.
package standin.mixin;

import java.util.Collection;
import java.util.List;

import org.spongepowered.asm.launch.platform.MixinPlatformManager;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.util.IConsumer;

public class StandInSideAgent implements IMixinPlatformServiceAgent {
    static volatile boolean client;

    @Override public AcceptResult accept(MixinPlatformManager manager, IContainerHandle handle) { return AcceptResult.REJECTED; }
    @Override public String getPhaseProvider() { return null; }
    @Override public void prepare() { }
    @Override public void initPrimaryContainer() { }
    @Override public void inject() { }
    @Override public void init() { }
    @Override public String getSideName() { return client ? MixinEnvironment.Side.CLIENT.name() : MixinEnvironment.Side.SERVER.name(); }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    @Override public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) { }
    @Override public void unwire() { }
}
