// Stand-in for Changed's own transfur variants (its latex forms), registered under changed:form_*.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedTransfurVariants {
    private ChangedTransfurVariants() {
    }

    public static final DeferredRegister<TransfurVariant<?>> REGISTRY = ChangedRegistry.TRANSFUR_VARIANT.createDeferred("changed");

    public static final RegistryObject<TransfurVariant<PureWhiteLatexWolf>> PURE_WHITE_LATEX_WOLF = REGISTRY.register("form_pure_white_latex_wolf",
            () -> TransfurVariant.Builder.of(ChangedEntities.PURE_WHITE_LATEX_WOLF).latexType(ChangedLatexTypes.WHITE_LATEX::get)
                    .addAbility(ChangedAbilities.GRAB_ENTITY_ABILITY).build());
    public static final RegistryObject<TransfurVariant<PureWhiteLatexWolfPup>> PURE_WHITE_LATEX_WOLF_PUP = REGISTRY.register("form_pure_white_latex_wolf_pup",
            () -> TransfurVariant.Builder.of(ChangedEntities.PURE_WHITE_LATEX_WOLF_PUP).latexType(ChangedLatexTypes.WHITE_LATEX::get).build());
    public static final RegistryObject<TransfurVariant<DarkLatexWolfMale>> DARK_LATEX_WOLF_MALE = REGISTRY.register("form_dark_latex_wolf_male",
            () -> TransfurVariant.Builder.of(ChangedEntities.DARK_LATEX_WOLF_MALE).latexType(ChangedLatexTypes.DARK_LATEX::get)
                    .addAbility(ChangedAbilities.GRAB_ENTITY_ABILITY).build());
    public static final RegistryObject<TransfurVariant<DarkLatexWolfFemale>> DARK_LATEX_WOLF_FEMALE = REGISTRY.register("form_dark_latex_wolf_female",
            () -> TransfurVariant.Builder.of(ChangedEntities.DARK_LATEX_WOLF_FEMALE).latexType(ChangedLatexTypes.DARK_LATEX::get)
                    .addAbility(ChangedAbilities.GRAB_ENTITY_ABILITY).build());
    public static final RegistryObject<TransfurVariant<PhageLatexWolfMale>> PHAGE_LATEX_WOLF_MALE = REGISTRY.register("form_phage_latex_wolf_male",
            () -> TransfurVariant.Builder.of(ChangedEntities.PHAGE_LATEX_WOLF_MALE).build());
    public static final RegistryObject<TransfurVariant<PhageLatexWolfFemale>> PHAGE_LATEX_WOLF_FEMALE = REGISTRY.register("form_phage_latex_wolf_female",
            () -> TransfurVariant.Builder.of(ChangedEntities.PHAGE_LATEX_WOLF_FEMALE).build());
    public static final RegistryObject<TransfurVariant<LatexFennecFox>> LATEX_FENNEC_FOX = REGISTRY.register("form_latex_fennec_fox",
            () -> TransfurVariant.Builder.of(ChangedEntities.LATEX_FENNEC_FOX).build());
    public static final RegistryObject<TransfurVariant<LatexStiger>> LATEX_STIGER = REGISTRY.register("form_latex_stiger",
            () -> TransfurVariant.Builder.of(ChangedEntities.LATEX_STIGER).build());
    public static final RegistryObject<TransfurVariant<LatexMantaRayMale>> LATEX_MANTA_RAY_MALE = REGISTRY.register("form_latex_manta_ray_male",
            () -> TransfurVariant.Builder.of(ChangedEntities.LATEX_MANTA_RAY_MALE).gills().build());
    public static final RegistryObject<TransfurVariant<LatexMantaRayFemale>> LATEX_MANTA_RAY_FEMALE = REGISTRY.register("form_latex_manta_ray_female",
            () -> TransfurVariant.Builder.of(ChangedEntities.LATEX_MANTA_RAY_FEMALE).gills().build());

    /** The variant tag changed:wolf (registry changed:latex_variant). */
    public static void bindTags() {
        ResourceLocation wolf = new ResourceLocation("changed", "wolf");
        for (RegistryObject<?> ro : new RegistryObject<?>[] {PURE_WHITE_LATEX_WOLF, PURE_WHITE_LATEX_WOLF_PUP, DARK_LATEX_WOLF_MALE,
                DARK_LATEX_WOLF_FEMALE, PHAGE_LATEX_WOLF_MALE, PHAGE_LATEX_WOLF_FEMALE}) {
            TransfurVariant.addToTag(wolf, ro.getId());
        }
    }
}
