/*
 * A non-instantiable holder registered on the Forge game bus for furmutage; it declares no
 * handlers.
 */
package net.syrero.furmutage.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LatexTeamDeathSpreadEvents {
    private LatexTeamDeathSpreadEvents() {}

}
