// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;

public class Bootstrap {
	private static volatile boolean isBootstrapped;

	/**
	 * Only forces these classes to load. The game's bootstrap also freezes and validates the
	 * built-in registries.
	 */
	public static synchronized void bootStrap() {
		if (isBootstrapped) return;
		isBootstrapped = true;
		for (Class<?> c : List.of(GameEvent.class, SoundEvents.class, ParticleTypes.class, DataComponents.class, MobEffects.class, Potions.class, Blocks.class, Items.class,
				BlockEntityType.class, MenuType.class, RecipeType.class, RecipeSerializer.class, EntityType.class, CreativeModeTabs.class, CriteriaTriggers.class)) {
			try { Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
		}
		CauldronInteraction.bootStrap();
	}
}
