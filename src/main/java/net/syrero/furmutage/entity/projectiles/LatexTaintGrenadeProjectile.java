/*
 * Converts the area around a thrown latex grenade's impact into tainted or latex blocks, on the
 * server only. The entity type decides dark or white, and that choice drives the returned item,
 * the static replacement map and every fallback lookup. Every block within radius 8 of the hit is
 * checked. Blocks.f_49990_ becomes a latex fluid; any other block goes to the map, then to tag and
 * block rules, then to the Immersive Weathering compat checks, and the first non-null result
 * replaces it. Blocks from the "changed" namespace are looked up in the Forge block registry and
 * skipped when they are not present.
 */
package net.syrero.furmutage.entity.projectiles;

import java.util.HashMap;
import java.util.Map;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.ImmersiveWeatheringTaintedCompat;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class LatexTaintGrenadeProjectile extends ThrowableItemProjectile {
    /**
     * Radius in blocks, measured from the hit block along each axis.
     */
    private static final int SPREAD_RADIUS = 8;
    /**
     * Squared radius, 64, so the sphere test needs no square root: offset (8,0,0) gives 64 and is
     * converted, while (6,6,0) gives 72 and is skipped.
     */
    private static final int SPREAD_RADIUS_SQ = SPREAD_RADIUS * SPREAD_RADIUS;
    /**
     * Both maps are built once, when the class initializes, and every instance shares them. Their
     * builders call get() on ModBlocks entries, so those entries must already be resolvable when
     * this class first loads.
     */
    private static final Map<Block, Block> TO_WHITE_TAINTED = createWhiteTaintedMap();
    private static final Map<Block, Block> TO_DARK_TAINTED = createDarkTaintedMap();

    public LatexTaintGrenadeProjectile(EntityType<? extends LatexTaintGrenadeProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public LatexTaintGrenadeProjectile(Level level, LivingEntity shooter, EntityType<? extends LatexTaintGrenadeProjectile> entityType) {
        super(entityType, shooter, level);
    }

    public LatexTaintGrenadeProjectile(Level level, double x, double y, double z, EntityType<? extends LatexTaintGrenadeProjectile> entityType) {
        super(entityType, x, y, z, level);
    }

    /**
     * Chooses the item from the entity type: the dark grenade item for the dark projectile type,
     * and the white item for any other type.
     */
    @Override
    protected Item m_7881_() {
        if (m_6095_() == ModEntities.ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE.get()) {
            return ModItems.ROSELIGHT_DARK_LATEX_GUNK_GRENADE.get();
        }
        return ModItems.THUNDERIUM_WHITE_LATEX_GUNK_GRENADE.get();
    }

    /**
     * Runs the conversion for a HitResult. The super call comes first, so it runs on both client
     * and server, and the world edits that follow run only on a ServerLevel.
     */
    @Override
    protected void m_6532_(@NotNull HitResult result) {
        super.m_6532_(result);
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) return;

        // The map and the darkGrenade flag come from the same entity-type test, so the map and the
        // fallbacks always agree on a colour.
        Map<Block, Block> conversionMap = getConversionMap();
        boolean darkGrenade = m_6095_() == ModEntities.ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE.get();
        // Centre block of the sphere, taken from the hit's location rather than from this entity's
        // position.
        BlockPos center = BlockPos.m_274446_(result.m_82450_());
        // One mutable position is reused for all 17×17×17 = 4913 cells of the bounding cube, so no
        // new BlockPos is made per cell.
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -SPREAD_RADIUS; dx <= SPREAD_RADIUS; dx++) {
            for (int dy = -SPREAD_RADIUS; dy <= SPREAD_RADIUS; dy++) {
                for (int dz = -SPREAD_RADIUS; dz <= SPREAD_RADIUS; dz++) {
                    // Keeps only cells inside the sphere; corner cells such as (8,8,8), which give
                    // 192, are left alone.
                    if (dx * dx + dy * dy + dz * dz <= SPREAD_RADIUS_SQ) {
                        mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                        BlockState current = serverLevel.m_8055_(mutable);
                        // Blocks.f_49990_ is handled apart from every other block. When the fluid
                        // block is not registered, the continue still skips the map and tag
                        // lookups, so such a cell stays as it is.
                        if (current.m_60734_() == Blocks.f_49990_) {
                            Block latexFluid = getLatexFluidReplacement(darkGrenade);
                            if (latexFluid != null) {
                                BlockState converted = copyCompatibleProperties(current, latexFluid.m_49966_());
                                // Uses flag 3, not the 2 | 16 used below for ordinary
                                // replacements.
                                serverLevel.m_7731_(mutable, converted, 3);
                            }
                            continue;
                        }
                        // Lookup order is the fixed map, then tag and block rules, then compat
                        // checks. The first non-null result wins, so a block listed in the map
                        // never reaches the tag rules.
                        Block replacement = conversionMap.get(current.m_60734_());
                        if (replacement == null) replacement = getTaggedReplacement(current, darkGrenade);
                        if (replacement == null) replacement = getImmersiveWeatheringCompatReplacement(current, darkGrenade);
                        if (replacement != null) {
                            BlockState converted = copyCompatibleProperties(current, replacement.m_49966_());
                            // Client update only, without neighbour shape updates, so the other half
                            // of a two-block door or plant is not broken before it is swapped too.
                            serverLevel.m_7731_(mutable, converted, 2 | 16);
                        }
                    }
                }
            }
        }
        // The sound plays once at the projectile's own coordinates, after the whole sphere is
        // processed, even when nothing was converted.
        serverLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.LATEX_GUNK_SPLAT.get(), SoundSource.NEUTRAL, 0.9f, 1.0f);
        m_146870_();
    }

    private Map<Block, Block> getConversionMap() {
        if (m_6095_() == ModEntities.ROSELIGHT_DARK_LATEX_GUNK_GRENADE_PROJECTILE.get()) {
            return TO_DARK_TAINTED;
        }
        return TO_WHITE_TAINTED;
    }

    /**
     * Starts from the replacement's default state and copies each property of the original that
     * the replacement also has. Example: a stairs state carrying facing and half keeps both on
     * tainted stairs. Properties the replacement lacks are dropped, and the replacement's other
     * properties keep their defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static BlockState copyCompatibleProperties(BlockState original, BlockState replacement) {
        BlockState out = replacement;
        for (Property property : original.m_61147_()) {
            if (out.m_61138_(property)) {
                out = out.m_61124_(property, original.m_61143_(property));
            }
        }
        return out;
    }

    //block replacement maps
    private static Map<Block, Block> createWhiteTaintedMap() {
        // The white map has entries for Blocks.f_50073_, f_50072_ and f_50130_, which the dark map
        // lacks, so for the dark grenade those blocks go on to the tag rules.
        Map<Block, Block> map = new HashMap<>();
        map.put(Blocks.f_49999_, ModBlocks.TAINTED_WHITE_LOG.get());
        map.put(Blocks.f_50010_, ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get());
        map.put(Blocks.f_50011_, ModBlocks.TAINTED_WHITE_WOOD.get());
        map.put(Blocks.f_50044_, ModBlocks.STRIPPED_TAINTED_WHITE_WOOD.get());
        map.put(Blocks.f_50705_, ModBlocks.TAINTED_WHITE_PLANKS.get());
        map.put(Blocks.f_50398_, ModBlocks.TAINTED_WHITE_SLAB.get());
        map.put(Blocks.f_50086_, ModBlocks.TAINTED_WHITE_STAIRS.get());
        map.put(Blocks.f_50132_, ModBlocks.TAINTED_WHITE_FENCE.get());
        map.put(Blocks.f_50192_, ModBlocks.TAINTED_WHITE_FENCE_GATE.get());
        map.put(Blocks.f_50154_, ModBlocks.TAINTED_WHITE_DOOR.get());
        map.put(Blocks.f_50216_, ModBlocks.TAINTED_WHITE_TRAPDOOR.get());
        map.put(Blocks.f_50251_, ModBlocks.TAINTED_WHITE_BUTTON.get());
        map.put(Blocks.f_50167_, ModBlocks.TAINTED_WHITE_PRESSURE_PLATE.get());
        map.put(Blocks.f_50050_, ModBlocks.TAINTED_WHITE_LEAF.get());
        map.put(Blocks.f_50746_, ModBlocks.TAINTED_WHITE_SAPLING.get());
        map.put(Blocks.f_50440_, ModBlocks.TAINTED_WHITE_GRASS.get());
        map.put(Blocks.f_50493_, ModBlocks.TAINTED_WHITE_DIRT.get());
        map.put(Blocks.f_49992_, ModBlocks.TAINTED_WHITE_SAND.get());
        map.put(Blocks.f_50191_, ModBlocks.TAINTED_WHITE_VINE.get());
        map.put(Blocks.f_50034_, ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get());
        map.put(Blocks.f_50359_, ModBlocks.TAINTED_WHITE_TALL_GRASS.get());
        map.put(Blocks.f_50073_, ModBlocks.TAINTED_WHITE_SPOTTED_MUSHROOM.get());
        map.put(Blocks.f_50072_, ModBlocks.TAINTED_WHITE_DRIP_MUSHROOM.get());
        map.put(Blocks.f_50111_, ModBlocks.TAINTED_WHITE_ROSELIGHT_FLOWER.get());
        map.put(Blocks.f_50112_, ModBlocks.TAINTED_WHITE_CRYSTAL_BLUE_FLOWER.get());
        map.put(Blocks.f_50130_, ModBlocks.TAINTED_WHITE_REED.get());
        // Added only when the target block is registered. Otherwise Blocks.f_50069_ has no map
        // entry and falls through to the stone tag checks in getTaggedReplacement.
        putIfPresent(map, Blocks.f_50069_, "changed:white_latex_block");
        return map;
    }

    private static Map<Block, Block> createDarkTaintedMap() {
        Map<Block, Block> map = new HashMap<>();
        map.put(Blocks.f_49999_, ModBlocks.TAINTED_DARK_LOG.get());
        map.put(Blocks.f_50010_, ModBlocks.STRIPPED_TAINTED_DARK_LOG.get());
        map.put(Blocks.f_50011_, ModBlocks.TAINTED_DARK_WOOD.get());
        map.put(Blocks.f_50044_, ModBlocks.STRIPPED_TAINTED_DARK_WOOD.get());
        map.put(Blocks.f_50705_, ModBlocks.TAINTED_DARK_PLANKS.get());
        map.put(Blocks.f_50398_, ModBlocks.TAINTED_DARK_SLAB.get());
        map.put(Blocks.f_50086_, ModBlocks.TAINTED_DARK_STAIRS.get());
        map.put(Blocks.f_50132_, ModBlocks.TAINTED_DARK_FENCE.get());
        map.put(Blocks.f_50192_, ModBlocks.TAINTED_DARK_FENCE_GATE.get());
        map.put(Blocks.f_50154_, ModBlocks.TAINTED_DARK_DOOR.get());
        map.put(Blocks.f_50216_, ModBlocks.TAINTED_DARK_TRAPDOOR.get());
        map.put(Blocks.f_50251_, ModBlocks.TAINTED_DARK_BUTTON.get());
        map.put(Blocks.f_50167_, ModBlocks.TAINTED_DARK_PRESSURE_PLATE.get());
        map.put(Blocks.f_50050_, ModBlocks.TAINTED_DARK_LEAF.get());
        map.put(Blocks.f_50746_, ModBlocks.TAINTED_DARK_SAPLING.get());
        map.put(Blocks.f_50440_, ModBlocks.TAINTED_DARK_GRASS.get());
        map.put(Blocks.f_50493_, ModBlocks.TAINTED_DARK_DIRT.get());
        map.put(Blocks.f_49992_, ModBlocks.TAINTED_DARK_SAND.get());
        map.put(Blocks.f_50191_, ModBlocks.TAINTED_DARK_VINE.get());
        map.put(Blocks.f_50034_, ModBlocks.TAINTED_DARK_GRASS_FOLIAGE.get());
        map.put(Blocks.f_50359_, ModBlocks.TAINTED_DARK_TALL_GRASS.get());
        map.put(Blocks.f_50111_, ModBlocks.TAINTED_DARK_ROSELIGHT_FLOWER.get());
        map.put(Blocks.f_50112_, ModBlocks.TAINTED_DARK_CRYSTAL_BLUE_FLOWER.get());
        putIfPresent(map, Blocks.f_50069_, "changed:dark_latex_block");
        return map;
    }

    /**
     * The check rejects both null and Blocks.f_50016_, so a registry lookup for a missing id adds
     * no entry to the map.
     */
    private static void putIfPresent(Map<Block, Block> map, Block source, String targetId) {
        Block target = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(targetId));
        if (target != null && target != Blocks.f_50016_) {
            map.put(source, target);
        }
    }

    private static Block getTaggedReplacement(BlockState current, boolean darkGrenade) {
        // Ores are excluded first, so an ore that also carries one of the stone tags checked below
        // is never converted.
        if (current.m_204336_(Tags.Blocks.ORES)) return null;
        // Every stone-like match becomes the latex block. When that block is not registered, this
        // returns null at once rather than trying the later rules, and the caller moves on to the
        // compat checks.
        if (isStoneLike(current)
                || isExtraVanillaLatexBlockStone(current)
                || ImmersiveWeatheringTaintedCompat.isIwMossyStoneLike(current)) {
            return getLatexBlockReplacement(darkGrenade);
        }
        if (current.m_60734_() == Blocks.f_152544_) {
            return getLatexBlockReplacement(darkGrenade);
        }
        // Tag rules run after the stone checks, so a block in both a stone group and, for example,
        // a log tag becomes the latex block.
        if (current.m_204336_(BlockTags.f_13106_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_LOG.get() : ModBlocks.TAINTED_WHITE_LOG.get(); }
        if (current.m_204336_(BlockTags.f_13090_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_PLANKS.get() : ModBlocks.TAINTED_WHITE_PLANKS.get(); }
        // Fence-like blocks become tainted fences
        if (current.m_204336_(BlockTags.f_13098_) || current.m_204336_(BlockTags.f_13039_)) {
            return darkGrenade ? ModBlocks.TAINTED_DARK_FENCE.get() : ModBlocks.TAINTED_WHITE_FENCE.get();
        }
        if (current.m_204336_(BlockTags.f_13055_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_FENCE_GATE.get() : ModBlocks.TAINTED_WHITE_FENCE_GATE.get(); }
        if (current.m_204336_(BlockTags.f_13035_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_LEAF.get() : ModBlocks.TAINTED_WHITE_LEAF.get(); }
        // These identity checks repeat map keys, so for both colours they only matter if the map
        // entry is missing.
        if (current.m_60734_() == Blocks.f_50440_) { return darkGrenade ? ModBlocks.TAINTED_DARK_GRASS.get() : ModBlocks.TAINTED_WHITE_GRASS.get(); }
        if (current.m_60734_() == Blocks.f_50034_) { return darkGrenade ? ModBlocks.TAINTED_DARK_GRASS_FOLIAGE.get() : ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get(); }
        if (current.m_60734_() == Blocks.f_50359_) { return darkGrenade ? ModBlocks.TAINTED_DARK_TALL_GRASS.get() : ModBlocks.TAINTED_WHITE_TALL_GRASS.get(); }
        if (current.m_204336_(BlockTags.f_13029_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_SAND.get() : ModBlocks.TAINTED_WHITE_SAND.get(); }
        // Dirt-like blocks are checked last, after sand, so a block carrying both tags becomes
        // tainted sand.
        if (current.m_204336_(BlockTags.f_144274_)) { return darkGrenade ? ModBlocks.TAINTED_DARK_DIRT.get() : ModBlocks.TAINTED_WHITE_DIRT.get(); }
        return null;
    }

    /**
     * Stone-like means the block carries any one of four block tags.
     */
    private static boolean isStoneLike(BlockState current) {
        return current.m_204336_(BlockTags.f_13061_)
                || current.m_204336_(BlockTags.f_13062_)
                || current.m_204336_(BlockTags.f_13091_)
                || current.m_204336_(BlockTags.f_144267_);
    }

    /**
     * Adds individual vanilla blocks that the tag checks in isStoneLike do not cover, then defers
     * to the sandstone-shape list.
     */
    private static boolean isExtraVanillaLatexBlockStone(BlockState current) {
        Block b = current.m_60734_();
        if (b == Blocks.f_50079_) return true;
        if (b == Blocks.f_50259_ || b == Blocks.f_152537_ || b == Blocks.f_152588_) return true;
        return isVanillaSandstoneShape(b);
    }

    /**
     * Fixed list of block identities compared by reference. Variants not listed here are not
     * counted as stone-like by this check.
     */
    private static boolean isVanillaSandstoneShape(Block b) {
        if (b == Blocks.f_50062_ || b == Blocks.f_50063_ || b == Blocks.f_50064_ || b == Blocks.f_50471_) return true;
        if (b == Blocks.f_50394_ || b == Blocks.f_50395_ || b == Blocks.f_50396_ || b == Blocks.f_50473_) return true;
        if (b == Blocks.f_50613_ || b == Blocks.f_50606_) return true;
        if (b == Blocks.f_50406_ || b == Blocks.f_50649_ || b == Blocks.f_50407_ || b == Blocks.f_50467_) return true;
        if (b == Blocks.f_50644_ || b == Blocks.f_50468_) return true;
        return b == Blocks.f_50263_ || b == Blocks.f_50636_ || b == Blocks.f_50397_ || b == Blocks.f_50630_;
    }

    /**
     * Looked up in the registry on every call, once for each matching cell. It returns null when
     * the block is missing, so callers must null-check.
     */
    private static Block getLatexBlockReplacement(boolean darkGrenade) {
        String targetId = darkGrenade ? "changed:dark_latex_block" : "changed:white_latex_block";
        Block target = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(targetId));
        return target == null || target == Blocks.f_50016_ ? null : target;
    }

    /**
     * Same lookup rule as getLatexBlockReplacement, applied to the fluid id of the chosen colour.
     */
    private static Block getLatexFluidReplacement(boolean darkGrenade) {
        String targetId = darkGrenade ? "changed:dark_latex_fluid" : "changed:white_latex_fluid";
        Block target = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(targetId));
        return target == null || target == Blocks.f_50016_ ? null : target;
    }

    /**
     * Last fallback. Grass-like is tested before soil-like, so a block matching both becomes
     * tainted grass, and a block matching neither gets null and is left unchanged.
     */
    private static Block getImmersiveWeatheringCompatReplacement(BlockState current, boolean darkGrenade) {
        if (ImmersiveWeatheringTaintedCompat.isIwGrassLike(current)) {
            return darkGrenade ? ModBlocks.TAINTED_DARK_GRASS.get() : ModBlocks.TAINTED_WHITE_GRASS.get();
        }
        if (ImmersiveWeatheringTaintedCompat.isIwSoilLike(current)) {
            return darkGrenade ? ModBlocks.TAINTED_DARK_DIRT.get() : ModBlocks.TAINTED_WHITE_DIRT.get();
        }
        return null;
    }
}
