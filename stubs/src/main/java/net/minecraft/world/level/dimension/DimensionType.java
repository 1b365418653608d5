// Stand-in for Minecraft's dimension type: a level's height range and effects, read from
// data/<ns>/dimension_type/<id>.json.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public record DimensionType(int minY, int height, int logicalHeight, ResourceLocation effectsLocation) {
}
