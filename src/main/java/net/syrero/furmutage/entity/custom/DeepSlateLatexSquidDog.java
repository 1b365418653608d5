/*
 * Defines a latex squid-dog mob that climbs, hunts and has its own spawn rule. A synced flag byte
 * holds bit 0 as the climbing state: m_8097_ registers it at 0, the m_8119_ override recomputes it
 * each call where f_46443_ is false, and m_6147_ reports it through isClimbing. Other overrides
 * set goals and attribute values. Melee hits go to GenericLatexTransfurMeleeHelper with a fixed
 * progress value. checkDeepSlateSpawnRules accepts any non-natural spawn and filters natural ones
 * by depth, water and m_45527_.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.AbstractLatexSquidDog;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.ForgeMod;

public class DeepSlateLatexSquidDog extends AbstractLatexSquidDog {
    /**
     * Passed unchanged to the melee helper on every hit; going by the name, it is the transfur
     * progress added when the target is a player.
     */
    private static final float PLAYER_TRANSFUR_PROGRESS_PER_HIT = 2.0f;
    /**
     * Only bit 0 (climbing) is read or written in this class, so setClimbing carries any other
     * bits through unchanged.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DeepSlateLatexSquidDog.class, EntityDataSerializers.f_135027_);

    public DeepSlateLatexSquidDog(EntityType<? extends DeepSlateLatexSquidDog> type, Level level) {
        super(type, level);
        m_274367_(2.0F);
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The byte starts with no flags set, so isClimbing stays false until the first update;
        // setClimbing and isClimbing can only read the byte once it is defined here.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The flag is computed only on this side; other sides get the value through the synced
        // data byte.
        if (!this.m_9236_().f_46443_) {
            boolean canClimb = false;
            Vec3 movement = this.m_20184_();
            // The entity counts as moving when either the X or the Z speed exceeds 0.01 in size,
            // and vertical speed is ignored. For example, (0.005, y, 0.02) counts and (0.005, y,
            // -0.008) does not.
            boolean isMovingForward = Math.abs(movement.f_82479_) > 0.01 || Math.abs(movement.f_82481_) > 0.01;
            // 1. лезет, если упёрся в стену во время движения
            if (this.f_19862_ && isMovingForward) {
                // Touching a wall while moving is enough, and no target is needed.
                canClimb = true;
            // 2. когда цель выше — лезет по твёрдому блоку впереди
            } else if (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() + 1.0 && isMovingForward) {

                // The target must be more than 1.0 higher, so a target at 65.5 with self at 64.0
                // qualifies but 65.0 does not. The block checked is one step from the entity's
                // position, in the direction taken from m_146908_.
                BlockPos pos = this.m_20183_();
                Direction facing = Direction.m_122364_(this.m_146908_());
                BlockPos frontPos = pos.m_121945_(facing);
                BlockState frontState = this.m_9236_().m_8055_(frontPos);

                // The block counts only if it is not m_60795_ and its shape is not the
                // Shapes.m_83040_ instance; this is a reference comparison.
                if (!frontState.m_60795_() && frontState.m_60812_(this.m_9236_(), frontPos) != Shapes.m_83040_()) {
                    canClimb = true;
                }
            }

            // The flag is written on every call, so climbing clears as soon as neither condition
            // holds.
            this.setClimbing(canClimb);
        }
    }

    @Override
    public boolean m_6147_() {
        return this.isClimbing();
    }

    public boolean isClimbing() {
        // Masks bit 0, so byte 3 gives true and byte 2 gives false.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            b0 = (byte) (b0 | 1);
        } else {
            // -2 is 11111110 in binary, so only bit 0 is cleared; for example, 3 becomes 2.
            b0 = (byte) (b0 & -2);
        }
        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }


    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.ABSORPTION;
    }
    @Override
    public Gender getGender() {
        return Gender.FEMALE;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take priority in the goal selector, so attacking outranks strolling and
        // leaping.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.3, 120, false)); // 0.3 = медленная прогулка
        this.f_21345_.m_25352_(4, new ChangedStyleLeapAtTargetGoal(this, 0.4F)); // прыжок на цель
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Retaliation at 1 comes first, then players at 2, ahead of the four mob classes that
        // share priority 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Skeleton.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Raider.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }
    @Override
    public boolean m_7327_(Entity pEntity) {
        // The helper handles the whole hit, and its result is returned as is.
        return GenericLatexTransfurMeleeHelper.doHurtTarget(this, pEntity, PLAYER_TRANSFUR_PROGRESS_PER_HIT);
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        // The parent runs first, so these four values replace whatever it set.
        super.setAttributes(attributes);

        attributes.m_22146_(Attributes.f_22277_).m_22100_(16.0);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.5);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(1.5);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(30.0d);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Returns the shared builder without changes; this class applies its own values in
        // setAttributes.
        return ChangedEntity.createLatexAttributes();
    }
    public static boolean checkDeepSlateSpawnRules(EntityType<DeepSlateLatexSquidDog> entityType, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // не-естественный спавн всегда разрешён
        if (reason != MobSpawnType.NATURAL) {
            return true;
        }
        // Natural spawns inside a WorldGenRegion are refused before any position checks.
        if (world instanceof WorldGenRegion) {
            return false;
        }
        // Высота только в глубоких сланцевых слоях
        int y = pos.m_123342_();
        // The allowed range is -64 to -30 inclusive, so y = -30 passes while -29 and -65 fail.
        if (y > -30 || y < -64) return false;

        // Должен быть в воде (обычной или подтопленной)
        if (!world.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return false;
        }
        // Естественный спавн — только без открытого неба
        if (world.m_45527_(pos)) {
            return false;
        }
        // Only a natural spawn that passes the region, height, water and m_45527_ checks gets
        // here.
        return true;
    }
}
