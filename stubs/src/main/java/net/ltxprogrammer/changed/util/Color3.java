// Stand-in for Changed's RGB colour.
package net.ltxprogrammer.changed.util;

public record Color3(float red, float green, float blue) {
    public static final Color3 WHITE = new Color3(1.0F, 1.0F, 1.0F);
    public static final Color3 DARK = new Color3(0.2F, 0.2F, 0.2F);
    public static final Color3 BLACK = new Color3(0.0F, 0.0F, 0.0F);

    public static Color3 fromInt(int rgb) {
        return new Color3(((rgb >> 16) & 255) / 255F, ((rgb >> 8) & 255) / 255F, (rgb & 255) / 255F);
    }

    public int toInt() {
        return (Math.round(red * 255) << 16) | (Math.round(green * 255) << 8) | Math.round(blue * 255);
    }
}
