/*
 * Registers one facility piece event under the "furmutage" namespace in
 * ChangedRegistry.FACILITY_EVENTS, with NoOpFacilityPieceEvent as its implementation.
 */
package net.syrero.furmutage.worldgen.facility;

import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.world.features.structures.facility.FacilityPieceEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModFacilityEvents {
    private ModFacilityEvents() {}

    public static final DeferredRegister<FacilityPieceEvent> REGISTRY =
            ChangedRegistry.FACILITY_EVENTS.createDeferred("furmutage");

    /**
     * The entry id is furmutage:facility_piece, and the supplier builds the event instance when
     * the deferred register fires, not when this class loads.
     */
    public static final RegistryObject<FacilityPieceEvent> FACILITY_PIECE =
            REGISTRY.register("facility_piece", NoOpFacilityPieceEvent::new);
}
