/*
 * Holds the custom atlas location and a redirect. resolve swaps the stock recipe_book.png path for
 * THECOMPANY_ATLAS only while a TheCompany crafting screen or menu is open, so other screens keep
 * the stock texture.
 */
package net.syrero.furmutage.client.gui;

import net.syrero.furmutage.menu.TheCompanyCraftingMenu;
import net.syrero.furmutage.menu.client.TheCompanyCraftingScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public final class TheCompanyRecipeBookTextures {
    public static final ResourceLocation THECOMPANY_ATLAS =
            new ResourceLocation("furmutage", "textures/gui/thecompany_recipe_book.png");

    private static final String VANILLA_ATLAS_PATH = "textures/gui/recipe_book.png";

    private TheCompanyRecipeBookTextures() {
    }

    public static ResourceLocation resolve(ResourceLocation texture) {
        // Only the path is compared, so that path under any namespace is redirected; every other
        // texture comes back unchanged.
        if (isTheCompanyCraftingOpen() && VANILLA_ATLAS_PATH.equals(texture.m_135815_())) {
            return THECOMPANY_ATLAS;
        }
        return texture;
    }

    private static boolean isTheCompanyCraftingOpen() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!(minecraft.f_91080_ instanceof TheCompanyCraftingScreen)) {
            // If the screen check fails, the menu held by f_91074_ is checked instead; a null
            // f_91074_ counts as not open.
            return minecraft.f_91074_ != null && minecraft.f_91074_.f_36096_ instanceof TheCompanyCraftingMenu;
        }
        return true;
    }
}
