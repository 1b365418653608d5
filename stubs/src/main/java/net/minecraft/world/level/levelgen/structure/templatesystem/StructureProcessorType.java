// Stand-in for Minecraft's structure processor type: the kind of a processor (how it is read from data).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public interface StructureProcessorType<P extends StructureProcessor> {
    StructureProcessorType<StructureProcessor> BLOCK_IGNORE = new StructureProcessorType<>() {
    };
    StructureProcessorType<StructureProcessor> f_74456_ = BLOCK_IGNORE;
}
