// Stand-in for Minecraft's loot context parameter set: the parameters a kind of roll must have.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(String name, Set<LootContextParam<?>> required) {
}
