/*
 * Grows a tainted white tree from a sapling by stamping a saved structure template, not a
 * configured feature. The growth method rolls for a basic or a large tree and picks a template
 * name from the matching pool. It then rotates the template at random and shifts its origin so the
 * sapling sits at the footprint centre. A clearance pass checks each planned non-air log and leaf
 * against the world. Only if all of them fit is the template placed, through a processor that
 * applies the same replacement rule block by block and records whether anything was set.
 */
package net.syrero.furmutage.worldgen.tree;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.jetbrains.annotations.Nullable;

public class TaintedWhiteTreeGrower extends AbstractTreeGrower {
    private static final String STRUCTURE_FOLDER = "white_tainted_trees";
    private static final int LARGE_TREE_CHANCE_PERCENT = 35;

    /**
     * Template names under STRUCTURE_FOLDER; the third entry resolves to
     * furmutage:white_tainted_trees/white_tainted_tree3. A name with no matching structure makes
     * growth fail with a warning.
     */
    static final String[] BASIC_TREES = {
            "white_tainted_tree1",
            "white_tainted_tree2",
            "white_tainted_tree3",
            "white_tainted_tree4",
            "white_tainted_tree5",
            "white_tainted_tree6"
    };

    static final String[] LARGE_TREES = {
            "white_tainted_large_tree1",
            "white_tainted_large_tree2",
            "white_tainted_large_tree3"
    };

    /** Sapling offset (x and z) within each structure footprint. */
    private static final int BASIC_TREE_CENTER = 2;
    private static final int LARGE_TREE_CENTER = 5;

    /**
     * No feature key is supplied; the growth override below builds the tree from templates and
     * never reads this value.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean largeHive) {
        return null;
    }

    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator chunkGenerator,
                               BlockPos pos, BlockState state, RandomSource random) {
        StructureTemplateManager structureManager = level.m_215082_();
        // A roll below LARGE_TREE_CHANCE_PERCENT takes the large pool: a roll of 34 gives a large
        // tree, 35 a basic one.
        boolean largeTree = random.m_188503_(100) < LARGE_TREE_CHANCE_PERCENT;
        ResourceLocation structureId = pickStructure(random, largeTree);
        Optional<StructureTemplate> templateOptional = structureManager.m_230407_(structureId);
        // A missing template is logged and growth reports failure before anything in the world
        // changes.
        if (templateOptional.isEmpty()) {
            furmutage.LOGGER.warn("Missing white tainted tree structure: {}", structureId);
            return false;
        }

        StructureTemplate template = templateOptional.get();
        // The rotation is rolled once and shared by the placement settings and the origin offset,
        // so both turn the same way.
        Rotation rotation = Rotation.m_221990_(random);
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(rotation)
                .m_74392_(true);

        int center = largeTree ? LARGE_TREE_CENTER : BASIC_TREE_CENTER;
        // The centre offset is rotated with the template before it shifts the origin, so the
        // sapling keeps its spot in the tree whatever rotation was rolled; a large tree starts
        // from (5, 0, 5) before rotation.
        BlockPos structureOrigin = pos.m_121996_(new BlockPos(center, 0, center).m_7954_(rotation));

        // The whole tree is checked before any block is set, so a blocked tree leaves the world
        // untouched rather than half-built.
        if (!hasClearanceForTree(level, template, structureOrigin, pos, settings)) {
            return false;
        }

        // Shared with the processor, which sets it on each accepted block; it is read once
        // placement ends.
        AtomicBoolean placedAny = new AtomicBoolean(false);
        // Attached after the clearance check, the processor applies canTreeBlockReplace again at
        // placement time to every template block, including blocks other than the log and leaf the
        // check looked at.
        settings.m_74383_(new NonDestructiveTreeProcessor(pos, placedAny));

        template.m_230328_(level, structureOrigin, structureOrigin, settings, random, 3);
        // Growth counts as successful only if at least one block passed the processor.
        return placedAny.get();
    }

    /**
     * Returns false at the first planned log or leaf that would sit at or above level.m_151558_()
     * or over a block canTreeBlockReplace refuses; true means every such block fits.
     */
    private static boolean hasClearanceForTree(ServerLevel level, StructureTemplate template, BlockPos structureOrigin,
                                               BlockPos saplingPos, StructurePlaceSettings settings) {
        // Planned air is skipped, so it never blocks growth.
        // The templates are made of these two blocks.
        for (Block treeBlock : new Block[] {ModBlocks.TAINTED_WHITE_LOG.get(), ModBlocks.TAINTED_WHITE_LEAF.get()})
        for (StructureTemplate.StructureBlockInfo blockInfo : template.m_74603_(structureOrigin, settings, treeBlock)) {
            BlockState planned = blockInfo.f_74676_();
            if (planned.m_60795_()) {
                continue;
            }

            BlockPos placePos = blockInfo.f_74675_();
            if (placePos.m_123342_() >= level.m_151558_()) {
                return false;
            }

            BlockState existing = level.m_8055_(placePos);
            if (!canTreeBlockReplace(existing, placePos, saplingPos)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared by the clearance pass and the processor so both judge a position the same way. Checks
     * run in order: empty space, then the sapling's own position so the tree can overwrite it,
     * then five block tags, and finally the state's own m_247087_ answer.
     */
    static boolean canTreeBlockReplace(BlockState existing, BlockPos placePos, BlockPos saplingPos) {
        if (existing.m_60795_()) {
            return true;
        }
        if (placePos.equals(saplingPos)) {
            return true;
        }
        if (existing.m_204336_(BlockTags.f_278394_)
                || existing.m_204336_(BlockTags.f_13104_)
                || existing.m_204336_(BlockTags.f_13035_)
                || existing.m_204336_(BlockTags.f_13041_)
                || existing.m_204336_(BlockTags.f_144279_)) {
            return true;
        }
        return existing.m_247087_();
    }

    private static ResourceLocation pickStructure(RandomSource random, boolean largeTree) {
        String[] pool = largeTree ? LARGE_TREES : BASIC_TREES;
        // The draw is used as an array index, so it must fall below the pool length.
        String name = pool[random.m_188503_(pool.length)];
        return new ResourceLocation("furmutage", STRUCTURE_FOLDER + "/" + name);
    }

    /**
     * Placement filter: returning null leaves a template block out, returning relativeBlockInfo
     * places it unchanged.
     */
    private static final class NonDestructiveTreeProcessor extends StructureProcessor {
        private final BlockPos saplingPos;
        private final AtomicBoolean placedAny;

        private NonDestructiveTreeProcessor(BlockPos saplingPos, AtomicBoolean placedAny) {
            this.saplingPos = saplingPos;
            this.placedAny = placedAny;
        }

        @Nullable
        @Override
        public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos,
                                                             StructureTemplate.StructureBlockInfo blockInfo,
                                                             StructureTemplate.StructureBlockInfo relativeBlockInfo,
                                                             StructurePlaceSettings settings,
                                                             @Nullable StructureTemplate template) {
            BlockState planned = relativeBlockInfo.f_74676_();
            // Template air and Blocks.f_50454_ entries are dropped, so they never overwrite what
            // is already in the world.
            if (planned.m_60795_() || planned.m_60713_(Blocks.f_50454_)) {
                return null;
            }

            BlockPos placePos = relativeBlockInfo.f_74675_();
            // The world is read again at placement time, so changes since the clearance pass are
            // still honoured.
            BlockState existing = level.m_8055_(placePos);
            if (!canTreeBlockReplace(existing, placePos, saplingPos)) {
                return null;
            }

            placedAny.set(true);
            return relativeBlockInfo;
        }

        @Override
        protected StructureProcessorType<?> m_6953_() {
            return StructureProcessorType.f_74456_;
        }
    }
}
