/*
 * Moves mutant-family players into and out of white latex transport, which is allowed only while
 * the phase ability is the selected one. togglePhase enters through findLatexEntryPosition, which
 * also accepts a block near the player. The per-tick path enters only a block the player already
 * overlaps, and a tick counter holds it off after each exit. Both paths use the private enter
 * method, which sets the LATEX_SWIM mover, plays a sound and places the player just inside the
 * nearest latex surface. Two persistent-data keys carry the state between ticks.
 */
package net.syrero.furmutage.util;

import java.util.Optional;

import net.syrero.furmutage.ability.ModAbilities;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.entity.PlayerDataExtension;
import net.ltxprogrammer.changed.entity.PlayerMover;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * White latex transport (phasing) for mutant-family players. Transport only happens while
 * the phase ability is selected (manual enter, or auto-enter when overlapping transport blocks).
 */
public final class WhiteLatexPhaseHelper {

    /** {@code findLatexEntryPosition} squared radius: enter when close to tainted white latex. */
    private static final double NEARBY_LATEX_RANGE_SQR = 4.0D;

    /**
     * The number of ticks auto-enter stays blocked after leaving transport. suppressAutoEnter
     * raises the counter to this value, and each tickFamilyPhaseTransport call lowers it by one.
     */
    private static final int AUTO_ENTER_SUPPRESS_TICKS = 25;

    /**
     * These keys live in the player's persistent data tag: last tick's transport flag and the
     * remaining suppress ticks.
     */
    private static final String PERSIST_WAS_IN_TRANSPORT = "FurmutagePhaseWasInTransport";
    private static final String PERSIST_ENTER_SUPPRESS = "FurmutagePhaseEnterSuppress";

    private WhiteLatexPhaseHelper() {}

    public static boolean isPhaseAbilitySelected(Player player) {
        if (!MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            return false;
        }
        TransfurVariantInstance<?> variant =
                ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant == null || !variant.hasAbility(ModAbilities.MUTANT_FAMILY_PHASE.get())) {
            return false;
        }

        // Having the ability is not enough; it must also be the selected one.
        AbstractAbility<?> selected = variant.selectedAbility;
        if (selected == null) {
            return false;
        }
        if (selected == ModAbilities.MUTANT_FAMILY_PHASE.get()) {
            return true;
        }

        // When the selected instance is not the same object as the registered ability, the
        // registry keys are compared instead.
        ResourceLocation selectedId = ChangedRegistry.ABILITY.get().getKey(selected);
        return ModAbilities.MUTANT_FAMILY_PHASE.getId().equals(selectedId);
    }

    public static boolean shouldStandOnWhiteLatex(Player player) {
        return MutantFamilyFormAttackHelper.isFamilyPlayer(player) && !isPhaseAbilitySelected(player);
    }

    public static boolean isInWhiteLatexTransport(Player player) {
        return WhiteLatexTransportInterface.isEntityInWhiteLatex(player);
    }

    public static boolean canTogglePhase(Player player) {
        if (!player.m_6084_() || player.m_5833_()) {
            return false;
        }
        // A grab ability that holds an entity while not suited blocks toggling, just as it blocks
        // entering.
        if (AbstractAbility.getAbilityInstanceSafe(player, ChangedAbilities.GRAB_ENTITY_ABILITY.get())
                .map(grab -> !grab.suited && grab.grabbedEntity != null)
                .orElse(false)) {
            return false;
        }

        // If the player is already in transport, the toggle will exit, so no entry position is
        // needed.
        if (isInWhiteLatexTransport(player)) {
            return true;
        }
        return findLatexEntryPosition(player).isPresent();
    }

    public static void togglePhase(Player player) {
        if (player.m_9236_().m_5776_()) {
            return;
        }

        if (isInWhiteLatexTransport(player)) {
            exitWhiteLatexTransport(player);
            return;
        }

        // Manual entry ignores the auto-enter counter, so a player can re-enter right after
        // leaving.
        findLatexEntryPosition(player).ifPresent(pos -> enterWhiteLatexTransportManual(player, pos));
    }

    /**
     * Tick for players with mutant-family form: auto-enter while the phase ability is selected,
     * auto-exit when it is not.
     */
    public static void tickFamilyPhaseTransport(Player player) {
        // The flag must be read before it is overwritten. A change from true to false starts the
        // suppress counter, and the counter is then lowered, all before any entry attempt this
        // tick.
        boolean inTransport = isInWhiteLatexTransport(player);
        boolean wasInTransport = player.getPersistentData().m_128471_(PERSIST_WAS_IN_TRANSPORT);
        if (wasInTransport && !inTransport) {
            suppressAutoEnter(player);
        }
        player.getPersistentData().m_128379_(PERSIST_WAS_IN_TRANSPORT, inTransport);
        tickAutoEnterSuppress(player);

        if (inTransport) {
            if (shouldStandOnWhiteLatex(player)) {
                exitWhiteLatexTransport(player);
            }
            return;
        }

        if (isPhaseAbilitySelected(player) && !isAutoEnterSuppressed(player)) {
            findOverlappingTransportBlock(player).ifPresent(pos -> enterWhiteLatexTransport(player, pos));
        }
    }

    public static void exitWhiteLatexTransport(Player player) {
        if (!(player instanceof PlayerDataExtension ext) || !isInWhiteLatexTransport(player)) {
            return;
        }
        ext.setPlayerMover(null);
        // Leaving this way also starts the counter, so the next tick's auto-enter does not pull
        // the player straight back in.
        suppressAutoEnter(player);
    }

    public static void enterWhiteLatexTransportManual(Player player, BlockPos pos) {
        enterWhiteLatexTransport(player, pos, true);
    }

    public static void enterWhiteLatexTransport(Player player, BlockPos pos) {
        enterWhiteLatexTransport(player, pos, false);
    }

    private static void enterWhiteLatexTransport(Player player, BlockPos pos, boolean manual) {
        if (player.m_9236_().m_5776_() || isInWhiteLatexTransport(player) || player.m_5833_()) {
            return;
        }
        // Only the automatic path obeys the counter; the checks below apply to both paths.
        if (!manual && isAutoEnterSuppressed(player)) {
            return;
        }
        if (!isPhaseAbilitySelected(player)) {
            return;
        }
        if (AbstractAbility.getAbilityInstanceSafe(player, ChangedAbilities.GRAB_ENTITY_ABILITY.get())
                .map(grab -> !grab.suited && grab.grabbedEntity != null)
                .orElse(false)) {
            return;
        }

        if (player instanceof PlayerDataExtension ext) {
            ext.setPlayerMoverType(PlayerMover.LATEX_SWIM.get());
        }

        player.m_5496_(ChangedSounds.ENTITY_ENTER_LATEX.get(), 1.0F, 1.0F);

        // Placement is worked out in block-local coordinates, from the block center toward the
        // closest latex cover surface. If the surface found is the center itself, the player lands
        // at the center.
        Vec3 center = new Vec3(0.5, 0.5, 0.5);
        Vec3 surface = LatexCoverState.getAt(player.m_9236_(), pos).findClosestSurface(center, null);
        Vec3 delta = surface.m_82546_(center);
        Direction closestDirection = center.equals(surface)
                ? null
                : Direction.m_122366_(delta.f_82479_, delta.f_82480_, delta.f_82481_);
        // The chosen direction's vector times -1 points back into the block; for example, a vector
        // of (0,1,0) gives (0,-1,0).
        Vec3 surfaceNormal = closestDirection == null
                ? null
                : new Vec3(
                        closestDirection.m_122436_().m_123341_(),
                        closestDirection.m_122436_().m_123342_(),
                        closestDirection.m_122436_().m_123343_())
                        .m_82542_(-1.0D, -1.0D, -1.0D);

        // Side surfaces are pulled 0.125 inward and a top surface 0.25 inward, so a top hit at
        // (0.5,1.0,0.5) becomes (0.5,0.75,0.5). Any other direction keeps the surface point as it
        // is.
        surface = closestDirection == null
                ? surface
                : switch (closestDirection) {
                    case NORTH, SOUTH, EAST, WEST -> surface.m_82549_(surfaceNormal.m_82542_(0.125D, 0.125D, 0.125D));
                    case UP -> surface.m_82549_(surfaceNormal.m_82542_(0.25D, 0.25D, 0.25D));
                    default -> surface;
                };

        // The local point is added to pos's three coordinate values to give the teleport target.
        player.m_6021_(pos.m_123341_() + surface.f_82479_, pos.m_123342_() + surface.f_82480_,
                pos.m_123343_() + surface.f_82481_);
    }

    private static void suppressAutoEnter(Player player) {
        int remaining = player.getPersistentData().m_128451_(PERSIST_ENTER_SUPPRESS);
        // Taking the max keeps a longer remaining count, so with 10 ticks left the counter becomes
        // 25.
        player.getPersistentData().m_128405_(PERSIST_ENTER_SUPPRESS, Math.max(remaining, AUTO_ENTER_SUPPRESS_TICKS));
    }

    private static void tickAutoEnterSuppress(Player player) {
        int remaining = player.getPersistentData().m_128451_(PERSIST_ENTER_SUPPRESS);
        if (remaining > 0) {
            player.getPersistentData().m_128405_(PERSIST_ENTER_SUPPRESS, remaining - 1);
        }
    }

    /**
     * The tick sets 25 and lowers it in the same tick, leaving 24, so auto-enter is blocked for
     * that tick and the next 23.
     */
    private static boolean isAutoEnterSuppressed(Player player) {
        return player.getPersistentData().m_128451_(PERSIST_ENTER_SUPPRESS) > 0;
    }

    public static Optional<BlockPos> findLatexEntryPosition(Player player) {
        // A block the player already overlaps takes priority over nearby blocks.
        Optional<BlockPos> inside = findOverlappingTransportBlock(player);
        if (inside.isPresent()) {
            return inside;
        }

        BlockPos origin = player.m_20183_();
        // Otherwise the method scans the 3x3x3 cube around the player's block position. It returns
        // the first transport block, in iteration order, that passes the check against
        // NEARBY_LATEX_RANGE_SQR.
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-1, -1, -1), origin.m_7918_(1, 1, 1))) {
            if (origin.m_123331_(pos) > NEARBY_LATEX_RANGE_SQR) {
                continue;
            }

            BlockState state = player.m_9236_().m_8055_(pos);
            if (isTransportBlock(state, pos)) {
                return Optional.of(pos.m_7949_());
            }
        }

        return Optional.empty();
    }

    private static Optional<BlockPos> findOverlappingTransportBlock(Player player) {
        Optional<BlockPos> inside = WhiteLatexTransportInterface.isBoundingBoxInWhiteLatex(player);
        if (inside.isPresent()) {
            return inside;
        }

        // As a fallback, each block position that m_121921_ yields for the player's box after
        // m_82400_(-0.15D) is tested, and the first transport block is kept.
        final AABB testHitbox = player.m_20191_().m_82400_(-0.15D);
        return BlockPos.m_121921_(testHitbox)
                .filter(blockPos -> isTransportBlock(player.m_9236_().m_8055_(blockPos), blockPos))
                .findFirst()
                .map(BlockPos::m_7949_);
    }

    private static boolean isTransportBlock(BlockState state, BlockPos pos) {
        // Blocks that implement the transport interface decide for themselves. Tainted white
        // blocks count unless they keep phase collision as decor, and anything else is not
        // transport.
        if (state.m_60734_() instanceof WhiteLatexTransportInterface transport) {
            return transport.allowTransport(state);
        }
        if (TaintedBlocks.isTaintedWhite(state) && !TaintedBlocks.taintedWhiteDecorBlocksKeepPhaseCollision(state)) {
            return true;
        }
        return false;
    }
}
