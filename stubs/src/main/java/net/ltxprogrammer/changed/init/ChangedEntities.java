// Stand-in for Changed's entity types (its own latex forms, and the exoskeleton), with their attributes.
package net.ltxprogrammer.changed.init;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.entity.beast.LatexSharkFeral;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.entity.beast.MilkPudding;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexCentaur;
import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedEntities {
    private ChangedEntities() {
    }

    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "changed");
    private static final Map<RegistryObject<? extends EntityType<? extends LivingEntity>>, Supplier<AttributeSupplier.Builder>> ATTRIBUTES = new LinkedHashMap<>();

    private static <T extends ChangedEntity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
                                                                                  float width, float height) {
        RegistryObject<EntityType<T>> ro = REGISTRY.register(name,
                () -> EntityType.Builder.of(factory, MobCategory.MONSTER).sized(width, height).build("changed:" + name));
        ATTRIBUTES.put(ro, ChangedEntity::createLatexAttributes);
        return ro;
    }

    public static final RegistryObject<EntityType<PureWhiteLatexWolf>> PURE_WHITE_LATEX_WOLF = register("pure_white_latex_wolf", PureWhiteLatexWolf::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<PureWhiteLatexWolfPup>> PURE_WHITE_LATEX_WOLF_PUP = register("pure_white_latex_wolf_pup", PureWhiteLatexWolfPup::new, 0.6F, 0.85F);
    public static final RegistryObject<EntityType<DarkLatexWolfMale>> DARK_LATEX_WOLF_MALE = register("dark_latex_wolf_male", DarkLatexWolfMale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<DarkLatexWolfFemale>> DARK_LATEX_WOLF_FEMALE = register("dark_latex_wolf_female", DarkLatexWolfFemale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<PhageLatexWolfMale>> PHAGE_LATEX_WOLF_MALE = register("phage_latex_wolf_male", PhageLatexWolfMale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<PhageLatexWolfFemale>> PHAGE_LATEX_WOLF_FEMALE = register("phage_latex_wolf_female", PhageLatexWolfFemale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<LatexFennecFox>> LATEX_FENNEC_FOX = register("latex_fennec_fox", LatexFennecFox::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<LatexStiger>> LATEX_STIGER = register("latex_stiger", LatexStiger::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<LatexMantaRayMale>> LATEX_MANTA_RAY_MALE = register("latex_manta_ray_male", LatexMantaRayMale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<LatexMantaRayFemale>> LATEX_MANTA_RAY_FEMALE = register("latex_manta_ray_female", LatexMantaRayFemale::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<WhiteLatexCentaur>> WHITE_LATEX_CENTAUR = register("white_latex_centaur", WhiteLatexCentaur::new, 1.1F, 2.0F);
    public static final RegistryObject<EntityType<LatexBenignWolf>> LATEX_BENIGN_WOLF = register("latex_benign_wolf", LatexBenignWolf::new, 0.7F, 1.93F);
    public static final RegistryObject<EntityType<MilkPudding>> MILK_PUDDING = register("milk_pudding", MilkPudding::new, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<LatexSharkFeral>> LATEX_SHARK_FERAL = register("latex_shark_feral", LatexSharkFeral::new, 1.2F, 0.8F);

    public static final RegistryObject<EntityType<Exoskeleton>> EXOSKELETON = REGISTRY.register("exoskeleton",
            () -> EntityType.Builder.of(Exoskeleton::new, MobCategory.MISC).sized(0.7F, 1.93F).build("changed:exoskeleton"));

    static {
        ATTRIBUTES.put(EXOSKELETON, Exoskeleton::createAttributes);
    }

    /** Gives each of Changed's entity types its attributes (called once the registries are filled). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerAttributes() {
        ATTRIBUTES.forEach((ro, builder) -> DefaultAttributes.put((EntityType) ro.get(), builder.get().build()));
        // Players get the transfur damage their hits pass on once they hold a form.
        DefaultAttributes.put(EntityType.PLAYER, new AttributeSupplier.Builder(DefaultAttributes.getSupplier(EntityType.PLAYER))
                .add(ChangedAttributes.TRANSFUR_DAMAGE.get()).build());
    }
}
