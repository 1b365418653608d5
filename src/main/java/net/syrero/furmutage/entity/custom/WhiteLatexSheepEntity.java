/*
 * Rebuilds the sheep as an infected grazer that attacks. Goal setup drops every inherited goal in
 * both lists, then installs melee, a slower stroll, TaintedGrassFoliageEatGoal and the goals from
 * registerWhiteTeam. Attributes extend the parent's builder, and melee goes only to the transfur
 * helper. Its override of the SoundSource method adds one wool item of the current colour on top
 * of whatever the parent does.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.TaintedGrassFoliageEatGoal;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WhiteLatexSheepEntity extends Sheep implements WhiteLatexInfectedAnimalSounds {

    public WhiteLatexSheepEntity(EntityType<? extends Sheep> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Clearing both lists with an always-true predicate removes the parent's goals, so only
        // the ones added below run.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        // A stroll speed of 0.8 is below the 1.0 used by the pig and rabbit, so this sheep wanders
        // more slowly.
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        // Priority 4 puts TaintedGrassFoliageEatGoal below melee and wandering but ahead of the
        // two looking goals.
        this.f_21345_.m_25352_(4, new TaintedGrassFoliageEatGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(this);
    }

    public static AttributeSupplier.Builder m_29873_() {
        return Sheep.m_29873_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        return WhiteLatexTransfurMeleeHelper.doHurtTarget(this, pEntity);
    }

    public float m_6100_() {
        return 0.5F;
    }

    @Override
    public void m_5851_(SoundSource source) {
        // The parent's handling runs first, and the extra item below is added on top of it.
        super.m_5851_(source);
        // This step is skipped when f_46443_ is true, so the item is created on one side only.
        if (!this.m_9236_().f_46443_) {
            DyeColor dyeColor = this.m_29874_();
            ItemStack woolStack = this.getWoolItemForColor(dyeColor);
            this.m_19983_(woolStack);
        }
    }

    /**
     * Maps each of the sixteen dye colours to its own item, and a null colour falls back to the
     * same item as WHITE, so this never returns null. For example, ORANGE gives a stack of one
     * f_41871_, and every stack holds exactly one item.
     */
    private ItemStack getWoolItemForColor(DyeColor dyeColor) {
        if (dyeColor == null) {
            return new ItemStack(Items.f_41870_, 1);
        } else {
            return switch (dyeColor) {
                case WHITE -> new ItemStack(Items.f_41870_, 1);
                case ORANGE -> new ItemStack(Items.f_41871_, 1);
                case MAGENTA -> new ItemStack(Items.f_41872_, 1);
                case LIGHT_BLUE -> new ItemStack(Items.f_41873_, 1);
                case YELLOW -> new ItemStack(Items.f_41874_, 1);
                case LIME -> new ItemStack(Items.f_41875_, 1);
                case PINK -> new ItemStack(Items.f_41876_, 1);
                case GRAY -> new ItemStack(Items.f_41877_, 1);
                case LIGHT_GRAY -> new ItemStack(Items.f_41878_, 1);
                case CYAN -> new ItemStack(Items.f_41932_, 1);
                case PURPLE -> new ItemStack(Items.f_41933_, 1);
                case BLUE -> new ItemStack(Items.f_41934_, 1);
                case BROWN -> new ItemStack(Items.f_41935_, 1);
                case GREEN -> new ItemStack(Items.f_41936_, 1);
                case RED -> new ItemStack(Items.f_41937_, 1);
                case BLACK -> new ItemStack(Items.f_41938_, 1);
            };
        }
    }
}
