// Stand-in for Minecraft's ClientLevel: the client's view of the level the player is in. The host
// runs client and server in one process, so it reads the server level's blocks and entities, and
// particles added to it are made by the client's particle engine (not recorded on the server).
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final Level source;

    public ClientLevel(Level source) {
        super(source.getServer(), source.dimension(), true, source.getMinBuildHeight(), source.getHeight());
        this.source = source;
    }

    /** The server level this client level shows. */
    public Level source() {
        return source;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return source.getBlockState(pos);
    }

    @Override
    public Entity getEntity(int id) {
        return source.getEntity(id);
    }

    @Override
    public List<Entity> getAllEntities() {
        return source.getAllEntities();
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return source.getEntities(except, box, filter);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        return source.getEntitiesOfClass(clazz, box, filter);
    }

    @Override
    public List<? extends Player> players() {
        return source.players();
    }

    @Override
    public long getGameTime() {
        return source.getGameTime();
    }

    @Override
    public long getDayTime() {
        return source.getDayTime();
    }

    @Override
    public void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay) {
        source.scheduleTick(pos, block, delay);
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, dx, dy, dz);
    }
}
