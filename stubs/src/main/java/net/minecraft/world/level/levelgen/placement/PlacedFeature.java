// Stand-in for Minecraft's placed feature: a configured feature and where in a chunk it goes, read
// from data/<ns>/worldgen/placed_feature/<id>.json. The placement modifiers understood are
// minecraft:count {count}, minecraft:rarity_filter {chance}, minecraft:in_square,
// minecraft:heightmap {heightmap} and minecraft:biome (kept: decoration only places a biome's own
// features), applied in order.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(ConfiguredFeature<?, ?> feature, List<JsonObject> placement) {
    public static PlacedFeature read(ConfiguredFeature<?, ?> feature, JsonObject json) {
        List<JsonObject> mods = new ArrayList<>();
        if (json.has("placement")) for (JsonElement e : json.getAsJsonArray("placement")) mods.add(e.getAsJsonObject());
        return new PlacedFeature(feature, mods);
    }

    /** The positions the modifiers give for a chunk whose lowest corner is {@code origin}. */
    public List<BlockPos> positions(WorldGenLevel level, RandomSource random, BlockPos origin) {
        List<BlockPos> out = new ArrayList<>(List.of(origin));
        for (JsonObject m : placement) {
            String type = m.get("type").getAsString().replace("minecraft:", "");
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos p : out) {
                switch (type) {
                    case "count" -> {
                        int n = m.get("count").getAsInt();
                        for (int i = 0; i < n; i++) next.add(p);
                    }
                    case "rarity_filter" -> {
                        if (random.nextFloat() < 1.0F / m.get("chance").getAsInt()) next.add(p);
                    }
                    case "biome" -> next.add(p);
                    case "in_square" -> next.add(p.offset(random.nextInt(16), 0, random.nextInt(16)));
                    case "heightmap" -> {
                        Heightmap.Types t = Heightmap.Types.valueOf(m.get("heightmap").getAsString());
                        next.add(new BlockPos(p.getX(), level.getHeight(t, p.getX(), p.getZ()), p.getZ()));
                    }
                    default -> throw new IllegalArgumentException("Unknown placement modifier " + type);
                }
            }
            out = next;
        }
        return out;
    }

    public boolean placeWithBiomeCheck(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        boolean any = false;
        for (BlockPos p : positions(level, random, origin)) any |= feature.place(level, generator, random, p);
        return any;
    }
}
