/*
 * Swaps the vanilla recipe book atlas for the eugenics atlas, but only while the eugenics crafting
 * screen or menu is open. Any other texture is returned unchanged.
 */
package net.syrero.furmutage.client.gui;

import net.syrero.furmutage.menu.EugenicsCraftingMenu;
import net.syrero.furmutage.menu.client.EugenicsCraftingScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public final class EugenicsRecipeBookTextures {
    public static final ResourceLocation EUGENICS_ATLAS =
        new ResourceLocation("furmutage", "textures/gui/eugenics_recipe_book.png");
    private static final String VANILLA_ATLAS_PATH = "textures/gui/recipe_book.png";

    private EugenicsRecipeBookTextures() {
    }

    public static ResourceLocation resolve(ResourceLocation texture) {
        // Only the path is compared, so a texture in any namespace with that path is redirected.
        if (isEugenicsCraftingOpen() && VANILLA_ATLAS_PATH.equals(texture.m_135815_())) {
            return EUGENICS_ATLAS;
        }

        return texture;
    }

    private static boolean isEugenicsCraftingOpen() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91080_ instanceof EugenicsCraftingScreen) {
            return true;
        }

        // This is the fallback when the current screen is some other type. It tests the player's
        // open menu instead, and a null player gives false.
        return minecraft.f_91074_ != null && minecraft.f_91074_.f_36096_ instanceof EugenicsCraftingMenu;
    }
}
