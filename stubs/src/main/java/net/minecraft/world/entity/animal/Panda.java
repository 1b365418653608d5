// Stand-in for Minecraft's Panda: the panda.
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

public class Panda extends Animal {
    public Panda(EntityType<? extends Panda> type, Level level) {
        super(type, level);
    }

    /** A panda's genes; the main gene shows (the lazy one has its own look). */
    public enum Gene {
        NORMAL, LAZY, WORRIED, PLAYFUL, BROWN, WEAK, AGGRESSIVE;

        public String getSerializedName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        public static Gene byName(String name) {
            for (Gene g : values()) if (g.getSerializedName().equals(name)) return g;
            return NORMAL;
        }
    }

    /**
     * Starts normal; Minecraft's panda rolls both genes at random, weighted by rarity, when it
     * first spawns.
     */
    private Gene mainGene = Gene.NORMAL;
    private Gene hiddenGene = Gene.NORMAL;

    public Gene getMainGene() {
        return m_29154_();
    }

    public Gene m_29154_() {
        return mainGene;
    }

    public void setMainGene(Gene gene) {
        m_29099_(gene);
    }

    public void m_29099_(Gene gene) {
        mainGene = gene;
    }

    public Gene getHiddenGene() {
        return m_29155_();
    }

    public Gene m_29155_() {
        return hiddenGene;
    }

    public void setHiddenGene(Gene gene) {
        m_29116_(gene);
    }

    public void m_29116_(Gene gene) {
        hiddenGene = gene;
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("MainGene", mainGene.getSerializedName());
        tag.putString("HiddenGene", hiddenGene.getSerializedName());
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("MainGene")) mainGene = Gene.byName(tag.getString("MainGene"));
        if (tag.contains("HiddenGene")) hiddenGene = Gene.byName(tag.getString("HiddenGene"));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.15).add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    public static AttributeSupplier.Builder m_29157_() {
        return createAttributes();
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The cub keeps default normal genes here; Minecraft's panda gives it one gene from each
        // parent, with a small chance of a random gene.
        return EntityType.PANDA.create(level);
    }
}
