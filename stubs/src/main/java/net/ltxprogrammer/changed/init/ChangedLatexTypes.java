// Stand-in for Changed's latex types: none, white latex and dark latex.
package net.ltxprogrammer.changed.init;

import java.util.List;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedLatexTypes {
    private ChangedLatexTypes() {
    }

    public static final DeferredRegister<LatexType> REGISTRY = ChangedRegistry.LATEX_TYPE.createDeferred("changed");

    public static final RegistryObject<LatexType> NONE = REGISTRY.register("none", LatexType::new);
    public static final RegistryObject<SpreadingLatexType.WhiteLatex> WHITE_LATEX = REGISTRY.register("white_latex",
            () -> new SpreadingLatexType.WhiteLatex(List.of(ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF)));
    public static final RegistryObject<SpreadingLatexType.DarkLatex> DARK_LATEX = REGISTRY.register("dark_latex",
            () -> new SpreadingLatexType.DarkLatex(List.of(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE, ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE)));
}
