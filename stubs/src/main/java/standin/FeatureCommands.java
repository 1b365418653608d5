// The host commands that place world generation's parts. "place <configured_feature> <x> <y> <z>"
// places a configured feature from data, as the game's "place feature" command does, in the player's
// level with the level's random and prints the blocks it changed within 12 blocks of the origin,
// counted by id. "structure <structure> <x> <y> <z>" records a start of a registered structure at
// that position, in its chunk of the player's level, as world generation would (no blocks placed).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;

final class FeatureCommands {
    private static final int R = 12;

    private FeatureCommands() {
    }

    static void register() {
        Commands.register("place", FeatureCommands::place);
        Commands.register("structure", FeatureCommands::structure);
    }

    private static List<String> structure(Commands c, String[] a) {
        if (a.length < 5) throw new IllegalArgumentException("usage: structure <structure> <x> <y> <z>");
        ResourceLocation id = new ResourceLocation(a[1]);
        Structure structure = c.server().registryAccess().dynamic(Registries.STRUCTURE).get(ResourceKey.create(Registries.STRUCTURE, id));
        if (structure == null) throw new IllegalArgumentException("unknown structure " + id);
        BlockPos pos = new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
        c.level().addStructureStart(structure, pos);
        return List.of("structure " + id + " starts at " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " in chunk "
                + (pos.getX() >> 4) + " " + (pos.getZ() >> 4) + " of " + c.level().dimension().location());
    }

    private static List<String> place(Commands c, String[] a) {
        if (a.length < 5) throw new IllegalArgumentException("usage: place <configured_feature> <x> <y> <z>");
        ResourceLocation id = new ResourceLocation(a[1]);
        ConfiguredFeature<?, ?> feature = c.server().registryAccess().dynamic(Registries.CONFIGURED_FEATURE)
                .get(ResourceKey.create(Registries.CONFIGURED_FEATURE, id));
        if (feature == null) throw new IllegalArgumentException("unknown configured feature " + id);
        ServerLevel level = c.level();
        BlockPos origin = new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
        BlockState[] before = snapshot(level, origin);
        boolean placed = feature.place(level, level.getChunkSource().getGenerator(), level.getRandom(), origin);
        BlockState[] after = snapshot(level, origin);
        Map<String, Integer> changed = new TreeMap<>();
        for (int i = 0; i < before.length; i++) {
            if (before[i] != after[i]) changed.merge(BuiltInRegistries.BLOCK.getKey(after[i].getBlock()).toString(), 1, Integer::sum);
        }
        List<String> lines = new ArrayList<>();
        lines.add("place " + id + " at " + origin.getX() + " " + origin.getY() + " " + origin.getZ() + (placed ? " placed" : " failed")
                + ", changed " + changed.values().stream().mapToInt(Integer::intValue).sum());
        changed.forEach((block, n) -> lines.add("placed " + block + " " + n));
        return lines;
    }

    private static BlockState[] snapshot(ServerLevel level, BlockPos o) {
        int side = 2 * R + 1;
        BlockState[] states = new BlockState[side * side * side];
        int i = 0;
        for (int x = -R; x <= R; x++) for (int y = -R; y <= R; y++) for (int z = -R; z <= R; z++) {
            states[i++] = level.getBlockState(o.offset(x, y, z));
        }
        return states;
    }
}
