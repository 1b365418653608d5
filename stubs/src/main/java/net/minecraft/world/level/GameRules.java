// Stand-in for Minecraft's game rules: named boolean and integer rules with vanilla defaults.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    /**
     * Holds only the rules declared below; Minecraft defines many more, so other rules are absent
     * here.
     */
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    public static final Key<BooleanValue> RULE_MOBGRIEFING = bool("mobGriefing", true);
    public static final Key<BooleanValue> f_46132_ = RULE_MOBGRIEFING;
    public static final Key<BooleanValue> RULE_DOMOBSPAWNING = bool("doMobSpawning", true);
    public static final Key<BooleanValue> f_46134_ = RULE_DOMOBSPAWNING;
    public static final Key<BooleanValue> RULE_FORGIVE_DEAD_PLAYERS = bool("forgiveDeadPlayers", true);
    public static final Key<BooleanValue> f_46126_ = RULE_FORGIVE_DEAD_PLAYERS;
    public static final Key<BooleanValue> RULE_DOMOBLOOT = bool("doMobLoot", true);
    public static final Key<BooleanValue> RULE_DOBLOCKDROPS = bool("doTileDrops", true);
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = bool("keepInventory", false);
    public static final Key<BooleanValue> RULE_DAYLIGHT = bool("doDaylightCycle", true);
    public static final Key<IntegerValue> RULE_RANDOMTICKING = integer("randomTickSpeed", 3);

    private final Map<Key<?>, Object> values = new LinkedHashMap<>();

    public GameRules() {
        for (Key<?> k : KEYS.values()) values.put(k, k.defaultValue);
    }

    private static Key<BooleanValue> bool(String id, boolean def) {
        Key<BooleanValue> k = new Key<>(id, def);
        KEYS.put(id, k);
        return k;
    }

    private static Key<IntegerValue> integer(String id, int def) {
        Key<IntegerValue> k = new Key<>(id, def);
        KEYS.put(id, k);
        return k;
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return (Boolean) values.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return getBoolean(key);
    }

    public int getInt(Key<IntegerValue> key) {
        return (Integer) values.get(key);
    }

    /** Sets a rule from its text form (the host's `gamerule` command); false for an unknown rule. */
    public boolean set(String id, String text) {
        Key<?> k = KEYS.get(id);
        if (k == null) return false;
        values.put(k, k.defaultValue instanceof Boolean ? (Object) Boolean.parseBoolean(text) : (Object) Integer.parseInt(text));
        return true;
    }

    public Object get(String id) {
        Key<?> k = KEYS.get(id);
        return k == null ? null : values.get(k);
    }

    public static final class Key<T> {
        private final String id;
        private final Object defaultValue;

        Key(String id, Object defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    /**
     * Empty marker here; in Minecraft it holds a rule's current value, read with get().
     */
    public static class BooleanValue {
    }

    public static class IntegerValue {
    }
}
