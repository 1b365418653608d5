// Stand-in for Minecraft's bow: how far a charge has gone for the ticks it was held.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** 0 to 1: (t² + 2t) / 3 with t the seconds held, capped at 1 (full after 20 ticks). */
    public static float getPowerForTime(int ticks) {
        float t = ticks / 20.0F;
        t = (t * t + t * 2.0F) / 3.0F;
        return Math.min(t, 1.0F);
    }

    public static float m_40661_(int ticks) {
        return getPowerForTime(ticks);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
