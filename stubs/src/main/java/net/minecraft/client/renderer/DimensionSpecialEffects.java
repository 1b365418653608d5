// Stand-in for Minecraft's DimensionSpecialEffects: a dimension type's sky and fog look (cloud
// height, sky type, fog colour, whether fog is thick at a place, sunrise colours).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();
    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public enum SkyType { NONE, NORMAL, END }

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** The effects registered for a dimension type id (the overworld's when none is). */
    public static DimensionSpecialEffects forType(ResourceLocation effectsId) {
        return EFFECTS.getOrDefault(effectsId, EFFECTS.get(new ResourceLocation("overworld")));
    }

    public static Map<ResourceLocation, DimensionSpecialEffects> registry() {
        return EFFECTS;
    }

    public Vec3 getBrightnessDependentFogColor(Vec3 fog, float brightness) {
        return m_5927_(fog, brightness);
    }

    /** The fog colour given the biome's and the brightness (getBrightnessDependentFogColor). */
    public abstract Vec3 m_5927_(Vec3 fog, float brightness);

    public boolean isFoggyAt(int x, int y) {
        return m_5781_(x, y);
    }

    /** Whether fog is thick at a column (isFoggyAt). */
    public abstract boolean m_5781_(int x, int y);

    public float[] getSunriseColor(float timeOfDay, float partialTicks) {
        return m_7518_(timeOfDay, partialTicks);
    }

    /** The sunrise colours, or null for none (getSunriseColor). */
    public float[] m_7518_(float timeOfDay, float partialTicks) {
        return null;
    }

    public float getCloudHeight() {
        return cloudLevel;
    }

    public boolean hasGround() {
        return hasGround;
    }

    public SkyType skyType() {
        return skyType;
    }

    public boolean forceBrightLightmap() {
        return forceBrightLightmap;
    }

    public boolean constantAmbientLight() {
        return constantAmbientLight;
    }

    /** The overworld's effects. */
    public static class OverworldEffects extends DimensionSpecialEffects {
        public OverworldEffects() {
            super(192.0F, true, SkyType.NORMAL, false, false);
        }

        @Override
        public Vec3 m_5927_(Vec3 fog, float brightness) {
            return fog.multiply(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
        }

        @Override
        public boolean m_5781_(int x, int y) {
            return false;
        }
    }

    static {
        EFFECTS.put(new ResourceLocation("overworld"), new OverworldEffects());
    }
}
