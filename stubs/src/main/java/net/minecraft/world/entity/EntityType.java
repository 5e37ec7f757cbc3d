// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

/**
 * Only nine types are registered here, and create just calls the factory: unlike the game's
 * EntityType.create, there is no check against the level's enabled features first.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", AreaEffectCloud::new, 6.0F, 0.5F, 0.0F);
	public static final EntityType<Cow> COW = register("cow", Cow::new, 0.9F, 1.4F, 1.3F);
	public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F, 1.445F);
	public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F, 2.295F);
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F, 0.2125F);
	public static final EntityType<ThrownPotion> POTION = register("potion", ThrownPotion::new, 0.25F, 0.25F, 0.2125F);
	public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4F, 0.9F, 0.65F);
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, 1.74F);
	public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, 1.62F);

	@Nullable private final EntityFactory<T> factory;
	private final float width, height;
	final float eyeHeight;

	private EntityType(@Nullable EntityFactory<T> factory, float width, float height, float eyeHeight) { this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight; }

	private static <T extends Entity> EntityType<T> register(String name, @Nullable EntityFactory<T> factory, float width, float height, float eyeHeight) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, new EntityType<>(factory, width, height, eyeHeight));
	}

	// Host entry: a new entity of this type in the level (null for players).
	@Nullable public T create(Level level) { return factory == null ? null : factory.create(this, level); }
	public float getWidth() { return width; }
	public float getHeight() { return height; }

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
