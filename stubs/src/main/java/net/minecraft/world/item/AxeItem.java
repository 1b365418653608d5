// Stand-in for Minecraft's axe: a digging tool (the stand-in names no axe block tag).
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, null, properties);
    }
}
