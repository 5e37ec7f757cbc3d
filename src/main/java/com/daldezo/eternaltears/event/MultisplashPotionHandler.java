/*
 * Runs server-side logic for this mod's thrown potions. On impact it records advancement progress
 * for certain potion hits and plays a glass sound for every multisplash variant. Smoke flasks
 * spawn a tagged smoke cloud, and charged or bound variants may leave behind a copy with one fewer
 * use. All state that lasts across ticks lives in each entity's persistent data: tagged clouds
 * blind newcomers and freeze mob AI, frozen mobs get their AI back after a deadline, and
 * owner-tagged items hover for a while and then fly home. Both @SubscribeEvent methods are
 * instance methods, so the handler has to be registered as an object.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.advancement.AdvancementPlayerState;
import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class MultisplashPotionHandler {

    /**
     * Persistent-data keys shared by the impact handler and the tick handler; the presence of
     * TAG_OWNER alone marks an item entity as returning to a player.
     */
    private static final String TAG_OWNER = "eternaltears_return_owner";
    private static final String TAG_DELAY = "eternaltears_return_delay";
    private static final String TAG_FLIGHT_TICKS = "eternaltears_flight_ticks";
    private static final String TAG_SMOKE_CLOUD = "eternaltears_smoke_cloud";
    private static final String TAG_SMOKE_FROZEN = "eternaltears_smoke_frozen";
    private static final String TAG_SMOKE_ORIGINAL_NO_AI = "eternaltears_smoke_original_no_ai";
    private static final String TAG_SMOKE_UNTIL = "eternaltears_smoke_until";
    private static final String TAG_SMOKE_INSIDE = "eternaltears_smoke_inside";
    private static final String TAG_SMOKE_TRIGGERED = "eternaltears_smoke_triggered";

    private static final int RETURN_DELAY_TICKS = 25;
    private static final int RETURN_COOLDOWN_TICKS = 40;
    /**
     * Flight speed is MIN_SPEED + flightTicks * ACCEL_PER_TICK, capped at MAX_SPEED; for example
     * 0.65 blocks per tick at flight tick 10, and capped from tick 29, where 0.25 + 1.16 = 1.41.
     */
    private static final double MIN_SPEED = 0.25;
    private static final double MAX_SPEED = 1.4;
    private static final double ACCEL_PER_TICK = 0.04;
    /**
     * An owner farther away than this, in blocks from the item, makes the returning item give up
     * and become an ordinary drop.
     */
    private static final double MAX_RETURN_DISTANCE = 30.0;
    /**
     * Used both as the cloud's radius and as the half-width of the cubic search box in
     * tickSmokeCloud.
     */
    private static final float SMOKE_RADIUS = 2.5f;
    private static final int SMOKE_DURATION_TICKS = 80;

    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getEntity() instanceof ThrownPotion potion)) return;
        if (potion.level().isClientSide) return;

        ItemStack stack = potion.getItem();
        // Advancement tracking runs for every thrown potion, including smoke flasks whose impact
        // is cancelled below.
        trackRegenerationCreeperHit(potion, event.getRayTraceResult());
        trackPotionTargetAchievements(potion, event.getRayTraceResult());

        boolean isSmokeFlask = stack.is(ModItems.SMOKE_FLASK.get());
        boolean isBoundSmokeFlask = stack.is(ModItems.BOUND_SMOKE_FLASK.get());
        boolean isMultisplash = isSmokeFlask
                || isBoundSmokeFlask
                || stack.is(ModItems.MULTISPLASH_POTION.get())
                || stack.is(ModItems.CHARGED_MULTISPLASH_POTION.get())
                || stack.is(ModItems.BOUND_MULTISPLASH_POTION.get());

        // --- GLASS BREAK SOUND FOR MULTISPLASHES ---
        if (isMultisplash) {
            potion.level().playSound(
                    null,
                    potion.blockPosition(),
                    SoundEvents.GLASS_BREAK,
                    SoundSource.NEUTRAL,
                    1.0f,
                    1.0f
            );
        }

        if (isSmokeFlask || isBoundSmokeFlask) {
            if (potion.getOwner() instanceof ServerPlayer player) {
                // advancement_21 fires when the flask lands within 3 blocks of the thrower
                // (squared distance 9) and no higher than half a block above the thrower's feet.
                if (potion.distanceToSqr(player) <= 9.0 && potion.getY() <= player.getY() + 0.5) {
                    ModAdvancements.trigger(player, "advancement_21");
                }
            }
            // Guards against a second impact event for the same potion entity, which would
            // otherwise spawn another cloud and another returned flask.
            if (potion.getPersistentData().getBoolean(TAG_SMOKE_TRIGGERED)) return;
            potion.getPersistentData().putBoolean(TAG_SMOKE_TRIGGERED, true);
            createSmokeCloud((ServerLevel) potion.level(), potion.position());

            // A flask without the uses component counts as 3, so a fresh flask comes back with 2;
            // at 1 use nextUses is 0 and nothing comes back.
            int uses = stack.getOrDefault(ModDataComponents.EXPLOSION_VIAL_USES.get(), 3);
            int nextUses = uses - 1;
            if (nextUses > 0) {
                ItemStack returned = stack.copyWithCount(1);
                returned.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), nextUses);
                // Only a bound flask with a player owner gets the homing return; any other flask
                // drops motionless where it hit.
                if (isBoundSmokeFlask && potion.getOwner() instanceof Player owner) {
                    spawnReturnedItem((ServerLevel) potion.level(), potion.position(), returned, owner);
                } else {
                    ItemEntity returnedEntity = new ItemEntity(
                            potion.level(), potion.getX(), potion.getY(), potion.getZ(), returned);
                    returnedEntity.setDeltaMovement(Vec3.ZERO);
                    potion.level().addFreshEntity(returnedEntity);
                }
            }

            // Cancelling stops the normal impact from being processed, so no potion splash
            // happens, and the entity is removed by hand.
            event.setCanceled(true);
            potion.discard();
            return;
        }

        boolean isCharged = stack.is(ModItems.CHARGED_MULTISPLASH_POTION.get());
        boolean isBound = stack.is(ModItems.BOUND_MULTISPLASH_POTION.get());

        // Trigger advancement_19 on bound multisplash impact
        if (isBound && potion.getOwner() instanceof ServerPlayer player) {
            ModAdvancements.trigger(player, "advancement_19");
        }

        if (!isCharged && !isBound) return;

        // Unlike smoke flasks, a missing uses component means no limit: the copy comes back
        // unchanged every time. With 2 uses it returns with 1; with 1 use nothing returns.
        Integer uses = stack.get(ModDataComponents.EXPLOSION_VIAL_USES.get());
        int nextUses = (uses != null) ? uses - 1 : 0;

        if (uses != null && nextUses <= 0) return;

        ItemStack returned = stack.copyWithCount(1);
        if (uses != null) {
            returned.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), nextUses);
        }

        ItemEntity item = new ItemEntity(
                potion.level(),
                potion.getX(), potion.getY(), potion.getZ(),
                returned
        );

        item.setDeltaMovement(Vec3.ZERO);

        // Only bound potions thrown by a player get the return tags, matching spawnReturnedItem; a
        // charged potion just drops.
        if (isBound && potion.getOwner() instanceof Player owner) {
            // Keeps the item from being picked up during its hover and flight; the tick handler
            // raises this to 32767 every tick.
            item.setPickUpDelay(999);
            item.setNoGravity(true);
            item.getPersistentData().putUUID(TAG_OWNER, owner.getUUID());
            item.getPersistentData().putInt(TAG_DELAY, RETURN_DELAY_TICKS);
            item.getPersistentData().putInt(TAG_FLIGHT_TICKS, 0);
        }

        potion.level().addFreshEntity(item);
    }

    /**
     * Records a timestamp when a potion carrying Regeneration hits a creeper thrown by a server
     * player; the loop stops at the first matching effect.
     */
    private static void trackRegenerationCreeperHit(ThrownPotion potion, HitResult hitResult) {
        if (!(hitResult instanceof EntityHitResult entityHit)
                || !(entityHit.getEntity() instanceof Creeper)
                || !(potion.getOwner() instanceof ServerPlayer player)) {
            return;
        }

        PotionContents contents = potion.getItem().get(DataComponents.POTION_CONTENTS);
        if (contents == null) return;

        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().is(MobEffects.REGENERATION)) {
                AdvancementPlayerState.putTimestamp(player, "regeneration_creeper");
                return;
            }
        }
    }

    /**
     * One potion can trigger both advancements: Instant Health on a Monster gives advancement_3,
     * and Poison on a mob with inverted heal and harm gives advancement_27.
     */
    private static void trackPotionTargetAchievements(ThrownPotion potion, HitResult hitResult) {
        if (!(hitResult instanceof EntityHitResult entityHit)
                || !(entityHit.getEntity() instanceof LivingEntity target)
                || !(potion.getOwner() instanceof ServerPlayer player)) {
            return;
        }

        PotionContents contents = potion.getItem().get(DataComponents.POTION_CONTENTS);
        if (contents == null) return;

        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().is(MobEffects.HEAL) && target instanceof Monster) {
                ModAdvancements.trigger(player, "advancement_3");
            }
            if (effect.getEffect().is(MobEffects.POISON) && target.isInvertedHealAndHarm()) {
                ModAdvancements.trigger(player, "advancement_27");
            }
        }
    }

    /**
     * The TAG_SMOKE_CLOUD flag lets onEntityTick route this cloud to tickSmokeCloud. A zero wait
     * time and zero radius change keep a steady 2.5-block radius for 80 ticks, and the 28 smoke
     * particles are a one-off burst.
     */
    private static void createSmokeCloud(ServerLevel level, Vec3 pos) {
        AreaEffectCloud cloud = new AreaEffectCloud(level, pos.x, pos.y, pos.z);
        cloud.setRadius(SMOKE_RADIUS);
        cloud.setDuration(SMOKE_DURATION_TICKS);
        cloud.setWaitTime(0);
        cloud.setRadiusPerTick(0.0f);
        cloud.setParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE);
        cloud.getPersistentData().putBoolean(TAG_SMOKE_CLOUD, true);
        level.addFreshEntity(cloud);

        level.sendParticles(
                ParticleTypes.SMOKE,
                pos.x, pos.y, pos.z,
                28,
                0.65, 0.65, 0.65,
                0.08
        );
    }

    /**
     * Runs each tick for a tagged cloud. It searches a 5x5x5 box around the centre rather than the
     * round cloud. Only entities that were not inside on the previous tick get Blindness (100
     * ticks, amplifier 255, hidden particles), so an entity that leaves and comes back is blinded
     * again.
     */
    private static void tickSmokeCloud(AreaEffectCloud cloud) {
        if (!(cloud.level() instanceof ServerLevel level)) return;

        AABB area = new AABB(
                cloud.getX() - SMOKE_RADIUS,
                cloud.getY() - SMOKE_RADIUS,
                cloud.getZ() - SMOKE_RADIUS,
                cloud.getX() + SMOKE_RADIUS,
                cloud.getY() + SMOKE_RADIUS,
                cloud.getZ() + SMOKE_RADIUS
        );

        // UUIDs are stored as int-array tags by NbtUtils.createUUID. A missing key yields an empty
        // list, so on the first tick everyone inside is blinded.
        ListTag previousInside = cloud.getPersistentData().getList(TAG_SMOKE_INSIDE, Tag.TAG_INT_ARRAY);
        ListTag currentInside = new ListTag();

        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (!containsUuid(previousInside, living.getUUID())) {
                living.addEffect(new MobEffectInstance(
                        MobEffects.BLINDNESS,
                        100,
                        255,
                        false,
                        false,
                        true
                ));
            }
            currentInside.add(NbtUtils.createUUID(living.getUUID()));

            if (living instanceof Mob mob) {
                freezeMobAi(mob, level.getGameTime());
            }
        }
        // Overwriting the list drops entities that left the box this tick.
        cloud.getPersistentData().put(TAG_SMOKE_INSIDE, currentInside);

        // Ten random points inside the box each emit 1 to 3 particles, spread 0.025 per particle;
        // every third point (i = 0, 3, 6, 9) uses signal smoke.
        for (int i = 0; i < 10; i++) {
            double x = cloud.getX() + (level.random.nextDouble() * 2.0 - 1.0) * SMOKE_RADIUS;
            double y = cloud.getY() + (level.random.nextDouble() * 2.0 - 1.0) * SMOKE_RADIUS;
            double z = cloud.getZ() + (level.random.nextDouble() * 2.0 - 1.0) * SMOKE_RADIUS;
            int amount = 1 + level.random.nextInt(3);
            double spread = 0.025 * amount;
            level.sendParticles(
                    i % 3 == 0 ? ParticleTypes.CAMPFIRE_SIGNAL_SMOKE : ParticleTypes.CAMPFIRE_COSY_SMOKE,
                    x, y, z,
                    amount,
                    spread, spread, spread,
                    0.005
            );
        }
    }

    private static boolean containsUuid(ListTag list, UUID uuid) {
        for (Tag tag : list) {
            if (NbtUtils.loadUUID(tag).equals(uuid)) return true;
        }
        return false;
    }

    /**
     * The first freeze records the mob's own NoAi flag, so restoring it does not wake a mob that
     * already had NoAi. Later calls only push the deadline to gameTime + 2, so the freeze lasts
     * while the cloud keeps refreshing it.
     */
    private static void freezeMobAi(Mob mob, long gameTime) {
        CompoundTag data = mob.getPersistentData();
        if (!data.getBoolean(TAG_SMOKE_FROZEN)) {
            data.putBoolean(TAG_SMOKE_FROZEN, true);
            data.putBoolean(TAG_SMOKE_ORIGINAL_NO_AI, mob.isNoAi());
        }
        data.putLong(TAG_SMOKE_UNTIL, gameTime + 2L);
        mob.setNoAi(true);
        mob.setTarget(null);
        mob.getNavigation().stop();
    }

    /**
     * Restores once the game time passes the deadline; a mob last frozen at tick 100 has until =
     * 102 and gets its AI back on tick 103 unless it is frozen again.
     */
    private static void restoreMobAiWhenReady(Mob mob) {
        CompoundTag data = mob.getPersistentData();
        long until = data.getLong(TAG_SMOKE_UNTIL);
        long now = mob.level().getGameTime();
        if (now <= until) return;

        mob.setNoAi(data.getBoolean(TAG_SMOKE_ORIGINAL_NO_AI));
        data.remove(TAG_SMOKE_FROZEN);
        data.remove(TAG_SMOKE_ORIGINAL_NO_AI);
        data.remove(TAG_SMOKE_UNTIL);
    }

    /**
     * Applies the same return tags as a bound multisplash: hover for RETURN_DELAY_TICKS, then fly
     * to the owner.
     */
    private static void spawnReturnedItem(ServerLevel level, Vec3 pos, ItemStack stack, Player owner) {
        ItemEntity item = new ItemEntity(level, pos.x, pos.y, pos.z, stack);
        item.setDeltaMovement(Vec3.ZERO);
        item.setPickUpDelay(999);
        item.setNoGravity(true);
        item.getPersistentData().putUUID(TAG_OWNER, owner.getUUID());
        item.getPersistentData().putInt(TAG_DELAY, RETURN_DELAY_TICKS);
        item.getPersistentData().putInt(TAG_FLIGHT_TICKS, 0);
        level.addFreshEntity(item);
    }

    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        if (entity.level().isClientSide) return;

        if (entity instanceof AreaEffectCloud cloud && cloud.getPersistentData().getBoolean(TAG_SMOKE_CLOUD)) {
            tickSmokeCloud(cloud);
            return;
        }

        if (entity instanceof Mob mob && mob.getPersistentData().getBoolean(TAG_SMOKE_FROZEN)) {
            restoreMobAiWhenReady(mob);
        }

        if (!(entity instanceof ItemEntity item)) return;
        if (!item.getPersistentData().hasUUID(TAG_OWNER)) return;

        // Resetting this every tick means normal pickup never happens; the item reaches the owner
        // only through the manual insert below.
        item.setPickUpDelay(32767);

        // Hover phase: with 25 ticks of delay the item stays still for 25 ticks before it starts
        // flying.
        int delay = item.getPersistentData().getInt(TAG_DELAY);
        if (delay > 0) {
            item.getPersistentData().putInt(TAG_DELAY, delay - 1);
            item.setDeltaMovement(Vec3.ZERO);
            return;
        }

        UUID ownerId = item.getPersistentData().getUUID(TAG_OWNER);
        Player owner = item.level().getPlayerByUUID(ownerId);

        // getPlayerByUUID only searches this level, so an owner who is offline or in another level
        // also ends the return.
        if (owner == null) {
            disableReturn(item);
            return;
        }

        // Aims at the middle of the owner's bounding box, not at their feet.
        Vec3 ownerPos = owner.position().add(0, owner.getBbHeight() * 0.5, 0);
        Vec3 itemPos = item.position();
        Vec3 toOwner = ownerPos.subtract(itemPos);
        double distance = toOwner.length();

        if (!owner.isAlive() || distance > MAX_RETURN_DISTANCE) {
            disableReturn(item);
            return;
        }

        // Line of sight counts only block colliders and ignores fluids.
        boolean canSeePlayer = item.level().clip(new ClipContext(
                itemPos,
                ownerPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                item
        )).getType() == HitResult.Type.MISS;

        if (item.level() instanceof ServerLevel trailLevel) {
            // About two particles per block, with at least 2 segments; at distance 6 that is 12
            // segments and 13 particles, counting both ends.
            int particles = Math.max(2, (int) (distance * 2));
            for (int i = 0; i <= particles; i++) {
                double t = i / (double) particles;
                Vec3 p = itemPos.lerp(ownerPos, t);
                trailLevel.sendParticles(ParticleTypes.ENCHANT, p.x, p.y, p.z, 1, 0, 0, 0, 0);
            }
        }

        // Pickup once the potion is actually close enough and still has line of sight.
        if (distance < 1.0 && canSeePlayer) {
            ItemStack returned = item.getItem();
            // Remember the item before insertion empties the stack
            Item returnedItem = returned.getItem();
            // Whatever does not fit in the inventory is dropped at the owner.
            if (!owner.getInventory().add(returned)) {
                owner.drop(returned, false);
            }
            // The cooldown applies to the whole item type for 40 ticks, not just to this stack.
            owner.getCooldowns().addCooldown(returnedItem, RETURN_COOLDOWN_TICKS);
            owner.level().playSound(null, owner.blockPosition(), SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.5f, 1.2f);
            item.discard();
            return;
        }

        // Flight ticks only count after the hover ends, so the speed ramp starts from MIN_SPEED
        // when the flight begins.
        int flightTicks = item.getPersistentData().getInt(TAG_FLIGHT_TICKS) + 1;
        item.getPersistentData().putInt(TAG_FLIGHT_TICKS, flightTicks);

        double speed = Math.min(
                MAX_SPEED,
                MIN_SPEED + flightTicks * ACCEL_PER_TICK
        );

        Vec3 desiredMotion = toOwner.normalize().scale(speed);

        // Checks only the next tick's path; if a block is in the way the item stops for this tick,
        // while flightTicks keeps rising, so it resumes faster once the path is clear.
        ClipContext frontBlock = new ClipContext(
                itemPos,
                itemPos.add(desiredMotion),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                item
        );

        if (item.level().clip(frontBlock).getType() == HitResult.Type.BLOCK) {
            item.setDeltaMovement(Vec3.ZERO);
            // Marks the velocity as changed so the new motion is sent to clients.
            item.hasImpulse = true;
            return;
        }

        item.setDeltaMovement(desiredMotion);
        item.hasImpulse = true;
    }

    /**
     * Turns the item back into an ordinary drop: the return tags are removed, gravity is on and it
     * can be picked up at once.
     */
    private static void disableReturn(ItemEntity item) {
        item.getPersistentData().remove(TAG_OWNER);
        item.getPersistentData().remove(TAG_DELAY);
        item.getPersistentData().remove(TAG_FLIGHT_TICKS);
        item.setNoGravity(false);
        item.setPickUpDelay(0);
        item.setDeltaMovement(Vec3.ZERO);
        item.hasImpulse = true;
    }
}
