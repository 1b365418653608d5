// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    public static final float RAD_TO_DEG = (float) (180.0 / Math.PI);

    public static float m_14036_(float v, float min, float max) {
        return clamp(v, min, max);
    }

    public static int m_14045_(int v, int min, int max) {
        return clamp(v, min, max);
    }

    public static int floorDiv(int a, int b) {
        return Math.floorDiv(a, b);
    }

    public static int m_14042_(int a, int b) {
        return floorDiv(a, b);
    }

    public static int m_14143_(float v) {
        return floor(v);
    }

    /** The floor of a double (floor). */
    public static int m_14107_(double v) {
        return floor(v);
    }

    public static float m_14179_(float delta, float a, float b) {
        return lerp(delta, a, b);
    }

    public static float m_14031_(float v) {
        return sin(v);
    }

    public static float m_14089_(float v) {
        return cos(v);
    }

    /** The remainder of a / b, always in [0, b). */
    public static float positiveModulo(float a, float b) {
        return (a % b + b) % b;
    }

    public static float m_14091_(float a, float b) {
        return positiveModulo(a, b);
    }

    public static double positiveModulo(double a, double b) {
        return (a % b + b) % b;
    }

    public static double m_14109_(double a, double b) {
        return positiveModulo(a, b);
    }

    /**
     * Exact Math.sin and Math.cos here, whereas Minecraft's Mth.sin and Mth.cos read a precomputed
     * lookup table, so results can differ slightly from the game's.
     */
    public static float sin(float v) {
        return (float) Math.sin(v);
    }

    public static float cos(float v) {
        return (float) Math.cos(v);
    }

    public static float sqrt(float v) {
        return (float) Math.sqrt(v);
    }

    public static int floor(double v) {
        return (int) Math.floor(v);
    }

    public static int floor(float v) {
        return (int) Math.floor(v);
    }

    public static int ceil(double v) {
        return (int) Math.ceil(v);
    }

    public static int clamp(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float clamp(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double clamp(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double lerp(double delta, double a, double b) {
        return a + delta * (b - a);
    }

    public static float lerp(float delta, float a, float b) {
        return a + delta * (b - a);
    }

    public static double clampedLerp(double a, double b, double delta) {
        return delta < 0 ? a : delta > 1 ? b : lerp(delta, a, b);
    }

    /**
     * Exact Math.atan2 here, whereas Minecraft's Mth.atan2 is its own approximation, so angles may
     * differ slightly.
     */
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float wrapDegrees(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double wrapDegrees(double v) {
        double d = v % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float rotLerp(float delta, float a, float b) {
        return a + delta * wrapDegrees(b - a);
    }

    public static float approachDegrees(float from, float to, float step) {
        float d = wrapDegrees(to - from);
        return from + clamp(d, -step, step);
    }

    public static float abs(float v) {
        return Math.abs(v);
    }

    public static int nextInt(RandomSource random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static float nextFloat(RandomSource random, float min, float max) {
        return min >= max ? min : random.nextFloat() * (max - min) + min;
    }

    public static double nextDouble(RandomSource random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static int square(int v) {
        return v * v;
    }

    public static int positiveCeilDiv(int a, int b) {
        return -Math.floorDiv(-a, b);
    }

    public static double m_14136_(double y, double x) {
        return atan2(y, x);
    }

    public static float m_14177_(float v) {
        return wrapDegrees(v);
    }

    public static double m_14139_(double delta, double a, double b) {
        return lerp(delta, a, b);
    }
}
