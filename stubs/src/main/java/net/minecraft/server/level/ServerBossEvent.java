// Stand-in for Minecraft's server boss bar: the players who see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/**
 * Keeps the bar's viewers in a list and a visibility flag without sending anything, unlike
 * Minecraft, which also sends the bar's packets to a player's connection when that player is added
 * while the bar is visible, and to every viewer when visibility changes.
 */
public class ServerBossEvent extends BossEvent {
    static {
        // The host's `entity` command shows the boss bars an entity holds (as fields of its class).
        standin.Describers.register(e -> {
            List<String> out = new ArrayList<>();
            for (Class<?> c = e.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (!ServerBossEvent.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    try {
                        f.setAccessible(true);
                        if (f.get(e) instanceof ServerBossEvent bar) out.add(bar.describe());
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // a field the host cannot read is left out
                    }
                }
            }
            return out;
        });
    }

    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        m_6543_(player);
    }

    public void m_6543_(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public void removePlayer(ServerPlayer player) {
        m_6539_(player);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
    }

    public void removeAllPlayers() {
        m_7706_();
    }

    public void m_7706_() {
        players.clear();
    }

    public Collection<ServerPlayer> getPlayers() {
        return Collections.unmodifiableList(players);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /** One line for the host: "bossbar <name> <percent>% <color> players <n>". */
    public String describe() {
        return String.format(Locale.ROOT, "bossbar %s %.0f%% %s players %d", name == null ? "" : name.getString(), progress * 100.0F,
                color.name().toLowerCase(Locale.ROOT), players.size());
    }
}
