// Stand-in for Minecraft's structure processor: looks at each block a template is about to place
// (its template-relative info and its world info) and returns the block to place, or null to skip it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public abstract class StructureProcessor {
    public StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos,
            StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings) {
        return relativeBlockInfo;
    }

    /** Forge's form, handed the template too; it passes on to processBlock unless overridden. */
    public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos,
            StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings,
            StructureTemplate template) {
        return processBlock(level, offset, pos, blockInfo, relativeBlockInfo, settings);
    }

    protected StructureProcessorType<?> getType() {
        return m_6953_();
    }

    protected abstract StructureProcessorType<?> m_6953_();
}
