// Stand-in for Minecraft's structure template: a size and block list read from a structure .nbt
// (palette of states, blocks by position); placing it mirrors and rotates each position about the
// settings' pivot, runs the processors and sets the blocks (structure voids are never placed).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplate {
    private final Vec3i size;
    private final List<StructureBlockInfo> blocks;

    public StructureTemplate(Vec3i size, List<StructureBlockInfo> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    /** Reads the root compound of a structure file (as StructureTemplateManager's NBT reader gives it). */
    @SuppressWarnings("unchecked")
    static StructureTemplate read(Map<String, Object> root) {
        List<Object> sz = (List<Object>) root.get("size");
        Vec3i size = new Vec3i(((Number) sz.get(0)).intValue(), ((Number) sz.get(1)).intValue(), ((Number) sz.get(2)).intValue());
        List<BlockState> palette = new ArrayList<>();
        // Only the single "palette" list is read, so a file that has just the multi-palette
        // "palettes" list gives no template, while Minecraft reads either form and also loads the
        // file's entities.
        for (Object o : (List<Object>) root.get("palette")) palette.add(state((Map<String, Object>) o));
        List<StructureBlockInfo> blocks = new ArrayList<>();
        for (Object o : (List<Object>) root.get("blocks")) {
            Map<String, Object> b = (Map<String, Object>) o;
            List<Object> p = (List<Object>) b.get("pos");
            BlockPos pos = new BlockPos(((Number) p.get(0)).intValue(), ((Number) p.get(1)).intValue(), ((Number) p.get(2)).intValue());
            // A block's "nbt" compound is dropped (nbt is always null), whereas Minecraft keeps it
            // and loads it into the placed block entity.
            blocks.add(new StructureBlockInfo(pos, palette.get(((Number) b.get("state")).intValue()), null));
        }
        return new StructureTemplate(size, blocks);
    }

    @SuppressWarnings("unchecked")
    private static BlockState state(Map<String, Object> tag) {
        ResourceLocation id = new ResourceLocation((String) tag.get("Name"));
        Block block = BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.get(id) : Blocks.AIR;
        BlockState state = block.defaultBlockState();
        Map<String, Object> props = (Map<String, Object>) tag.get("Properties");
        if (props != null) {
            for (Map.Entry<String, Object> e : props.entrySet()) {
                Property<?> prop = block.getStateDefinition().getProperty(e.getKey());
                if (prop != null) state = with(state, prop, (String) e.getValue());
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> prop, String value) {
        return prop.getValue(value).map(v -> state.setValue(prop, v)).orElse(state);
    }

    public Vec3i getSize() {
        return size;
    }

    public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos pos) {
        int x = pos.getX(), z = pos.getZ();
        if (settings.getMirror() == Mirror.LEFT_RIGHT) z = -z;
        else if (settings.getMirror() == Mirror.FRONT_BACK) x = -x;
        BlockPos pivot = settings.getRotationPivot();
        BlockPos rel = new BlockPos(x - pivot.getX(), pos.getY(), z - pivot.getZ());
        return settings.getRotation().rotate(rel).offset(pivot.getX(), 0, pivot.getZ());
    }

    private StructureBlockInfo placed(BlockPos offset, StructurePlaceSettings settings, StructureBlockInfo info) {
        BlockState state = info.state().mirror(settings.getMirror()).rotate(settings.getRotation());
        return new StructureBlockInfo(calculateRelativePosition(settings, info.pos()).offset(offset), state, info.nbt());
    }

    /** The world blocks of the given block type this template would place at offset. */
    public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : blocks) if (info.state().is(block)) out.add(placed(offset, settings, info));
        return out;
    }

    public List<StructureBlockInfo> m_74603_(BlockPos offset, StructurePlaceSettings settings, Block block) {
        return filterBlocks(offset, settings, block);
    }

    /**
     * Only block states are set here; the random argument goes unused and no block entity data is
     * written, unlike Minecraft.
     */
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        boolean any = false;
        for (StructureBlockInfo info : blocks) {
            if (info.state().is(Blocks.STRUCTURE_VOID)) continue;
            StructureBlockInfo world = placed(offset, settings, info);
            for (StructureProcessor p : settings.getProcessors()) {
                if (world == null) break;
                world = p.process(level, offset, pos, info, world, settings, this);
            }
            if (world == null) continue;
            if (level.setBlock(world.pos(), world.state(), flags)) any = true;
        }
        return any;
    }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        return placeInWorld(level, offset, pos, settings, random, flags);
    }

    /** One block of a template: its position, state and block entity data (null if none). */
    public record StructureBlockInfo(BlockPos pos, BlockState state, net.minecraft.nbt.CompoundTag nbt) {
        public BlockPos f_74675_() {
            return pos;
        }

        public BlockState f_74676_() {
            return state;
        }
    }
}
