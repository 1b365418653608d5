// Stand-in for Minecraft's client singleton: the client level and player (views of the host's
// server level and player), the camera, the particle engine, item colours, the baked entity
// models and the entity renderers built at client start.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    /** The client level. */
    public ClientLevel f_91073_;
    /** The client player. */
    public LocalPlayer f_91074_;
    /** The open screen, or null. */
    public net.minecraft.client.gui.screens.Screen f_91080_;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final ItemColors itemColors = new ItemColors();
    public final EntityModelSet entityModels = new EntityModelSet();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Camera camera = new Camera();
    private boolean paused;

    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    /** Opens a screen (null closes it), laid out for a 854x480 window at GUI scale 2. */
    public void setScreen(net.minecraft.client.gui.screens.Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.onClose();
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public boolean isPaused() {
        return paused;
    }

    /** Whether the game is paused (isPaused). */
    public boolean m_91104_() {
        return isPaused();
    }

    public ParticleEngine particleEngine() {
        return particleEngine;
    }

    /** Points the client at the server player's level and position (the one-process host's sync). */
    public void follow(Player serverPlayer) {
        if (f_91073_ == null || f_91073_.source() != serverPlayer.level()) {
            f_91073_ = new ClientLevel(serverPlayer.level());
            f_91074_ = new LocalPlayer(f_91073_, serverPlayer);
            particleEngine.clearParticles();
        }
        f_91074_.sync();
        camera.setup(serverPlayer);
    }

    /** A biome for levels that generate none (the host's flat levels): plain, with no music. */
    private static final net.minecraft.world.level.biome.Biome PLAIN_BIOME = new net.minecraft.world.level.biome.Biome(0.8F, java.util.List.of());

    /**
     * The music for where the client is: the menu's outside a world, else the music of the biome at
     * the player (its background music, or the plain game music when it names none).
     */
    public net.minecraft.sounds.Music getSituationalMusic() {
        if (f_91074_ == null || f_91073_ == null) return net.minecraft.sounds.Musics.MENU;
        return biomeAt(f_91074_.blockPosition()).getBackgroundMusic().orElse(net.minecraft.sounds.Musics.GAME);
    }

    /** The biome the client level's generator gives a position (the plain biome where none). */
    public net.minecraft.world.level.biome.Biome biomeAt(net.minecraft.core.BlockPos pos) {
        if (f_91073_.source() instanceof net.minecraft.server.level.ServerLevel level && level.getChunkSource().getGenerator() != null) {
            return level.getChunkSource().getGenerator().getBiomeSource().getNoiseBiome(net.minecraft.core.QuartPos.fromBlock(pos.getX()),
                    net.minecraft.core.QuartPos.fromBlock(pos.getY()), net.minecraft.core.QuartPos.fromBlock(pos.getZ()),
                    net.minecraft.world.level.biome.Climate.Sampler.EMPTY).value();
        }
        return PLAIN_BIOME;
    }

    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.entity.Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
}
