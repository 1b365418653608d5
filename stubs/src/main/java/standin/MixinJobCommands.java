// The host command and entity line the mixin jobs read: "fluidtype <id>" prints a Forge fluid
// type's properties (density, viscosity, temperature, motion scale, swim and drown); "entity <n>"
// of a mob on a flying navigation adds its navigation and move control.
package standin;

import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraftforge.fluids.FluidType;

final class MixinJobCommands {
    private MixinJobCommands() {
    }

    static void register() {
        Commands.register("fluidtype", MixinJobCommands::fluidType);
        Describers.register(e -> e instanceof Mob mob && mob.getNavigation() instanceof FlyingPathNavigation nav
                ? List.of("navigation flying " + nav.getClass().getSimpleName() + " move " + mob.getMoveControl().getClass().getSimpleName())
                : List.of());
    }

    private static List<String> fluidType(Commands c, String[] a) {
        if (a.length < 2) throw new IllegalArgumentException("usage: fluidtype <id>");
        ResourceLocation id = new ResourceLocation(a[1]);
        FluidType type = FluidType.REGISTRY.getOptional(id).orElseThrow(() -> new IllegalArgumentException("unknown fluid type " + id));
        return List.of(String.format(Locale.ROOT, "fluidtype %s density %d viscosity %d temperature %d motion %.4f swim %s drown %s",
                id, type.getDensity(), type.getViscosity(), type.getTemperature(), type.motionScale(c.player()), type.canSwim(), type.canDrown()));
    }
}
