// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;

/**
 * The game's wind charged, weaving, oozing and infested potions are not registered here.
 */
public class Potions {
	public static final Holder<Potion> WATER = register("water");
	public static final Holder<Potion> MUNDANE = register("mundane");
	public static final Holder<Potion> THICK = register("thick");
	public static final Holder<Potion> AWKWARD = register("awkward");
	public static final Holder<Potion> NIGHT_VISION = register("night_vision", e(MobEffects.NIGHT_VISION, 3600));
	public static final Holder<Potion> LONG_NIGHT_VISION = register("long_night_vision", e(MobEffects.NIGHT_VISION, 9600));
	public static final Holder<Potion> INVISIBILITY = register("invisibility", e(MobEffects.INVISIBILITY, 3600));
	public static final Holder<Potion> LONG_INVISIBILITY = register("long_invisibility", e(MobEffects.INVISIBILITY, 9600));
	public static final Holder<Potion> LEAPING = register("leaping", e(MobEffects.JUMP, 3600));
	public static final Holder<Potion> LONG_LEAPING = register("long_leaping", e(MobEffects.JUMP, 9600));
	public static final Holder<Potion> STRONG_LEAPING = register("strong_leaping", e(MobEffects.JUMP, 1800, 1));
	public static final Holder<Potion> FIRE_RESISTANCE = register("fire_resistance", e(MobEffects.FIRE_RESISTANCE, 3600));
	public static final Holder<Potion> LONG_FIRE_RESISTANCE = register("long_fire_resistance", e(MobEffects.FIRE_RESISTANCE, 9600));
	public static final Holder<Potion> SWIFTNESS = register("swiftness", e(MobEffects.MOVEMENT_SPEED, 3600));
	public static final Holder<Potion> LONG_SWIFTNESS = register("long_swiftness", e(MobEffects.MOVEMENT_SPEED, 9600));
	public static final Holder<Potion> STRONG_SWIFTNESS = register("strong_swiftness", e(MobEffects.MOVEMENT_SPEED, 1800, 1));
	public static final Holder<Potion> SLOWNESS = register("slowness", e(MobEffects.MOVEMENT_SLOWDOWN, 1800));
	public static final Holder<Potion> LONG_SLOWNESS = register("long_slowness", e(MobEffects.MOVEMENT_SLOWDOWN, 4800));
	public static final Holder<Potion> STRONG_SLOWNESS = register("strong_slowness", e(MobEffects.MOVEMENT_SLOWDOWN, 400, 3));
	public static final Holder<Potion> TURTLE_MASTER = register("turtle_master", e(MobEffects.MOVEMENT_SLOWDOWN, 400, 3), e(MobEffects.DAMAGE_RESISTANCE, 400, 2));
	public static final Holder<Potion> LONG_TURTLE_MASTER = register("long_turtle_master", e(MobEffects.MOVEMENT_SLOWDOWN, 800, 3), e(MobEffects.DAMAGE_RESISTANCE, 800, 2));
	public static final Holder<Potion> STRONG_TURTLE_MASTER = register("strong_turtle_master", e(MobEffects.MOVEMENT_SLOWDOWN, 400, 5), e(MobEffects.DAMAGE_RESISTANCE, 400, 3));
	public static final Holder<Potion> WATER_BREATHING = register("water_breathing", e(MobEffects.WATER_BREATHING, 3600));
	public static final Holder<Potion> LONG_WATER_BREATHING = register("long_water_breathing", e(MobEffects.WATER_BREATHING, 9600));
	public static final Holder<Potion> HEALING = register("healing", e(MobEffects.HEAL, 1));
	public static final Holder<Potion> STRONG_HEALING = register("strong_healing", e(MobEffects.HEAL, 1, 1));
	public static final Holder<Potion> HARMING = register("harming", e(MobEffects.HARM, 1));
	public static final Holder<Potion> STRONG_HARMING = register("strong_harming", e(MobEffects.HARM, 1, 1));
	public static final Holder<Potion> POISON = register("poison", e(MobEffects.POISON, 900));
	public static final Holder<Potion> LONG_POISON = register("long_poison", e(MobEffects.POISON, 1800));
	public static final Holder<Potion> STRONG_POISON = register("strong_poison", e(MobEffects.POISON, 432, 1));
	public static final Holder<Potion> REGENERATION = register("regeneration", e(MobEffects.REGENERATION, 900));
	public static final Holder<Potion> LONG_REGENERATION = register("long_regeneration", e(MobEffects.REGENERATION, 1800));
	public static final Holder<Potion> STRONG_REGENERATION = register("strong_regeneration", e(MobEffects.REGENERATION, 450, 1));
	public static final Holder<Potion> STRENGTH = register("strength", e(MobEffects.DAMAGE_BOOST, 3600));
	public static final Holder<Potion> LONG_STRENGTH = register("long_strength", e(MobEffects.DAMAGE_BOOST, 9600));
	public static final Holder<Potion> STRONG_STRENGTH = register("strong_strength", e(MobEffects.DAMAGE_BOOST, 1800, 1));
	public static final Holder<Potion> WEAKNESS = register("weakness", e(MobEffects.WEAKNESS, 1800));
	public static final Holder<Potion> LONG_WEAKNESS = register("long_weakness", e(MobEffects.WEAKNESS, 4800));
	public static final Holder<Potion> LUCK = register("luck", e(MobEffects.LUCK, 6000));
	public static final Holder<Potion> SLOW_FALLING = register("slow_falling", e(MobEffects.SLOW_FALLING, 1800));
	public static final Holder<Potion> LONG_SLOW_FALLING = register("long_slow_falling", e(MobEffects.SLOW_FALLING, 4800));

	private static MobEffectInstance e(Holder<MobEffect> effect, int duration, int... amplifier) { return new MobEffectInstance(effect, duration, amplifier.length > 0 ? amplifier[0] : 0); }
	private static Holder<Potion> register(String path, MobEffectInstance... effects) {
		return Registry.registerForHolder(BuiltInRegistries.POTION, ResourceKey.create(Registries.POTION, ResourceLocation.withDefaultNamespace(path)), new Potion(effects));
	}
}
