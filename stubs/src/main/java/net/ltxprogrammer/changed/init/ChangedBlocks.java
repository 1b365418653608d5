// Stand-in for Changed's blocks (those the add-on names, by field or by id): latex blocks, the
// white latex pillar, the latex fluids' blocks and the transfur crystals.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.block.AbstractDoubleTransfurCrystal;
import net.ltxprogrammer.changed.block.DarkLatexBlock;
import net.ltxprogrammer.changed.block.SmallWolfCrystal;
import net.ltxprogrammer.changed.block.TransfurCrystalBlock;
import net.ltxprogrammer.changed.block.WhiteLatexBlock;
import net.ltxprogrammer.changed.block.WhiteLatexPillar;
import net.ltxprogrammer.changed.block.WolfCrystal;
import net.ltxprogrammer.changed.block.WolfCrystalBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedBlocks {
    private ChangedBlocks() {
    }

    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "changed");

    public static final RegistryObject<WhiteLatexBlock> WHITE_LATEX_BLOCK = REGISTRY.register("white_latex_block",
            () -> new WhiteLatexBlock(BlockBehaviour.Properties.of().strength(1.0F)));
    public static final RegistryObject<DarkLatexBlock> DARK_LATEX_BLOCK = REGISTRY.register("dark_latex_block",
            () -> new DarkLatexBlock(BlockBehaviour.Properties.of().strength(1.0F)));
    public static final RegistryObject<WhiteLatexPillar> WHITE_LATEX_PILLAR = REGISTRY.register("white_latex_pillar",
            () -> new WhiteLatexPillar(BlockBehaviour.Properties.of().strength(1.0F).noOcclusion()));
    public static final RegistryObject<LiquidBlock> WHITE_LATEX_FLUID = REGISTRY.register("white_latex_fluid",
            () -> new LiquidBlock(ChangedFluids.WHITE_LATEX, BlockBehaviour.Properties.of().strength(100.0F).noLootTable()));
    public static final RegistryObject<LiquidBlock> DARK_LATEX_FLUID = REGISTRY.register("dark_latex_fluid",
            () -> new LiquidBlock(ChangedFluids.DARK_LATEX, BlockBehaviour.Properties.of().strength(100.0F).noLootTable()));
    public static final RegistryObject<TransfurCrystalBlock> LATEX_CRYSTAL = REGISTRY.register("latex_crystal",
            () -> new TransfurCrystalBlock(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, BlockBehaviour.Properties.of().strength(0.5F)));
    public static final RegistryObject<AbstractDoubleTransfurCrystal> DARK_LATEX_CRYSTAL_LARGE = REGISTRY.register("dark_latex_crystal_large",
            () -> new AbstractDoubleTransfurCrystal(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, BlockBehaviour.Properties.of().strength(0.8F)) {
            });
    public static final RegistryObject<WolfCrystal> WOLF_CRYSTAL = REGISTRY.register("wolf_crystal",
            () -> new WolfCrystal(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, BlockBehaviour.Properties.of().strength(0.8F)));
    public static final RegistryObject<SmallWolfCrystal> WOLF_CRYSTAL_SMALL = REGISTRY.register("wolf_crystal_small",
            () -> new SmallWolfCrystal(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, BlockBehaviour.Properties.of().strength(0.5F)));
    public static final RegistryObject<WolfCrystalBlock> WOLF_CRYSTAL_BLOCK = REGISTRY.register("wolf_crystal_block",
            () -> new WolfCrystalBlock(BlockBehaviour.Properties.of().strength(1.5F)));
}
