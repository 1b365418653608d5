/*
 * Registers two block entity types on one deferred register, each valid for a single block, and
 * register(IEventBus) must run during mod construction before either RegistryObject resolves.
 */
package net.syrero.furmutage.block.entity;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Declared before both entries, because static fields initialize in source order and each
     * entry adds to this register.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "furmutage");

    /**
     * The block is read inside the supplier, so it is fetched only when block entity types are
     * built.
     */
    public static final RegistryObject<BlockEntityType<PlasticBinBlockEntity>> PLASTIC_BIN_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("plastic_bin_block_entity", () ->
                    BlockEntityType.Builder.of(PlasticBinBlockEntity::new, ModBlocks.PLASTIC_BIN.get()).build(null));

    /**
     * The oven's constructor calls get() on this entry, so no oven can exist before registration.
     */
    public static final RegistryObject<BlockEntityType<TheCompanySmelteryOvenBlockEntity>> THECOMPANY_SMELTERY_OVEN_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("thecompany_smeltery_oven_block_entity", () ->
                    BlockEntityType.Builder.of(TheCompanySmelteryOvenBlockEntity::new, ModBlocks.THECOMPANY_SMELTERY_OVEN.get()).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
