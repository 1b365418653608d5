// Stand-in for Minecraft's bootstrap: loads the vanilla content classes so their entries are in the
// built-in registries before any mod registers.
package net.minecraft.server;

import net.minecraft.world.item.Items;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Items.AIR.getClass();
        net.minecraft.sounds.SoundEvents.GENERIC_EAT.getClass();
        net.minecraft.core.particles.ParticleTypes.SMOKE.getClass();
    }
}
