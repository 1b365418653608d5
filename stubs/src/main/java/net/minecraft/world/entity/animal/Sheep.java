// Stand-in for Minecraft's Sheep: the sheep.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.23);
    }

    public static AttributeSupplier.Builder m_29873_() {
        return createAttributes();
    }

    private net.minecraft.world.item.DyeColor color = net.minecraft.world.item.DyeColor.WHITE;
    private boolean sheared;

    public net.minecraft.world.item.DyeColor getColor() {
        return m_29874_();
    }

    public net.minecraft.world.item.DyeColor m_29874_() {
        return color;
    }

    public void setColor(net.minecraft.world.item.DyeColor value) {
        color = value;
    }

    public boolean isSheared() {
        return sheared;
    }

    public void setSheared(boolean value) {
        sheared = value;
    }

    /** Shears the sheep: it is sheared and drops one to three wool of its colour. */
    public void shear(net.minecraft.sounds.SoundSource source) {
        m_5851_(source);
    }

    /**
     * The sound source is ignored, so no shear sound plays here, and the dropped wool gets no
     * random push, both unlike Minecraft.
     */
    public void m_5851_(net.minecraft.sounds.SoundSource source) {
        setSheared(true);
        net.minecraft.world.item.Item wool = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(
                new net.minecraft.resources.ResourceLocation("minecraft", color.getSerializedName() + "_wool"));
        if (wool == null || wool == net.minecraft.world.item.Items.AIR) return;
        int count = 1 + random.nextInt(3);
        for (int i = 0; i < count; i++) spawnAtLocation(new net.minecraft.world.item.ItemStack(wool), 1.0F);
    }

    /** Eating grass regrows the wool. */
    @Override
    public void m_8035_() {
        // Only the wool regrows here; in Minecraft, eating grass also makes a baby sheep grow a
        // little.
        setSheared(false);
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Sheared", sheared);
        tag.putByte("Color", (byte) color.getId());
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        sheared = tag.getBoolean("Sheared");
        color = net.minecraft.world.item.DyeColor.byId(tag.getByte("Color"));
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The lamb stays white here, whereas Minecraft mixes the parents' colours for it.
        return EntityType.SHEEP.create(level);
    }
}
