// Stand-in for Changed's latex cover state: the latex lying on a block (its type and which faces
// it covers), kept per level and position beside the block state.
package net.ltxprogrammer.changed.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public final class LatexCoverState {
    private static final Map<LevelAccessor, Map<BlockPos, LatexCoverState>> COVERS = new WeakHashMap<>();

    private final LatexType type;
    private final Map<Property<?>, Comparable<?>> values;

    public LatexCoverState(LatexType type) {
        this.type = type;
        this.values = new LinkedHashMap<>();
        if (type instanceof SpreadingLatexType) for (Property<?> p : SpreadingLatexType.FACES) values.put(p, Boolean.FALSE);
    }

    private LatexCoverState(LatexType type, Map<Property<?>, Comparable<?>> values) {
        this.type = type;
        this.values = values;
    }

    public LatexType getType() {
        return type;
    }

    public boolean isAir() {
        return type == null || type == ChangedLatexTypes.NONE.get();
    }

    /**
     * Whether this cover (at {@code pos}) hides the face of {@code other} (at {@code otherPos})
     * turned toward it: a cover hides the faces of covers of its own latex, as a fluid's faces
     * between two of its blocks are not drawn.
     */
    public boolean canOcclude(net.minecraft.world.level.BlockGetter level, BlockPos pos, LatexCoverState other, BlockPos otherPos) {
        return !isAir() && other != null && other.getType() == type;
    }

    public boolean is(LatexType other) {
        return type == other;
    }

    public <T extends Comparable<T>> boolean hasProperty(Property<T> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " of latex cover " + type);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return getValue(property);
    }

    public <T extends Comparable<T>, V extends T> LatexCoverState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " of latex cover " + type);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        return new LatexCoverState(type, m);
    }

    public <T extends Comparable<T>, V extends T> LatexCoverState m_61124_(Property<T> property, V value) {
        return setValue(property, value);
    }

    /**
     * The point on the block's surface (block-local, 0..1) nearest to {@code point} among the
     * covered faces (all faces when none is flagged), skipping {@code except}.
     */
    public Vec3 findClosestSurface(Vec3 point, Direction except) {
        Vec3 best = null;
        double bestDist = Double.MAX_VALUE;
        boolean anyFlag = values.values().stream().anyMatch(Boolean.TRUE::equals);
        for (Direction d : Direction.values()) {
            if (d == except) continue;
            if (anyFlag && !Boolean.TRUE.equals(values.get(SpreadingLatexType.faceProperty(d)))) continue;
            double x = d.getStepX() != 0 ? (d.getStepX() > 0 ? 1.0 : 0.0) : clamp(point.x);
            double y = d.getStepY() != 0 ? (d.getStepY() > 0 ? 1.0 : 0.0) : clamp(point.y);
            double z = d.getStepZ() != 0 ? (d.getStepZ() > 0 ? 1.0 : 0.0) : clamp(point.z);
            Vec3 v = new Vec3(x, y, z);
            double dist = v.distanceToSqr(point);
            if (dist < bestDist) {
                bestDist = dist;
                best = v;
            }
        }
        return best == null ? point : best;
    }

    private static double clamp(double v) {
        return Math.max(0.0, Math.min(1.0, v));
    }

    /** The cover at the position (the empty cover of NONE when there is none). */
    public static LatexCoverState getAt(LevelAccessor level, BlockPos pos) {
        Map<BlockPos, LatexCoverState> m = COVERS.get(level);
        LatexCoverState s = m == null ? null : m.get(pos);
        return s != null ? s : ChangedLatexTypes.NONE.get().defaultCoverState();
    }

    public static void setAt(LevelAccessor level, BlockPos pos, LatexCoverState state) {
        if (state == null || state.isAir()) {
            Map<BlockPos, LatexCoverState> m = COVERS.get(level);
            if (m != null) m.remove(pos);
            return;
        }
        COVERS.computeIfAbsent(level, k -> new HashMap<>()).put(pos.immutable(), state);
    }

    /** Sets the cover and tells the level (a note in its event lines). */
    public static void setAtAndUpdate(Level level, BlockPos pos, LatexCoverState state) {
        LatexCoverState old = getAt(level, pos);
        setAt(level, pos, state);
        if (old.type != (state == null ? null : state.type)) {
            level.events.add("latex cover " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " " + (state == null ? "none" : state));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(type));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().getName()).append('=').append(e.getValue());
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
