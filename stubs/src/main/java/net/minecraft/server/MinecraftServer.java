// Stand-in for Minecraft's server: its levels, game rules, difficulty, registries, recipes, players
// and the tasks handed to it with execute (run at the end of each tick).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final RecipeManager recipeManager = new RecipeManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private final long seed;
    private final net.minecraft.world.level.storage.WorldData worldData;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;

    public MinecraftServer(RegistryAccess registryAccess, long seed) {
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources(registryAccess);
        this.seed = seed;
        this.worldData = new net.minecraft.world.level.storage.WorldData(seed);
    }

    public void addLevel(ServerLevel level) {
        levels.put(level.dimension(), level);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public Collection<ResourceKey<Level>> levelKeys() {
        return levels.keySet();
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty value) {
        difficulty = value;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    private final net.minecraft.world.level.storage.loot.LootDataManager lootData = new net.minecraft.world.level.storage.loot.LootDataManager();

    /** The loot tables read from data. */
    public net.minecraft.world.level.storage.loot.LootDataManager getLootData() {
        return lootData;
    }

    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() {
        return getLootData();
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return getLevel(key);
    }

    public RecipeManager m_129894_() {
        return getRecipeManager();
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public net.minecraft.world.level.storage.WorldData getWorldData() {
        return worldData;
    }

    public net.minecraft.world.level.storage.WorldData m_129910_() {
        return getWorldData();
    }

    public long getSeed() {
        return seed;
    }

    public int getTickCount() {
        return tickCount;
    }

    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel l : levels.values()) out.addAll(l.players());
        return out;
    }

    public void execute(Runnable task) {
        // Every task is queued until the end of a tick. Minecraft's server runs a task at once
        // when execute is called on its own thread and not from inside another task.
        tasks.add(task);
    }

    public boolean isSameThread() {
        // Always true here, whatever thread calls. Minecraft's server compares the calling thread
        // with its own.
        return true;
    }

    /** One server tick: the tick events around every level's tick, then the queued tasks. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        // Queued tasks run right after the tick here, while Minecraft's server runs them in the
        // wait between ticks.
        runTasks();
    }

    public void runTasks() {
        while (!tasks.isEmpty()) {
            List<Runnable> now = new ArrayList<>(tasks);
            tasks.clear();
            now.forEach(Runnable::run);
        }
    }
}
