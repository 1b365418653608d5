/*
 * Lets a player locate the nearest facility and then point toward it. On use, on a ServerLevel,
 * FacilityLocatorHelper finds the facility nearest the player, and its block position is stored in
 * the stack's CompoundTag under the HasTarget and TargetX/Y/Z keys. getAngle reads that stored
 * position on each call and turns it into a value relative to the holder's yaw, or falls back to
 * wobble when no target is stored. hasTarget, setTarget and clearTarget are the only members that
 * touch these tag keys.
 */
package net.syrero.furmutage.item;

import java.util.Optional;

import net.syrero.furmutage.util.FacilityLocatorHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocatorCompassItem extends Item {
    private static final String TAG_HAS_TARGET = "HasTarget";
    private static final String TAG_TARGET_X = "TargetX";
    private static final String TAG_TARGET_Y = "TargetY";
    private static final String TAG_TARGET_Z = "TargetZ";

    public LocatorCompassItem(Properties properties) {
        super(properties);
    }

    /**
     * The result depends only on whether the stack currently holds a stored target, so it changes
     * as soon as setTarget or clearTarget runs.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return hasTarget(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When level.f_46443_ is set, this returns at once and leaves the stored target untouched,
        // so the lookup and tag writes happen only on the other side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // In a level where the helper reports that facilities can't be located, any old target is
        // removed so getAngle falls back to wobble, and the stack is written back into the hand.
        if (!FacilityLocatorHelper.canLocateFacilitiesInLevel(serverLevel)) {
            clearTarget(stack);
            player.m_21008_(hand, stack);
            player.m_5661_(Component.m_237115_("item.furmutage.locator_compass.no_facility_in_world"), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        Optional<BlockPos> facility = FacilityLocatorHelper.findNearestFacility(serverLevel, player.m_20183_());
        // An empty lookup doesn't erase an earlier target: a stack that already points somewhere
        // reports success, and only a stack with no target gets the no_facility message.
        if (facility.isEmpty()) {
            // Keep the previously stored target when no new facility is found
            if (hasTarget(stack)) {
                return InteractionResultHolder.m_19092_(stack, true);
            }
            player.m_5661_(Component.m_237115_("item.furmutage.locator_compass.no_facility"), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // The target is overwritten with the newly found position even if one was stored before,
        // so every successful use re-aims the item at the facility nearest the player's current
        // position.
        setTarget(stack, facility.get());
        player.m_21008_(hand, stack);
        level.m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_11887_,
                SoundSource.PLAYERS,
                0.6F,
                1.4F
        );
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(stack, true);
    }

    /**
     * A null entity yields 0.0F. Worked example with a target at x 10, z 0 and an entity at x 0, z
     * 0: dx is 10 and dz is 0, atan2 gives 0 degrees and angle becomes -90. With entityYaw 0, the
     * value passed to Mth.m_14109_ is -90 / 360 = -0.25, wrapped with 1.0D.
     */
    public static float getAngle(ItemStack stack, Level level, Entity entity) {
        if (entity == null) {
            return 0.0F;
        }

        if (!hasTarget(stack)) {
            return wobble(stack, level);
        }

        // The tag can't be null here because hasTarget already returned true. Only the X and Z
        // coordinates enter the angle, so TargetY is read but doesn't change the result.
        CompoundTag tag = stack.m_41783_();
        BlockPos target = new BlockPos(
                tag.m_128451_(TAG_TARGET_X),
                tag.m_128451_(TAG_TARGET_Y),
                tag.m_128451_(TAG_TARGET_Z)
        );

        double dx = target.m_123341_() - entity.m_20185_();
        double dz = target.m_123343_() - entity.m_20189_();
        double angle = Math.atan2(dz, dx) * (180.0D / Math.PI) - 90.0D;
        double entityYaw = entity.m_146908_();

        return (float) Mth.m_14109_((angle - entityYaw) / 360.0D, 1.0D);
    }

    /**
     * The hash terms give each stack a fixed offset: the high 16 bits divided by 65536 lie in [0,
     * 1), and the low bits add a tiny fraction. gameTime / 32 moves the value one whole unit every
     * 32 steps of level.m_46467_(), and a null level freezes it at the hash offset.
     */
    private static float wobble(ItemStack stack, Level level) {
        long gameTime = level != null ? level.m_46467_() : 0L;
        return Mth.m_14091_((stack.hashCode() >>> 16) / 65536.0F + (stack.hashCode() & 0xFFFF) / 2.14748365E9F + gameTime / 32.0F, 1.0F);
    }

    private static boolean hasTarget(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_HAS_TARGET);
    }

    /**
     * Uses m_41784_ rather than the nullable m_41783_ read by hasTarget, so this also works on a
     * stack that had no tag yet.
     */
    private static void setTarget(ItemStack stack, BlockPos target) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(TAG_HAS_TARGET, true);
        tag.m_128405_(TAG_TARGET_X, target.m_123341_());
        tag.m_128405_(TAG_TARGET_Y, target.m_123342_());
        tag.m_128405_(TAG_TARGET_Z, target.m_123343_());
    }

    /**
     * A stack without a tag has nothing to remove. After the four keys are removed, the m_128456_
     * check decides whether the whole tag is detached through m_41751_(null).
     */
    private static void clearTarget(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return;
        }

        tag.m_128473_(TAG_HAS_TARGET);
        tag.m_128473_(TAG_TARGET_X);
        tag.m_128473_(TAG_TARGET_Y);
        tag.m_128473_(TAG_TARGET_Z);
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
    }
}
