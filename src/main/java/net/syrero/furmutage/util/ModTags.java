package net.syrero.furmutage.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModTags {
    private ModTags() {
    }

    public static final class Blocks {
        /**
         * Dead coral plants and fans, used in place of the coral tag while dead coral generates.
         */
        public static final TagKey<Block> DEAD_CORALS = tag("dead_corals");
        /**
         * Dead coral wall fans, used in place of the wall coral tag while dead coral generates.
         */
        public static final TagKey<Block> DEAD_WALL_CORALS = tag("dead_wall_corals");
        /**
         * Every dead coral block, plant and fan the wasteland bubbles rise from.
         */
        public static final TagKey<Block> DEAD_CORAL_PLACEABLES = tag("dead_coral_placeables");

        private Blocks() {
        }

        private static TagKey<Block> tag(String path) {
            return TagKey.m_203882_(
                    ForgeRegistries.BLOCKS.getRegistryKey(),
                    new ResourceLocation("furmutage", path)
            );
        }
    }
}
