/*
 * Purifies an area when a thrown sud grenade lands, working only on the server, and the tier is
 * read from the projectile's entity type. On impact it scans a sphere of blocks to strip latex
 * cover and turn latex and tainted blocks back into plain ones. It then leaves a lingering cloud
 * carrying the SOAPY effect, turns infected mobs inside the blast sphere into clean vanilla mobs,
 * bursts bubble particles and plays a splash sound. The block lookup tables are static, built once
 * and shared by every grenade.
 */
package net.syrero.furmutage.entity.projectiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.DarkLatexChickenEntity;
import net.syrero.furmutage.entity.custom.DarkLatexCowEntity;
import net.syrero.furmutage.entity.custom.DarkLatexDolphinEntity;
import net.syrero.furmutage.entity.custom.DarkLatexGoatEntity;
import net.syrero.furmutage.entity.custom.DarkLatexHorseEntity;
import net.syrero.furmutage.entity.custom.DarkLatexLlamaEntity;
import net.syrero.furmutage.entity.custom.DarkLatexPigEntity;
import net.syrero.furmutage.entity.custom.DarkLatexRabbitEntity;
import net.syrero.furmutage.entity.custom.DarkLatexSheepEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexChickenEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCowEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexDolphinEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGoatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexHorseEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexLlamaEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPigEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexRabbitEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexRavagerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSheepEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexTurtleEntity;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.particle.ModParticles;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.InfectedVanillaMobHelper;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Three tiers share this one class and differ only by entity type; getCleanseRadius,
 * getSoapyAmplifier and m_7881_ each map the type to a tier, and any other type falls back to tier
 * 1 values. A new tier needs all three updated, plus the size thresholds in spawnSudBubbleBurst.
 */
public class RoselightSudGrenadeProjectile extends ThrowableItemProjectile {
    /**
     * Written as 20 ticks per second times seconds: 3600 ticks of SOAPY for each cloud
     * application, and a cloud lasting 600 ticks.
     */
    private static final int SOAPY_EFFECT_DURATION_TICKS = 20 * 180;
    private static final int SOAPY_CLOUD_DURATION_TICKS = 20 * 30;
    private static final int SOAPY_CLOUD_COLOR = 0xFF8AC8;
    /**
     * Chance, from 0 to 1, that a latex block becomes the first of its two replacements; 0.25
     * sends about one in four there and the rest to the second.
     */
    private static final float LATEX_TO_MOSS_CHANCE = 0.25F;

    /**
     * Registry ids of blocks that come from the Changed namespace; cleanseTaintedBlocks compares
     * them against each block's registry key, so nothing here needs those block classes directly.
     */
    private static final ResourceLocation WHITE_LATEX_FLUID_ID = ResourceLocation.m_135820_("changed:white_latex_fluid");
    private static final ResourceLocation DARK_LATEX_FLUID_ID = ResourceLocation.m_135820_("changed:dark_latex_fluid");

    private static final ResourceLocation WHITE_LATEX_BLOCK_ID = ResourceLocation.m_135820_("changed:white_latex_block");
    private static final ResourceLocation WHITE_LATEX_PILLAR_ID = ResourceLocation.m_135820_("changed:white_latex_pillar");
    private static final ResourceLocation DARK_LATEX_BLOCK_ID = ResourceLocation.m_135820_("changed:dark_latex_block");

    private static final ResourceLocation WHITE_LATEX_PUDDLE_MALE_ID = ResourceLocation.m_135820_("changed:white_latex_puddle_male");
    private static final ResourceLocation WHITE_LATEX_PUDDLE_FEMALE_ID = ResourceLocation.m_135820_("changed:white_latex_puddle_female");
    private static final ResourceLocation DARK_LATEX_PUDDLE_ID = ResourceLocation.m_135820_("changed:dark_latex_puddle");

    /**
     * Built once when the class initializes, so every ModBlocks entry that createRevertMap calls
     * get() on must already be available when this class is first loaded.
     */
    private static final Map<Block, Block> REVERT_BLOCKS = createRevertMap();
    /**
     * Ids of Changed crystal and splotch blocks that the cleanse simply removes.
     */
    private static final Set<ResourceLocation> BREAKABLE_CHANGED_CRYSTALS = createBreakableCrystalSet();

    public RoselightSudGrenadeProjectile(EntityType<? extends RoselightSudGrenadeProjectile> entityType,
                                         Level level) {
        super(entityType, level);
    }

    /**
     * Builds the grenade with the thrower as shooter; the thrower later becomes the owner of the
     * lingering cloud if it is a LivingEntity.
     */
    public RoselightSudGrenadeProjectile(Level level,
                                         LivingEntity shooter,
                                         EntityType<? extends RoselightSudGrenadeProjectile> entityType) {
        super(entityType, shooter, level);
    }

    public RoselightSudGrenadeProjectile(Level level,
                                         double x,
                                         double y,
                                         double z,
                                         EntityType<? extends RoselightSudGrenadeProjectile> entityType) {
        super(entityType, x, y, z, level);
    }

    /**
     * Picks the item this projectile carries from its entity type, so each tier keeps its own
     * grenade item; unknown types get the tier 1 item.
     */
    @Override
    protected Item m_7881_() {
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE.get()) {
            return ModItems.ROSELIGHT_SUD_GRENADE_TIER_2.get();
        }
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE.get()) {
            return ModItems.ROSELIGHT_SUD_GRENADE_TIER_3.get();
        }
        return ModItems.ROSELIGHT_SUD_GRENADE_TIER_1.get();
    }

    /**
     * Runs on impact with the HitResult; the parent handler runs first, then all cleansing work
     * happens here.
     */
    @Override
    protected void m_6532_(@org.jetbrains.annotations.Nullable HitResult result) {
        super.m_6532_(result);

        // All world changes need a ServerLevel, so on the client side this returns right after the
        // parent call.
        if (this.m_9236_().f_46443_ || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        if (result == null) {
            return;
        }

        // The exact hit point from the HitResult is the centre for the cloud, mobs, particles and
        // sound; the block scan uses the block position containing it.
        Vec3 impactPos = result.m_82450_();
        if (impactPos == null) {
            return;
        }

        // The base radius drives the cloud, the mob sphere and the particle tier, while blocks use
        // a larger radius derived from it.
        int radius = getCleanseRadius();
        // Order matters: blocks are cleansed before mobs are replaced, and m_146870_ comes last,
        // after the cloud has read this projectile's owner.
        cleanseTaintedBlocks(serverLevel, BlockPos.m_274446_(impactPos), getBlockCleanseRadius(radius));
        spawnSoapyLingeringCloud(serverLevel, impactPos, radius, getSoapyAmplifier());
        cureFurmutageInfectedLivestock(serverLevel, impactPos, radius);
        spawnSudBubbleBurst(serverLevel, impactPos, radius);

        serverLevel.m_6263_(null,
                impactPos.f_82479_,
                impactPos.f_82480_,
                impactPos.f_82481_,
                ModSounds.ROSELIGHT_SUD_SPLASH.get(),
                SoundSource.NEUTRAL,
                1.0F,
                1.0F);

        this.m_146870_();
    }

    /**
     * Tier radii are 6, 12 and 25 blocks, matched by type; spawnSudBubbleBurst's thresholds of 12
     * and 25 rely on these exact values.
     */
    private int getCleanseRadius() {
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE.get()) {
            return 12;
        }
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE.get()) {
            return 25;
        }
        return 6;
    }

    /**
     * Multiplies by four thirds and rounds up: 6 gives 8, 12 gives 16, and 25 gives 33.33, rounded
     * to 34.
     */
    private static int getBlockCleanseRadius(int baseRadius) {
        // Slightly expand block-level purification beyond the effect radius.
        return (int) Math.ceil(baseRadius * (4.0D / 3.0D));
    }

    /**
     * Amplifier for the SOAPY effect: 0, 1 or 2 for tiers 1, 2 and 3.
     */
    private int getSoapyAmplifier() {
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_2_PROJECTILE.get()) {
            return 1;
        }
        if (this.m_6095_() == ModEntities.ROSELIGHT_SUD_GRENADE_TIER_3_PROJECTILE.get()) {
            return 2;
        }
        return 0;
    }

    /**
     * Visits every position in a cube of side 2r+1 and keeps only those inside the sphere; at r =
     * 34 that is 69 cubed, or 328,509 positions, all in one tick. Each kept position is handled in
     * a fixed order, and the first block rule that matches wins.
     */
    private static void cleanseTaintedBlocks(ServerLevel level, BlockPos center, int radius) {
        int radiusSq = radius * radius;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    int distSq = x * x + y * y + z * z;
                    // Keeps positions whose squared distance is at most r squared; with r = 8,
                    // offset (8,0,0) gives 64 and is kept, (6,6,0) gives 72 and is skipped.
                    if (distSq > radiusSq) {
                        continue;
                    }

                    BlockPos checkPos = center.m_7918_(x, y, z);

                    // The latex cover is stripped before the block is read, so a position whose
                    // cover throws is left entirely untouched, block included.
                    try {
                        stripLatexCoverLayer(level, checkPos);
                    } catch (Throwable ignored) {
                        // Skip this position if the cover layer could not be handled.
                        continue;
                    }

                    BlockState current = level.m_8055_(checkPos);
                    if (current == null) {
                        continue;
                    }

                    ResourceLocation currentBlockId = ForgeRegistries.BLOCKS.getKey(current.m_60734_());
                    // Flag 3 both notifies neighbours and sends the change to clients; latex fluid
                    // of either colour becomes the vanilla block Blocks.f_49990_.
                    if ((WHITE_LATEX_FLUID_ID != null && WHITE_LATEX_FLUID_ID.equals(currentBlockId))
                            || (DARK_LATEX_FLUID_ID != null && DARK_LATEX_FLUID_ID.equals(currentBlockId))) {
                        level.m_7731_(checkPos, Blocks.f_49990_.m_49966_(), 3);
                        continue;
                    }

                    if ((WHITE_LATEX_BLOCK_ID != null && WHITE_LATEX_BLOCK_ID.equals(currentBlockId))
                            || (DARK_LATEX_BLOCK_ID != null && DARK_LATEX_BLOCK_ID.equals(currentBlockId))) {
                        // One random draw per latex block: below LATEX_TO_MOSS_CHANCE it becomes
                        // Blocks.f_152544_, otherwise Blocks.f_50069_.
                        BlockState replacement = level.f_46441_.m_188501_() < LATEX_TO_MOSS_CHANCE
                                ? Blocks.f_152544_.m_49966_()
                                : Blocks.f_50069_.m_49966_();
                        level.m_7731_(checkPos, replacement, 3);
                        continue;
                    }

                    // The white latex pillar, the three latex puddles, listed crystals and latex
                    // layers are all replaced with Blocks.f_50016_ rather than converted.
                    if (WHITE_LATEX_PILLAR_ID != null && WHITE_LATEX_PILLAR_ID.equals(currentBlockId)) {
                        level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }

                    if ((WHITE_LATEX_PUDDLE_MALE_ID != null && WHITE_LATEX_PUDDLE_MALE_ID.equals(currentBlockId))
                            || (WHITE_LATEX_PUDDLE_FEMALE_ID != null && WHITE_LATEX_PUDDLE_FEMALE_ID.equals(currentBlockId))
                            || (DARK_LATEX_PUDDLE_ID != null && DARK_LATEX_PUDDLE_ID.equals(currentBlockId))) {
                        level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }

                    if (currentBlockId != null && BREAKABLE_CHANGED_CRYSTALS.contains(currentBlockId)) {
                        level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }

                    // Catches any block in the changed namespace whose path contains latex_layer,
                    // so new layer ids are covered without listing them.
                    if (currentBlockId != null
                            && "changed".equals(currentBlockId.m_135827_())
                            && currentBlockId.m_135815_().contains("latex_layer")) {
                        level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }

                    // Only tainted blocks listed in REVERT_BLOCKS are converted; every other block
                    // that reaches this point stays as it is.
                    Block replacementBlock = REVERT_BLOCKS.get(current.m_60734_());

                    if (replacementBlock != null) {
                        // Carries over state values such as orientation, so a tainted stair or
                        // door keeps its placement as its vanilla counterpart.
                        BlockState replacement = copyCompatibleProperties(current, replacementBlock.m_49966_());
                        // Client update only, without neighbour shape updates, so the other half of
                        // a two-block door or plant is not broken before it is swapped too.
                        level.m_7731_(checkPos, replacement, 2 | 16);
                    }
                }
            }
        }
    }

    /**
     * Leaves positions alone when they have no cover or the cover reports air, and otherwise
     * resets the cover to the default state of ChangedLatexTypes.NONE.
     */
    private static void stripLatexCoverLayer(ServerLevel level, BlockPos pos) {
        LatexCoverState cover = LatexCoverState.getAt(level, pos);
        if (cover == null || cover.isAir()) {
            return;
        }

        LatexCoverState.setAtAndUpdate(level, pos, ChangedLatexTypes.NONE.get().defaultCoverState());
    }

    /**
     * Scatters bubbles on a hollow shell around the hit point, with count and shell size chosen by
     * the cleanse radius: radius 25 or more gives 200 particles at 6.5 to 15 blocks, 12 or more
     * gives 150 at 4.5 to 10, anything smaller gives 30 at 0.75 to 1.65.
     */
    private static void spawnSudBubbleBurst(ServerLevel level, Vec3 center, int cleanseRadius) {
        int particleCount;
        double minBurstRadius;
        double maxBurstRadius;

        if (cleanseRadius >= 25) {
            particleCount = 200;
            minBurstRadius = 6.5D;
            maxBurstRadius = 15D;
        } else if (cleanseRadius >= 12) {
            particleCount = 150;
            minBurstRadius = 4.5D;
            maxBurstRadius = 10D;
        } else {
            particleCount = 30;
            minBurstRadius = 0.75D;
            maxBurstRadius = 1.65D;
        }

        // Each particle takes a random direction from a cube of offsets, scaled to unit length,
        // then a random distance inside the shell.
        for (int i = 0; i < particleCount; i++) {
            double dx = level.f_46441_.m_188500_() * 2.0D - 1.0D;
            double dy = level.f_46441_.m_188500_() * 2.0D - 1.0D;
            double dz = level.f_46441_.m_188500_() * 2.0D - 1.0D;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // A near-zero vector cannot be normalized without dividing by almost zero, so that
            // particle is skipped, and the burst may show slightly fewer than particleCount.
            if (len < 0.0001D) {
                continue;
            }

            dx /= len;
            dy /= len;
            dz /= len;

            // Distance chosen evenly between the two bounds; for tier 1 a draw of 0.5 gives 0.75 +
            // 0.5 × 0.9 = 1.2 blocks from the centre.
            double shellRadius = minBurstRadius + level.f_46441_.m_188500_() * (maxBurstRadius - minBurstRadius);

            double px = center.f_82479_ + dx * shellRadius;
            double py = center.f_82480_ + dy * shellRadius;
            double pz = center.f_82481_ + dz * shellRadius;

            // Sent one at a time with a tiny 0.01 spread, so each bubble stays close to its
            // computed shell point.
            level.m_8767_(ModParticles.ROSELIGHT_SUD_BUBBLE.get(),
                    px,
                    py,
                    pz,
                    1,
                    0.01D,
                    0.01D,
                    0.01D,
                    0.0D);
        }
    }

    /**
     * The cloud's radius equals the base cleanse radius, and it carries SOAPY for 3600 ticks at
     * the tier's amplifier.
     */
    private void spawnSoapyLingeringCloud(ServerLevel level,
                                          Vec3 center,
                                          int radius,
                                          int amplifier) {
        AreaEffectCloud cloud = new AreaEffectCloud(level, center.f_82479_, center.f_82480_, center.f_82481_);
        cloud.m_19712_(radius);
        cloud.m_19732_(0.0F);
        cloud.m_19740_(10);
        cloud.m_19734_(SOAPY_CLOUD_DURATION_TICKS);
        // The value is computed from the cloud's own getters, so it depends on the settings made
        // above and must stay after them.
        cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
        cloud.m_19714_(SOAPY_CLOUD_COLOR);
        cloud.m_19716_(new MobEffectInstance(ModEffects.SOAPY.get(), SOAPY_EFFECT_DURATION_TICKS, amplifier, false, true, true));

        // The thrower becomes the cloud's owner only when it is a LivingEntity; otherwise the
        // cloud has no owner.
        Entity owner = this.m_19749_();
        if (owner instanceof LivingEntity livingOwner) {
            cloud.m_19718_(livingOwner);
        }

        level.m_7967_(cloud);
    }

    /**
     * Tests mobs inside a true sphere of the base radius: a cube query narrows the search, then a
     * squared distance check trims its corners. Each mob gets at most one cure, tried in order:
     * this mod's infected animals, then assimilated Changed mobs, then the helper's generic cure.
     */
    private static void cureFurmutageInfectedLivestock(ServerLevel level, Vec3 center, int radius) {
        AABB splashArea = new AABB(
                center.f_82479_ - radius,
                center.f_82480_ - radius,
                center.f_82481_ - radius,
                center.f_82479_ + radius,
                center.f_82480_ + radius,
                center.f_82481_ + radius
        );

        // Squared radius, compared with squared distances so no square root is needed; radius 12
        // gives 144.
        double rSqr = radius * radius;

        // Loops over a copy of the query result, so entities added or removed by the replacements
        // below cannot disturb the loop.
        for (LivingEntity entity : new ArrayList<>(level.m_45976_(LivingEntity.class, splashArea))) {
            // Entities failing m_6084_ or farther than the radius are skipped; a mob at (6,6,6)
            // from a radius-6 centre has squared distance 108, above 36, and is skipped.
            if (!entity.m_6084_() || entity.m_20238_(center) > rSqr) {
                continue;
            }

            EntityType<? extends Mob> vanilla = vanillaTypeForFurmutageInfected(entity);
            if (vanilla != null) {
                replaceInfectedWithVanillaMob(entity, level, vanilla);
                continue;
            }
            if (tryCureChangedAssimilatedFurmutageVanillaHosts(level, entity)) {
                continue;
            }
            // Fallback for any entity the two checks above did not handle; what it does with
            // entities it does not recognize is up to InfectedVanillaMobHelper.
            InfectedVanillaMobHelper.tryCure(level, entity);
        }
    }

    /**
     * Replaces assimilated Changed latex mobs with their vanilla counterparts.
     * Returns true if the entity was replaced.
     */
    private static boolean tryCureChangedAssimilatedFurmutageVanillaHosts(ServerLevel level, LivingEntity entity) {
        // Mobs that are not assimilated are left for the next cure step, even when their class
        // matches one below.
        if (!ProcessTransfur.isMobAssimilated(entity)) {
            return false;
        }
        EntityType<? extends Mob> vanilla = null;
        // Both wolf classes share one vanilla type, as do both manta ray sexes; other assimilated
        // classes return false.
        if (entity instanceof LatexFennecFox) {
            vanilla = EntityType.f_20452_;
        } else if (entity instanceof PureWhiteLatexWolf || entity instanceof PureWhiteLatexWolfPup) {
            vanilla = EntityType.f_20499_;
        } else if (entity instanceof LatexStiger) {
            vanilla = EntityType.f_20479_;
        } else if (entity instanceof LatexMantaRayMale || entity instanceof LatexMantaRayFemale) {
            vanilla = EntityType.f_20509_;
        }
        if (vanilla == null) {
            return false;
        }
        replaceInfectedWithVanillaMob(entity, level, vanilla);
        return true;
    }

    /**
     * Maps each white or dark infected livestock class of this mod to its vanilla type by
     * instanceof, in a fixed order, and returns null for anything else. The turtle has only a
     * white variant, while the white ravager and LatexMutantFamilyEntity both map to the same
     * vanilla type.
     */
    @Nullable
    private static EntityType<? extends Mob> vanillaTypeForFurmutageInfected(LivingEntity entity) {
        if (entity instanceof WhiteLatexCowEntity || entity instanceof DarkLatexCowEntity) return EntityType.f_20557_;
        if (entity instanceof WhiteLatexPigEntity || entity instanceof DarkLatexPigEntity) return EntityType.f_20510_;
        if (entity instanceof WhiteLatexChickenEntity || entity instanceof DarkLatexChickenEntity) return EntityType.f_20555_;
        if (entity instanceof WhiteLatexSheepEntity || entity instanceof DarkLatexSheepEntity) return EntityType.f_20520_;
        if (entity instanceof WhiteLatexRabbitEntity || entity instanceof DarkLatexRabbitEntity) return EntityType.f_20517_;
        if (entity instanceof WhiteLatexHorseEntity || entity instanceof DarkLatexHorseEntity) return EntityType.f_20457_;
        if (entity instanceof WhiteLatexLlamaEntity || entity instanceof DarkLatexLlamaEntity) return EntityType.f_20466_;
        if (entity instanceof WhiteLatexDolphinEntity || entity instanceof DarkLatexDolphinEntity) return EntityType.f_20559_;
        if (entity instanceof WhiteLatexTurtleEntity) return EntityType.f_20490_;
        if (entity instanceof WhiteLatexGoatEntity || entity instanceof DarkLatexGoatEntity) return EntityType.f_147035_;
        if (entity instanceof WhiteLatexRavagerEntity || entity instanceof LatexMutantFamilyEntity) {
            return EntityType.f_20518_;
        }
        return null;
    }

    /**
     * A single path for both mapping methods, so any change to how replacements are made applies
     * to all cured mobs.
     */
    private static void replaceInfectedWithVanillaMob(LivingEntity infected,
                                                      ServerLevel level,
                                                      EntityType<? extends Mob> vanillaType) {
        InfectedVanillaMobHelper.replaceWithCleanVanillaMob(infected, level, vanillaType);
    }

    /**
     * Starts from the replacement's default state and copies each of the original's properties
     * that the replacement also has, keeping the original's value. Properties the replacement
     * lacks are dropped, and those only the replacement has keep their defaults.
     */
    private static BlockState copyCompatibleProperties(BlockState original, BlockState replacement) {
        BlockState out = replacement;
        for (Property property : original.m_61147_()) {
            if (out.m_61138_(property)) {
                out = out.m_61124_(property, original.m_61143_(property));
            }
        }
        return out;
    }

    /**
     * White and dark tainted families map to the same vanilla targets, so a block's taint colour
     * does not affect what it reverts to. Only listed blocks revert; anything unlisted is left
     * unchanged by the cleanse.
     */
    private static Map<Block, Block> createRevertMap() {
        Map<Block, Block> map = new HashMap<>();

        map.put(ModBlocks.TAINTED_WHITE_LOG.get(), Blocks.f_49999_);
        map.put(ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get(), Blocks.f_50010_);
        map.put(ModBlocks.TAINTED_WHITE_WOOD.get(), Blocks.f_50011_);
        map.put(ModBlocks.STRIPPED_TAINTED_WHITE_WOOD.get(), Blocks.f_50044_);
        map.put(ModBlocks.TAINTED_WHITE_PLANKS.get(), Blocks.f_50705_);
        map.put(ModBlocks.TAINTED_WHITE_SLAB.get(), Blocks.f_50398_);
        map.put(ModBlocks.TAINTED_WHITE_STAIRS.get(), Blocks.f_50086_);
        map.put(ModBlocks.TAINTED_WHITE_FENCE.get(), Blocks.f_50132_);
        map.put(ModBlocks.TAINTED_WHITE_FENCE_GATE.get(), Blocks.f_50192_);
        map.put(ModBlocks.TAINTED_WHITE_DOOR.get(), Blocks.f_50154_);
        map.put(ModBlocks.TAINTED_WHITE_TRAPDOOR.get(), Blocks.f_50216_);
        map.put(ModBlocks.TAINTED_WHITE_BUTTON.get(), Blocks.f_50251_);
        map.put(ModBlocks.TAINTED_WHITE_PRESSURE_PLATE.get(), Blocks.f_50167_);
        map.put(ModBlocks.TAINTED_WHITE_LEAF.get(), Blocks.f_50050_);
        map.put(ModBlocks.TAINTED_WHITE_SAPLING.get(), Blocks.f_50746_);
        map.put(ModBlocks.TAINTED_WHITE_GRASS.get(), Blocks.f_50440_);
        map.put(ModBlocks.TAINTED_WHITE_DIRT.get(), Blocks.f_50493_);
        map.put(ModBlocks.TAINTED_WHITE_SAND.get(), Blocks.f_49992_);
        map.put(ModBlocks.TAINTED_WHITE_VINE.get(), Blocks.f_50191_);
        map.put(ModBlocks.TAINTED_WHITE_GRASS_FOLIAGE.get(), Blocks.f_50034_);
        map.put(ModBlocks.TAINTED_WHITE_TALL_GRASS.get(), Blocks.f_50359_);
        map.put(ModBlocks.TAINTED_WHITE_SPOTTED_MUSHROOM.get(), Blocks.f_50073_);
        map.put(ModBlocks.TAINTED_WHITE_DRIP_MUSHROOM.get(), Blocks.f_50072_);
        map.put(ModBlocks.TAINTED_WHITE_ROSELIGHT_FLOWER.get(), Blocks.f_50111_);
        map.put(ModBlocks.TAINTED_WHITE_CRYSTAL_BLUE_FLOWER.get(), Blocks.f_50112_);
        map.put(ModBlocks.TAINTED_WHITE_REED.get(), Blocks.f_50130_);
        // Both tainted reed blocks revert to the same vanilla block, Blocks.f_50130_.
        map.put(ModBlocks.TAINTED_WHITE_REED_PLANT.get(), Blocks.f_50130_);
        map.put(ModBlocks.TAINTED_WHITE_CATALYST.get(), Blocks.f_220857_);
        map.put(ModBlocks.TAINTED_WHITE_SCULK.get(), Blocks.f_220855_);
        map.put(ModBlocks.TAINTED_WHITE_SCULK_VEIN.get(), Blocks.f_220856_);
        map.put(ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get(), Blocks.f_152500_);

        // The dark family has no mushroom entries, so dark tainted mushrooms are not reverted by
        // this table.
        map.put(ModBlocks.TAINTED_DARK_LOG.get(), Blocks.f_49999_);
        map.put(ModBlocks.STRIPPED_TAINTED_DARK_LOG.get(), Blocks.f_50010_);
        map.put(ModBlocks.TAINTED_DARK_WOOD.get(), Blocks.f_50011_);
        map.put(ModBlocks.STRIPPED_TAINTED_DARK_WOOD.get(), Blocks.f_50044_);
        map.put(ModBlocks.TAINTED_DARK_PLANKS.get(), Blocks.f_50705_);
        map.put(ModBlocks.TAINTED_DARK_SLAB.get(), Blocks.f_50398_);
        map.put(ModBlocks.TAINTED_DARK_STAIRS.get(), Blocks.f_50086_);
        map.put(ModBlocks.TAINTED_DARK_FENCE.get(), Blocks.f_50132_);
        map.put(ModBlocks.TAINTED_DARK_FENCE_GATE.get(), Blocks.f_50192_);
        map.put(ModBlocks.TAINTED_DARK_DOOR.get(), Blocks.f_50154_);
        map.put(ModBlocks.TAINTED_DARK_TRAPDOOR.get(), Blocks.f_50216_);
        map.put(ModBlocks.TAINTED_DARK_BUTTON.get(), Blocks.f_50251_);
        map.put(ModBlocks.TAINTED_DARK_PRESSURE_PLATE.get(), Blocks.f_50167_);
        map.put(ModBlocks.TAINTED_DARK_LEAF.get(), Blocks.f_50050_);
        map.put(ModBlocks.TAINTED_DARK_SAPLING.get(), Blocks.f_50746_);
        map.put(ModBlocks.TAINTED_DARK_GRASS.get(), Blocks.f_50440_);
        map.put(ModBlocks.TAINTED_DARK_DIRT.get(), Blocks.f_50493_);
        map.put(ModBlocks.TAINTED_DARK_SAND.get(), Blocks.f_49992_);
        map.put(ModBlocks.TAINTED_DARK_VINE.get(), Blocks.f_50191_);
        map.put(ModBlocks.TAINTED_DARK_GRASS_FOLIAGE.get(), Blocks.f_50034_);
        map.put(ModBlocks.TAINTED_DARK_TALL_GRASS.get(), Blocks.f_50359_);
        map.put(ModBlocks.TAINTED_DARK_ROSELIGHT_FLOWER.get(), Blocks.f_50111_);
        map.put(ModBlocks.TAINTED_DARK_CRYSTAL_BLUE_FLOWER.get(), Blocks.f_50112_);
        map.put(ModBlocks.TAINTED_DARK_CATALYST.get(), Blocks.f_220857_);
        map.put(ModBlocks.TAINTED_DARK_SCULK.get(), Blocks.f_220855_);
        map.put(ModBlocks.TAINTED_DARK_SCULK_VEIN.get(), Blocks.f_220856_);
        map.put(ModBlocks.TAINTED_DARK_SCULK_SENSOR.get(), Blocks.f_152500_);

        return map;
    }

    /**
     * A HashSet, so the membership test for each scanned block takes constant time.
     */
    private static Set<ResourceLocation> createBreakableCrystalSet() {
        Set<ResourceLocation> set = new HashSet<>();

        addBreakableCrystal(set, "changed:latex_crystal");
        addBreakableCrystal(set, "changed:latex_pup_crystal");
        addBreakableCrystal(set, "changed:beifeng_crystal");
        addBreakableCrystal(set, "changed:beifeng_crystal_small");
        addBreakableCrystal(set, "changed:dark_dragon_crystal");
        addBreakableCrystal(set, "changed:wolf_crystal");
        addBreakableCrystal(set, "changed:wolf_crystal_small");
        addBreakableCrystal(set, "changed:dark_latex_crystal_large");
        addBreakableCrystal(set, "changed:wolf_crystal_block");
        addBreakableCrystal(set, "changed:white_latex_wall_splotch");

        return set;
    }

    /**
     * Adds the id only when parsing returns a non-null location, so a null result leaves that
     * entry out of the set.
     */
    private static void addBreakableCrystal(Set<ResourceLocation> set, String id) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key != null) {
            set.add(key);
        }
    }
}
