// Stand-in for Minecraft's server player: opens menus with a container counter, receives messages.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player implements net.ltxprogrammer.changed.entity.PlayerDataExtension {
    public final MinecraftServer server;
    /** Messages sent to this player since the host last printed them. */
    public final List<String> messages = new ArrayList<>();
    private int containerCounter;

    public final MinecraftServer f_8924_;
    /** This player's connection (the mod reads it under its SRG name only). */
    public final net.minecraft.server.network.ServerGamePacketListenerImpl f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl(this);
    /** The recipes this player has unlocked (the recipe book), by id. */
    private final java.util.Set<net.minecraft.resources.ResourceLocation> knownRecipes = new java.util.LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.f_8924_ = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public void sendSystemMessage(Component message) {
        messages.add(message.getString());
    }

    /** Unlocks recipes in this player's recipe book; the number newly unlocked. */
    public int awardRecipes(java.util.Collection<? extends net.minecraft.world.item.crafting.Recipe<?>> recipes) {
        int n = 0;
        for (net.minecraft.world.item.crafting.Recipe<?> r : recipes) if (knownRecipes.add(r.getId())) n++;
        return n;
    }

    public int m_7281_(java.util.Collection<? extends net.minecraft.world.item.crafting.Recipe<?>> recipes) {
        return awardRecipes(recipes);
    }

    /** Takes recipes out of this player's recipe book; the number taken. */
    public int resetRecipes(java.util.Collection<? extends net.minecraft.world.item.crafting.Recipe<?>> recipes) {
        int n = 0;
        for (net.minecraft.world.item.crafting.Recipe<?> r : recipes) if (knownRecipes.remove(r.getId())) n++;
        return n;
    }

    public int m_7279_(java.util.Collection<? extends net.minecraft.world.item.crafting.Recipe<?>> recipes) {
        return resetRecipes(recipes);
    }

    public java.util.Set<net.minecraft.resources.ResourceLocation> knownRecipes() {
        return java.util.Collections.unmodifiableSet(knownRecipes);
    }

    /**
     * The host's respawn (vanilla makes a new player at the spawn point): a dead player stands up
     * where it fell (back in the level if its death had removed it), with full health and food and
     * no effects.
     */
    public boolean respawn() {
        if (!isDeadOrDying()) return false;
        // The game makes a new player with freshly attached capabilities and posts Clone (wasDeath)
        // so listeners copy from the dead one, whose capabilities its removal invalidated; here
        // this object stays the player and carries on with the new one's capabilities.
        ServerPlayer fresh = new ServerPlayer(server, serverLevel(), getScoreboardName());
        invalidateCaps();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(fresh, this, true));
        takeCapabilitiesFrom(fresh);
        if (isRemoved()) {
            unsetRemoved();
            level().addFreshEntity(this);
        }
        dead = false;
        deathTime = 0;
        f_19802_ = 0; // a new life has no hurt cooldown left
        setHealth(getMaxHealth());
        removeAllEffects();
        getFoodData().setFoodLevel(20);
        return true;
    }

    public void openMenu(MenuProvider provider) {
        if (f_36096_ != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu != null) f_36096_ = menu;
    }

    @Override
    public void closeContainer() {
        f_36096_.removed(this);
        super.closeContainer();
    }
}
