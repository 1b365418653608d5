// Stand-in for Minecraft's vanilla foods the mod names.
package net.minecraft.world.food;

public final class Foods {
    public static final FoodProperties SWEET_BERRIES = new FoodProperties.Builder().nutrition(2).saturationMod(0.1F).build();
    public static final FoodProperties PUMPKIN_PIE = new FoodProperties.Builder().nutrition(8).saturationMod(0.3F).build();
    /** The small, quick food the latex clumps are eaten as. */
    public static final FoodProperties f_38828_ = new FoodProperties.Builder().nutrition(1).saturationMod(0.3F).fast().build();

    private Foods() {
    }
}
