/*
 * A load test that boots a server and the client side, then checks that the mod loaded. It walks
 * the static DeferredRegister fields of the mod's registration classes and requires each entry to
 * be the very object in its built-in registry. Finally it requires that the listed event
 * subscriber classes were registered, both common ones and client ones.
 */
package com.daldezo.eternaltears;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.advancement.AdvancementEventHandler;
import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.ModMenus;
import com.daldezo.eternaltears.block.entity.ModBlockEntities;
import com.daldezo.eternaltears.client.*;
import com.daldezo.eternaltears.effect.ModEffects;
import com.daldezo.eternaltears.event.*;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.ModPoiTypes;
import com.daldezo.eternaltears.recipe.ModRecipes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void loadsOnBothDistsWithEveryEntryAndSubscriber() throws Exception {
        // Creating the server loads the common side before the client side is loaded below.
        new MinecraftServer();
        StandInLoader.load(Dist.CLIENT);
        assertTrue(StandInLoader.mods().containsKey(EternalTearsMod.MODID));

        int entries = 0;
        for (Class<?> owner : List.of(EternalTearsMod.class, ModItems.class, ModBlocks.class, ModBlockEntities.class, ModMenus.class,
                ModEffects.class, ModRecipes.class, ModDataComponents.class, ModPoiTypes.class, ModAdvancements.class)) {
            for (Field field : owner.getDeclaredFields()) {
                // Skips fields that are not static or not a DeferredRegister. setAccessible lets
                // private register fields be read too.
                if (!Modifier.isStatic(field.getModifiers()) || !DeferredRegister.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                for (DeferredHolder<?, ?> holder : ((DeferredRegister<?>) field.get(null)).getEntries()) {
                    // The registry is looked up by the key the holder was registered under. A null
                    // result means that registry is unknown.
                    Registry<?> registry = BuiltInRegistries.REGISTRY.get(holder.getKey().registry());
                    assertNotNull(registry, holder.getId().toString());
                    // assertSame, not assertEquals: the holder must point to the very instance
                    // held by the registry.
                    assertSame(registry.get(holder.getId()), holder.get(), holder.getId().toString());
                    entries++;
                }
            }
        }
        // The count guards against the loop passing without checking anything, for instance if no
        // register field were found.
        assertTrue(entries > 100, "entries: " + entries);

        // The list mixes common handlers with client-only classes, so registration is checked on
        // both sides at once.
        assertTrue(StandInLoader.registeredSubscribers().containsAll(List.of(InfusedDyeCauldronHandler.class,
                AlchemicalGloveDropHandler.class, ModBrewingRecipes.class, PotionBagCraftingHandler.class, ScaldedHandler.class,
                BagRecoveryManager.class, EternalTearsModClient.class, AdvancementEventHandler.class, ClientColorEvents.class,
                AlchemicalGloveFirstPersonRenderer.class, InfusedDyeTooltipHandler.class, AlchemicalGloveTooltipHandler.class)));
    }
}
