/*
 * Container menu for the alchemical cauldron. It lays out eight machine slots (five filtered
 * inputs and three take-only outputs) above the player's 27 inventory slots and 9 hotbar slots,
 * and mirrors four synced integers for brew progress, water and fuel. The client constructor looks
 * up the block entity at the sent position and falls back to an empty container, while the main
 * constructor adds slots in the fixed order that quickMoveStack's index ranges rely on. Clicks
 * that change the potion, bottle or dust slots record or clear the brewing owner on the block
 * entity.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.AlchemicalCauldronBlockEntity;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AlchemicalCauldronMenu extends AbstractContainerMenu {
    /**
     * This is either the cauldron block entity itself or a plain container of SLOT_COUNT slots;
     * clicked only updates the owner in the first case.
     */
    private final Container container;
    /**
     * Holds the level and position that stillValid checks to keep the menu open only while the
     * cauldron block is there and in reach.
     */
    private final ContainerLevelAccess access;
    /**
     * Holds four synced values: index 0 is brew time, 1 is max brew time, 2 is water uses left and
     * 3 is fire powder count, as read by the getters below.
     */
    private final ContainerData data;

    // === Constructor para o cliente (Chamado pelo IMenuTypeExtension) ===
    public AlchemicalCauldronMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        // On the client the data starts as four zeros and is filled in by the data slot updates
        // the server sends.
        this(containerId, playerInventory, resolveContainer(playerInventory, pos), ContainerLevelAccess.create(playerInventory.player.level(), pos), new SimpleContainerData(4));
    }

    /**
     * Prefers the block entity at pos so the client works on its inventory. If none is found
     * there, an empty container of SLOT_COUNT slots lets checkContainerSize pass.
     */
    private static Container resolveContainer(Inventory playerInventory, BlockPos pos) {
        BlockEntity be = playerInventory.player.level().getBlockEntity(pos);
        if (be instanceof AlchemicalCauldronBlockEntity cauldron) {
            return cauldron;
        }
        return new SimpleContainer(AlchemicalCauldronBlockEntity.SLOT_COUNT);
    }

    // === Construtor Principal ===
    public AlchemicalCauldronMenu(int containerId, Inventory playerInventory, Container container, ContainerLevelAccess access, ContainerData data) {
        super(ModMenus.ALCHEMICAL_CAULDRON.get(), containerId);
        // Throws if the container has fewer than SLOT_COUNT slots, before any slot refers to a
        // container index.
        checkContainerSize(container, AlchemicalCauldronBlockEntity.SLOT_COUNT);
        this.container = container;
        this.access = access;
        this.data = data;

        // Paired with stopOpen in removed.
        container.startOpen(playerInventory.player);
        // Registers the four values so the server sends their changes to the client.
        this.addDataSlots(data);

        // === Slots da Máquina ===
        // 0: Água (topo esquerda)
        this.addSlot(new Slot(container, 0, 17, 17) {
            @Override public boolean mayPlace(ItemStack stack) { return stack.is(Items.WATER_BUCKET); }
        });

        // 1: Fire Powder (centro esquerda)
        this.addSlot(new Slot(container, 1, 17, 51) {
            @Override public boolean mayPlace(ItemStack stack) { return stack.is(Items.BLAZE_POWDER); }
        });

        // 2: Poção (topo direita)
        this.addSlot(new Slot(container, 2, 108, 17) {
            @Override public boolean mayPlace(ItemStack stack) { return stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION); }
        });

        // 3: Soro (centro topo)
        this.addSlot(new Slot(container, 3, 79, 17) {
            @Override public boolean mayPlace(ItemStack stack) { 
                return stack.is(ModItems.EMPTY_TEARS_BOTTLE.get()) || stack.is(ModItems.MULTISPLASH_POTION.get()); 
            }
        });

        // 4: Obsidian Dust (topo direita)
        this.addSlot(new Slot(container, 4, 130, 17) {
            @Override public boolean mayPlace(ItemStack stack) { return stack.is(ModItems.OBSIDIAN_DUST.get()); }
        });


        // === Slots de Saída (Outputs) ===
        // 5: Saída Esquerda
        this.addSlot(new Slot(container, 5, 56, 51) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });

        // 6: Saída Base
        this.addSlot(new Slot(container, 6, 79, 58) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });

        // 7: Saída Direita
        this.addSlot(new Slot(container, 7, 102, 51) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });

        // === Inventário do Jogador (3x9) ===
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Container indices 9-35 form the main inventory rows at 18 px spacing. For
                // example, i=1 and j=2 gives index 20 drawn at (44, 102).
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // === Hotbar do Jogador (1x9) ===
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses inventory indices 0-8 on the row at y 142 and ends the slot list;
            // quickMoveStack treats the last nine menu slots as the hotbar.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Snapshots slots 2-4 as copies before vanilla click handling, because the live stacks can be
     * changed in place. Shift-clicks also pass through here on their way to quickMoveStack, so
     * they are detected too.
     */
    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Guardar o estado antes do clique para detectar alterações nos slots de ingredientes
        ItemStack potionBefore = container.getItem(2).copy();
        ItemStack bottleBefore = container.getItem(3).copy();
        ItemStack dustBefore = container.getItem(4).copy();

        super.clicked(slotId, button, clickType, player);

        // Verificar se houve alterações nos slots de ingredientes (não nos slots de água/pólvora)
        boolean ingredientsChanged = !ItemStack.matches(potionBefore, container.getItem(2))
            || !ItemStack.matches(bottleBefore, container.getItem(3))
            || !ItemStack.matches(dustBefore, container.getItem(4));

        // The owner is only tracked when the container is the cauldron block entity. For example,
        // taking the last dust while a potion remains keeps hasIngredients true and reassigns the
        // owner to the clicking player.
        if (ingredientsChanged && container instanceof AlchemicalCauldronBlockEntity cauldron) {
            // Se houver ingredientes colocados, regista o jogador como o dono.
            // Se todos os ingredientes forem removidos, limpamos o dono.
            boolean hasIngredients = !container.getItem(2).isEmpty() || !container.getItem(3).isEmpty() || !container.getItem(4).isEmpty();
            cauldron.setBrewingOwner(hasIngredients ? player.getUUID() : null);
        }
    }

    /**
     * Handles shift-clicks. Machine slots go to the player slots, filled from the end; recognised
     * ingredients go to their one matching input slot; anything else moves between the main
     * inventory and the hotbar. Returns a copy of the original stack, or EMPTY when nothing moved,
     * which ends vanilla's repeat loop.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack newStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            newStack = stackInSlot.copy();

            if (index < AlchemicalCauldronBlockEntity.SLOT_COUNT) { // Se for um slot da máquina -> Inventário
                // With reverse set to true the fill starts at the last slot, so the hotbar is
                // tried before the main inventory.
                if (!this.moveItemStackTo(stackInSlot, AlchemicalCauldronBlockEntity.SLOT_COUNT, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else { // Se for do inventário -> Máquina
                if (stackInSlot.is(Items.WATER_BUCKET)) { // Água -> Slot 0
                    if (!this.moveItemStackTo(stackInSlot, 0, 1, false)) return ItemStack.EMPTY;
                } else if (stackInSlot.is(Items.BLAZE_POWDER)) { // Pólvora de Fogo -> Slot 1
                    if (!this.moveItemStackTo(stackInSlot, 1, 2, false)) return ItemStack.EMPTY;
                } else if (stackInSlot.is(Items.POTION) || stackInSlot.is(Items.SPLASH_POTION)) { // Poção -> Slot 2
                    if (!this.moveItemStackTo(stackInSlot, 2, 3, false)) return ItemStack.EMPTY;
                } else if (stackInSlot.is(ModItems.EMPTY_TEARS_BOTTLE.get()) || stackInSlot.is(ModItems.MULTISPLASH_POTION.get())) { // Soro -> Slot 3
                    if (!this.moveItemStackTo(stackInSlot, 3, 4, false)) return ItemStack.EMPTY;
                } else if (stackInSlot.is(ModItems.OBSIDIAN_DUST.get())) { // Pó -> Slot 4
                    if (!this.moveItemStackTo(stackInSlot, 4, 5, false)) return ItemStack.EMPTY;
                } else {
                    // The main inventory runs from SLOT_COUNT up to the last nine slots, which are
                    // the hotbar. An unmatched item from the inventory goes to the hotbar, and one
                    // from the hotbar goes to the inventory.
                    int inventoryStart = AlchemicalCauldronBlockEntity.SLOT_COUNT;
                    int inventoryEnd = this.slots.size() - 9;
                    int hotbarEnd = this.slots.size();
                    if (index < inventoryEnd) {
                        if (!this.moveItemStackTo(stackInSlot, inventoryEnd, hotbarEnd, false)) return ItemStack.EMPTY;
                    } else {
                        if (!this.moveItemStackTo(stackInSlot, inventoryStart, inventoryEnd, false)) return ItemStack.EMPTY;
                    }
                }
            }

            // An emptied slot is set to EMPTY explicitly; otherwise setChanged tells the container
            // its count dropped.
            if (stackInSlot.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // When the count is unchanged nothing moved, and returning EMPTY stops the
            // shift-click.
            if (stackInSlot.getCount() == newStack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, stackInSlot);
        }
        return newStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Fails once the block at the saved position is no longer the cauldron or the player is
        // out of reach, which closes the menu.
        return stillValid(this.access, player, ModBlocks.ALCHEMICAL_CAULDRON.get());
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Lets the container end its open session for this player, matching startOpen in the
        // constructor.
        container.stopOpen(player);
    }

    // === Acesso aos dados sincronizados (Progresso) ===
    public int getBrewTime() { return data.get(0); }
    /**
     * The getters are not in index order. The server-side ContainerData passed to the main
     * constructor must fill the same indices: 0 time, 1 max, 2 water, 3 fire powder.
     */
    public int getWaterUsesLeft() { return data.get(2); }
    public int getMaxBrewTime() { return data.get(1); }
    public int getFirePowderCount() { return data.get(3); }
    /**
     * Any positive brew time counts as brewing, and zero reads as idle.
     */
    public boolean isBrewing() { return getBrewTime() > 0; }
}
