/*
 * Declares the cauldron menu type in a DeferredRegister for the eternaltears namespace. Entries in
 * such a register only come into being once the register is attached to the mod event bus.
 */
package com.daldezo.eternaltears.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "eternaltears");

    /**
     * The client factory reads only a block position from the open packet, so whatever opens this
     * menu on the server must write exactly that position.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<AlchemicalCauldronMenu>> ALCHEMICAL_CAULDRON =
            MENU_TYPES.register("alchemical_cauldron",
                    () -> IMenuTypeExtension.create(
                            (containerId, inventory, buffer) ->
                                    new AlchemicalCauldronMenu(containerId, inventory, buffer.readBlockPos())));
}
