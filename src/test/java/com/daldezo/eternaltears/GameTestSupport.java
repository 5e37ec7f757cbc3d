package com.daldezo.eternaltears;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import top.theillusivec4.curios.api.CuriosApi;

/** A fresh stand-in server with its overworld, and the game actions the tests perform through it. */
public class GameTestSupport {
    /**
     * Each instance builds its own server. JUnit creates a new test instance per method, so no
     * world state is shared between tests.
     */
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();

    public ServerPlayer player(String name) {
        // A random UUID keeps players with the same name distinct.
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Joins the client (loading the client dist) as this server player. */
    public LocalPlayer connect(ServerPlayer player) {
        StandInLoader.load(Dist.CLIENT);
        Minecraft.getInstance().connect(server, player);
        return Minecraft.getInstance().player;
    }

    public static ItemStack potion(Holder<Potion> potion) {
        return PotionContents.createItemStack(Items.POTION, potion);
    }

    public static ItemStack stack(Item item, Holder<Potion> potion) {
        return PotionContents.createItemStack(item, potion);
    }

    /** The player holds the stack in the main hand and uses it on the top face of the block at pos. */
    public InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Hits the block centre on the UP face.
        return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /** The player holds the stack in the main hand and uses it in the air. */
    public InteractionResult use(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
    }

    public ItemStack mainHand(ServerPlayer player) {
        return player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void tick(int ticks) {
        // The supplier always answers true, so each call runs one complete tick with no time
        // budget.
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }

    /** Whether the player has completed the mod's advancement with that id (e.g. "advancement_32"). */
    public boolean achieved(ServerPlayer player, String id) {
        return player.getAdvancements().getOrStartProgress(server.getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath("eternaltears", id))).isDone();
    }

    public boolean played(SoundEvent sound) {
        return level.playedSounds.stream().anyMatch(s -> s.sound() == sound);
    }

    /** The first stack of the item in the player's main inventory, else EMPTY. */
    public static ItemStack find(Player player, Item item) {
        // Searches only the main items list (hotbar and storage), not armour or the offhand.
        return player.getInventory().items.stream().filter(s -> s.is(item)).findFirst().orElse(ItemStack.EMPTY);
    }

    /** The player, carrying the stack, clicks it into the slot of the open menu. */
    public static void clickIn(Player player, ItemStack stack, int slot) {
        // Replaces whatever was carried. PICKUP with button 0 then puts the carried stack into the
        // slot.
        player.containerMenu.setCarried(stack);
        player.containerMenu.clicked(slot, 0, ClickType.PICKUP, player);
    }

    /** The player opens a crafting table and lays out the 3x3 grid row by row; returns what the result slot offers. */
    public ItemStack craft(ServerPlayer player, ItemStack... grid) {
        // Slot 0 of the crafting menu is the result and slots 1 to 9 are the grid. grid[i] goes to
        // slot i+1, and empty entries are skipped.
        BlockPos table = new BlockPos(0, 0, 2);
        level.setBlock(table, Blocks.CRAFTING_TABLE.defaultBlockState(), 3);
        // An empty-hand use on the table opens its menu.
        useOn(player, ItemStack.EMPTY, table);
        for (int i = 0; i < grid.length; i++) if (!grid[i].isEmpty()) clickIn(player, grid[i], i + 1);
        // The result is only read, not taken, so nothing is crafted yet.
        return player.containerMenu.getSlot(0).getItem();
    }

    /** Puts the stack into the player's Curios slot of that type (e.g. "hands"). */
    public static void wear(Player player, String slot, ItemStack stack) {
        // Uses slot 0 of that type. Throws if the player has no Curios inventory or no such slot
        // type.
        CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler(slot).orElseThrow().getStacks().setStackInSlot(0, stack);
    }
}
