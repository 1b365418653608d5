// Stand-in for Minecraft's crafting table menu: slot 0 the result, 1-9 the 3x3 grid, then the 27
// inventory and 9 hotbar slots. A change of the grid looks up the crafting recipe that matches it
// and shows its result; taking the result uses up the grid (ResultSlot). Closing gives the grid back.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu {
    public static final MenuType<CraftingMenu> TYPE = Registry.register(BuiltInRegistries.MENU, "crafting",
            new MenuType<>(CraftingMenu::new, net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS));

    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    public CraftingMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(TYPE, containerId);
        this.access = access;
        this.player = inventory.player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 27; i++) addSlot(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, 8 + i * 18, 142));
    }

    @Override
    public void m_6199_(Container container) {
        // This runs on either side and sends no slot update. Minecraft works the result out only
        // on the server and sends the result slot to the player.
        access.evaluate((level, pos) -> {
            ItemStack result = level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, craftSlots, level)
                    .map(r -> {
                        resultSlots.setRecipeUsed(r);
                        return r.assemble(craftSlots, level.registryAccess());
                    }).orElse(ItemStack.EMPTY);
            resultSlots.setItem(0, result.copy());
            return null;
        });
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicking moves nothing in this stub, unlike Minecraft, which moves the result or a
        // stack between the grid, inventory and hotbar.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean m_6875_(Player player) {
        return stillValid(access, player, Blocks.CRAFTING_TABLE);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        access.evaluate((level, pos) -> {
            clearContainer(player, craftSlots);
            return null;
        });
    }
}
