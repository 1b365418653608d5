/*
 * Swaps a living mob in a server level for its white latex counterpart, using an ordered table
 * that ties each vanilla entity id and class to an infected class and a registered infected type.
 * tryReplace walks MAPPINGS from the top and lets the first entry whose vanilla class matches
 * decide. It then hands that entry's resolved type to replaceEntityWithInfectedVariant, which
 * builds the new mob, copies state onto it, adds it to the level and discards the source.
 * mappingForVanillaId and mappingForVanillaType find entries by id string or by registered entity
 * type rather than by instance. The only shared state is the unmodifiable MAPPINGS list, so no
 * call depends on an earlier one.
 */
package net.syrero.furmutage.util;

import java.util.List;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.WhiteLatexAllayEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexAxolotlEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBeeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexBlazeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCamelEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCaveSpiderEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexChickenEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexCowEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexDolphinEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexDonkeyEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexElderGuardianEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexEndermanEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexEndermiteEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFoxEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFrogEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGhastEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGoatEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGuardianEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexHorseEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexLlamaEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexMagmaCubeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexMuleEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexOcelotEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPandaEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexParrotEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPhantomEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPigEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexPolarBearEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexRabbitEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSheepEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexShulkerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSilverfishEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSlimeEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSnifferEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexSpiderEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexTurtleEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexVexEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexWolfEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexZoglinEntity;
import net.syrero.furmutage.furmutage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TaintedWhiteMobInfection {

	/**
	 * vanillaEntityId is compared as an exact "namespace:path" string by mappingForVanillaId, and
	 * both classes are tested with isInstance. infectedType is a RegistryObject that is resolved
	 * with get() only when a replacement runs, so building the table never resolves it.
	 */
	public record MobInfectionMapping(
			String vanillaEntityId,
			Class<? extends LivingEntity> vanillaClass,
			Class<? extends LivingEntity> infectedClass,
			RegistryObject<? extends EntityType<? extends Mob>> infectedType
	) {
		/**
		 * True when the entity is an instance of the vanilla class and not already of the infected
		 * class. An infected class that also extends its vanilla class therefore returns false, so
		 * that mob is never replaced a second time.
		 */
		public boolean canReplace(LivingEntity entity) {
			return vanillaClass.isInstance(entity) && !infectedClass.isInstance(entity);
		}
	}

	/**
	 * Order matters because tryReplace stops at the first entry whose vanilla class matches. An
	 * entry must sit above any entry for a superclass of its vanilla class, or the superclass
	 * entry would take the subclass's instances. The hoglin and zoglin entries both resolve to
	 * WHITE_LATEX_ZOGLIN. List.of makes the table unmodifiable and rejects null elements.
	 */
	public static final List<MobInfectionMapping> MAPPINGS = List.of(
			new MobInfectionMapping("minecraft:cow", Cow.class, WhiteLatexCowEntity.class, ModEntities.WHITE_LATEX_COW),
			new MobInfectionMapping("minecraft:pig", Pig.class, WhiteLatexPigEntity.class, ModEntities.WHITE_LATEX_PIG),
			new MobInfectionMapping("minecraft:chicken", Chicken.class, WhiteLatexChickenEntity.class, ModEntities.WHITE_LATEX_CHICKEN),
			new MobInfectionMapping("minecraft:sheep", Sheep.class, WhiteLatexSheepEntity.class, ModEntities.WHITE_LATEX_SHEEP),
			new MobInfectionMapping("minecraft:rabbit", Rabbit.class, WhiteLatexRabbitEntity.class, ModEntities.WHITE_LATEX_RABBIT),
			new MobInfectionMapping("minecraft:horse", Horse.class, WhiteLatexHorseEntity.class, ModEntities.WHITE_LATEX_HORSE),
			new MobInfectionMapping("minecraft:llama", Llama.class, WhiteLatexLlamaEntity.class, ModEntities.WHITE_LATEX_LLAMA),
			new MobInfectionMapping("minecraft:dolphin", Dolphin.class, WhiteLatexDolphinEntity.class, ModEntities.WHITE_LATEX_DOLPHIN),
			new MobInfectionMapping("minecraft:turtle", Turtle.class, WhiteLatexTurtleEntity.class, ModEntities.WHITE_LATEX_TURTLE),
			new MobInfectionMapping("minecraft:goat", Goat.class, WhiteLatexGoatEntity.class, ModEntities.WHITE_LATEX_GOAT),
			new MobInfectionMapping("minecraft:fox", Fox.class, WhiteLatexFoxEntity.class, ModEntities.WHITE_LATEX_FOX),
			new MobInfectionMapping("minecraft:wolf", Wolf.class, WhiteLatexWolfEntity.class, ModEntities.WHITE_LATEX_WOLF),
			new MobInfectionMapping("minecraft:cave_spider", CaveSpider.class, WhiteLatexCaveSpiderEntity.class, ModEntities.WHITE_LATEX_CAVE_SPIDER),
			new MobInfectionMapping("minecraft:spider", Spider.class, WhiteLatexSpiderEntity.class, ModEntities.WHITE_LATEX_SPIDER),
			new MobInfectionMapping("minecraft:phantom", Phantom.class, WhiteLatexPhantomEntity.class, ModEntities.WHITE_LATEX_PHANTOM),
			new MobInfectionMapping("minecraft:bee", Bee.class, WhiteLatexBeeEntity.class, ModEntities.WHITE_LATEX_BEE),
			new MobInfectionMapping("minecraft:bat", Bat.class, WhiteLatexBatEntity.class, ModEntities.WHITE_LATEX_BAT),
			new MobInfectionMapping("minecraft:cat", Cat.class, WhiteLatexCatEntity.class, ModEntities.WHITE_LATEX_CAT),
			new MobInfectionMapping("minecraft:ocelot", Ocelot.class, WhiteLatexOcelotEntity.class, ModEntities.WHITE_LATEX_OCELOT),
			new MobInfectionMapping("minecraft:elder_guardian", ElderGuardian.class, WhiteLatexElderGuardianEntity.class, ModEntities.WHITE_LATEX_ELDER_GUARDIAN),
			new MobInfectionMapping("minecraft:guardian", Guardian.class, WhiteLatexGuardianEntity.class, ModEntities.WHITE_LATEX_GUARDIAN),
			new MobInfectionMapping("minecraft:magma_cube", MagmaCube.class, WhiteLatexMagmaCubeEntity.class, ModEntities.WHITE_LATEX_MAGMA_CUBE),
			new MobInfectionMapping("minecraft:slime", Slime.class, WhiteLatexSlimeEntity.class, ModEntities.WHITE_LATEX_SLIME),
			new MobInfectionMapping("minecraft:blaze", Blaze.class, WhiteLatexBlazeEntity.class, ModEntities.WHITE_LATEX_BLAZE),
			new MobInfectionMapping("minecraft:ghast", Ghast.class, WhiteLatexGhastEntity.class, ModEntities.WHITE_LATEX_GHAST),
			new MobInfectionMapping("minecraft:zoglin", Zoglin.class, WhiteLatexZoglinEntity.class, ModEntities.WHITE_LATEX_ZOGLIN),
			new MobInfectionMapping("minecraft:hoglin", Hoglin.class, WhiteLatexZoglinEntity.class, ModEntities.WHITE_LATEX_ZOGLIN),
			new MobInfectionMapping("minecraft:shulker", Shulker.class, WhiteLatexShulkerEntity.class, ModEntities.WHITE_LATEX_SHULKER),
			new MobInfectionMapping("minecraft:panda", Panda.class, WhiteLatexPandaEntity.class, ModEntities.WHITE_LATEX_PANDA),
			new MobInfectionMapping("minecraft:frog", Frog.class, WhiteLatexFrogEntity.class, ModEntities.WHITE_LATEX_FROG),
			new MobInfectionMapping("minecraft:sniffer", Sniffer.class, WhiteLatexSnifferEntity.class, ModEntities.WHITE_LATEX_SNIFFER),
			new MobInfectionMapping("minecraft:donkey", Donkey.class, WhiteLatexDonkeyEntity.class, ModEntities.WHITE_LATEX_DONKEY),
			new MobInfectionMapping("minecraft:mule", Mule.class, WhiteLatexMuleEntity.class, ModEntities.WHITE_LATEX_MULE),
			new MobInfectionMapping("minecraft:endermite", Endermite.class, WhiteLatexEndermiteEntity.class, ModEntities.WHITE_LATEX_ENDERMITE),
			new MobInfectionMapping("minecraft:enderman", EnderMan.class, WhiteLatexEndermanEntity.class, ModEntities.WHITE_LATEX_ENDERMAN),
			new MobInfectionMapping("minecraft:parrot", Parrot.class, WhiteLatexParrotEntity.class, ModEntities.WHITE_LATEX_PARROT),
			new MobInfectionMapping("minecraft:silverfish", Silverfish.class, WhiteLatexSilverfishEntity.class, ModEntities.WHITE_LATEX_SILVERFISH),
			new MobInfectionMapping("minecraft:camel", Camel.class, WhiteLatexCamelEntity.class, ModEntities.WHITE_LATEX_CAMEL),
			new MobInfectionMapping("minecraft:allay", Allay.class, WhiteLatexAllayEntity.class, ModEntities.WHITE_LATEX_ALLAY),
			new MobInfectionMapping("minecraft:polar_bear", PolarBear.class, WhiteLatexPolarBearEntity.class, ModEntities.WHITE_LATEX_POLAR_BEAR),
			new MobInfectionMapping("minecraft:axolotl", Axolotl.class, WhiteLatexAxolotlEntity.class, ModEntities.WHITE_LATEX_AXOLOTL),
			new MobInfectionMapping("minecraft:vex", Vex.class, WhiteLatexVexEntity.class, ModEntities.WHITE_LATEX_VEX)
	);

	private TaintedWhiteMobInfection() {}

	/**
	 * Returns true once a matching entry's type has been passed to
	 * replaceEntityWithInfectedVariant. Returns false when no entry matches, or when the first
	 * match is already infected. Failures inside the replacement are logged there and not thrown,
	 * so true means the swap was started, not that the source is gone.
	 */
	public static boolean tryReplace(LivingEntity entity, ServerLevel level) {
		for (MobInfectionMapping mapping : MAPPINGS) {
			// The first entry whose vanilla class matches decides, so a mob already of that entry's
			// infected class is left alone and not taken by a superclass entry further down.
			if (mapping.vanillaClass().isInstance(entity)) {
				if (!mapping.canReplace(entity)) return false;
				replaceEntityWithInfectedVariant(entity, level, mapping.infectedType().get());
				return true;
			}
		}
		// Reached for any entity whose class matches none of the listed vanilla classes; the
		// entity is left untouched.
		return false;
	}

	/**
	 * Works in a fixed order. It creates the mob from infectedType, applies the source's m_7678_
	 * arguments and runs m_6518_. It then copies the age, slime and panda values, rescales health,
	 * copies m_7770_, m_20151_ and the m_21532_ flag, adds the new mob and discards the source.
	 * Every throwable is caught at the end and logged as a warning, so callers never see an
	 * exception. If one is thrown before m_7967_, no new mob enters the level and the source
	 * stays.
	 */
	public static void replaceEntityWithInfectedVariant(LivingEntity entity, ServerLevel level, EntityType<? extends Mob> infectedType) {
		try {
			// When m_20615_ returns null, the method returns without logging; nothing is added and
			// the source is kept.
			Mob infectedEntity = infectedType.m_20615_(level);
			if (infectedEntity == null) {
				return;
			}

			// The source's m_20185_, m_20186_, m_20189_, m_146908_ and m_146909_ values are
			// applied before m_6518_ runs, so the new mob already holds them when it is finalized.
			infectedEntity.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
			// The spawn is finalized with MobSpawnType.EVENT and no spawn data or tag, before any
			// state is copied, so the random size or genes it rolls do not overwrite that state.
			try {
				infectedEntity.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.EVENT, null, null);
			} catch (IllegalArgumentException e) {
				// Only an IllegalArgumentException whose message contains "attack_knockback" is
				// swallowed and logged at debug level. A null message or any other text is
				// rethrown to the outer catch, which aborts the whole replacement. After a
				// swallowed error, the copy steps below still run on whatever state m_6518_ had
				// set.
				if (e.getMessage() == null || !e.getMessage().contains("attack_knockback")) {
					throw e;
				}
				furmutage.LOGGER.debug("Ignoring attack_knockback attribute error from Changed mod: {}", e.getMessage());
			}

			// Copied only when both source and target are AgeableMob; otherwise the new mob keeps
			// the value m_6518_ gave it.
			if (entity instanceof AgeableMob sourceAge
					&& infectedEntity instanceof AgeableMob targetAge) {
				targetAge.m_146762_(sourceAge.m_146764_());
			}
			// Runs only when both sides are Slime, passing the source's m_33632_ with true. It
			// must stay above the health step below.
			if (entity instanceof Slime sourceSlime && infectedEntity instanceof Slime targetSlime) {
				targetSlime.m_7839_(sourceSlime.m_33632_(), true);
			}
			// Both panda values, m_29154_ into m_29099_ and m_29155_ into m_29116_, are copied
			// only between two Panda instances.
			if (entity instanceof Panda sourcePanda && infectedEntity instanceof Panda targetPanda) {
				targetPanda.m_29099_(sourcePanda.m_29154_());
				targetPanda.m_29116_(sourcePanda.m_29155_());
			}

			// The source's m_21223_ to m_21233_ ratio is carried over onto the new entity's own
			// m_21233_, after the size, which resets a slime's health. For example, 5 of 10 gives
			// 0.5, so a target with 20 gets 10. The guard keeps a zero denominator from producing
			// NaN or Infinity.
			if (entity.m_21233_() > 0) {
				// When the source's m_21233_ is zero or less, this step is skipped and the new mob
				// keeps the m_21223_ it was created with. A full source gives a ratio of 1.0 and
				// therefore a full target.
				float healthPercent = entity.m_21223_() / entity.m_21233_();
				infectedEntity.m_21153_(infectedEntity.m_21233_() * healthPercent);
			}

			// m_7770_ and m_20151_ are copied only when the source's m_8077_ is true; otherwise
			// the new mob keeps its own values.
			if (entity.m_8077_()) {
				infectedEntity.m_6593_(entity.m_7770_());
				infectedEntity.m_20340_(entity.m_20151_());
			}
			// m_21530_ is called only when the source is a Mob whose m_21532_ is true; a plain
			// LivingEntity source never triggers it.
			if (entity instanceof Mob sourceMob && sourceMob.m_21532_()) {
				infectedEntity.m_21530_();
			}

			// The new mob is added before the source is discarded, so if m_7967_ throws, the outer
			// catch leaves the source in the level.
			level.m_7967_(infectedEntity);
			entity.m_142687_(Entity.RemovalReason.DISCARDED);
		} catch (Throwable t) {
			// Catching Throwable also covers the rethrown IllegalArgumentException and any Error.
			// Only the message is logged, without a stack trace.
			furmutage.LOGGER.warn("Failed to replace entity with infected variant: {}", t.getMessage());
		}
	}

	/**
	 * A linear, case-sensitive scan that returns the first entry whose id equals entityId, or null
	 * when none does. A null entityId also yields null, because equals(null) is false. For
	 * example, "minecraft:hoglin" returns the hoglin entry, whose type is WHITE_LATEX_ZOGLIN.
	 */
	public static MobInfectionMapping mappingForVanillaId(String entityId) {
		for (MobInfectionMapping mapping : MAPPINGS) {
			if (mapping.vanillaEntityId().equals(entityId)) {
				return mapping;
			}
		}
		return null;
	}

	public static MobInfectionMapping mappingForVanillaType(EntityType<?> type) {
		// The key's string form is what gets searched: the cow type's key, "minecraft:cow", finds
		// the cow entry. A type with no key returns null without a search, as does any type whose
		// key no entry lists.
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return key != null ? mappingForVanillaId(key.toString()) : null;
	}
}
