// Stand-in for Minecraft's block behaviour: block properties and the hooks the level calls
// (random and scheduled ticks, placement and removal, shape updates, use, survival, collision).
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.storage.loot.LootParams;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    protected final boolean isRandomlyTicking;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.isRandomlyTicking = properties.isRandomlyTicking;
    }

    public Properties properties() {
        return properties;
    }

    public boolean isRandomlyTicking(BlockState state) {
        return isRandomlyTicking;
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        m_213898_(state, level, pos, random);
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tick(state, level, pos, random);
    }

    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        m_6807_(state, level, pos, oldState, isMoving);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        m_6810_(state, level, pos, newState, isMoving);
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
    }

    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return m_6227_(state, level, pos, player, hand, hit);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void attack(BlockState state, Level level, BlockPos pos, Player player) {
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return m_7898_(state, level, pos);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5939_(state, level, pos, context);
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }

    /** The shape drawn for the block's outline and light (the host does not draw it). */
    public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5909_(state, level, pos, context);
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCollisionShape(state, level, pos, context);
    }

    /** The shape a click may hit besides the outline. */
    public VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return m_6079_(state, level, pos);
    }

    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }

    /** How the block is drawn: a model, an animated block entity, or nothing. */
    public net.minecraft.world.level.block.RenderShape getRenderShape(BlockState state) {
        return m_7514_(state);
    }

    public net.minecraft.world.level.block.RenderShape m_7514_(BlockState state) {
        return net.minecraft.world.level.block.RenderShape.MODEL;
    }

    /** The menu a use of this block may open (a container block answers its block entity). */
    public net.minecraft.world.MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        return m_7246_(state, level, pos);
    }

    public net.minecraft.world.MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    /** Runs after the block's drops were spawned on a break (experience, extra items). */
    public void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        m_213646_(state, level, pos, tool, dropExperience);
    }

    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    public BlockState rotate(BlockState state, net.minecraft.world.level.block.Rotation rotation) {
        return m_6843_(state, rotation);
    }

    public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) {
        return state;
    }

    public BlockState mirror(BlockState state, net.minecraft.world.level.block.Mirror mirror) {
        return m_6943_(state, mirror);
    }

    public BlockState m_6943_(BlockState state, net.minecraft.world.level.block.Mirror mirror) {
        return state;
    }

    /** Whether a flowing fluid may wash this block away. */
    public boolean canBeReplaced(BlockState state, net.minecraft.world.level.material.Fluid fluid) {
        return m_5946_(state, fluid);
    }

    public boolean m_5946_(BlockState state, net.minecraft.world.level.material.Fluid fluid) {
        // A block counts only if it is replaceable and holds no fluid of the same type. Minecraft
        // allows any replaceable or non-solid state to be replaced.
        return properties.replaceable && !(fluid != null && state.getFluidState().getType() == fluid);
    }

    /** The id of the block's loot table: blocks/<block path> in the block's namespace. */
    public net.minecraft.resources.ResourceLocation getLootTable() {
        // The blocks/ id is given even for a noLootTable block, which in Minecraft answers the
        // empty loot table.
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey((Block) this);
        return new net.minecraft.resources.ResourceLocation(id.getNamespace(), "blocks/" + id.getPath());
    }

    public final net.minecraft.resources.ResourceLocation m_60589_() {
        return getLootTable();
    }

    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        m_7892_(state, level, pos, entity);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    public boolean canBeReplaced(BlockState state, net.minecraft.world.item.context.BlockPlaceContext context) {
        // The item in hand is ignored here. Minecraft refuses the replacement when the held item
        // is this block's own item.
        return properties.replaceable;
    }

    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        return m_49635_(state, params);
    }

    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        if (properties.noLootTable) return new java.util.ArrayList<>();
        return params.withParameter(net.minecraft.world.level.storage.loot.parameters.LootContextParams.BLOCK_STATE, state).dropsOf(state);
    }

    public float getExplosionResistance() {
        return properties.explosionResistance;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        boolean replaceable;
        boolean isAir;
        boolean noLootTable;
        boolean requiresTool;
        float destroyTime;
        float explosionResistance;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float friction = 0.6F;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;
        net.minecraft.world.level.block.SoundType soundType = net.minecraft.world.level.block.SoundType.STONE;

        public static Properties of() {
            return new Properties();
        }

        public static Properties copy(BlockBehaviour block) {
            Properties p = new Properties();
            Properties o = block.properties;
            p.hasCollision = o.hasCollision;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.replaceable = o.replaceable;
            p.isAir = o.isAir;
            p.requiresTool = o.requiresTool;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.lightEmission = o.lightEmission;
            p.friction = o.friction;
            p.speedFactor = o.speedFactor;
            p.jumpFactor = o.jumpFactor;
            p.soundType = o.soundType;
            return p;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        public Properties randomTicks() {
            isRandomlyTicking = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties air() {
            isAir = true;
            return this;
        }

        public Properties noLootTable() {
            noLootTable = true;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            requiresTool = true;
            return this;
        }

        public Properties strength(float destroy, float resistance) {
            destroyTime = destroy;
            explosionResistance = Math.max(0, resistance);
            return this;
        }

        public Properties strength(float both) {
            return strength(both, both);
        }

        public Properties instabreak() {
            return strength(0);
        }

        public Properties lightLevel(ToIntFunction<BlockState> f) {
            lightEmission = f;
            return this;
        }

        public Properties friction(float f) {
            friction = f;
            return this;
        }

        public Properties speedFactor(float f) {
            speedFactor = f;
            return this;
        }

        public Properties jumpFactor(float f) {
            jumpFactor = f;
            return this;
        }

        public Properties noOcclusion() {
            // Occlusion is not recorded here, unlike Minecraft, where this stops the block from
            // hiding its neighbours' faces.
            return this;
        }

        public Properties sound(net.minecraft.world.level.block.SoundType sound) {
            soundType = sound;
            return this;
        }

        public Properties m_60918_(net.minecraft.world.level.block.SoundType sound) {
            return sound(sound);
        }

        public Properties dynamicShape() {
            // Nothing is recorded here, while Minecraft marks the block's shape as not cacheable.
            return this;
        }

        public boolean hasCollision() {
            return hasCollision;
        }

        public float destroyTime() {
            return destroyTime;
        }
    }

    /** The state-level view of a block's behaviour, as Minecraft's BlockStateBase. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public Block m_60734_() {
            return getBlock();
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean m_60713_(Block block) {
            return is(block);
        }

        public boolean is(net.minecraft.tags.TagKey<Block> tag) {
            return net.minecraft.core.registries.BuiltInRegistries.BLOCK.isInTag(tag, owner);
        }

        public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) {
            return is(tag);
        }

        public boolean isAir() {
            return owner.properties().isAir;
        }

        public boolean m_60795_() {
            return isAir();
        }

        public boolean canBeReplaced() {
            return owner.properties().replaceable;
        }

        public boolean m_247087_() {
            return canBeReplaced();
        }

        public boolean isSolid() {
            // Solidity comes only from the collision and replaceable flags. Minecraft decides it
            // from the size of the collision shape, unless solidity is forced on or off.
            return owner.properties().hasCollision && !owner.properties().replaceable;
        }

        public boolean m_280296_() {
            return isSolid();
        }

        /** Whether the state stops movement through it (a colliding, non-replaceable block). */
        public boolean blocksMotion() {
            return owner.properties().hasCollision && !isAir() && !owner.properties().replaceable;
        }

        public boolean m_280555_() {
            return blocksMotion();
        }

        /** Whether the face of this block toward a neighbour is full (a full solid block's faces are). */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
            // The shape is compared by identity with Shapes.block() and the face is ignored, so
            // any other shape gives false on every face. Minecraft tests the given face of the
            // support shape, so a bottom slab's bottom face is sturdy there.
            return isSolid() && getShape(level, pos) == Shapes.block();
        }

        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            return isFaceSturdy(level, pos, face);
        }

        public boolean hasBlockEntity() {
            return owner instanceof EntityBlock;
        }

        public boolean isRandomlyTicking() {
            return owner.isRandomlyTicking(asState());
        }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.randomTick(asState(), level, pos, random);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.tick(asState(), level, pos, random);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
            owner.onPlace(asState(), level, pos, oldState, isMoving);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
            owner.onRemove(asState(), level, pos, newState, isMoving);
        }

        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.updateShape(asState(), direction, neighborState, level, pos, neighborPos);
        }

        public void neighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
            owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, isMoving);
        }

        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.use(asState(), level, hit.getBlockPos(), player, hand, hit);
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) {
            return owner.canSurvive(asState(), level, pos);
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return canSurvive(level, pos);
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return owner.getShape(asState(), level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return owner.getCollisionShape(asState(), level, pos, CollisionContext.empty());
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return getCollisionShape(level, pos);
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getCollisionShape(asState(), level, pos, context);
        }

        public void entityInside(Level level, BlockPos pos, Entity entity) {
            owner.entityInside(asState(), level, pos, entity);
        }

        public FluidState getFluidState() {
            return owner.getFluidState(asState());
        }

        public FluidState m_60819_() {
            return getFluidState();
        }

        public int getLightEmission() {
            return owner.properties().lightEmission.applyAsInt(asState());
        }

        public float getDestroySpeed(BlockGetter level, BlockPos pos) {
            return owner.properties().destroyTime;
        }

        public float m_60800_(BlockGetter level, BlockPos pos) {
            return getDestroySpeed(level, pos);
        }

        public List<ItemStack> getDrops(LootParams.Builder params) {
            return owner.getDrops(asState(), params);
        }

        public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
            owner.spawnAfterBreak(asState(), level, pos, tool, dropExperience);
        }

        public net.minecraft.world.MenuProvider getMenuProvider(Level level, BlockPos pos) {
            return owner.getMenuProvider(asState(), level, pos);
        }

        public BlockState rotate(net.minecraft.world.level.block.Rotation rotation) {
            return owner.rotate(asState(), rotation);
        }

        public BlockState mirror(net.minecraft.world.level.block.Mirror mirror) {
            return owner.mirror(asState(), mirror);
        }

        public net.minecraft.world.level.block.RenderShape getRenderShape() {
            return owner.getRenderShape(asState());
        }

        public net.minecraft.world.level.block.SoundType getSoundType() {
            return owner.properties().soundType;
        }

        public boolean canBeReplaced(net.minecraft.world.level.material.Fluid fluid) {
            return owner.canBeReplaced(asState(), fluid);
        }

        @Override
        public String toString() {
            return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(owner) + valuesText();
        }
    }
}
