/*
 * Registers the ICorruptedHumanity capability type with Forge on the mod event bus. It also
 * exposes the token-resolved handle and the resource ID that other code uses to look the
 * capability up.
 */
package net.syrero.furmutage.corrupted;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Capability registration for the Corrupted Humanity damage accumulator.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CorruptedHumanityCapability {
    /**
     * Resolved from the anonymous token's generic type rather than by a name string.
     */
    public static final Capability<ICorruptedHumanity> CAP = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation("furmutage", "corrupted_humanity");

    private CorruptedHumanityCapability() {
    }

    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(ICorruptedHumanity.class);
    }
}
