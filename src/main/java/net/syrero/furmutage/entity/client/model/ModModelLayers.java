/*
 * Holds the model layer keys for the mod's custom creatures. Each key is a ModelLayerLocation
 * built once as a static constant from a ResourceLocation in the "furmutage" namespace and the
 * layer name "main". The class has no methods or mutable state. Other code refers to a creature's
 * layer through its constant, so one shared key identifies that layer's geometry wherever it is
 * used.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * All 25 paths are distinct. A ModelLayerLocation is identified by its ResourceLocation together
 * with its layer name, and every layer name here is "main", so a repeated path would make two
 * constants collide as the same key.
 */
public class ModModelLayers {
    /**
     * Path strings are not derived from the constant names. Some end in "_layer", as this one
     * does, and most do not, so copy the exact string when adding a matching entry elsewhere.
     */
    public static final ModelLayerLocation MUGLING_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "mugling_layer"), "main");

    /**
     * The constant drops the "latex_" prefix that its path keeps: the key's path is
     * "latex_mutant_family_layer", not "mutant_family_layer".
     */
    public static final ModelLayerLocation MUTANT_FAMILY_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_mutant_family_layer"), "main");

    public static final ModelLayerLocation WITHERED_LATEX_PUDDING_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "withered_latex_pudding"), "main");

    /**
     * The path is spelled "tenticle", as the constant name is. Renaming the constant leaves the
     * key alone, but editing the path string produces a different key.
     */
    public static final ModelLayerLocation LATEX_TENTICLE_LIMBS_MUTANT_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_tenticle_limbs_mutant_layer"), "main");

    public static final ModelLayerLocation EUGC_DRONE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "eugc_drone_layer"), "main");

    public static final ModelLayerLocation THUDRSCI_DRONE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "thudrsci_drone_layer"), "main");

    public static final ModelLayerLocation BACTERIA_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "bacteria_layer"), "main");

    public static final ModelLayerLocation LATEX_BOMBER_MUTANT_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_bomber_mutant_layer"), "main");

    /**
     * From here on no path carries the "_layer" suffix, even though every constant name still ends
     * in LAYER.
     */
    public static final ModelLayerLocation GIANT_PURE_WHITE_LATEX_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "giant_pure_white_latex"), "main");

    public static final ModelLayerLocation DEEPSLATE_LATEX_SQUID_DOG_FEMALE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "deepslate_latex_squid_dog_female"), "main");

    public static final ModelLayerLocation DEEP_CAVE_HYPNO_CAT_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "deep_cave_hypno_cat"), "main");

    public static final ModelLayerLocation CORRUPTED_HUMANITY_WATCHER_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "corrupted_humanity_watcher"), "main");

    public static final ModelLayerLocation LATEX_BLOOD_WORM_MUTANT_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_blood_worm_mutant"), "main");

    public static final ModelLayerLocation LOOSE_BEHEMOTH_HAND_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "loose_behemoth_hand"), "main");

    public static final ModelLayerLocation LOOSE_SQUID_DOG_LIMB_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "loose_squid_dog_limb"), "main");

    public static final ModelLayerLocation DARK_LATEX_CHARGER_MUTANT_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "dark_latex_charger_mutant"), "main");

    public static final ModelLayerLocation TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "two_headed_white_latex_mutant_unified"), "main");

    public static final ModelLayerLocation LATEX_NETHER_MANTA_RAY_MALE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_nether_manta_ray_male"), "main");


    /**
     * Paths may only use the characters ResourceLocation accepts: lowercase letters, digits, '_',
     * '-', '.' and '/'. An uppercase letter would make the constructor throw while the class
     * initialises, which breaks every access to these constants.
     */
    public static final ModelLayerLocation LATEX_HUMAN_FLESH_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "latex_human_flesh"), "main");

    public static final ModelLayerLocation WHITE_LATEX_FLYER_DRONE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "white_latex_flyer_drone"), "main");

    public static final ModelLayerLocation PURE_WHITE_LATEX_MERMAID_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "pure_white_latex_mermaid"), "main");

    public static final ModelLayerLocation PURE_WHITE_LATEX_HEAVY_UNITE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "pure_white_latex_heavy_unite"), "main");

    public static final ModelLayerLocation PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "pure_white_latex_milk_pudding_flyer"), "main");

    public static final ModelLayerLocation DARK_LATEX_CENTAUR_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "dark_latex_centaur"), "main");

    public static final ModelLayerLocation DARK_LATEX_MANTA_RAY_FEMALE_LAYER = new ModelLayerLocation(
            new ResourceLocation("furmutage", "dark_latex_manta_ray_female"), "main");
}
