/*
 * Spawns ambient bubble particles on the client in the wasteland dimension, once per end-of-tick
 * pass. onClientTick rolls two independent chances. One samples random blocks around the player
 * for a block in the DEAD_CORAL_PLACEABLES tag and emits one or more clusters near it. The other
 * samples for a fluid cell and emits columns there. Both paths lead into emitBubbleColumnsInWater,
 * which finds a column foot, measures the fluid run above it and spreads particles along that run.
 * All searches stay within the Y band MIN_Y..MAX_Y and draw from the level's random source.
 */
package net.syrero.furmutage.client;

import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.util.ModTags;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ambient bubbles in the wasteland that rise from points spread along vertical water columns. Bursts are
 * anchored near dead coral more often than in open water.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WastelandAmbientBubbleEvents {

	/**
	 * Inclusive vertical band to which every search and spawn is confined.
	 */
	private static final int MIN_Y = -64;
	private static final int MAX_Y = 0;
	/**
	 * Half-width of the horizontal sampling square around the player, and the vertical reach from
	 * the player's Y before clamping to the band.
	 */
	private static final int RADIUS = 32;
	private static final int CORAL_SCAN_ATTEMPTS = 24;
	private static final int WATER_SCAN_ATTEMPTS = 16;

	/**
	 * Per-tick probabilities, rolled independently, so a coral burst and an open-water burst can
	 * both happen in one tick.
	 */
	private static final float CORAL_BURST_CHANCE = 0.55F;
	private static final float OPEN_WATER_BURST_CHANCE = 0.32F;
	private static final float EXTRA_CORAL_CLUSTER_CHANCE = 0.45F;

	private static final int BUBBLES_PER_CORAL_CLUSTER_MIN = 10;
	private static final int BUBBLES_PER_CORAL_CLUSTER_MAX = 20;
	private static final int BUBBLES_PER_OPEN_CLUSTER_MIN = 6;
	private static final int BUBBLES_PER_OPEN_CLUSTER_MAX = 14;
	private static final int EXTRA_CORAL_CLUSTERS_MIN = 1;
	private static final int EXTRA_CORAL_CLUSTERS_MAX = 3;
	private static final int COLUMNS_PER_BURST_MIN = 1;
	private static final int COLUMNS_PER_BURST_MAX = 3;
	private static final int COLUMN_HEIGHT_MIN = 5;
	private static final int COLUMN_HEIGHT_MAX = 12;

	/**
	 * Upward speed given to every bubble; horizontal speed is zero.
	 */
	private static final double COLUMN_UP_SPEED = 0.04;

	private WastelandAmbientBubbleEvents() {
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Acting only in the END phase keeps the work to one pass per client tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		Minecraft minecraft = Minecraft.m_91087_();
		// With no level or player there is nothing to sample around, and these guards return
		// before any random value is drawn.
		if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
			return;
		}
		if (minecraft.m_91104_()) {
			return;
		}
		if (minecraft.f_91073_.m_46659_() || !minecraft.f_91073_.m_46749_(minecraft.f_91074_.m_20183_())) {
			return;
		}
		if (!minecraft.f_91073_.m_46472_().equals(ModDimensions.WASTELAND)) {
			return;
		}

		RandomSource random = minecraft.f_91073_.f_46441_;
		Vec3 playerPos = minecraft.f_91074_.m_20182_();

		// A coral burst emits one cluster at the found block. With a 45% chance it then adds 1..3
		// extra clusters at anchors offset -5..5 on X and Z and -3..3 on Y from that block, and
		// emitBubbleClusterNearCoral resolves each anchor again.
		if (random.m_188501_() < CORAL_BURST_CHANCE) {
			BlockPos coral = findNearbyDeadCoral(minecraft.f_91073_, playerPos, random);
			if (coral != null) {
				emitBubbleClusterNearCoral(minecraft, coral, random);
				if (random.m_188501_() < EXTRA_CORAL_CLUSTER_CHANCE) {
					int extraClusters = EXTRA_CORAL_CLUSTERS_MIN
							+ random.m_188503_(EXTRA_CORAL_CLUSTERS_MAX - EXTRA_CORAL_CLUSTERS_MIN + 1);
					for (int i = 0; i < extraClusters; i++) {
						BlockPos clusterAnchor = coral.m_7918_(
								(random.m_188503_(11) - 5),
								(random.m_188503_(7) - 3),
								(random.m_188503_(11) - 5));
						emitBubbleClusterNearCoral(minecraft, clusterAnchor, random);
					}
				}
			}
		}

		// The open-water path uses the smaller 6..14 budget, with the found cell as the anchor.
		if (random.m_188501_() < OPEN_WATER_BURST_CHANCE) {
			BlockPos water = findOpenWaterPos(minecraft.f_91073_, playerPos, random);
			if (water != null) {
				emitBubbleColumnsInWater(minecraft, water, random, BUBBLES_PER_OPEN_CLUSTER_MIN,
						BUBBLES_PER_OPEN_CLUSTER_MAX);
			}
		}
	}

	/**
	 * Returns the first of up to 24 random samples that holds a coral-tagged block, or null.
	 * Example: a player at y=10 gives yMin=max(-64,-22)=-22 and yMax=min(0,42)=0. A player at
	 * y=100 gives 68 > 0, so the range falls back to the full -64..0 band.
	 */
	private static BlockPos findNearbyDeadCoral(Level level, Vec3 playerPos, RandomSource random) {
		int baseX = Mth.m_14107_(playerPos.f_82479_);
		int baseZ = Mth.m_14107_(playerPos.f_82481_);
		int yMin = Math.max(MIN_Y, Mth.m_14107_(playerPos.f_82480_) - RADIUS);
		int yMax = Math.min(MAX_Y, Mth.m_14107_(playerPos.f_82480_) + RADIUS);
		if (yMin > yMax) {
			yMin = MIN_Y;
			yMax = MAX_Y;
		}

		for (int attempt = 0; attempt < CORAL_SCAN_ATTEMPTS; attempt++) {
			// A random value below 65, minus 32, gives an offset of -32..32 inclusive.
			int x = baseX + random.m_188503_(RADIUS * 2 + 1) - RADIUS;
			int z = baseZ + random.m_188503_(RADIUS * 2 + 1) - RADIUS;
			int y = yMin + random.m_188503_(yMax - yMin + 1);
			BlockPos pos = new BlockPos(x, y, z);
			if (isDeadCoral(level, pos)) {
				return pos;
			}
		}
		return null;
	}

	/**
	 * Same sampling as findNearbyDeadCoral, but with 16 attempts. Returns the first cell whose
	 * fluid is in FluidTags.f_13131_, or null.
	 */
	private static BlockPos findOpenWaterPos(Level level, Vec3 playerPos, RandomSource random) {
		int baseX = Mth.m_14107_(playerPos.f_82479_);
		int baseZ = Mth.m_14107_(playerPos.f_82481_);
		int yMin = Math.max(MIN_Y, Mth.m_14107_(playerPos.f_82480_) - RADIUS);
		int yMax = Math.min(MAX_Y, Mth.m_14107_(playerPos.f_82480_) + RADIUS);
		if (yMin > yMax) {
			yMin = MIN_Y;
			yMax = MAX_Y;
		}

		for (int attempt = 0; attempt < WATER_SCAN_ATTEMPTS; attempt++) {
			int x = baseX + random.m_188503_(RADIUS * 2 + 1) - RADIUS;
			int z = baseZ + random.m_188503_(RADIUS * 2 + 1) - RADIUS;
			int y = yMin + random.m_188503_(yMax - yMin + 1);
			BlockPos pos = new BlockPos(x, y, z);
			if (level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
				return pos;
			}
		}
		return null;
	}

	/**
	 * When no matching fluid cell is found near the coral, the coral block itself becomes the
	 * anchor, and the foot search still scans down from there.
	 */
	private static void emitBubbleClusterNearCoral(Minecraft minecraft, BlockPos coral, RandomSource random) {
		BlockPos anchor = pickBubbleOriginNearCoral(minecraft.f_91073_, coral, random);
		if (anchor == null) {
			anchor = coral;
		}
		emitBubbleColumnsInWater(minecraft, anchor, random, BUBBLES_PER_CORAL_CLUSTER_MIN,
				BUBBLES_PER_CORAL_CLUSTER_MAX);
	}

	/**
	 * Picks 1–3 columns near {@code anchor}, splits a budget of {@code minBubbles}–{@code maxBubbles} across them,
	 * and caps each column's bubble count by its water height.
	 */
	private static void emitBubbleColumnsInWater(Minecraft minecraft, BlockPos anchor, RandomSource random,
			int minBubbles, int maxBubbles) {
		// Example: a coral call draws a budget of 10..20 and 1..3 columns. A budget of 14 over 3
		// columns gives 4 per column, while a share below 2 is raised to 2.
		int bubbleBudget = minBubbles + random.m_188503_(maxBubbles - minBubbles + 1);
		int columns = COLUMNS_PER_BURST_MIN
				+ random.m_188503_(COLUMNS_PER_BURST_MAX - COLUMNS_PER_BURST_MIN + 1);
		int bubblesPerColumn = Math.max(2, bubbleBudget / columns);

		Level level = minecraft.f_91073_;
		for (int column = 0; column < columns; column++) {
			// Each column picks its own jittered foot, so the columns of one burst usually stand
			// apart. A missing foot skips only that column.
			BlockPos foot = findWaterColumnFoot(level, anchor, random);
			if (foot == null) {
				continue;
			}
			// The count is the smallest of the fluid run height, a random 5..12, and the
			// per-column share plus 0..2. Example: run 9, random 7, share 4 plus 1 gives 5
			// bubbles. The floor of 2 applies even when the run is shorter.
			int height = Math.min(measureWaterColumnHeight(level, foot),
					COLUMN_HEIGHT_MIN + random.m_188503_(COLUMN_HEIGHT_MAX - COLUMN_HEIGHT_MIN + 1));
			// Cap by this column's share of the budget, with a little jitter.
			height = Math.min(height, bubblesPerColumn + random.m_188503_(3));
			emitBubbleColumn(minecraft, foot, random, Math.max(2, height));
		}
	}

	/**
	 * Lowest water cell of the first water run at or below {@code near}'s Y, at a jittered X/Z. Falls back to
	 * {@code near}'s Y when water only lies above it.
	 */
	private static BlockPos findWaterColumnFoot(Level level, BlockPos near, RandomSource random) {
		// X and Z jitter by -3..3 around the anchor.
		int x = near.m_123341_() + random.m_188503_(7) - 3;
		int z = near.m_123343_() + random.m_188503_(7) - 3;
		// An anchor outside the band starts its scan at the nearest band edge.
		int startY = Mth.m_14045_(near.m_123342_(), MIN_Y, MAX_Y);
		int footY = Integer.MIN_VALUE;
		// Walking down, footY moves to each matching cell, and the loop stops at the first
		// non-matching cell after a match. The scan therefore ends at the bottom of the first run
		// it reaches.
		for (int y = startY; y >= MIN_Y; y--) {
			if (level.m_6425_(new BlockPos(x, y, z)).m_205070_(FluidTags.f_13131_)) {
				footY = y;
			} else if (footY != Integer.MIN_VALUE) {
				break;
			}
		}
		if (footY == Integer.MIN_VALUE) {
			// If nothing matched below, any matching cell above makes startY the foot, even though
			// that cell does not match itself.
			for (int y = startY + 1; y <= MAX_Y; y++) {
				if (level.m_6425_(new BlockPos(x, y, z)).m_205070_(FluidTags.f_13131_)) {
					footY = startY;
					break;
				}
			}
		}
		return footY == Integer.MIN_VALUE ? null : new BlockPos(x, footY, z);
	}

	/**
	 * Counts matching cells upward from the foot, stopping at the first gap or at MAX_Y. Returns 0
	 * when the foot itself does not match.
	 */
	private static int measureWaterColumnHeight(Level level, BlockPos foot) {
		int height = 0;
		for (int y = foot.m_123342_(); y <= MAX_Y; y++) {
			if (level.m_6425_(new BlockPos(foot.m_123341_(), y, foot.m_123343_())).m_205070_(FluidTags.f_13131_)) {
				height++;
			} else {
				break;
			}
		}
		return height;
	}

	/**
	 * Evenly spaces spawn targets along the column (with jitter) so the whole run is used.
	 */
	private static void emitBubbleColumn(Minecraft minecraft, BlockPos foot, RandomSource random, int bubbleCount) {
		Level level = minecraft.f_91073_;
		int columnX = foot.m_123341_();
		int columnZ = foot.m_123343_();
		// The run is measured again here rather than passed in, and a zero run emits nothing.
		int waterHeight = measureWaterColumnHeight(level, foot);
		if (waterHeight <= 0) {
			return;
		}
		for (int i = 0; i < bubbleCount; i++) {
			// Target i sits at i*height/count plus a random step below max(1, height/count + 1).
			// Example: height 9 and count 5 give 0..1 for i=0, 3..4 for i=2 and 7..8 for i=4. When
			// the count exceeds the height, several targets share a cell.
			int yOffset = (i * waterHeight / bubbleCount) + random.m_188503_(Math.max(1, waterHeight / bubbleCount + 1));
			int y = Mth.m_14045_(foot.m_123342_() + yOffset, MIN_Y, MAX_Y);
			BlockPos cell = new BlockPos(columnX, y, columnZ);
			// Targets that jitter or clamping push outside the run are skipped rather than moved.
			if (!level.m_6425_(cell).m_205070_(FluidTags.f_13131_)) {
				continue;
			}
			// Horizontal jitter of at most ±0.06 keeps bubbles near the cell centre, and vertical
			// jitter stays within 0..0.85 of the cell.
			double x = columnX + 0.5 + (random.m_188500_() - 0.5) * 0.12;
			double spawnY = y + random.m_188500_() * 0.85;
			double z = columnZ + 0.5 + (random.m_188500_() - 0.5) * 0.12;
			emitColumnBubble(minecraft, x, spawnY, z);
		}
	}

	private static void emitColumnBubble(Minecraft minecraft, double x, double y, double z) {
		ParticleOptions particle = ModParticles.WASTELAND_CAVE_BUBBLE.get();
		minecraft.f_91073_.m_7106_(particle, x, y, z, 0.0, COLUMN_UP_SPEED, 0.0);
	}

	private static BlockPos pickBubbleOriginNearCoral(Level level, BlockPos coral, RandomSource random) {
		// Tries 10 random cells in the 7x7x7 cube centred on the coral. It then walks straight
		// down 0..6 blocks, starting with the coral cell itself. Returns null when neither search
		// finds a matching cell.
		for (int attempt = 0; attempt < 10; attempt++) {
			BlockPos offset = coral.m_7918_(
					random.m_188503_(7) - 3,
					random.m_188503_(7) - 3,
					random.m_188503_(7) - 3);
			if (level.m_6425_(offset).m_205070_(FluidTags.f_13131_)) {
				return offset;
			}
		}
		for (int dy = 0; dy >= -6; dy--) {
			BlockPos below = coral.m_6625_(-dy);
			if (level.m_6425_(below).m_205070_(FluidTags.f_13131_)) {
				return below;
			}
		}
		return null;
	}

	/**
	 * Membership in the mod's DEAD_CORAL_PLACEABLES block tag decides what counts as coral here.
	 */
	private static boolean isDeadCoral(Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		return state.m_204336_(ModTags.Blocks.DEAD_CORAL_PLACEABLES);
	}
}
