/*
 * A central table of furmutage entity texture paths shared by the white latex renderers. Each
 * constant is built once, during class initialisation, by texture(), which turns a short name into
 * a path under the furmutage namespace. Renderers return these fields from m_5478_, or from a
 * layer such as WhiteLatexSlimeOuterLayer, so repeated calls reuse one ResourceLocation. The iron
 * golem, ravager, turtle, warden, wither and wither skull renderers keep their own paths instead.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.resources.ResourceLocation;

public final class WhiteLatexVanillaMobTextures {
    private WhiteLatexVanillaMobTextures() {} // Don't instantiate!

    /**
     * Prefixes textures/entity/ and appends .png, so texture("white_latex_bat") gives
     * furmutage:textures/entity/white_latex_bat.png. A null name becomes the text null through
     * string concatenation, and nothing checks that the file exists.
     */
    public static ResourceLocation texture(String textureName) {
        return new ResourceLocation("furmutage", "textures/entity/" + textureName + ".png");
    }

    /**
     * These fields are declared after texture() and initialised in textual order when the class
     * loads. Each call returns a new ResourceLocation, which the field then holds.
     */
    public static final ResourceLocation ALLAY = texture("white_latex_allay");
    public static final ResourceLocation AXOLOTL = texture("white_latex_axolotl");
    public static final ResourceLocation BAT = texture("white_latex_bat");
    public static final ResourceLocation BEE = texture("white_latex_bee");
    public static final ResourceLocation BLAZE = texture("white_latex_blaze");
    public static final ResourceLocation CAMEL = texture("white_latex_camel");
    public static final ResourceLocation CAT = texture("white_latex_cat");
    public static final ResourceLocation CHICKEN = texture("white_latex_chicken");
    public static final ResourceLocation COW = texture("white_latex_cow");
    public static final ResourceLocation DOLPHIN = texture("white_latex_dolphin");
    public static final ResourceLocation DONKEY = texture("white_latex_donkey");
    public static final ResourceLocation ENDERMAN = texture("white_latex_enderman");
    public static final ResourceLocation ENDERMITE = texture("white_latex_endermite");
    public static final ResourceLocation FOX = texture("white_latex_fox");
    public static final ResourceLocation FROG = texture("white_latex_frog");
    public static final ResourceLocation GHAST = texture("white_latex_ghast");
    /**
     * The file name ends in _fire while the constant says CHARGING. The path is built only from
     * the string argument, so the constant's name has no effect on which file is used.
     */
    public static final ResourceLocation GHAST_CHARGING = texture("white_latex_ghast_fire");
    public static final ResourceLocation GOAT = texture("white_latex_goat");
    public static final ResourceLocation GUARDIAN = texture("white_latex_guardian");
    public static final ResourceLocation HORSE = texture("white_latex_horse");
    public static final ResourceLocation LLAMA = texture("white_latex_llama");
    public static final ResourceLocation MAGMA_CUBE = texture("white_latex_magma_cube");
    public static final ResourceLocation MULE = texture("white_latex_mule");
    public static final ResourceLocation OCELOT = texture("white_latex_ocelot");
    public static final ResourceLocation PANDA = texture("white_latex_panda");
    /**
     * WhiteLatexPandaRenderer uses this when m_29154_ reports LAZY. The file is
     * white_latex_panda2.png, not a name containing lazy.
     */
    public static final ResourceLocation PANDA_LAZY = texture("white_latex_panda2");
    public static final ResourceLocation PARROT = texture("white_latex_parrot");
    public static final ResourceLocation PHANTOM = texture("white_latex_phantom");
    public static final ResourceLocation PIG = texture("white_latex_pig");
    public static final ResourceLocation POLAR_BEAR = texture("white_latex_polar_bear");
    public static final ResourceLocation RABBIT = texture("white_latex_rabbit");
    public static final ResourceLocation SHEEP = texture("white_latex_sheep");
    public static final ResourceLocation SHULKER = texture("white_latex_shulker");
    public static final ResourceLocation SILVERFISH = texture("white_latex_silverfish");
    public static final ResourceLocation SLIME = texture("white_latex_slime");
    /**
     * Returned by WhiteLatexSlimeOuterLayer. It is separate from SLIME, which
     * WhiteLatexSlimeRenderer's own m_5478_ returns.
     */
    public static final ResourceLocation SLIME_OUTER = texture("white_latex_slime_outer");
    public static final ResourceLocation SNIFFER = texture("white_latex_sniffer");
    public static final ResourceLocation SPIDER = texture("white_latex_spider");
    public static final ResourceLocation TURTLE = texture("white_latex_turtle");
    public static final ResourceLocation VEX = texture("white_latex_vex");
    public static final ResourceLocation WOLF = texture("white_latex_wolf");
    public static final ResourceLocation ZOGLIN = texture("white_latex_zoglin");
}
