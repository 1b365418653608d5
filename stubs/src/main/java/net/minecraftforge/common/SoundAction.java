// Stand-in for Forge's sound action: a named occasion a fluid type plays a sound for.
package net.minecraftforge.common;

public final class SoundAction {
    private final String name;

    private SoundAction(String name) {
        this.name = name;
    }

    public static SoundAction get(String name) {
        return new SoundAction(name);
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
