/*
 * Client-only setup for the mod. The constructor attaches a config screen, and static mod-bus
 * handlers register Curios renderers, item model properties, the potion-bag key, the cauldron menu
 * screen, a glint shader and its buffers, a tooltip component, block and item tint handlers, and
 * block entity renderers. The nested game-bus class then runs every client tick: it draws a
 * direction particle for a bound compass and turns each queued key press into a packet to the
 * server. The key mapping field is the one piece of shared state, registered once and polled each
 * tick.
 */
package com.daldezo.eternaltears;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.daldezo.eternaltears.block.AlchemicalCauldronBlockRenderer;
import com.daldezo.eternaltears.block.AlchemicalCauldronScreen;
import com.daldezo.eternaltears.block.JarBlockRenderer;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.ModMenus;
import com.daldezo.eternaltears.block.PotionBrewKegBlockRenderer;
import com.daldezo.eternaltears.block.PotionCauldronBlock;
import com.daldezo.eternaltears.block.PotionCauldronBlockRenderer;
import com.daldezo.eternaltears.block.entity.ModBlockEntities;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.client.ClientInfusedGlintTooltip;
import com.daldezo.eternaltears.client.ColoredGlintRenderTypes;
import com.daldezo.eternaltears.item.AlchemicalCompassItem;
import com.daldezo.eternaltears.item.AlchemicalGloveRenderer;
import com.daldezo.eternaltears.item.InfusedGlintTooltip;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.PotionBagRenderer;
import com.daldezo.eternaltears.network.UseBagPotionPacket;

import java.io.IOException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.item.CompassItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "eternaltears", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class
// annotated with @SubscribeEvent
@EventBusSubscriber(modid = "eternaltears", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class EternalTearsModClient {
    /**
     * Default key is V, read as a keyboard keysym; the strings are translation keys for the name
     * and category. The same instance is registered in registerKeyMappings and polled in
     * onClientTick, so both must refer to this field.
     */
    public static final KeyMapping USE_POTION_BAG_KEY = new KeyMapping(
            "key.eternaltears.use_potion_bag",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.eternaltears"
    );

    public EternalTearsModClient(ModContainer container) {
        // Uses NeoForge's generic ConfigurationScreen as the config screen for this mod container.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        EternalTearsMod.LOGGER.info("HELLO FROM CLIENT SETUP");

        // The four bag variants share PotionBagRenderer; the glove below gets its own renderer.
        CuriosRendererRegistry.register(ModItems.POTION_BAG.get(), PotionBagRenderer::new);
        CuriosRendererRegistry.register(ModItems.LARGE_POTION_BAG.get(), PotionBagRenderer::new);
        CuriosRendererRegistry.register(ModItems.INVERTED_POTION_BAG.get(), PotionBagRenderer::new);
        CuriosRendererRegistry.register(ModItems.INVERTED_LARGE_POTION_BAG.get(), PotionBagRenderer::new);
        CuriosRendererRegistry.register(ModItems.ALCHEMICAL_GLOVE.get(), AlchemicalGloveRenderer::new);
        EternalTearsMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());

        // Item property registration is queued with enqueueWork, so it runs on the main thread
        // rather than the parallel setup thread.
        event.enqueueWork(() -> {
            ItemProperties.register(
                    ModItems.LARGE_POTION_BOTTLE.get(),
                    ResourceLocation.withDefaultNamespace("damage"),
                    (stack, level, entity, seed) -> {
                        // A missing DAMAGE component counts as 0. Any damage gives 0.5 and none
                        // gives 0, so damage 1 or 40 both give 0.5.
                        int dmg = stack.getOrDefault(DataComponents.DAMAGE, 0);
                        return dmg > 0 ? 0.5f : 0f;
                    }
            );
            // Same damage rule as the large bottle: 0.5 once damaged, otherwise 0.
            ItemProperties.register(
                    ModItems.MIXED_POTION_BOTTLE.get(),
                    ResourceLocation.withDefaultNamespace("damage"),
                    (stack, level, entity, seed) -> {
                        int dmg = stack.getOrDefault(DataComponents.DAMAGE, 0);
                        return dmg > 0 ? 0.5f : 0f;
                    }
            );
            // Same damage rule again for the elixir.
            ItemProperties.register(
                    ModItems.GOLEM_ELIXIR.get(),
                    ResourceLocation.withDefaultNamespace("damage"),
                    (stack, level, entity, seed) -> {
                        int dmg = stack.getOrDefault(DataComponents.DAMAGE, 0);
                        return dmg > 0 ? 0.5f : 0f;
                    }
            );
            ItemProperties.register(
                    ModItems.CHARGED_MULTISPLASH_POTION.get(),
                    ResourceLocation.fromNamespaceAndPath("eternaltears", "charge_low"),
                    (stack, level, entity, seed) -> {
                        // Reports low charge only when the uses component exists and is at most 2.
                        // Uses 2 or 0 give 0.5, uses 3 gives 0, and a stack without the component
                        // gives 0.
                        Integer uses = stack.get(ModDataComponents.EXPLOSION_VIAL_USES.get());
                        return (uses != null && uses <= 2) ? 0.5f : 0f;
                    }
            );
            ItemProperties.register(
                    ModItems.BOUND_MULTISPLASH_POTION.get(),
                    ResourceLocation.fromNamespaceAndPath("eternaltears", "charge_low"),
                    (stack, level, entity, seed) -> {
                        // Same low-charge rule as the charged variant, reading the same uses
                        // component.
                        Integer uses = stack.get(ModDataComponents.EXPLOSION_VIAL_USES.get());
                        return (uses != null && uses <= 2) ? 0.5f : 0f;
                    }
            );
            ItemProperties.register(
                    ModItems.ALCHEMICAL_COMPASS.get(),
                    ResourceLocation.withDefaultNamespace("angle"),
                    new CompassItemPropertyFunction((level, stack, entity) -> {
                        if (level == null) {
                            // With no level there is no target, and the vanilla function falls
                            // back to a randomly spinning needle.
                            return null;
                        }
                        GlobalPos target = stack.get(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
                        // An unbound compass points at the shared spawn position of the dimension
                        // it is viewed in.
                        return target != null ? target : GlobalPos.of(level.dimension(), level.getSharedSpawnPos());
                    })
            );
        });
    }

    @SubscribeEvent
    static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(USE_POTION_BAG_KEY);
    }

    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.ALCHEMICAL_CAULDRON.get(), AlchemicalCauldronScreen::new);
    }

    @SubscribeEvent
    static void registerShaders(RegisterShadersEvent event) throws IOException {
        // Loads the colored_glint shader with a POSITION_TEX vertex format and hands the finished
        // instance to ColoredGlintRenderTypes. A missing or broken shader resource surfaces as the
        // IOException this handler declares.
        event.registerShader(
                new ShaderInstance(event.getResourceProvider(),
                        ResourceLocation.fromNamespaceAndPath("eternaltears", "colored_glint"),
                        DefaultVertexFormat.POSITION_TEX),
                ColoredGlintRenderTypes::setShader);
    }

    @SubscribeEvent
    static void registerRenderBuffers(RegisterRenderBuffersEvent event) {
        // Registers the buffers for the glint render types that use the shader loaded in
        // registerShaders.
        ColoredGlintRenderTypes.registerBuffers(event);
    }

    @SubscribeEvent
    static void registerTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        // Maps InfusedGlintTooltip data to ClientInfusedGlintTooltip, which draws it on the
        // client.
        event.register(InfusedGlintTooltip.class, ClientInfusedGlintTooltip::new);
    }

    @SubscribeEvent
    static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Gathers every wispy carpet from the map's values so that one handler tints them all.
        Block[] carpetBlock = ModBlocks.WISPY_CARPETS.values().stream()
                .map(DeferredHolder::get)
                .toArray(Block[]::new);

        // Every carpet gets the same light grey tint, whatever its state, position or tint index.
        event.register((state, level, pos, tintIndex) -> 0xC0C0C0, carpetBlock);
        event.register((state, level, pos, tintIndex) -> {
            // Without a level or position there is no block entity to read, so the code falls
            // through to -1, which is white and leaves the texture untinted.
            if (level != null && pos != null) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof PotionCauldronBlockEntity potionBE) {
                    int baseColor = potionBE.getPotionContents().getColor();

                    // The inverted state pushes red and blue up and green slightly down, at full
                    // alpha. Example: base 0x3F76E4 gives r 63+12+6=81, g 118-3=115 and b
                    // 228+0+3=231, which is 0xFF5173E7.
                    if (state.getValue(PotionCauldronBlock.INVERTED)) {
                        int r = (baseColor >> 16) & 0xFF;
                        int g = (baseColor >> 8) & 0xFF;
                        int b = baseColor & 0xFF;

                        // The +6 can exceed 255 near the top (r=255 gives 261), so the value is
                        // clamped.
                        r = Math.min(255, r + (255 - r) / 15 + 6);
                        // g/30 never exceeds g, so green stays at or above 0.
                        g = Math.max(0, g - (g / 30));
                        b = Math.min(255, b + (255 - b) / 30 + 3);

                        return 0xFF000000 | (r << 16) | (g << 8) | b;
                    } else {
                        // A normal cauldron keeps the potion's RGB and sets alpha to 0x99, about
                        // 60% opaque.
                        return 0x99000000 | (baseColor & 0xFFFFFF);
                    }
                }
            }
            // Positions whose block entity is missing or of another type get -1, so they are not
            // tinted.
            return -1;
        }, ModBlocks.POTION_CAULDRON.get());
    }

    @SubscribeEvent
    static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each block entity type gets its own renderer, created from the renderer provider's
        // context.
        event.registerBlockEntityRenderer(ModBlockEntities.ALCHEMICAL_CAULDRON.get(), AlchemicalCauldronBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.POTION_CAULDRON.get(), PotionCauldronBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.JAR.get(), JarBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.POTION_BREW_KEG.get(), PotionBrewKegBlockRenderer::new);
    }

    @SubscribeEvent
    static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            // Only layer 0 is tinted with the potion color. Other layers, and stacks without
            // POTION_CONTENTS, return -1 so they are drawn as textured.
            if (tintIndex == 0) {
                var contents = stack.get(DataComponents.POTION_CONTENTS);
                if (contents != null) {
                    // OR-ing 0xFF000000 forces the alpha byte to opaque, whatever the top byte of
                    // getColor holds.
                    return 0xFF000000 | contents.getColor();
                }
                return -1;
            }
            return -1;
        },
                ModItems.LARGE_POTION_BOTTLE.get(),
                ModItems.MIXED_POTION_BOTTLE.get(),
                ModItems.GOLEM_ELIXIR.get(),
                ModItems.UNSTABLE_POTION_MIXTURE.get(),
                ModItems.CHARGED_MULTISPLASH_POTION.get(),
                ModItems.BOUND_MULTISPLASH_POTION.get());

        event.register((stack, tintIndex) -> {
            // Both flask items use a fixed mid grey on layer 0 and leave other layers untinted.
            return tintIndex == 0 ? 0xFF808080 : -1;
        },
                ModItems.SMOKE_FLASK.get(),
                ModItems.BOUND_SMOKE_FLASK.get());
    }

    /**
     * No bus is given, so these handlers listen on the game event bus rather than the mod bus.
     */
    @EventBusSubscriber(modid = "eternaltears", value = Dist.CLIENT)
    public static class ClientGameEvents {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft minecraft = Minecraft.getInstance();
            // The compass scan needs both a player and a level. The key loop below runs outside
            // this check, so presses are still drained before a world is loaded.
            if (minecraft.player != null && minecraft.level != null) {
                // Only the first bound compass found spawns a direction particle
                for (ItemStack stack : minecraft.player.getAllSlots()) {
                    // A compass counts only if it also carries a stored position; unbound
                    // compasses are passed over.
                    if (stack.is(ModItems.ALCHEMICAL_COMPASS.get()) && stack.has(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get())) {
                        AlchemicalCompassItem.spawnClientDirectionParticle(stack, minecraft.level, minecraft.player);
                        break;
                    }
                }
            }

            // consumeClick removes one queued press per call, so the loop drains them all. Three
            // presses within one tick send three packets, and the packet itself carries no data.
            while (USE_POTION_BAG_KEY.consumeClick()) {
                PacketDistributor.sendToServer(new UseBagPotionPacket());
            }
        }
    }
}
