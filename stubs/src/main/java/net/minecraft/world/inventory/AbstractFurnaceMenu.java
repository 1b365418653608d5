// Stand-in for Minecraft's furnace menu: input (0), fuel (1) and result (2) slots over a 3-slot
// container, the player's 36 slots after them, and the furnace's four data values
// (burn time left, burn duration, cook progress, cook total). Quick move sends a smeltable stack
// to the input, a fuel to the fuel slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class AbstractFurnaceMenu extends RecipeBookMenu<Container> {
    public static final int INGREDIENT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int RESULT_SLOT = 2;
    private final Container container;
    private final ContainerData data;
    protected final Level level;
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;
    private final RecipeBookType recipeBookType;

    protected AbstractFurnaceMenu(MenuType<?> type, RecipeType<? extends AbstractCookingRecipe> recipeType, RecipeBookType bookType, int containerId, Inventory inventory, Container container, ContainerData data) {
        super(type, containerId);
        if (container.getContainerSize() < 3) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected 3");
        if (data.getCount() < 4) throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected 4");
        this.recipeType = recipeType;
        this.recipeBookType = bookType;
        this.container = container;
        this.data = data;
        this.level = inventory.player.level();
        addSlot(new Slot(container, 0, 56, 17));
        // This slot accepts only what isFuel allows. Minecraft's fuel slot also takes an empty
        // bucket and caps it at one.
        addSlot(new Slot(container, 1, 56, 53) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return isFuel(stack);
            }
        });
        // A plain slot that only refuses placing. Minecraft's furnace result slot also awards the
        // furnace's stored experience when the player takes the result.
        addSlot(new Slot(container, 2, 116, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(inventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) addSlot(new Slot(inventory, c, 8 + c * 18, 142));
        addDataSlots(data);
    }

    protected boolean canSmelt(ItemStack stack) {
        return level.getRecipeManager().getRecipeFor(castType(), new SimpleContainer(stack), level).isPresent();
    }

    @SuppressWarnings("unchecked")
    private RecipeType<AbstractCookingRecipe> castType() {
        return (RecipeType<AbstractCookingRecipe>) recipeType;
    }

    protected boolean isFuel(ItemStack stack) {
        return ForgeHooks.getBurnTime(stack, recipeType) > 0;
    }

    public ContainerData data() {
        return data;
    }

    @Override
    public void m_5816_(StackedContents contents) {
        for (int i = 0; i < container.getContainerSize(); i++) contents.accountStack(container.getItem(i));
    }

    @Override
    public void m_6650_() {
        getSlot(0).set(ItemStack.EMPTY);
        getSlot(2).set(ItemStack.EMPTY);
    }

    @Override
    public boolean m_6032_(Recipe<? super Container> recipe) {
        return recipe.matches(container, level);
    }

    @Override
    public int m_6636_() {
        return 2;
    }

    @Override
    public int m_6635_() {
        return 1;
    }

    @Override
    public int m_6656_() {
        return 1;
    }

    @Override
    public int m_6653_() {
        return 3;
    }

    @Override
    public RecipeBookType m_5867_() {
        return recipeBookType;
    }

    @Override
    public boolean m_142157_(int index) {
        return index != 1;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.stillValid(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack before = stack.copy();
        if (index == 2) {
            if (!moveItemStackTo(stack, 3, 39, true)) return ItemStack.EMPTY;
            slot.onQuickCraft(stack, before);
        } else if (index != 0 && index != 1) {
            if (canSmelt(stack)) {
                if (!moveItemStackTo(stack, 0, 1, false)) return ItemStack.EMPTY;
            } else if (isFuel(stack)) {
                if (!moveItemStackTo(stack, 1, 2, false)) return ItemStack.EMPTY;
            } else if (index < 30) {
                if (!moveItemStackTo(stack, 30, 39, false)) return ItemStack.EMPTY;
            } else if (!moveItemStackTo(stack, 3, 30, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 3, 39, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        if (stack.getCount() == before.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return before;
    }

    public int getBurnProgress() {
        int total = data.get(3), progress = data.get(2);
        return total != 0 && progress != 0 ? progress * 24 / total : 0;
    }

    public int getLitProgress() {
        int duration = data.get(1);
        if (duration == 0) duration = 200;
        return data.get(0) * 13 / duration;
    }

    public boolean isLit() {
        return data.get(0) > 0;
    }
}
