// The stand-in's mod dimensions: a level for each data/<ns>/dimension/<id>.json, filled by the
// chunk generator its JSON names once that generator's part of the mod is in the build.
package standin;

import java.io.PrintStream;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

final class Dimensions {
    private Dimensions() {
    }

    static ServerLevel create(MinecraftServer server, ResourceKey<Level> key, JsonObject json, PrintStream out) {
        String generator = json.getAsJsonObject("generator").get("type").getAsString();
        out.println("dimension " + key.location() + ": generator " + generator + " is not in the build, so the level stays empty");
        return new ServerLevel(server, key, -64, 384, null);
    }
}
