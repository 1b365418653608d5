// Stand-in for Minecraft's TropicalFish: the tropical fish.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

public class TropicalFish extends AbstractFish {
    public TropicalFish(EntityType<? extends TropicalFish> type, Level level) {
        super(type, level);
    }

    static {
        // The host's `entity` command prints the fish's look.
        standin.Describers.register(e -> e instanceof TropicalFish fish ? java.util.List.of(fish.describeVariant()) : java.util.List.of());
    }

    /** "variant <pattern> <base colour> <pattern colour>", from the packed variant. */
    public String describeVariant() {
        int v = getPackedVariant();
        String pattern = "unknown";
        for (Pattern p : Pattern.values()) if (p.getPackedId() == (v & 0xFFFF)) pattern = p.name().toLowerCase(java.util.Locale.ROOT);
        return "variant " + pattern + " " + net.minecraft.world.item.DyeColor.byId(v >> 16 & 0xFF).name().toLowerCase(java.util.Locale.ROOT)
                + " " + net.minecraft.world.item.DyeColor.byId(v >> 24 & 0xFF).name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The packed variant: pattern id in the low 16 bits, base colour id bits 16-23, pattern colour 24-31. */
    private static final net.minecraft.network.syncher.EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            net.minecraft.network.syncher.SynchedEntityData.defineId(TropicalFish.class, net.minecraft.network.syncher.EntityDataSerializers.INT);

    /** The body patterns: a small or large base shape and an index within it. */
    public enum Pattern {
        KOB(0, 0), SUNSTREAK(0, 1), SNOOPER(0, 2), DASHER(0, 3), BRINELY(0, 4), SPOTTY(0, 5),
        FLOPPER(1, 0), STRIPEY(1, 1), GLITTER(1, 2), BLOCKFISH(1, 3), BETTY(1, 4), CLAYFISH(1, 5);

        private final int packedId;

        Pattern(int base, int index) {
            this.packedId = base | index << 8;
        }

        public int getPackedId() {
            return m_262435_();
        }

        public int m_262435_() {
            return packedId;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        entityData.define(DATA_ID_TYPE_VARIANT, 0);
    }

    public int getPackedVariant() {
        return entityData.get(DATA_ID_TYPE_VARIANT);
    }

    public void setPackedVariant(int value) {
        entityData.set(DATA_ID_TYPE_VARIANT, value);
    }

    /** Picks a random pattern and two random colours. */
    @Override
    public net.minecraft.world.entity.SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor level,
            net.minecraft.world.DifficultyInstance difficulty, net.minecraft.world.entity.MobSpawnType reason,
            net.minecraft.world.entity.SpawnGroupData data, net.minecraft.nbt.CompoundTag tag) {
        data = super.finalizeSpawn(level, difficulty, reason, data, tag);
        Pattern[] patterns = Pattern.values();
        net.minecraft.world.item.DyeColor[] colors = net.minecraft.world.item.DyeColor.values();
        // Pattern and both colours are uniformly random here; Minecraft mostly picks from a fixed
        // set of common variants and gives a school one shared variant through the spawn data.
        setPackedVariant(patterns[random.nextInt(patterns.length)].getPackedId()
                | (colors[random.nextInt(colors.length)].m_41060_() & 0xFF) << 16
                | (colors[random.nextInt(colors.length)].m_41060_() & 0xFF) << 24);
        return data;
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Variant", getPackedVariant());
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setPackedVariant(tag.getInt("Variant"));
    }

    /** Tropical fish spawn in water with water above. */
    public static boolean checkTropicalFishSpawnRules(EntityType<TropicalFish> type, net.minecraft.world.level.LevelAccessor level,
            net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        return m_218266_(type, level, reason, pos, random);
    }

    public static boolean m_218266_(EntityType<TropicalFish> type, net.minecraft.world.level.LevelAccessor level,
            net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        // Any fluid at the spot and above it passes here, lava included, and height is not
        // checked; Minecraft requires water.
        return !level.getBlockState(pos).getFluidState().isEmpty() && !level.getBlockState(pos.above()).getFluidState().isEmpty();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0);
    }

    @Override
    protected void m_8099_() {
        // Minecraft's tropical fish swim, panic, flee players and follow a school leader rather
        // than using these goals.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }
}
