/*
 * ArmorItem that is also a GeckoLib GeoItem: on the client it gives Forge an item extension whose
 * armor-model hook builds one ThunderiumArmorRenderer on first call, prepares it with the wearer,
 * stack, slot and original model, and returns it in place of the vanilla model. The item keeps its
 * own GeckoLib instance cache, which GeckoLib reads back through getAnimatableInstanceCache.
 */
package net.syrero.furmutage.item.custom.armor;

import java.util.function.Consumer;

import net.syrero.furmutage.item.custom.armor.client.ThunderiumArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Armor piece drawn by GeckoLib through ThunderiumArmorRenderer instead of the layer textures.
 */
public class ThunderiumArmorItem extends ArmorItem implements GeoItem {
    /**
     * Created once per item instance with this as the animatable, so getAnimatableInstanceCache
     * hands back the same cache on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ThunderiumArmorItem(ArmorMaterial armorMaterial, ArmorItem.Type type, Item.Properties properties) {
        super(armorMaterial, type, properties);
    }

    /**
     * The renderer is made on first use, so only the client ever builds it.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // One renderer per extension object, reused for every entity and slot that asks this
            // item for its armor model.
            private ThunderiumArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null) {
                    this.renderer = new ThunderiumArmorRenderer();
                }
                // Runs on every call, not only after creation, because the shared renderer must be
                // retargeted to the current wearer, stack and slot before it is returned.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    /**
     * The armor has no animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
