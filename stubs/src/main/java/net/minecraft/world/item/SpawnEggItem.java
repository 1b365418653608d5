// Stand-in for Minecraft's spawn egg: used on a block it summons its entity type on the clicked
// face; two tint colours.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public int getColor(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    public int m_43211_(int tintIndex) {
        return getColor(tintIndex);
    }

    /**
     * The tag is ignored in this stub. Minecraft reads an entity id from the stack's EntityTag and
     * falls back to the default type.
     */
    public EntityType<?> getType(net.minecraft.nbt.CompoundTag tag) {
        return getDefaultType();
    }

    protected EntityType<?> getDefaultType() {
        return defaultType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        // This always uses the neighbouring cell. Minecraft spawns inside the clicked block when
        // that block has no collision shape, and sets a clicked spawner's entity instead.
        BlockPos at = context.getClickedPos().relative(context.getClickedFace());
        EntityType<?> type = getType(context.getItemInHand().getTag());
        Entity e = type.create(server);
        if (e == null) return InteractionResult.PASS;
        e.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        if (e instanceof Mob mob) mob.finalizeSpawn(server, server.getCurrentDifficultyAt(at), MobSpawnType.SPAWN_EGG, null, null);
        server.addFreshEntity(e);
        Player player = context.getPlayer();
        if (player == null || !player.getAbilities().f_35937_) context.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}
