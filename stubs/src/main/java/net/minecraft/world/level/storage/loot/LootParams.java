// Stand-in for Minecraft's loot parameters: the level and the values (entity, origin, block state,
// block entity, tool) a loot table is rolled with. Block and entity drops roll the table named by
// the block's or entity type's id (standin.Loot holds the tables read from data).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import standin.Loot;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public ServerLevel m_287182_() {
        return getLevel();
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) {
        // An absent parameter gives null here, unlike Minecraft, which throws
        // NoSuchElementException.
        return (T) params.get(param);
    }

    /** Rolls an entity's loot table and drops the items where it died. */
    public static void dropEntityLoot(LivingEntity entity, DamageSource source) {
        if (!(entity.level() instanceof ServerLevel level) || !level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) return;
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        for (ItemStack s : Loot.roll(new ResourceLocation(id.getNamespace(), "entities/" + id.getPath()), level.random, ItemStack.EMPTY)) {
            entity.spawnAtLocation(s);
        }
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public ServerLevel m_287258_() {
            return getLevel();
        }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            return withParameter(param, value);
        }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getOptionalParameter(LootContextParam<T> param) {
            return (T) params.get(param);
        }

        public <T> T m_287159_(LootContextParam<T> param) {
            return getOptionalParameter(param);
        }

        public Builder withOrigin(BlockPos pos) {
            return withOptionalParameter(LootContextParams.ORIGIN, pos == null ? null : Vec3.atCenterOf(pos));
        }

        public Builder withBlockEntity(BlockEntity be) {
            return withOptionalParameter(LootContextParams.BLOCK_ENTITY, be);
        }

        public Builder withEntity(Entity e) {
            return withOptionalParameter(LootContextParams.THIS_ENTITY, e);
        }

        public Builder withTool(ItemStack stack) {
            return withParameter(LootContextParams.TOOL, stack == null ? ItemStack.EMPTY : stack);
        }

        /** The parameters for a roll of the given kind (a missing required one is an error). */
        public LootParams create(LootContextParamSet set) {
            for (LootContextParam<?> p : set.required()) {
                // A missing tool is filled with the empty stack here, while Minecraft throws for
                // any missing required parameter.
                if (p == LootContextParams.TOOL) params.putIfAbsent(p, ItemStack.EMPTY);
                else if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required loot parameter " + p.getName() + " for a " + set.name() + " roll");
            }
            return new LootParams(level, new HashMap<>(params));
        }

        public LootParams m_287235_(LootContextParamSet set) {
            return create(set);
        }

        /** Rolls the block's loot table (none for a block without one). */
        public List<ItemStack> dropsOf(BlockState state) {
            ItemStack tool = getOptionalParameter(LootContextParams.TOOL);
            return Loot.roll(state.getBlock().getLootTable(), level.random, tool == null ? ItemStack.EMPTY : tool);
        }
    }
}
