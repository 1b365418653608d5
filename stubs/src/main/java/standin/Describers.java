// Extra lines the host's `entity` and `player` commands print, added by parts of the stand-in
// host (e.g. a transfurred player's form).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.world.entity.Entity;

public final class Describers {
    private static final List<Function<Entity, List<String>>> DESCRIBERS = new ArrayList<>();

    private Describers() {
    }

    public static void register(Function<Entity, List<String>> describer) {
        DESCRIBERS.add(describer);
    }

    static List<String> describe(Entity e) {
        List<String> out = new ArrayList<>();
        if (e instanceof net.minecraft.world.entity.item.ItemEntity item) out.add("item " + item.getItem()); // what a dropped item holds
        for (Function<Entity, List<String>> d : DESCRIBERS) out.addAll(d.apply(e));
        return out;
    }
}
