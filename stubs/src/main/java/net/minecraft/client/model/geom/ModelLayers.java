// Stand-in for Minecraft's ModelLayers: the vanilla model layer locations, each with the layer
// definition the client bakes for it (LayerDefinitions.createRoots in the game).
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Registration follows declaration order, and createRoots keeps that order; the game's list also
 * covers armour, player and block-entity layers, which do not appear here.
 */
public final class ModelLayers {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> ALL = new LinkedHashMap<>();
    public static final ModelLayerLocation ALLAY = register("allay", "main", AllayModel::createBodyLayer);
    public static final ModelLayerLocation AXOLOTL = register("axolotl", "main", AxolotlModel::createBodyLayer);
    public static final ModelLayerLocation BAT = register("bat", "main", BatModel::createBodyLayer);
    public static final ModelLayerLocation BEE = register("bee", "main", BeeModel::createBodyLayer);
    public static final ModelLayerLocation BLAZE = register("blaze", "main", BlazeModel::createBodyLayer);
    public static final ModelLayerLocation CAMEL = register("camel", "main", CamelModel::createBodyLayer);
    public static final ModelLayerLocation f_244030_ = CAMEL;
    public static final ModelLayerLocation CAT = register("cat", "main", CatModel::createBodyLayer);
    public static final ModelLayerLocation CHICKEN = register("chicken", "main", ChickenModel::createBodyLayer);
    public static final ModelLayerLocation COW = register("cow", "main", CowModel::createBodyLayer);
    public static final ModelLayerLocation DOLPHIN = register("dolphin", "main", DolphinModel::createBodyLayer);
    public static final ModelLayerLocation ENDERMAN = register("enderman", "main", EndermanModel::createBodyLayer);
    public static final ModelLayerLocation ENDERMITE = register("endermite", "main", EndermiteModel::createBodyLayer);
    public static final ModelLayerLocation FOX = register("fox", "main", FoxModel::createBodyLayer);
    public static final ModelLayerLocation FROG = register("frog", "main", FrogModel::createBodyLayer);
    public static final ModelLayerLocation GHAST = register("ghast", "main", GhastModel::createBodyLayer);
    public static final ModelLayerLocation GOAT = register("goat", "main", GoatModel::createBodyLayer);
    public static final ModelLayerLocation GUARDIAN = register("guardian", "main", GuardianModel::createBodyLayer);
    public static final ModelLayerLocation HORSE = register("horse", "main", HorseModel::createBodyLayer);
    public static final ModelLayerLocation IRON_GOLEM = register("iron_golem", "main", IronGolemModel::createBodyLayer);
    public static final ModelLayerLocation LLAMA = register("llama", "main", LlamaModel::createBodyLayer);
    public static final ModelLayerLocation f_171194_ = LLAMA;
    public static final ModelLayerLocation MAGMA_CUBE = register("magma_cube", "main", LavaSlimeModel::createBodyLayer);
    public static final ModelLayerLocation OCELOT = register("ocelot", "main", OcelotModel::createBodyLayer);
    public static final ModelLayerLocation PANDA = register("panda", "main", PandaModel::createBodyLayer);
    public static final ModelLayerLocation PARROT = register("parrot", "main", ParrotModel::createBodyLayer);
    public static final ModelLayerLocation PHANTOM = register("phantom", "main", PhantomModel::createBodyLayer);
    public static final ModelLayerLocation PIG = register("pig", "main", PigModel::createBodyLayer);
    public static final ModelLayerLocation POLAR_BEAR = register("polar_bear", "main", PolarBearModel::createBodyLayer);
    public static final ModelLayerLocation RABBIT = register("rabbit", "main", RabbitModel::createBodyLayer);
    public static final ModelLayerLocation RAVAGER = register("ravager", "main", RavagerModel::createBodyLayer);
    public static final ModelLayerLocation SHEEP = register("sheep", "main", SheepModel::createBodyLayer);
    public static final ModelLayerLocation SHULKER = register("shulker", "main", ShulkerModel::createBodyLayer);
    public static final ModelLayerLocation SILVERFISH = register("silverfish", "main", SilverfishModel::createBodyLayer);
    public static final ModelLayerLocation SLIME = register("slime", "main", SlimeModel::createBodyLayer);
    public static final ModelLayerLocation SNIFFER = register("sniffer", "main", SnifferModel::createBodyLayer);
    public static final ModelLayerLocation SPIDER = register("spider", "main", SpiderModel::createBodyLayer);
    public static final ModelLayerLocation TURTLE = register("turtle", "main", TurtleModel::createBodyLayer);
    public static final ModelLayerLocation VEX = register("vex", "main", VexModel::createBodyLayer);
    public static final ModelLayerLocation WARDEN = register("warden", "main", WardenModel::createBodyLayer);
    public static final ModelLayerLocation WITHER = register("wither", "main", WitherBossModel::createBodyLayer);
    public static final ModelLayerLocation WOLF = register("wolf", "main", WolfModel::createBodyLayer);
    public static final ModelLayerLocation ZOGLIN = register("zoglin", "main", HoglinModel::createBodyLayer);
    /**
     * The game bakes the slime's outer layer from its own outer-body definition, but this stub
     * reuses the same definition as SLIME.
     */
    public static final ModelLayerLocation SLIME_OUTER = register("slime", "outer", SlimeModel::createBodyLayer);
    public static final ModelLayerLocation DONKEY = register("donkey", "main", ChestedHorseModel::createBodyLayer);
    public static final ModelLayerLocation f_171132_ = DONKEY;
    public static final ModelLayerLocation MULE = register("mule", "main", ChestedHorseModel::createBodyLayer);
    public static final ModelLayerLocation f_171200_ = MULE;
    public static final ModelLayerLocation CAVE_SPIDER = register("cave_spider", "main", SpiderModel::createBodyLayer);
    public static final ModelLayerLocation ELDER_GUARDIAN = register("elder_guardian", "main", GuardianModel::createBodyLayer);

    public static final ModelLayerLocation MOOSHROOM = register("mooshroom", "main", CowModel::createBodyLayer);
    public static final ModelLayerLocation WITHER_SKULL = register("wither_skull", "main", ModelLayers::skull);
    public static final ModelLayerLocation BOAT = register("boat/oak", "main", net.minecraft.client.model.BoatModel::createBodyModel);
    public static final ModelLayerLocation CHEST_BOAT = register("chest_boat/oak", "main", net.minecraft.client.model.BoatModel::createChestBoatModel);

    private ModelLayers() {
    }

    private static LayerDefinition skull() {
        net.minecraft.client.model.geom.builders.MeshDefinition mesh = new net.minecraft.client.model.geom.builders.MeshDefinition();
        mesh.getRoot().addOrReplaceChild("head", net.minecraft.client.model.geom.builders.CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    private static ModelLayerLocation register(String path, String layer, Supplier<LayerDefinition> definition) {
        ModelLayerLocation location = new ModelLayerLocation(new ResourceLocation("minecraft", path), layer);
        // A repeated location silently replaces its earlier supplier here, whereas the game's
        // registration throws on a duplicate.
        ALL.put(location, definition);
        return location;
    }

    /** Every vanilla layer with its definition. */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        ALL.forEach((k, v) -> roots.put(k, v.get()));
        return roots;
    }
}
