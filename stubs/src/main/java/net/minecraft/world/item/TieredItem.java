// Stand-in for Minecraft's tiered item: a tool of a tier, its durability the tier's uses unless
// the properties give one.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }

    @Override
    public int m_6473_() {
        return tier.getEnchantmentValue();
    }
}
