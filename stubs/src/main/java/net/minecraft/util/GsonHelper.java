// Stand-in for Minecraft's JSON helpers: typed member reads with defaults, failing with a clear
// message when a required member is missing or of the wrong kind.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {
    }

    public static boolean isArrayNode(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonArray();
    }

    public static boolean m_13885_(JsonObject json, String key) {
        return isArrayNode(json, key);
    }

    public static String convertToString(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + e);
    }

    public static String m_13805_(JsonElement e, String name) {
        return convertToString(e, name);
    }

    public static String getAsString(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        return convertToString(json.get(key), key);
    }

    public static String m_13906_(JsonObject json, String key) {
        return getAsString(json, key);
    }

    public static String getAsString(JsonObject json, String key, String fallback) {
        return json.has(key) ? convertToString(json.get(key), key) : fallback;
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return getAsString(json, key, fallback);
    }

    public static JsonObject getAsJsonObject(JsonObject json, String key) {
        if (json.has(key) && json.get(key).isJsonObject()) return json.getAsJsonObject(key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
    }

    public static JsonObject m_13930_(JsonObject json, String key) {
        return getAsJsonObject(json, key);
    }

    public static JsonArray getAsJsonArray(JsonObject json, String key) {
        if (isArrayNode(json, key)) return json.getAsJsonArray(key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        return getAsJsonArray(json, key);
    }

    /**
     * The value goes straight to Gson's getAsFloat, so a numeric string such as "1.5" is read
     * here, whereas Minecraft accepts only a JSON number and throws JsonSyntaxException otherwise.
     */
    public static float getAsFloat(JsonObject json, String key, float fallback) {
        return json.has(key) ? json.get(key).getAsFloat() : fallback;
    }

    public static float m_13820_(JsonObject json, String key, float fallback) {
        return getAsFloat(json, key, fallback);
    }

    public static int getAsInt(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return getAsInt(json, key, fallback);
    }

    /**
     * As with getAsFloat, this stub reads any value Gson can turn into an int, while Minecraft
     * requires a JSON number.
     */
    public static int getAsInt(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find an int");
        return json.get(key).getAsInt();
    }

    public static boolean getAsBoolean(JsonObject json, String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }
}
