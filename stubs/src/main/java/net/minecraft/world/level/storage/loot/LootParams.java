// Stand-in for Minecraft's loot parameters: the level, origin, block entity, entity and tool a loot
// table is rolled with. Block and entity drops roll the table named by the block's or entity
// type's id (standin.Loot holds the tables read from data).
package net.minecraft.world.level.storage.loot;

import java.util.List;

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
import standin.Loot;

public class LootParams {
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
        private BlockPos origin;
        private BlockEntity blockEntity;
        private Entity entity;
        private ItemStack tool = ItemStack.EMPTY;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public Builder withOrigin(BlockPos pos) {
            origin = pos;
            return this;
        }

        public Builder withBlockEntity(BlockEntity be) {
            blockEntity = be;
            return this;
        }

        public Builder withEntity(Entity e) {
            entity = e;
            return this;
        }

        public Builder withTool(ItemStack stack) {
            tool = stack == null ? ItemStack.EMPTY : stack;
            return this;
        }

        /** Rolls the block's loot table (none for a block without one). */
        public List<ItemStack> dropsOf(BlockState state) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
            return Loot.roll(new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath()), level.random, tool);
        }
    }
}
