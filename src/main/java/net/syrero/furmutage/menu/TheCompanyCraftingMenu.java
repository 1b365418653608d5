/*
 * Runs a three-by-three crafting table that only matches recipes of the mod's own crafting type
 * and shows them in its own recipe book category. Slots are added in a fixed order: result at 0,
 * grid at 1–9, player inventory at 10–36 and hotbar at 37–45. Every index used by the quick-move
 * and recipe book overrides rests on that order. Each grid change reaches slotChangedCraftingGrid
 * through the access callback. That method works out the result on the server only and pushes it
 * to the client. Taking the result hands off to TheCompanyResultSlot, which calls
 * resolveCraftRemainingItems to decide what stays in the grid.
 */
package net.syrero.furmutage.menu;

import java.util.Optional;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.event.TheCompanyRecipeUnlockEvents;
import net.syrero.furmutage.recipe.ModRecipeBookTypes;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class TheCompanyCraftingMenu extends RecipeBookMenu<CraftingContainer> {
    private final ContainerLevelAccess access;
    private final Player player;
    private final TransientCraftingContainer craftSlots;
    /**
     * Holds the single output stack, and slotChangedCraftingGrid records the matched recipe on it.
     */
    private final ResultContainer resultSlots = new ResultContainer();

    public TheCompanyCraftingMenu(int containerId, Inventory playerInventory)
    {
        // The client-side path: it has no real block position, so it relies on
        // ContainerLevelAccess.f_39287_ for the access.
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public TheCompanyCraftingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access)
    {
        super(ModMenuTypes.THECOMPANY_CRAFTING_MENU.get(), containerId);
        this.access = access;
        this.player = playerInventory.f_35978_;

        // The grid takes this menu as its owner, so edits to it come back to m_6199_ and the
        // result is worked out again.
        this.craftSlots = new TransientCraftingContainer(this, 3, 3);
        // Result slot comes first so it gets index 0, which m_6636_ and m_7648_ assume.
        this.m_38897_(new TheCompanyResultSlot(playerInventory.f_35978_, this.craftSlots, this.resultSlots, 0, 124, 35));

        // Grid slot index j + i * 3 runs 0–8 row by row, as menu indices 1–9.
        for(int i = 0; i < 3; ++i)
            for(int j = 0; j < 3; ++j)
                this.m_38897_(new Slot(this.craftSlots, j + i * 3, 30 + j * 18, 17 + i * 18));

        // Main inventory indices 9–35 (hence the + 9), placed 18 pixels apart and becoming menu
        // indices 10–36.
        for(int i = 0; i < 3; ++i)
            for(int j = 0; j < 9; ++j)
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        // Hotbar inventory indices 0–8 become menu indices 37–45.
        for(int i = 0; i < 9; ++i)
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));

        // Runs only on the server side, each time the menu is built, so the recipe book there
        // holds every recipe of this type.
        if(!this.player.m_9236_().f_46443_ && this.player instanceof ServerPlayer serverPlayer)
            TheCompanyRecipeUnlockEvents.awardAllTheCompanyCraftingRecipes(serverPlayer);
    }

    /**
     * Returns the recipe's leftover stacks for the current grid. If no recipe of the mod's type
     * matches, it returns one empty stack per grid slot (nine for this grid), so callers can
     * always index it by slot.
     */
    public static NonNullList<ItemStack> resolveCraftRemainingItems(Level level, CraftingContainer craftSlots)
    {
        RecipeManager recipeManager = level.m_7465_();

        return recipeManager.m_44015_(ModRecipeTypes.THECOMPANY_CRAFTING.get(), craftSlots, level)
                .map(recipe -> recipe.m_7457_(craftSlots))
                .orElseGet(() -> NonNullList.m_122780_(craftSlots.m_6643_(), ItemStack.f_41583_));
    }

    /**
     * Returns at once on the client. On the server, the output is empty unless a recipe of the
     * mod's type matches and its result is non-empty and passes m_246617_ for the level. A copy of
     * the result is put into the result container and the menu's slot 0, and is also sent in a
     * packet, so the client sees it at once.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, TransientCraftingContainer craftSlots, ResultContainer resultSlots)
    {
        if(level.f_46443_)
            return;

        // The cast assumes every server-side caller passes a ServerPlayer.
        ServerPlayer serverPlayer = (ServerPlayer) player;
        RecipeManager recipeManager = level.m_7654_().m_129894_();
        ItemStack result = ItemStack.f_41583_;
        Optional<CraftingRecipe> thecompanyOpt = recipeManager.m_44015_(ModRecipeTypes.THECOMPANY_CRAFTING.get(), craftSlots, level)
                .map(r -> r);

        if(thecompanyOpt.isPresent())
        {
            CraftingRecipe recipe = thecompanyOpt.get();
            resultSlots.m_6029_(recipe);
            ItemStack recipeResult = recipe.m_5874_(craftSlots, level.m_9598_());

            if(!recipeResult.m_41619_() && recipeResult.m_246617_(level.m_246046_()))
                result = recipeResult.m_41777_();
        }

        resultSlots.m_6836_(0, result);
        menu.m_150404_(0, result);
        serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(menu.f_38840_, menu.m_182425_(), 0, result));
    }

    @Override
    public void m_6199_(Container container)
    {
        // Only does work when the access supplies a level.
        this.access.m_39292_((level, pos) -> slotChangedCraftingGrid(this, level, this.player, this.craftSlots, this.resultSlots));
    }

    @Override
    public void m_5816_(StackedContents itemHelper)
    {
        this.craftSlots.m_5809_(itemHelper);
    }

    @Override
    public void m_6650_()
    {
        this.craftSlots.m_6211_();
        this.resultSlots.m_6211_();
    }

    @Override
    public boolean m_6032_(Recipe<? super CraftingContainer> recipe)
    {
        // Recipes of other types are rejected even when they would fit the grid.
        return recipe.m_6671_() == ModRecipeTypes.THECOMPANY_CRAFTING.get() && recipe.m_5818_(this.craftSlots, this.player.m_9236_());
    }

    @Override
    public int m_6636_()
    {
        // Index of the result slot, matching the order slots were added in the constructor.
        return 0;
    }

    @Override
    public int m_6635_()
    {
        return this.craftSlots.m_39347_();
    }

    @Override
    public int m_6656_()
    {
        return this.craftSlots.m_39346_();
    }

    @Override
    public int m_6653_()
    {
        // One result slot plus nine grid slots.
        return 10;
    }

    @Override
    public RecipeBookType m_5867_()
    {
        return ModRecipeBookTypes.THECOMPANY_CRAFTING;
    }

    @Override
    public boolean m_142157_(int index)
    {
        // Every slot except the result at index 0.
        return index != this.m_6636_();
    }

    @Override
    public MenuType<?> m_6772_()
    {
        return ModMenuTypes.THECOMPANY_CRAFTING_MENU.get();
    }

    /**
     * Shift-click handling. The result goes to inventory and hotbar, filling from the end.
     * Inventory and hotbar items try the grid first, then move between inventory and hotbar. Grid
     * items go to inventory and hotbar. Returning an empty stack ends the repeated calls.
     */
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if(slot != null && slot.m_6657_())
        {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            if(index == 0)
            {
                // The craft callback runs with the full stack before any of it is moved.
                this.access.m_39292_((level, pos) -> itemstack1.m_41720_().m_7836_(itemstack1, level, player));

                if(!this.m_38903_(itemstack1, 10, 46, true))
                    return ItemStack.f_41583_;

                slot.m_40234_(itemstack1, itemstack);
            } else if(index >= 10 && index < 46)
            {
                // For example, a stack at index 20 with no room in the grid goes to the hotbar
                // range 37–45, while one at index 40 goes to 10–36.
                if(!this.m_38903_(itemstack1, 1, 10, false))
                    if(index < 37)
                    {
                        if(!this.m_38903_(itemstack1, 37, 46, false))
                            return ItemStack.f_41583_;
                    } else
                    if(!this.m_38903_(itemstack1, 10, 37, false))
                        return ItemStack.f_41583_;
            } else if(!this.m_38903_(itemstack1, 10, 46, false))
                return ItemStack.f_41583_;

            if(itemstack1.m_41619_())
                slot.m_269060_(ItemStack.f_41583_);
            else
                slot.m_6654_();

            // An unchanged count means nothing moved, so the empty return keeps the caller from
            // looping.
            if(itemstack1.m_41613_() == itemstack.m_41613_())
                return ItemStack.f_41583_;

            slot.m_142406_(player, itemstack1);

            // Whatever is still in the stack after taking is passed to player.m_36176_.
            if(index == 0)
                player.m_36176_(itemstack1, false);
        }

        return itemstack;
    }

    @Override
    public boolean m_5882_(ItemStack stack, Slot slot)
    {
        // Keeps collect-all gathering from pulling items out of the result container.
        return slot.f_40218_ != this.resultSlots && super.m_5882_(stack, slot);
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // The menu stays open only while the player is still valid for the mod's crafting block at
        // the access position.
        return m_38889_(this.access, player, ModBlocks.THECOMPANY_CRAFTING_BLOCK.get());
    }

    @Override
    public void m_6877_(Player player)
    {
        super.m_6877_(player);
        this.access.m_39292_((level, pos) ->
        {
            // Grid contents go back to the player through m_150411_, and only when the access has
            // a level.
            this.m_150411_(player, this.craftSlots);
        });
    }
}
