// Stand-in for Minecraft's block: its state definition, default state, item and drops.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Builds the state definition in the constructor through the m_7926_ hook, so subclasses add their
 * properties there and set their own default state afterwards. The other numbered-name methods
 * only forward to their counterparts.
 */
public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
        f_49792_ = stateDefinition;
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        m_7926_(builder);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        defaultBlockState = state;
    }

    protected final void m_49959_(BlockState state) {
        registerDefaultState(state);
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    /** The default state with each property it shares with the given state set to that state's value. */
    public final BlockState withPropertiesOf(BlockState from) {
        return m_152465_(from);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final BlockState m_152465_(BlockState from) {
        BlockState state = defaultBlockState;
        for (net.minecraft.world.level.block.state.properties.Property p : from.getProperties()) {
            if (state.hasProperty(p)) state = state.setValue(p, from.getValue(p));
        }
        return state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState();
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return m_5573_(context);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return box(x1, y1, z1, x2, y2, z2);
    }

    /** Whether the block at pos offers a sturdy centre on the given face (a full block does). */
    public static boolean canSupportCenter(net.minecraft.world.level.LevelReader level, BlockPos pos, net.minecraft.core.Direction face) {
        BlockState state = level.getBlockState(pos);
        // Ignores face and accepts only a solid state whose shape is the full cube, whereas
        // Minecraft asks for a sturdy face centre, which some partial blocks also give.
        return state.isSolid() && state.getShape(level, pos) == Shapes.block();
    }

    public static boolean m_49863_(net.minecraft.world.level.LevelReader level, BlockPos pos, net.minecraft.core.Direction face) {
        return canSupportCenter(level, pos, face);
    }

    /** The item a pick-block gives. */
    public ItemStack getCloneItemStack(net.minecraft.world.level.BlockGetter level, BlockPos pos, BlockState state) {
        return m_7397_(level, pos, state);
    }

    public ItemStack m_7397_(net.minecraft.world.level.BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    /** Client-side display ticks (particles); the host's server never calls it. */
    public void animateTick(BlockState state, Level level, BlockPos pos, net.minecraft.util.RandomSource random) {
        m_214162_(state, level, pos, random);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, net.minecraft.util.RandomSource random) {
    }

    /** Drops experience worth the given amount (the level records it as an event line). */
    protected void popExperience(ServerLevel level, BlockPos pos, int amount) {
        if (amount > 0 && level.getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_DOBLOCKDROPS)) {
            // Records a text line in level.events instead of spawning experience orbs as Minecraft
            // does.
            level.events.add("experience " + amount + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
        }
    }

    protected void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        popExperience(level, pos, amount);
    }

    @Override
    public Item asItem() {
        Item item = Item.BY_BLOCK.get(this);
        return item != null ? item : Items.AIR;
    }

    public Item m_5456_() {
        return asItem();
    }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.causeFallDamage(fallDistance, 1.0F, entity.damageSources().fall());
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** Whether the face of state at pos toward the neighbour at neighborPos is drawn: not when a solid block hides it. */
    public static boolean shouldRenderFace(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos,
            net.minecraft.core.Direction face, BlockPos neighborPos) {
        // Looks only at whether the neighbour is solid and ignores state and face, unlike
        // Minecraft, which compares occlusion shapes.
        return !level.getBlockState(neighborPos).isSolid();
    }

    public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Minecraft also spawns break particles and angers nearby piglins for guarded blocks; this
        // stub only sends the game event.
        level.gameEvent(net.minecraft.world.level.gameevent.GameEvent.BLOCK_DESTROY, pos, net.minecraft.world.level.gameevent.GameEvent.Context.of(player, state));
    }

    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        m_6240_(level, player, pos, state, blockEntity, tool);
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // Minecraft also awards the mined-block statistic and adds food exhaustion before
        // dropping; this stub only drops.
        dropResources(state, level, pos, blockEntity, player, tool);
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return state.getDrops(new LootParams.Builder(level).withOrigin(pos).withBlockEntity(blockEntity));
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        return state.getDrops(new LootParams.Builder(level).withOrigin(pos).withBlockEntity(blockEntity).withEntity(entity).withTool(tool));
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos) {
        if (level instanceof ServerLevel server) {
            getDrops(state, server, pos, null).forEach(s -> popResource(level, pos, s));
            state.spawnAfterBreak(server, pos, ItemStack.EMPTY, true);
        }
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            getDrops(state, server, pos, blockEntity, entity, tool).forEach(s -> popResource(level, pos, s));
            state.spawnAfterBreak(server, pos, tool == null ? ItemStack.EMPTY : tool, true);
        }
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide || stack.isEmpty() || !level.getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_DOBLOCKDROPS)) return;
        // Spawns at the exact block centre with no random offset or default pickup delay, unlike
        // Minecraft.
        ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        level.addFreshEntity(item);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        popResource(level, pos, stack);
    }

    public String getDescriptionId() {
        return "block." + net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this).toString().replace(':', '.');
    }

    @Override
    public String toString() {
        return "Block{" + net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
