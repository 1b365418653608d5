/*
 * Reaches Changed's block registry through reflection and places blocks that are one or two high.
 * Reflective lookups are memoized per field name as Optionals, so a failed lookup is cached too
 * and the reflection runs at most once per name while the map holds it. Placement needs every
 * target position to pass m_60795_. A block whose default state carries the DoublePlantBlock half
 * property is placed as a lower and an upper half.
 */
package net.syrero.furmutage.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.registries.ForgeRegistries;

public final class ChangedCompatCache {
    /**
     * An empty Optional records a miss. A name that once failed keeps returning null without being
     * looked up again.
     */
    private static final Map<String, Optional<Block>> CHANGED_BLOCK_BY_FIELD = new ConcurrentHashMap<>();

    private ChangedCompatCache() {
    }

    public static Block getChangedBlockByField(String fieldName) {
        return CHANGED_BLOCK_BY_FIELD
                .computeIfAbsent(fieldName, ChangedCompatCache::resolveChangedBlockByField)
                .orElse(null);
    }

    public static Block getBlockById(String id) {
        // A null key is treated as no block.
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key == null) {
            return null;
        }
        return ForgeRegistries.BLOCKS.getValue(key);
    }

    // Looks up a registry object on Changed's block registry class by field name.
    private static Optional<Block> resolveChangedBlockByField(String fieldName) {
        try {
            // The field must be public and static, and its value must expose a public no-argument
            // get method. Any reflective failure, such as a missing class, field or method, ends
            // in the empty result below.
            Class<?> changedBlocksClass = Class.forName("net.ltxprogrammer.changed.init.ChangedBlocks");
            Field field = changedBlocksClass.getField(fieldName);
            Object registryObject = field.get(null);
            if (registryObject == null) {
                return Optional.empty();
            }
            Method getMethod = registryObject.getClass().getMethod("get");
            Object result = getMethod.invoke(registryObject);
            // A get result that is not a Block also falls through to empty.
            if (result instanceof Block block) {
                return Optional.of(block);
            }
        } catch (Exception ignored) {
        }
        return Optional.empty();
    }

    /**
     * Runs the same air checks as placeDoubleTallBlock without placing anything. It reports false
     * for a null block or an occupied bottom, and also checks the position above only for two-high
     * blocks.
     */
    public static boolean canPlaceWhiteLatexPillarAt(Level level, Block pillarBlock, BlockPos bottomPos) {
        if (pillarBlock == null) {
            return false;
        }
        if (!level.m_8055_(bottomPos).m_60795_()) {
            return false;
        }

        BlockState def = pillarBlock.m_49966_();
        if (def.m_61138_(DoublePlantBlock.f_52858_)) {
            return level.m_8055_(bottomPos.m_7494_()).m_60795_();
        }

        return true;
    }

    public static boolean placeDoubleTallBlock(Level level, Block block, BlockPos bottomPos) {
        if (block == null) {
            return false;
        }

        BlockState def = block.m_49966_();
        if (def.m_61138_(DoublePlantBlock.f_52858_)) {
            if (!level.m_8055_(bottomPos).m_60795_() || !level.m_8055_(bottomPos.m_7494_()).m_60795_()) {
                return false;
            }
            // The lower half goes at bottomPos and the upper half one block up, both with flag 3.
            // The air check above covers both positions before either one is written.
            level.m_7731_(bottomPos, def.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER), 3);
            level.m_7731_(bottomPos.m_7494_(), def.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
            return true;
        }

        // A block without the half property needs only the bottom position to be free.
        if (!level.m_8055_(bottomPos).m_60795_()) {
            return false;
        }
        level.m_7731_(bottomPos, def, 3);
        return true;
    }

    public static boolean placeWhiteLatexPillar(Level level, Block pillarBlock, BlockPos bottomPos) {
        return placeDoubleTallBlock(level, pillarBlock, bottomPos);
    }
}
