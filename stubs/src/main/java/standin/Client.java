// The host's client side (booted with --client): makes the client (Minecraft), fires the client
// registration events on the mod bus (model layers, entity renderers, particle providers, item
// colours, dimension effects, extra models, recipe book tabs), bakes the model layers and builds
// every registered renderer from its provider, and adds the client commands: render (with
// "glowing" when the client's copy of the mob glows), particles, fog, music, screen ("screen book"
// presses the recipe book button), newworld (world creation from the create-world screen), item
// (an item's tints and model properties) and fluid (a fluid type's render properties).
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public final class Client {
    /**
     * Only these 45 vanilla mobs get a renderer from the host, whereas the game registers one for
     * every entity type. Any other type has none unless a mod's RegisterRenderers handler adds it,
     * and render then throws "no renderer for".
     */
    private static final Map<ResourceLocation, EntityRendererProvider<?>> VANILLA = new LinkedHashMap<>();
    public static final Set<ResourceLocation> ADDITIONAL_MODELS = new HashSet<>();

    private Client() {
    }

    private static <T extends Entity> void vanilla(String id, EntityRendererProvider<T> provider) {
        VANILLA.put(new ResourceLocation(id), provider);
    }

    static {
        vanilla("allay", AllayRenderer::new);
        vanilla("axolotl", AxolotlRenderer::new);
        vanilla("bat", BatRenderer::new);
        vanilla("bee", BeeRenderer::new);
        vanilla("blaze", BlazeRenderer::new);
        vanilla("camel", c -> new CamelRenderer(c, ModelLayers.CAMEL));
        vanilla("cat", CatRenderer::new);
        vanilla("cave_spider", CaveSpiderRenderer::new);
        vanilla("chicken", ChickenRenderer::new);
        vanilla("cow", CowRenderer::new);
        vanilla("dolphin", DolphinRenderer::new);
        vanilla("elder_guardian", ElderGuardianRenderer::new);
        vanilla("enderman", EndermanRenderer::new);
        vanilla("endermite", EndermiteRenderer::new);
        vanilla("fox", FoxRenderer::new);
        vanilla("frog", FrogRenderer::new);
        vanilla("ghast", GhastRenderer::new);
        vanilla("goat", GoatRenderer::new);
        vanilla("guardian", GuardianRenderer::new);
        vanilla("horse", HorseRenderer::new);
        vanilla("iron_golem", IronGolemRenderer::new);
        vanilla("llama", c -> new LlamaRenderer(c, ModelLayers.LLAMA));
        vanilla("magma_cube", MagmaCubeRenderer::new);
        vanilla("ocelot", OcelotRenderer::new);
        vanilla("panda", PandaRenderer::new);
        vanilla("parrot", ParrotRenderer::new);
        vanilla("phantom", PhantomRenderer::new);
        vanilla("pig", PigRenderer::new);
        vanilla("polar_bear", PolarBearRenderer::new);
        vanilla("rabbit", RabbitRenderer::new);
        vanilla("ravager", RavagerRenderer::new);
        vanilla("sheep", SheepRenderer::new);
        vanilla("shulker", ShulkerRenderer::new);
        vanilla("silverfish", SilverfishRenderer::new);
        vanilla("slime", SlimeRenderer::new);
        vanilla("sniffer", SnifferRenderer::new);
        vanilla("spider", SpiderRenderer::new);
        vanilla("turtle", TurtleRenderer::new);
        vanilla("vex", VexRenderer::new);
        vanilla("warden", WardenRenderer::new);
        vanilla("wither", WitherBossRenderer::new);
        vanilla("wolf", WolfRenderer::new);
        vanilla("mooshroom", MushroomCowRenderer::new);
        vanilla("wither_skull", WitherSkullRenderer::new);
        vanilla("zoglin", ZoglinRenderer::new);
    }

    /** Fires the client events and builds the renderers; returns the lines to print. */
    public static List<String> boot() {
        List<String> out = new ArrayList<>();
        Minecraft mc = Minecraft.getInstance();
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        ModelLayers.createRoots().forEach((k, v) -> layers.put(k, () -> v));
        Loader.modBus().post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        int modLayers = 0;
        for (Map.Entry<ModelLayerLocation, Supplier<LayerDefinition>> e : layers.entrySet()) {
            // A layer that fails to bake becomes an error line and is skipped, whereas the game's
            // own loading would throw. Renderer creation below is handled the same way.
            try {
                mc.entityModels.register(e.getKey(), e.getValue().get());
                if (!e.getKey().getModel().getNamespace().equals("minecraft")) modLayers++;
            } catch (RuntimeException ex) {
                out.add("client error: layer " + e.getKey() + ": " + ex);
            }
        }
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        VANILLA.forEach((id, p) -> BuiltInRegistries.ENTITY_TYPE.getOptional(id).ifPresent(t -> providers.put(t, p)));
        Loader.modBus().post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.entityModels);
        int modRenderers = 0;
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : providers.entrySet()) {
            try {
                mc.renderers.put(e.getKey(), e.getValue().create(context));
                if (!BuiltInRegistries.ENTITY_TYPE.getKey(e.getKey()).getNamespace().equals("minecraft")) modRenderers++;
            } catch (RuntimeException ex) {
                out.add("client error: renderer for " + BuiltInRegistries.ENTITY_TYPE.getKey(e.getKey()) + ": " + ex);
            }
        }
        Loader.modBus().post(new RegisterParticleProvidersEvent(mc.particleEngine));
        Loader.modBus().post(new RegisterColorHandlersEvent.Item(mc.itemColors));
        Loader.modBus().post(new RegisterDimensionSpecialEffectsEvent(DimensionSpecialEffects.registry()));
        Loader.modBus().post(new ModelEvent.RegisterAdditional(ADDITIONAL_MODELS));
        Loader.modBus().post(new RegisterRecipeBookCategoriesEvent(RecipeBookCategories.byType(), RecipeBookCategories.aggregates()));
        out.add("client: layers " + layers.size() + " (mod " + modLayers + "), renderers " + mc.renderers.size() + " (mod " + modRenderers
                + "), particle providers " + mc.particleEngine.providers().size() + ", dimension effects " + DimensionSpecialEffects.registry().size()
                + ", extra models " + ADDITIONAL_MODELS.size() + ", recipe book types " + RecipeBookCategories.byType().size());
        MinecraftForge.EVENT_BUS.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, net.minecraftforge.event.TickEvent.ServerTickEvent.class, Client::clientTick);
        ServerLevel.particleReceiver = Client::receiveParticles;
        Commands.register("render", Client::render);
        Commands.register("particles", Client::particles);
        Commands.register("fog", Client::fog);
        Commands.register("screen", Client::screen);
        Commands.register("music", Client::music);
        Commands.register("newworld", Client::newWorld);
        Commands.register("item", Client::item);
        Commands.register("fluid", Client::fluid);
        return out;
    }

    /** The client ticks with the server (one process): after each server tick, a client tick. */
    private static void clientTick(net.minecraftforge.event.TickEvent.ServerTickEvent event) {
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.f_91074_ == null) return; // the client joins the world at its first client command
        List<net.minecraft.server.level.ServerPlayer> players = new ArrayList<>();
        for (ServerLevel l : event.getServer().getAllLevels()) {
            players.addAll(l.players());
        }
        if (players.isEmpty()) return;
        mc.follow(mc.f_91074_.serverPlayer() instanceof net.minecraft.server.level.ServerPlayer sp ? sp : players.get(0));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent(net.minecraftforge.event.TickEvent.Phase.START));
        mc.particleEngine.tick();
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent(net.minecraftforge.event.TickEvent.Phase.END));
    }

    /**
     * A particle packet reaching the client: count 0 makes one particle moving by the deltas times
     * the speed; otherwise count particles spread by the deltas (gaussian), each moving at random
     * by the speed.
     */
    private static void receiveParticles(net.minecraft.server.level.ServerPlayer player, net.minecraft.core.particles.ParticleOptions options,
            double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Minecraft mc = Minecraft.getInstance();
        mc.follow(player);
        net.minecraft.util.RandomSource random = mc.f_91073_.random;
        if (count == 0) {
            mc.particleEngine.createParticle(options, mc.f_91073_, x, y, z, dx * speed, dy * speed, dz * speed);
            return;
        }
        for (int i = 0; i < count; i++) {
            mc.particleEngine.createParticle(options, mc.f_91073_, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
    }

    private static Minecraft sync(Commands c) {
        Minecraft mc = Minecraft.getInstance();
        mc.follow(c.player());
        return mc;
    }

    private static Entity find(Commands c, String id) {
        int n = Integer.parseInt(id);
        for (ServerLevel l : c.server().getAllLevels()) {
            Entity e = l.getEntity(n);
            if (e != null) return e;
        }
        throw new IllegalArgumentException("no entity " + id);
    }

    /** render <n>: draws the entity through its renderer into the recording buffer. */
    private static List<String> render(Commands c, String[] a) {
        if (a.length < 2) throw new IllegalArgumentException("usage: render <n>");
        Minecraft mc = sync(c);
        Entity e = find(c, a[1]);
        EntityRenderer<? super Entity> renderer = mc.getRenderer(e);
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
        if (renderer == null) throw new IllegalArgumentException("no renderer for " + type);
        List<String> lines = new ArrayList<>();
        lines.add("render " + e.getId() + " " + type + " with " + renderer.getClass().getSimpleName());
        ResourceLocation texture = renderer.getTextureLocation(e);
        // Only the mod ships its assets here, so only its own textures can be found missing.
        boolean missing = texture.getNamespace().equals(Loader.modId()) && Thread.currentThread().getContextClassLoader()
                .getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null;
        lines.add("texture " + texture + (missing ? " (missing)" : ""));
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        PoseStack pose = new PoseStack();
        // Drawn at partial tick 1 with packed light 0xF000F0 (block and sky light both 15),
        // whereas the game passes the frame's partial tick and the light at the entity's position.
        renderer.render(e, e.getYRot(), 1.0F, pose, buffer, 0xF000F0);
        lines.addAll(buffer.describe());
        if (lines.size() == 2) lines.add("draw nothing");
        Entity seen = clientCopy(mc, e);
        if (seen != null && seen.isCurrentlyGlowing()) lines.add("glowing");
        return lines;
    }

    /**
     * The client's own copy of a living mob (as the spawn and data packets would make it): made in
     * the client level from the server entity's saved data, or null when it can't be made. Only
     * living non-player entities are copied; the others are the server entity itself.
     */
    private static Entity clientCopy(Minecraft mc, Entity e) {
        if (!(e instanceof net.minecraft.world.entity.LivingEntity) || e instanceof net.minecraft.world.entity.player.Player) return e;
        try {
            Entity copy = e.getType().create(mc.f_91073_);
            if (copy == null) return null;
            // The copy loads the server entity's full saved NBT, which carries more than the
            // game's spawn and data packets send to a client.
            copy.load(e.saveWithoutId(new net.minecraft.nbt.CompoundTag()));
            copy.setId(e.getId());
            return copy;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** particles: lists the client's live particles (they tick with the client). */
    private static List<String> particles(Commands c, String[] a) {
        Minecraft mc = sync(c);
        List<String> lines = new ArrayList<>();
        for (Particle p : mc.particleEngine.particles()) {
            String sprite = p instanceof TextureSheetParticle t && t.sprite() != null ? t.sprite().toString() : p.getClass().getSimpleName();
            lines.add(String.format(Locale.ROOT, "particle %s %s at %.2f %.2f %.2f age %d/%d", p.getClass().getSimpleName(), sprite, p.x(), p.y(), p.z(), p.age(), p.lifetime()));
        }
        lines.add("particles " + mc.particleEngine.particles().size());
        return lines;
    }

    /** screen: opens the screen of the player's open menu (as the client would) and prints what it draws. */
    private static List<String> screen(Commands c, String[] a) {
        Minecraft mc = sync(c);
        boolean pressBook = a.length > 1 && a[1].equals("book");
        net.minecraft.world.inventory.AbstractContainerMenu menu = c.player().f_36096_;
        if (menu == c.player().inventoryMenu) {
            mc.setScreen(null);
            return List.of("screen none");
        }
        if (!(mc.f_91080_ instanceof net.minecraft.client.gui.screens.inventory.MenuAccess<?> access) || access.getMenu() != menu) {
            ResourceLocation type = BuiltInRegistries.MENU.getKey(menu.getType());
            net.minecraft.client.gui.screens.Screen screen = net.minecraft.client.gui.screens.MenuScreens.create(menu, c.player().getInventory(),
                    net.minecraft.network.chat.Component.literal(String.valueOf(type)));
            if (screen == null) throw new IllegalArgumentException("no screen for menu " + type);
            mc.setScreen(screen);
        }
        if (pressBook) {
            // Presses the screen's recipe book button (its first image button).
            net.minecraft.client.gui.components.Button button = null;
            for (Object child : mc.f_91080_.children()) {
                if (child instanceof net.minecraft.client.gui.components.ImageButton b) {
                    button = b;
                    break;
                }
            }
            if (button == null) throw new IllegalArgumentException("no recipe book button on " + mc.f_91080_.getClass().getSimpleName());
            button.onPress();
        }
        net.minecraft.client.gui.GuiGraphics graphics = new net.minecraft.client.gui.GuiGraphics();
        mc.f_91080_.render(graphics, 0, 0, 1.0F);
        List<String> lines = new ArrayList<>();
        lines.add("screen " + mc.f_91080_.getClass().getSimpleName() + " for " + BuiltInRegistries.MENU.getKey(menu.getType()));
        lines.addAll(graphics.drawn());
        for (net.minecraft.world.inventory.Slot slot : menu.slots) lines.add("slot " + slot.index + " at " + slot.x + " " + slot.y);
        if (menu instanceof net.minecraft.world.inventory.RecipeBookMenu<?> bookMenu) {
            boolean open = mc.f_91080_ instanceof net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener l && l.m_5564_().isVisible();
            List<String> tabs = new ArrayList<>();
            for (RecipeBookCategories category : RecipeBookCategories.getCategories(bookMenu.getRecipeBookType())) tabs.add(category.name());
            lines.add("recipe book " + bookMenu.getRecipeBookType() + " " + (open ? "open" : "closed") + " tabs " + String.join(",", tabs));
            if (open) {
                net.minecraft.client.gui.screens.recipebook.RecipeBookComponent book = ((net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener) mc.f_91080_).m_5564_();
                for (net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton tab : book.tabs()) {
                    lines.add("tab " + tab.getCategory().name() + (tab.isVisible() ? " shown" : " hidden") + (tab == book.selectedTab() ? " selected" : ""));
                }
                for (net.minecraft.client.gui.screens.recipebook.RecipeButton b : book.page().shownButtons()) {
                    List<String> results = new ArrayList<>();
                    for (net.minecraft.world.item.crafting.Recipe<?> r : b.getCollection().getRecipes(false)) results.add(r.getId().toString());
                    lines.add("recipe button " + String.join(",", results));
                }
            }
        }
        return lines;
    }

    /** music: the music the client picks where the player is (the track, its delay and whether it replaces). */
    private static List<String> music(Commands c, String[] a) {
        Minecraft mc = sync(c);
        net.minecraft.sounds.Music music = mc.getSituationalMusic();
        return List.of("music " + music.getEvent().getLocation() + " delay " + music.getMinDelay() + "-" + music.getMaxDelay()
                + (music.replaceCurrentMusic() ? " replacing" : "") + " in " + mc.f_91073_.dimension().location());
    }

    /**
     * newworld: creates a new world from the create-world screen with this game's data. A data
     * pack that brings its own dimensions makes the world settings experimental, and the game asks
     * the player to confirm such settings before the world is made.
     */
    private static List<String> newWorld(Commands c, String[] a) {
        Minecraft mc = sync(c);
        boolean ownDimensions = !Data.json("dimension").isEmpty();
        com.mojang.serialization.Lifecycle lifecycle = ownDimensions ? com.mojang.serialization.Lifecycle.experimental() : com.mojang.serialization.Lifecycle.stable();
        boolean[] created = {false};
        net.minecraft.client.gui.screens.worldselection.WorldOpenFlows.confirmWorldCreation(mc, new net.minecraft.client.gui.screens.worldselection.CreateWorldScreen(),
                lifecycle, () -> created[0] = true, false);
        return List.of("newworld settings " + (ownDimensions ? "experimental" : "stable") + ", "
                + (created[0] ? "world created" : "asks to confirm experimental settings"));
    }

    /**
     * item <id>: how the client draws the item: its tint per layer (when a colour is registered) and
     * each model property registered for it, valued for the stack in the player's hand (the held one,
     * with its tag, when the player holds this item; else a fresh one).
     */
    private static List<String> item(Commands c, String[] a) {
        if (a.length < 2) throw new IllegalArgumentException("usage: item <id>");
        Minecraft mc = sync(c);
        ResourceLocation id = new ResourceLocation(a[1]);
        net.minecraft.world.item.Item item = BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new IllegalArgumentException("unknown item " + id));
        net.minecraft.world.item.ItemStack held = mc.f_91074_.getMainHandItem();
        net.minecraft.world.item.ItemStack stack = held.is(item) ? held : new net.minecraft.world.item.ItemStack(item);
        List<String> lines = new ArrayList<>();
        if (mc.itemColors.has(item)) {
            lines.add(String.format(Locale.ROOT, "item %s color %06X %06X", id, mc.itemColors.getColor(stack, 0) & 0xFFFFFF, mc.itemColors.getColor(stack, 1) & 0xFFFFFF));
        } else {
            lines.add("item " + id + " no color");
        }
        new java.util.TreeMap<>(net.minecraft.client.renderer.item.ItemProperties.properties(item)).forEach((name, property) ->
                lines.add(String.format(Locale.ROOT, "item %s property %s %.3f", id, name, property.call(stack, mc.f_91073_, mc.f_91074_, 0))));
        return lines;
    }

    /** fluid <fluid type id>: the client render properties of a fluid type (textures and tint). */
    private static List<String> fluid(Commands c, String[] a) {
        if (a.length < 2) throw new IllegalArgumentException("usage: fluid <fluid type id>");
        ResourceLocation id = new ResourceLocation(a[1]);
        net.minecraftforge.fluids.FluidType type = net.minecraftforge.fluids.FluidType.REGISTRY.getOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("unknown fluid type " + id));
        if (!(type.getRenderPropertiesInternal() instanceof net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions ext)) {
            return List.of("fluid " + id + " no render properties");
        }
        return List.of(String.format(Locale.ROOT, "fluid %s still %s flowing %s tint %08X", id, ext.getStillTexture(), ext.getFlowingTexture(), ext.getTintColor()));
    }

    /** fog: the dimension effects' fog colour for the player's level and the fog events' results. */
    private static List<String> fog(Commands c, String[] a) {
        Minecraft mc = sync(c);
        ResourceLocation dim = mc.f_91073_.dimension().location();
        DimensionSpecialEffects effects = DimensionSpecialEffects.forType(dim);
        // The fog colour starts from a fixed 0.75, 0.85, 1.0 at brightness 1, whereas the game
        // derives it each frame from the sky, biome and time of day.
        Vec3 color = effects.getBrightnessDependentFogColor(new Vec3(0.75, 0.85, 1.0), 1.0F);
        ViewportEvent.ComputeFogColor colorEvent = new ViewportEvent.ComputeFogColor(mc.camera, 1.0F, (float) color.x, (float) color.y, (float) color.z);
        MinecraftForge.EVENT_BUS.post(colorEvent);
        ViewportEvent.RenderFog fogEvent = new ViewportEvent.RenderFog(ViewportEvent.FogMode.FOG_TERRAIN, mc.camera, 1.0F, 0.0F, 192.0F);
        MinecraftForge.EVENT_BUS.post(fogEvent);
        // Forge applies a canceled RenderFog's near and far values. Uncanceled, this host reports
        // near 144 (0.75 × 192) and far 192 for its fixed 192-block far plane, whereas the game
        // uses the render distance.
        float near = fogEvent.isCanceled() ? fogEvent.getNearPlaneDistance() : 192.0F * 0.75F;
        float far = fogEvent.isCanceled() ? fogEvent.getFarPlaneDistance() : 192.0F;
        return List.of("fog effects " + effects.getClass().getSimpleName() + " in " + dim,
                String.format(Locale.ROOT, "fog color %.3f %.3f %.3f", colorEvent.getRed(), colorEvent.getGreen(), colorEvent.getBlue()),
                String.format(Locale.ROOT, "fog near %.2f far %.2f", near, far));
    }
}
