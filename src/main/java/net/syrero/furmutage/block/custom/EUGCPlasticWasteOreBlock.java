/*
 * Defines an ore block that, through DropExperienceBlock, yields a uniformly random amount of
 * experience from 0 to 2 inclusive when mined.
 */
package net.syrero.furmutage.block.custom;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * EUGC Plastic Waste ore — drops 0–2 XP when mined.
 */
public class EUGCPlasticWasteOreBlock extends DropExperienceBlock {

    public EUGCPlasticWasteOreBlock(BlockBehaviour.Properties properties) {
        super(properties, UniformInt.m_146622_(0, 2));
    }
}
