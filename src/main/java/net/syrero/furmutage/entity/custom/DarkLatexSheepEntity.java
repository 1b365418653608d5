/*
 * Turns a sheep into a hostile infected animal that grazes through TaintedGrassFoliageEatGoal and
 * attacks through the shared dark latex transfur helper. On top of the parent's m_5851_ it drops
 * one extra wool stack matching the sheep's colour, but only when m_9236_().f_46443_ is false. The
 * colour-to-wool mapping sits in a private switch that also covers a null colour. The pitch comes
 * from the shared interface constant.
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

public class DarkLatexSheepEntity extends Sheep implements DarkLatexInfectedAnimalSounds {
    public DarkLatexSheepEntity(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // An always-true predicate clears every goal super.m_8099_() added from both selectors;
        // reversing the order would bring the parent's goals back.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));

        // wandering like vanilla
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));

        // Tainted Grassland eats
        this.f_21345_.m_25352_(4, new TaintedGrassFoliageEatGoal(this));

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        InfectedLatexAnimalTargetGoals.register(this);
    }


    public static AttributeSupplier.Builder m_29873_() {
        return Sheep.m_29873_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    @Override
    public float m_6100_() {
        return VANILLA_SOUND_PITCH;
    }

    @Override
    public void m_5851_(SoundSource source) {
        // The parent call runs first, so the wool below comes in addition to anything it produces.
        super.m_5851_(source);

        // The extra drop is made only when f_46443_ of m_9236_() is false; when it is true the
        // method does nothing beyond the parent call.
        if (!this.m_9236_().f_46443_) {

            DyeColor color = this.m_29874_();
            ItemStack woolDrop = getWoolItemForColor(color);

            // Passes a single-item stack; a red sheep, for example, gets Items.f_41937_ with a
            // count of 1.
            this.m_19983_(woolDrop);
        }
    }

    private ItemStack getWoolItemForColor(DyeColor color) {
        // A switch on a null enum throws NullPointerException, so null is caught first and given
        // the same item as WHITE.
        if (color == null) {
            return new ItemStack(Items.f_41870_, 1); // WHITE_WOOL
        }

        // Lists all sixteen DyeColor constants, so the switch expression needs no default; for
        // ORANGE it builds a stack of Items.f_41871_.
        return switch (color) {
            case WHITE      -> new ItemStack(Items.f_41870_, 1);
            case ORANGE     -> new ItemStack(Items.f_41871_, 1);
            case MAGENTA    -> new ItemStack(Items.f_41872_, 1);
            case LIGHT_BLUE -> new ItemStack(Items.f_41873_, 1);
            case YELLOW     -> new ItemStack(Items.f_41874_, 1);
            case LIME       -> new ItemStack(Items.f_41875_, 1);
            case PINK       -> new ItemStack(Items.f_41876_, 1);
            case GRAY       -> new ItemStack(Items.f_41877_, 1);
            case LIGHT_GRAY -> new ItemStack(Items.f_41878_, 1);
            case CYAN       -> new ItemStack(Items.f_41932_, 1);
            case PURPLE     -> new ItemStack(Items.f_41933_, 1);
            case BLUE       -> new ItemStack(Items.f_41934_, 1);
            case BROWN      -> new ItemStack(Items.f_41935_, 1);
            case GREEN      -> new ItemStack(Items.f_41936_, 1);
            case RED        -> new ItemStack(Items.f_41937_, 1);
            case BLACK      -> new ItemStack(Items.f_41938_, 1);
        };
    }
}
