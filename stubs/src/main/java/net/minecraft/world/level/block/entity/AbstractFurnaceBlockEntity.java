// Stand-in for Minecraft's furnace block entity: input (0), fuel (1) and result (2) slots; on each
// server tick it burns fuel while an input has a recipe of its type, advances the cooking progress
// and moves the result into the result slot when the cooking time is reached. Its four ints
// (burn time left, burn duration, progress, total) are the menu's data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_RESULT = 2;
    protected NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    int litTime;
    int litDuration;
    int cookingProgress;
    int cookingTotalTime;
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> litTime;
                case 1 -> litDuration;
                case 2 -> cookingProgress;
                case 3 -> cookingTotalTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> litTime = value;
                case 1 -> litDuration = value;
                case 2 -> cookingProgress = value;
                case 3 -> cookingTotalTime = value;
                default -> { }
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };
    protected final ContainerData f_58311_ = dataAccess;
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<? extends AbstractCookingRecipe> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    /** The ticks a fuel item burns (by Forge's fuel event unless a subclass names its own). */
    protected int getBurnDuration(ItemStack stack) {
        return m_7743_(stack);
    }

    protected int m_7743_(ItemStack stack) {
        // Forge's burn time: the stand-in knows no vanilla fuel, so listeners of the fuel event decide.
        if (stack.isEmpty()) return 0;
        net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent event = new net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent(stack, 0, recipeType);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return 0;
        return Math.max(0, event.getBurnTime());
    }

    private boolean isLit() {
        return litTime > 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private AbstractCookingRecipe recipe(Level level) {
        if (items.get(SLOT_INPUT).isEmpty()) return null;
        return (AbstractCookingRecipe) level.getRecipeManager().getRecipeFor((RecipeType) recipeType, this, level).orElse(null);
    }

    private boolean canBurn(Level level, AbstractCookingRecipe recipe) {
        if (recipe == null) return false;
        ItemStack result = recipe.m_5874_(this, level.registryAccess());
        if (result.isEmpty()) return false;
        ItemStack out = items.get(SLOT_RESULT);
        if (out.isEmpty()) return true;
        if (!ItemStack.isSameItemSameTags(out, result)) return false;
        return out.getCount() + result.getCount() <= Math.min(getMaxStackSize(), out.getMaxStackSize());
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity be) {
        boolean wasLit = be.isLit();
        boolean changed = false;
        if (be.isLit()) be.litTime--;
        ItemStack fuel = be.items.get(SLOT_FUEL);
        boolean hasInput = !be.items.get(SLOT_INPUT).isEmpty();
        if (be.isLit() || !fuel.isEmpty() && hasInput) {
            AbstractCookingRecipe recipe = be.recipe(level);
            if (!be.isLit() && be.canBurn(level, recipe)) {
                be.litTime = be.getBurnDuration(fuel);
                be.litDuration = be.litTime;
                if (be.isLit()) {
                    changed = true;
                    // Minecraft leaves the fuel's crafting remainder in the slot, so a lava bucket
                    // turns into an empty bucket; this stub only shrinks the stack.
                    fuel.shrink(1);
                }
            }
            if (be.isLit() && be.canBurn(level, recipe)) {
                be.cookingTotalTime = recipe.m_43753_();
                if (++be.cookingProgress >= be.cookingTotalTime) {
                    be.cookingProgress = 0;
                    ItemStack result = recipe.m_5874_(be, level.registryAccess());
                    ItemStack out = be.items.get(SLOT_RESULT);
                    if (out.isEmpty()) be.items.set(SLOT_RESULT, result.copy());
                    else out.grow(result.getCount());
                    // Minecraft also records the recipe for the experience paid out when the
                    // result is taken, and fills a bucket in the fuel slot with water when it
                    // dries a wet sponge; this stub does neither.
                    be.items.get(SLOT_INPUT).shrink(1);
                    changed = true;
                }
            } else {
                be.cookingProgress = 0;
            }
        } else if (be.cookingProgress > 0) {
            be.cookingProgress = Math.max(0, be.cookingProgress - 2);
        }
        if (wasLit != be.isLit() && state.hasProperty(AbstractFurnaceBlock.LIT)) {
            changed = true;
            level.setBlock(pos, state.setValue(AbstractFurnaceBlock.LIT, be.isLit()), 3);
        }
        if (changed) be.setChanged();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.withSize(m_6643_(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items);
        litTime = tag.getInt("BurnTime");
        cookingProgress = tag.getInt("CookTime");
        cookingTotalTime = tag.getInt("CookTimeTotal");
        litDuration = getBurnDuration(items.get(SLOT_FUEL));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.putInt("BurnTime", litTime);
        tag.putInt("CookTime", cookingProgress);
        tag.putInt("CookTimeTotal", cookingTotalTime);
        ContainerHelper.saveAllItems(tag, items);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return ContainerHelper.removeItem(items, slot, count);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        ItemStack before = items.get(slot);
        boolean same = !stack.isEmpty() && ItemStack.isSameItemSameTags(stack, before);
        items.set(slot, stack);
        if (stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        if (slot == SLOT_INPUT && !same) {
            cookingProgress = 0;
            setChanged();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        return stillValidBlockEntity(this, player);
    }

    @Override
    public void m_6211_() {
        items.clear();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == SLOT_RESULT) return false;
        // Minecraft also accepts an empty bucket in the fuel slot when that slot holds no bucket
        // already; this stub accepts only items that burn.
        return slot != SLOT_FUEL || getBurnDuration(stack) > 0;
    }
}
