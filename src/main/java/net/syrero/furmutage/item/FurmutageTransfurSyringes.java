/*
 * Factory helpers that build syringe and tipped-arrow stacks from an external mod's items, each
 * tagged with one of this mod's transfur variants. Every variant method goes through pureSyringe,
 * which resolves the variant and writes its form id onto a new LATEX_SYRINGE stack with
 * Syringe.setPureVariant. mutantFamilyArrow does the same thing to a LATEX_TIPPED_ARROW stack.
 * Every method calls get on a RegistryObject, so the registries must be filled before any of them
 * is used.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public final class FurmutageTransfurSyringes {
	private FurmutageTransfurSyringes() {
	}

	/**
	 * The cast lets a RegistryObject of any TransfurVariant subtype reach the overload below.
	 */
	public static ItemStack pureSyringe(RegistryObject<? extends TransfurVariant<?>> variant) {
		return pureSyringe((TransfurVariant<?>) variant.get());
	}

	/**
	 * A new stack is created on each call, so callers never share a result.
	 */
	public static ItemStack pureSyringe(TransfurVariant<?> variant) {
		return Syringe.setPureVariant(
				new ItemStack((ItemLike) ChangedItems.LATEX_SYRINGE.get()),
				variant.getFormId()
		);
	}

	public static ItemStack mutantFamilySyringe() {
		return pureSyringe(ModTransfurVariants.LATEX_MUTANT_FAMILY);
	}

	/**
	 * Bypasses pureSyringe because the base item is the tipped arrow rather than the syringe.
	 */
	public static ItemStack mutantFamilyArrow() {
		return Syringe.setPureVariant(
				new ItemStack((ItemLike) ChangedItems.LATEX_TIPPED_ARROW.get()),
				((TransfurVariant<?>) ModTransfurVariants.LATEX_MUTANT_FAMILY.get()).getFormId()
		);
	}

	public static ItemStack mutantBomberSyringe() {
		return pureSyringe(ModTransfurVariants.LATEX_MUTANT_BOMBER);
	}

	public static ItemStack whiteLatexFlyerDroneSyringe() {
		return pureSyringe(ModTransfurVariants.WHITE_LATEX_FLYER_DRONE);
	}

	public static ItemStack pureWhiteLatexMermaidSyringe() {
		return pureSyringe(ModTransfurVariants.PURE_WHITE_LATEX_MERMAID);
	}

	public static ItemStack pureWhiteLatexHeavyUniteSyringe() {
		return pureSyringe(ModTransfurVariants.PURE_WHITE_LATEX_HEAVY_UNITE);
	}

	public static ItemStack whiteLatexBenignWolfSyringe() {
		return pureSyringe(ModTransfurVariants.WHITE_LATEX_BENIGN_WOLF);
	}

	public static ItemStack darkLatexCentaurSyringe() {
		return pureSyringe(ModTransfurVariants.DARK_LATEX_CENTAUR);
	}

	public static ItemStack darkLatexMantaRayFemaleSyringe() {
		return pureSyringe(ModTransfurVariants.DARK_LATEX_MANTA_RAY_FEMALE);
	}

	public static ItemStack latexHumanFleshSyringe() {
		return pureSyringe(ModTransfurVariants.LATEX_HUMAN_FLESH);
	}

	public static ItemStack deepslateLatexSquidDogSyringe() {
		return pureSyringe(ModTransfurVariants.DEEPSLATE_LATEX_SQUID_DOG);
	}
}
