// Stand-in for Minecraft's loot context parameter sets: a block roll needs the block state, the
// origin and the tool.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public final class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block",
            Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN, LootContextParams.TOOL));
    public static final LootContextParamSet f_81421_ = BLOCK;

    private LootContextParamSets() {
    }
}
