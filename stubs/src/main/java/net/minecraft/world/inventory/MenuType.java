// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.*;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<BrewingStandMenu> BREWING_STAND = register("brewing_stand", BrewingStandMenu::new);
	public static final MenuType<CraftingMenu> CRAFTING = register("crafting", CraftingMenu::new);
	public static final MenuType<AnvilMenu> ANVIL = register("anvil", AnvilMenu::new);
	public static final MenuType<GrindstoneMenu> GRINDSTONE = register("grindstone", GrindstoneMenu::new);
	private final MenuSupplier<T> constructor;

	/**
	 * The feature set is dropped in this stub, unlike Minecraft, where a menu type keeps it as its
	 * required features.
	 */
	public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }

	private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuSupplier<T> constructor) {
		return Registry.register(BuiltInRegistries.MENU, name, new MenuType<>(constructor, FeatureFlags.VANILLA_SET));
	}

	public T create(int containerId, Inventory playerInventory) { return constructor.create(containerId, playerInventory); }

	public T create(int containerId, Inventory playerInventory, @Nullable RegistryFriendlyByteBuf extraData) {
		return constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, playerInventory, extraData) : create(containerId, playerInventory);
	}

	@FunctionalInterface
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory playerInventory);
	}
}
