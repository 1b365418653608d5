package net.syrero.furmutage.entity.corrupted;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The corrupted humanity entity types, in a registry holder of their own. Their attributes come
 * from event/ModEventBusEvents; the entity type tag furmutage:corrupted_humanities lists them.
 */
public class ModCorruptedEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "furmutage");

    public static final RegistryObject<EntityType<CorruptedHumanEntity>> CORRUPTED_HUMAN = register("corrupted_human",
            EntityType.Builder.<CorruptedHumanEntity>of(CorruptedHumanEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final RegistryObject<EntityType<CorruptedHumanityWatcher>> CORRUPTED_HUMANITY_WATCHER = register("corrupted_humanity_watcher",
            EntityType.Builder.<CorruptedHumanityWatcher>of(CorruptedHumanityWatcher::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    /**
     * The latex-corrupted humans share the CorruptedHumanEntity class and attributes; only their
     * type (and so their id and look) differs.
     */
    public static final RegistryObject<EntityType<CorruptedHumanEntity>> CORRUPTED_WHITE_LATEX = register("corrupted_white_latex",
            EntityType.Builder.<CorruptedHumanEntity>of(CorruptedHumanEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final RegistryObject<EntityType<CorruptedHumanEntity>> CORRUPTED_DARK_LATEX = register("corrupted_dark_latex",
            EntityType.Builder.<CorruptedHumanEntity>of(CorruptedHumanEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(name, () -> builder.build(name));
    }

    /**
     * Must be given the mod event bus during construction, or the RegistryObjects never resolve.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
