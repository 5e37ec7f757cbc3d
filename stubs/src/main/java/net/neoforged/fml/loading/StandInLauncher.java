// Stand-in for NeoForge 21.1 (net.neoforged): stand-in only, no such class in FML; starts the stand-in game and prints what the mods registered.
package net.neoforged.fml.loading;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.neoforge.network.registration.*;

public final class StandInLauncher {
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		Set<String> mods = StandInLoader.mods().keySet();
		System.out.println("== Server dist, mods " + mods);
		for (Registry<?> r : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.MOB_EFFECT,
				BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.POINT_OF_INTEREST_TYPE))
			print(r.key().location().toString(), r.keySet().stream().filter(id -> mods.contains(id.getNamespace())).toList());
		print("payloads", PayloadRegistrar.payloads());
		StandInLoader.load(Dist.CLIENT);
		System.out.println("== Client dist");
		print("key mappings", Arrays.stream(Minecraft.getInstance().options.keyMappings).map(KeyMapping::getName).toList());
		print("menu screens", MenuScreens.registered().keySet().stream().map(BuiltInRegistries.MENU::getKey).toList());
		BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().stream().filter(e -> mods.contains(e.getKey().location().getNamespace())).forEach(e -> {
			e.getValue().buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, server.registryAccess()));
			print("creative tab " + e.getKey().location(), e.getValue().getDisplayItems().stream().map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem())).toList());
		});
	}

	private static void print(String what, Collection<?> entries) {
		System.out.println(what + " (" + entries.size() + "):");
		entries.forEach(entry -> System.out.println("  " + entry));
	}
}
