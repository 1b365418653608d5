// Stand-in for Changed's player movers: a special way a player moves for a while (swimming
// through latex blocks).
package net.ltxprogrammer.changed.entity;

import java.util.function.Supplier;

public class PlayerMover<T> {
    private final String name;

    public PlayerMover(String name) {
        this.name = name;
    }

    private static final PlayerMover<Object> LATEX_SWIM_MOVER = new PlayerMover<>("changed:latex_swim");
    public static final Supplier<PlayerMover<?>> LATEX_SWIM = () -> LATEX_SWIM_MOVER;

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
