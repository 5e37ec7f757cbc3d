/*
 * Drives a compass that, once given a target kind, finds the nearest matching point of interest on
 * the server and is then pointed at it by a client particle. Two stack components carry the state:
 * a target string read here and a fixed position written here. Each server inventory tick either
 * checks arrival at the stored position or, if only a target is held, runs one search and then
 * stores the result or clears both. spawnClientDirectionParticle reads only the stored position.
 * The stack glows while either component is present.
 */
package com.daldezo.eternaltears.item;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class AlchemicalCompassItem extends Item {
    public static final int SEARCH_RADIUS = 1000;
    /**
     * Squared, so 25.0 means within 5 blocks of the target block's centre.
     */
    private static final double ARRIVAL_DISTANCE_SQUARED = 25.0;
    private static final double POINTER_DISTANCE = 1.0;
    private static final double POINTER_PULSE_AMPLITUDE = 0.16;
    private static final double POINTER_PULSE_SPEED = 0.32;
    private static final double POINTER_BODY_HEIGHT = 0.55;

    public AlchemicalCompassItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        // Searches and component writes happen only when the level is a ServerLevel.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        GlobalPos fixedTarget = stack.get(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
        // Once a position is stored, no further search runs. The binding is kept until the holder
        // comes within 5 blocks of it, and a target in another dimension stays untouched.
        if (fixedTarget != null) {
            if (fixedTarget.dimension().equals(level.dimension())) {
                Vec3 targetCenter = Vec3.atCenterOf(fixedTarget.pos());
                if (entity.position().distanceToSqr(targetCenter) < ARRIVAL_DISTANCE_SQUARED) {
                    clearBinding(stack);
                }
            }
            return;
        }

        if (!stack.has(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get())) {
            return;
        }

        // A target of the form "flower:<block id>" searches for that specific flower block.
        String targetId = stack.get(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get());
        // A plain id such as "obsidian" is used as the type name as it stands. Any id with the
        // flower prefix becomes the type "flower", and its block id is kept for the check below.
        boolean lockedFlower = targetId.startsWith("flower:");
        String targetType = lockedFlower ? "flower" : targetId;
        Predicate<Holder<PoiType>> poiType = switch (targetType) {
            case "obsidian" -> holder -> holder.is(ModPoiTypes.OBSIDIAN.getKey());
            case "crying_obsidian" -> holder -> holder.is(ModPoiTypes.CRYING_OBSIDIAN.getKey());
            case "flower" -> holder -> holder.is(ModPoiTypes.FLOWERS.getKey());
            // An unknown type falls back to PoiType.NONE, which matches nothing, so the search
            // misses and the binding is cleared.
            default -> PoiType.NONE;
        };
        // Targets other than a locked flower accept any position of the matching type.
        Predicate<BlockPos> statePredicate = pos -> true;
        if (lockedFlower) {
            ResourceLocation flowerId = ResourceLocation.tryParse(targetId.substring("flower:".length()));
            Block flower = flowerId == null ? null : BuiltInRegistries.BLOCK.get(flowerId);
            // An id that cannot be parsed, or that is not in the block registry (which returns air
            // for unknown ids), drops the binding without searching.
            if (flower == null || flower == Blocks.AIR) {
                clearBinding(stack);
                return;
            }
            statePredicate = pos -> serverLevel.getBlockState(pos).is(flower);
        }

        // Looks up to 1000 blocks from the holder's block, counting occupied and free points
        // alike. This runs once per target, because a hit stores a position and a miss clears the
        // target.
        Optional<BlockPos> closestTarget = serverLevel.getPoiManager().findClosest(
                poiType, statePredicate, entity.blockPosition(), SEARCH_RADIUS, PoiManager.Occupancy.ANY
        );

        if (closestTarget.isPresent()) {
            stack.set(
                    ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get(),
                    GlobalPos.of(level.dimension(), closestTarget.get())
            );
            // A null player makes the sound play to everyone nearby, the holder included.
            level.playSound(null, entity.blockPosition(), SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else {
            clearBinding(stack);
            level.playSound(null, entity.blockPosition(), SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * Removes both components, so the compass stops glowing and needs a new target before it
     * searches again.
     */
    private static void clearBinding(ItemStack stack) {
        stack.remove(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get());
        stack.remove(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
    }

    /**
     * Spawns one END_ROD particle on the line from the entity's mid-body toward the stored target.
     * It does nothing when no position is stored or the target is in another dimension.
     */
    public static void spawnClientDirectionParticle(ItemStack stack, Level level, Entity entity) {
        GlobalPos targetPosition = stack.get(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
        if (targetPosition == null || !targetPosition.dimension().equals(level.dimension())) {
            return;
        }

        Vec3 target = Vec3.atCenterOf(targetPosition.pos());
        // Takes 0.55 of the bounding box height, so a 1.8-high entity aims from 0.99 above its
        // feet.
        Vec3 bodyPosition = entity.position().add(0.0, entity.getBbHeight() * POINTER_BODY_HEIGHT, 0.0);
        Vec3 direction = target.subtract(bodyPosition).normalize();
        // normalize gives a zero vector when the target coincides with the body point, and this
        // skips that case.
        if (direction.lengthSqr() < 1.0E-6) {
            return;
        }

        // The sine of game time makes the pointer pulse: the distance swings around 1.5 by 0.16,
        // from 1.34 to 1.66 blocks.
        double pulse = Math.sin(level.getGameTime() * POINTER_PULSE_SPEED) * POINTER_PULSE_AMPLITUDE;
        double pointerDistance = POINTER_DISTANCE + 0.5 + pulse;
        double particleX = bodyPosition.x + direction.x * pointerDistance;
        double particleZ = bodyPosition.z + direction.z * pointerDistance;
        double particleY = bodyPosition.y + direction.y * pointerDistance;
        level.addParticle(ParticleTypes.END_ROD, particleX, particleY, particleZ, 0.0, 0.0, 0.0);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return stack.has(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get())
                || stack.has(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get());
    }
}
