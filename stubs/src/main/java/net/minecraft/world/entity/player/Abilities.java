// Stand-in for Minecraft's player abilities (f_35937_ is the creative instant-build flag; the mod
// reads it by that name).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean f_35937_;
    public boolean mayBuild = true;
}
