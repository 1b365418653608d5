/*
 * Locates the nearest Changed facility structure from a position on a server level.
 * canLocateFacilitiesInLevel checks a world setting, the dimension and whether the facility
 * structure is registered. findNearestFacility then tries a search for that one structure and, if
 * nothing turns up, a tag-based search.
 */
package net.syrero.furmutage.util;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Finds the nearest Changed facility structure.
 */
public final class FacilityLocatorHelper {
    private static final ResourceKey<Structure> CHANGED_FACILITY =
            ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("changed", "facility"));
    private static final TagKey<Structure> CHANGED_FACILITY_TAG =
            TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("changed", "facility"));
    /**
     * The search radius is in chunks: 100 chunks is 1600 blocks.
     */
    private static final int SEARCH_RADIUS_CHUNKS = 100;

    private FacilityLocatorHelper() {
    }

    public static boolean canLocateFacilitiesInLevel(ServerLevel level) {
        // Returns false when the chained world-settings check fails, before any dimension or
        // registry check.
        if (!level.m_7654_().m_129910_().m_246337_().m_247749_()) {
            return false;
        }
        var dimension = level.m_46472_();
        // Two vanilla dimension keys and the mod's WASTELAND dimension are excluded outright.
        if (dimension == Level.f_46429_ || dimension == Level.f_46430_ || dimension.equals(ModDimensions.WASTELAND)) {
            return false;
        }
        Registry<Structure> structures = level.m_9598_().m_175515_(Registries.f_256944_);
        return structures.m_142003_(CHANGED_FACILITY);
    }

    public static Optional<BlockPos> findNearestFacility(ServerLevel level, BlockPos origin) {
        if (!canLocateFacilitiesInLevel(level)) {
            return Optional.empty();
        }
        Registry<Structure> registry = level.m_9598_().m_175515_(Registries.f_256944_);
        Optional<Holder.Reference<Structure>> structureHolder = registry.m_203636_(CHANGED_FACILITY);
        if (structureHolder.isPresent()) {
            // The single holder is wrapped in a holder set because the chunk generator search
            // takes a set; a null result means nothing was found in range.
            HolderSet<Structure> structureSet = HolderSet.m_205809_(structureHolder.get());
            Pair<BlockPos, Holder<Structure>> result = level.m_7726_()
                    .m_8481_()
                    .m_223037_(level, structureSet, origin, SEARCH_RADIUS_CHUNKS, false);
            if (result != null) {
                return Optional.of(result.getFirst());
            }
        }
        // Reached when the direct search found nothing or the holder was absent; a null position
        // becomes an empty Optional.
        BlockPos taggedResult = level.m_215011_(CHANGED_FACILITY_TAG, origin, SEARCH_RADIUS_CHUNKS, false);
        return taggedResult != null ? Optional.of(taggedResult) : Optional.empty();
    }
}
