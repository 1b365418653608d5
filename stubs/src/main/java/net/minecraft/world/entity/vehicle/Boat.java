// Stand-in for Minecraft's boat: a player using it rides it; hit enough, it breaks and drops its
// item (getDropItem).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public Boat(Level level, double x, double y, double z) {
        this(EntityType.BOAT, level);
        setPos(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    public Item getDropItem() {
        return m_38369_();
    }

    public Item m_38369_() {
        // Always air in this stub, unlike Minecraft, where a boat returns the boat item of its own
        // wood type, so a boat broken here drops air.
        return Items.AIR;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (player.isShiftKeyDown() || isVehicle()) return InteractionResult.PASS;
        if (!level().isClientSide) return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level().isClientSide || isRemoved() || isInvulnerableTo(source)) return false;
        damage += amount * 10.0F;
        boolean creative = source.getEntity() instanceof Player p && p.getAbilities().f_35937_;
        if (creative || damage > 40.0F) {
            if (!creative) spawnAtLocation(getDropItem());
            discard();
        }
        return true;
    }
}
